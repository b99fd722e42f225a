/*
 * RecyclerView adapter that lists audio or voice files as thumbnail tiles showing their on-disk
 * size, and lets the user select several of them. A long press switches the whole list into
 * selection mode, selects that item and opens the host activity's floating menu. After that, taps
 * toggle selection; outside selection mode, a tap opens the file in another app through an
 * ACTION_VIEW intent. Selection state lives in each StatusStoryWrapper, and the host replaces the
 * list and the mode through updateItems.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrabex.app.AudioCleanerActivity;
import com.velrabex.app.R;
import com.velrabex.app.Utils.SquareImageView;
import com.velrabex.app.VoiceCleanerActivity;
import com.velrabex.app.Wrapper.StatusStoryWrapper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AudioCleanerAdapter extends RecyclerView.Adapter<AudioCleanerAdapter.ViewHolder> {

    private List<StatusStoryWrapper> items = new ArrayList<>();
    private Activity activity;
    /**
     * Shared by all rows: while it is true, every row shows its checkbox. A long press only sets
     * it, and updateItems can set it either way.
     */
    private boolean selectionMode;
    /**
     * Chooses the thumbnail: "audio" and "voice", in any case, get their own icons, and any other
     * value gets a generic file icon.
     */
    private String type = "";

    public AudioCleanerAdapter(Activity activity, List<StatusStoryWrapper> items, String type) {
        this.items = items;
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AudioCleanerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_audiocleaner, parent, false);
        return new AudioCleanerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioCleanerAdapter.ViewHolder holder, int position) {
        if (selectionMode) {
            holder.ibCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ibCheck.setVisibility(View.GONE);
        }
        if (items.get(position).isSelected()) {
            holder.ibCheck.setBackgroundResource(R.mipmap.checkbox_select);
        } else {
            holder.ibCheck.setBackgroundResource(R.mipmap.checkbox_unselect);
        }
        // The size is read from disk on each bind; File.length gives 0 for a missing file, which
        // shows as "0 bytes".
        holder.filesize.setText(formatSize(new File(items.get(position).getFilePath()).length()));
        if (type.equalsIgnoreCase("audio")) holder.ivThumb.setImageResource(R.mipmap.thumb_sound);
        else if (type.equalsIgnoreCase("voice")) holder.ivThumb.setImageResource(R.mipmap.thumb_voices);
        else holder.ivThumb.setImageResource(R.mipmap.thumb_file);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectionMode = true;
                items.get(position).setSelected(true);
                // Rebinds every row, so all checkboxes appear, not just this row's.
                notifyDataSetChanged();
                // Only these two host activities have a floating menu opened; any other host just
                // enters selection mode.
                if (activity != null && activity instanceof AudioCleanerActivity) {
                    ((AudioCleanerActivity) activity).floatingMenu.open(true);
                } else if (activity != null && activity instanceof VoiceCleanerActivity) {
                    ((VoiceCleanerActivity) activity).floatingMenu.open(true);
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionMode) {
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
     * Takes the text after the last dot as the extension, so "/x/a.b.mp3" gives "mp3"; a path with
     * no dot is passed whole to the lookup.
     */
    private String getMimeType(String url) {
        String parts[] = url.split("\\.");
        String extension = parts[parts.length - 1];
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Picks the largest unit the value reaches, dividing by powers of 1024 and keeping up to two
     * decimals. For example, 1023 gives "1023 bytes", 1536 gives "1.5 KB" and 5242880 gives "5
     * MB".
     */
    private String formatSize(double size) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        if (size < (1024)) {
            return decimalFormat.format(size) + " bytes";
        } else {
            if (size >= (1024) && (size < 1024.0 * 1024)) {
                return decimalFormat.format(size / 1024.0) + " KB";
            } else {
                if (size >= (1024.0 * 1024) && (size < 1024.0 * 1024 * 1024)) {
                    return decimalFormat.format(size / (1024.0 * 1024)) + " MB";
                } else {
                    return decimalFormat.format(size / (1024.0 * 1024 * 1024)) + " GB";
                }
            }
        }
    }

    /**
     * Stores the given list reference itself and redraws all rows; passing false leaves selection
     * mode.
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
        @BindView(R.id.filesize)
        TextView filesize;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
