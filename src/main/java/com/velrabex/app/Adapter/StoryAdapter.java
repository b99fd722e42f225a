/*
 * Binds stories to grid cells and keeps one selection-mode flag for the whole list. A long press
 * on any cell turns the mode on, selects that story and opens the host's floating menu; after
 * that, taps toggle each story's selected flag. Outside the mode a tap hands the whole list to
 * FullStoryActivity. The host replaces the list and the mode together through updateItems.
 */
package com.velrabex.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.app.FullStoryActivity;
import com.velrabex.app.R;
import com.velrabex.app.StoriesDetailsActivity;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.Utils.SquareImageView;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The recent or saved stories of one tab. A long press enters selection mode and opens the
 * floating menu; a tap then toggles a story, and outside selection mode opens it full screen.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    private List<StatusStoryWrapper> items;
    private final Activity activity;
    private final String storyType;
    private final boolean showVideoIcon;
    /**
     * While true, every cell shows its checkbox and taps toggle selection instead of opening the
     * viewer.
     */
    private boolean selectionMode;

    public StoryAdapter(Activity activity, ArrayList<StatusStoryWrapper> items, String storyType, boolean showVideoIcon) {
        this.activity = activity;
        this.items = items;
        this.storyType = storyType;
        this.showVideoIcon = showVideoIcon;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_stories, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StatusStoryWrapper story = items.get(position);
        holder.ibCheck.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.ivIconVideo.setVisibility(showVideoIcon ? View.VISIBLE : View.GONE);
        // The selected flag lives on the story itself, so it survives rebinding and scrolling.
        holder.ibCheck.setBackgroundResource(story.isSelected() ? R.mipmap.checkbox_select : R.mipmap.checkbox_unselect);
        MediaFileUtils.loadImageFile(activity, new File(story.getFilePath()), holder.ivThumb);
        // Entering the mode rebinds every row so all checkboxes appear. The host must be a
        // StoriesDetailsActivity, since its floating menu is reached through a cast that throws
        // for any other activity.
        holder.itemView.setOnLongClickListener(v -> {
            selectionMode = true;
            story.setSelected(true);
            notifyDataSetChanged();
            ((StoriesDetailsActivity) activity).floatingMenu.open(true);
            return true;
        });
        // The whole list travels as a Serializable extra, so the runtime list must be
        // serializable. With 5 stories, a tap on position 1 sends pos 3, which FullStoryActivity's
        // reversed list maps back to the same story.
        holder.itemView.setOnClickListener(v -> {
            if (selectionMode) {
                story.setSelected(!story.isSelected());
                notifyDataSetChanged();
            } else {
                // Like the status grid, "pos" counts from the end of the list.
                activity.startActivity(new Intent(activity, FullStoryActivity.class)
                        .putExtra("story_type", storyType)
                        .putExtra("story_list", (Serializable) items)
                        .putExtra("pos", items.size() - position - 1));
            }
        });
    }

    /**
     * Takes the new list as it is and rebinds everything. Passing false for selectionMode hides
     * all checkboxes.
     */
    public void updateItems(List<StatusStoryWrapper> items, boolean selectionMode) {
        this.items = items;
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SquareImageView ivThumb;
        final ImageButton ibCheck;
        final ImageView ivIconVideo;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            ibCheck = itemView.findViewById(R.id.ib_check);
            ivIconVideo = itemView.findViewById(R.id.iv_icon_video);
        }
    }
}
