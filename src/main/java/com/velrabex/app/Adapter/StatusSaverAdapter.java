/*
 * RecyclerView adapter for a grid of status stories, where each tile shows a rounded thumbnail.
 * Any file that MediaFileUtils does not treat as an image also gets a video badge. A tap opens
 * FullStoryActivity with the whole list and a position for the tapped item.
 */
package com.velrabex.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrabex.app.FullStoryActivity;
import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StatusSaverAdapter extends RecyclerView.Adapter<StatusSaverAdapter.ViewHolder> {

    private List<StatusStoryWrapper> items = new ArrayList<>();
    private Activity activity;

    public StatusSaverAdapter(Activity activity, List<StatusStoryWrapper> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StatusSaverAdapter.ViewHolder holder, int position) {
        // Both branches set visibility because a recycled holder would otherwise keep the previous
        // item's badge.
        if (MediaFileUtils.isImageFile(items.get(position).getFilePath())) {
            holder.ivIconVideo.setVisibility(View.GONE);
        } else {
            holder.ivIconVideo.setVisibility(View.VISIBLE);
        }
        MediaFileUtils.loadRoundedImageFile(activity, new File(items.get(position).getFilePath()), holder.ivThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list travels as a Serializable extra, so its elements must be serializable
                // too. The position is counted from the end: with 10 items, tapping position 2
                // sends 10 - 2 - 1 = 7, and position 0 sends 9.
                activity.startActivity(new Intent(activity, FullStoryActivity.class)
                        .putExtra("story_type", "home")
                        .putExtra("story_list", (Serializable) items)
                        .putExtra("pos", items.size() - position - 1));
            }
        });
    }

    @Override
    public StatusSaverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_status_story, parent, false);
        return new StatusSaverAdapter.ViewHolder(view);
    }

    /**
     * Holds two fields, which ButterKnife.bind fills from the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        SquareImageView ivThumb;
        @BindView(R.id.iv_icon_video)
        ImageView ivIconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
