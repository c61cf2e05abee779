/*
 * Renders the drawer rows and keeps one row checked after a tap. Each ViewHolder handles its own
 * row's click. It clears checked on every item, sets it on the tapped row, redraws the list and
 * then passes the position to listener if one is set. onBindViewHolder reads checked to choose
 * between each row's normal and selected tints.
 */
package app.status.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pencilsketch.sketchs.photoeditor.R;

import java.util.List;

import app.status.core.model.DrawerItem;
import app.status.core.model.SimpleItem;

/**
 * The drawer menu's rows. A tap checks that row and reports its position to listener.
 */
public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.ViewHolder> {
    public List<DrawerItem> items;
    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Every flag is cleared before one is set, so only the tapped row stays checked and
            // the earlier row goes back to its normal tints.
            for (DrawerItem item : items) item.checked = false;
            items.get(position).checked = true;
            // The whole list is redrawn because both the old checked row and the new one change.
            notifyDataSetChanged();
            if (listener != null) listener.onItemSelected(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding casts each entry to SimpleItem, so items must hold only SimpleItem rows.
        SimpleItem item = (SimpleItem) items.get(position);
        holder.icon.setImageDrawable(item.icon);
        // checked picks the tint pair for both icon and text. For example, after a tap on row 2,
        // only row 2 binds with selectedIconTint and selectedTextTint.
        holder.icon.setColorFilter(item.checked ? item.selectedIconTint : item.normalIconTint);
        holder.title.setText(item.title);
        holder.title.setTextColor(item.checked ? item.selectedTextTint : item.normalTextTint);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
