/*
 * Supplies the home screen's tab pages. Position 1 builds a CategoryFragment, 2 a PopularFragment,
 * 3 a DownloadFragment and any other position a HomeFragment. The page count comes from the
 * constructor, not from these cases, so a count above four shows HomeFragment on the extra pages.
 */
package app.status.core.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvilix.allvideostatus.fragment.CategoryFragment;
import com.belvilix.allvideostatus.fragment.DownloadFragment;
import com.belvilix.allvideostatus.fragment.HomeFragment;
import com.belvilix.allvideostatus.fragment.PopularFragment;

/**
 * The home screen's tab pages: home, category, popular, download.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public int count;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager, int count) {
        // With this behaviour only the page on screen is moved to the resumed state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.count = count;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) return new CategoryFragment();
        if (position == 2) return new PopularFragment();
        if (position == 3) return new DownloadFragment();
        return new HomeFragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}
