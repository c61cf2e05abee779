/*
 * Flips the favourite state of the tapped row's video in the FavoritesDatabase returned by
 * cattiktok.getAdHelper, and sets the row's icon to match the new state.
 */
package app.videostatus.core.activity;

import android.view.View;

import com.belvilix.allvideostatus.activity.cattiktok;
import com.pencilsketch.sketchs.photoeditor.R;

import java.util.List;

import app.videostatus.core.database.FavoritesDatabase;
import app.videostatus.core.model.VideoItem;

/**
 * Toggles the row's video in the favourites and shows its mark: red when favourite, grey when not.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public List<VideoItem> videoList;
    public int position;
    public cattiktok.VideoAdapter.VideoViewHolder holder;

    public FavoriteClickListener(cattiktok.VideoAdapter adapter, List<VideoItem> videoList, int position, cattiktok.VideoAdapter.VideoViewHolder holder) {
        this.videoList = videoList;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FavoritesDatabase favorites = cattiktok.getAdHelper((cattiktok) v.getContext());
        String id = videoList.get(position).id;
        // The new state is the opposite of the stored one, so a stored favourite is removed and
        // any other id is added.
        boolean favorite = !favorites.isFavorite(id);
        favorites.setFavorite(id, favorite);
        // The icon follows the new value: for example, an id not yet stored becomes a favourite
        // and shows like_tiktok.
        holder.favoriteIcon.setImageResource(favorite ? R.drawable.like_tiktok : R.drawable.like2_tiktok);
    }
}
