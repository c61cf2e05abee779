package com.belvilix.allvideostatus.fragment;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.pencilsketch.sketchs.photoeditor.R;

import java.io.File;

/**
 * The download tab's page (filled by the player's issue).
 */
public class DownloadFragment extends Fragment {
    /** The one folder that the feeds download into and that this page lists. */
    public static File folder(Context context) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                context.getString(R.string.app_name));
    }
}
