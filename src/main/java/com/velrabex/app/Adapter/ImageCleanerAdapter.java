/*
 * RecyclerView adapter that shows image or video files as thumbnail tiles for multi-selection,
 * with the same flow as the audio list. A long press enters selection mode for every row, selects
 * the item and opens the host's floating menu; later taps toggle selection, and outside selection
 * mode a tap opens the file in another app. Thumbnails come from MediaFileUtils.loadImageFile, and
 * one flag set at construction decides whether every tile carries the video badge.
 */
package com.velrabex.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrabex.app.GalleryActivity;
import com.velrabex.app.ImageCleanerActivity;
import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;
import com.velrabex.app.Utils.MediaFileUtils;
import com.velrabex.app.WallpaperCleanerActivity;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCleanerAdapter extends RecyclerView.Adapter<ImageCleanerAdapter.ViewHolder> {

    private List<StatusStoryWrapper> items = new ArrayList<>();
    private Activity activity;
    private boolean selectionMode;
    /**
     * Applies to the whole list, not to single items: either every tile shows the video badge or
     * none does.
     */
    private boolean showVideoIcon;

    public ImageCleanerAdapter(Activity activity, List<StatusStoryWrapper> items, boolean showVideoIcon) {
        this.items = items;
        this.activity = activity;
        this.showVideoIcon = showVideoIcon;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_stories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Visibility is set in both branches because recycled holders keep whatever state their
        // last bind left.
        if (selectionMode) {
            holder.ibCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ibCheck.setVisibility(View.GONE);
        }
        if (!showVideoIcon) {
            holder.ivIconVideo.setVisibility(View.GONE);
        }else{
            holder.ivIconVideo.setVisibility(View.VISIBLE);
        }
        // The checkbox image follows the item's own flag, so a selection survives scrolling and
        // rebinding.
        if (items.get(position).isSelected()) {
            holder.ibCheck.setBackgroundResource(R.mipmap.checkbox_select);
        } else {
            holder.ibCheck.setBackgroundResource(R.mipmap.checkbox_unselect);
        }
        MediaFileUtils.loadImageFile(activity, new File(items.get(position).getFilePath()), holder.ivThumb);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Selection mode is adapter-wide, so a full redraw is needed to make every row
                // show its checkbox.
                selectionMode = true;
                items.get(position).setSelected(true);
                notifyDataSetChanged();
                // Only these three hosts have a floating menu opened; any other host enters
                // selection mode without it.
                if (activity != null && activity instanceof ImageCleanerActivity) {
                    ((ImageCleanerActivity) activity).floatingMenu.open(true);
                } else if (activity != null && activity instanceof WallpaperCleanerActivity) {
                    ((WallpaperCleanerActivity) activity).floatingMenu.open(true);
                } else if (activity != null && activity instanceof GalleryActivity) {
                    ((GalleryActivity) activity).floatingMenu.open(true);
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
                    // Toggles only this item's flag, which lives in the StatusStoryWrapper object
                    // held in the list that was passed in, not in the adapter.
                    items.get(position).setSelected(!items.get(position).isSelected());
                    notifyDataSetChanged();
                } else {
                    File file = new File(items.get(position).getFilePath());
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri photoURI = FileProvider.getUriForFile(activity, "com.velrabex.app.provider", file);
                        intent.setDataAndType(photoURI, getMimeType(file.getAbsolutePath()));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "No intent found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), getMimeType(file.getAbsolutePath()));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(activity, "No intent found", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes the text after the last dot as the extension, so "/p/img.v2.jpg" gives "jpg".
     */
    private String getMimeType(String url) {
        String parts[] = url.split("\\.");
        String extension = parts[parts.length - 1];
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }



    /**
     * Stores the given list reference and the mode, then redraws all rows; passing false leaves
     * selection mode.
     */
    public void updateItems(List<StatusStoryWrapper> items, boolean selectionMode) {
        this.items = items;
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the three annotated fields from the item view when the holder is
     * built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        SquareImageView ivThumb;
        @BindView(R.id.ib_check)
        ImageButton ibCheck;
        @BindView(R.id.iv_icon_video)
        ImageView ivIconVideo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
