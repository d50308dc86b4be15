/*
 * Shows split video items as thumbnails, followed by one trailing "add" tile. Item count and view
 * type work together: the last position is always the add tile, even when the list is null or
 * empty. Clicks are reported to the public listener with a type code: 1 for the add tile, 2 for a
 * thumbnail or its change icon.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.VideoSplitBean;

import com.bumptech.glide.Glide;

import java.util.List;

import stark.common.basic.view.RoundImageView;

import ysm.fullformat.player.R;

public class VideoSplitAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<VideoSplitBean> items;
    public ViewClickListener listener;

    public VideoSplitAdapter(Context context, List<VideoSplitBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video_split, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // Type 1 shows the add icon and hides the change icon. A rebound holder therefore never
        // keeps a stale change button.
        if (getItemViewType(position) == 1) {
            holder.image.setImageResource(R.drawable.aatianjia);
            holder.changeImage.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(1, v, position, items);
                }
            });
        } else {
            // Only type 2 positions reach this point, so position is always below items.size() and
            // get cannot go out of range.
            Glide.with(context).load(items.get(position).path).into(holder.image);
            holder.changeImage.setVisibility(View.VISIBLE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
            holder.changeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewClick(2, v, position, items);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 1;
        }
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            return 1;
        }
        return items.size() + 1;
    }

    public interface ViewClickListener {

        /**
         * type is 1 for the add tile and 2 for a thumbnail or its change icon; data is the
         * adapter's live list, not a copy.
         */
        void onViewClick(int type, View view, int position, List<VideoSplitBean> data);
    }

    /**
     * Looks up the thumbnail and change icon once per holder, so bind does not need to find them
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView image;
        public ImageView changeImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivVideoSplitImage);
            changeImage = itemView.findViewById(R.id.ivVideoSplitChange);
        }
    }
}
