/*
 * Toggles the row's video id in the activity's favourite store and sets the heart icon to match:
 * like_tiktok when the id is added, like2_tiktok when it is removed. The id is looked up from the
 * list and position captured at bind time.
 */
package statusapp.video.core.listeners;

import android.view.View;

import com.belvilix.allvideostatus.activity.poptiktok;
import com.pencilsketch.sketchs.photoeditor.R;

import java.util.List;

import statusapp.video.core.database.FavoriteDatabase;
import statusapp.video.core.model.VideoModel;

/**
 * Toggles the row's video in the favourites and swaps the icon to match.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public poptiktok.VideoAdapter adapter;
    public List<VideoModel> videoList;
    public int position;
    public poptiktok.VideoAdapter.VideoViewHolder holder;

    public FavoriteClickListener(poptiktok.VideoAdapter adapter, List<VideoModel> videoList, int position, poptiktok.VideoAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.videoList = videoList;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The store belongs to the poptiktok activity hosting the row, so every row of that
        // activity reads and writes the same store.
        FavoriteDatabase favorites = ((poptiktok) holder.itemView.getContext()).favoriteStore;
        String id = videoList.get(position).id;
        // The state is checked on each tap, so two taps add the id and then remove it.
        if (favorites.isFavorite(id)) {
            favorites.removeFavorite(id);
            holder.favoriteIcon.setImageResource(R.drawable.like2_tiktok);
        } else {
            favorites.addFavorite(id);
            holder.favoriteIcon.setImageResource(R.drawable.like_tiktok);
        }
    }
}
