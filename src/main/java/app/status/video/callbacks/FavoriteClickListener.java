/*
 * Flips the like state of the tapped post. It reads the current state from the host activity's
 * likeStore by post id, writes the opposite back and sets the heart icon to match.
 */
package app.status.video.callbacks;

import android.view.View;

import app.status.video.model.Post;

import com.belvilix.allvideostatus.activity.acttiktok;
import com.pencilsketch.sketchs.photoeditor.R;

import java.util.List;

/** Toggles the post's like in the activity's LikeDatabase and swaps the heart. */
public class FavoriteClickListener implements View.OnClickListener {
    public acttiktok.StatusAdapter adapter;
    public List<Post> posts;
    public int position;
    public acttiktok.StatusAdapter.VideoViewHolder holder;

    public FavoriteClickListener(acttiktok.StatusAdapter adapter, List<Post> posts, int position, acttiktok.StatusAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.posts = posts;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The activity comes from the row's view context, so the row must be shown inside an
        // acttiktok.
        acttiktok activity = (acttiktok) holder.itemView.getContext();
        String id = posts.get(position).id;
        // liked is the new state. A post not yet liked gives true, which is stored and shows
        // like_tiktok; tapping again stores false and shows like2_tiktok.
        boolean liked = !activity.likeStore.isLiked(id);
        activity.likeStore.setLiked(id, liked);
        holder.favoriteIcon.setImageResource(liked ? R.drawable.like_tiktok : R.drawable.like2_tiktok);
    }
}
