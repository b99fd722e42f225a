/*
 * Flattens date groups into adapter positions, each group taking one header row and then one row
 * per item. locate maps a position back to a group index and an item index, and the view type, the
 * binding and the click handlers all rely on it. For that reason, the count in getItemCount and
 * the walk in locate must stay in step. Selection state lives in the groups and items; the adapter
 * only reads it and reports taps to the listener.
 */
package y2;

import android.app.Activity;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrabex.app.R;
import com.velrabex.app.Utils.MediaFileUtils;

import java.io.File;
import java.util.List;

import b3.SelectionListener;
import f3.MediaGroup;
import f3.MediaItem;

/**
 * The saved media as one list: a header per date group, followed by that group's files. Taps go
 * to the SelectionListener; in selection mode each row shows whether it is selected.
 */
public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Activity activity;
    private final List<MediaGroup> groups;
    private final SelectionListener listener;
    private boolean selectionMode;

    public MediaAdapter(Activity activity, List<MediaGroup> groups, SelectionListener listener, String title) {
        this.activity = activity;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Only stores the flag: rows show or hide their check marks on their next bind, so the caller
     * has to notify the adapter.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (MediaGroup group : groups) {
            // Example: groups with 2 and 3 items give (1 + 2) + (1 + 3) = 7 positions.
            count += 1 + group.getItems().size();
        }
        return count;
    }

    /** The group and the index in it (-1 for the header) of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < groups.size(); group++) {
            int size = groups.get(group).getItems().size();
            // Example with sizes 2 and 3: position 2 gives {0, 1}, the last item of group 0;
            // position 3 becomes 0 after subtracting 3 and gives {1, -1}, the header of group 1.
            if (position <= size) {
                return new int[]{group, position - 1};
            }
            position -= size + 1;
        }
        // Reached for any position at or past getItemCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? R.layout.media_group_header : R.layout.media_item;
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; binding finds
        // every view by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        MediaGroup group = groups.get(at[0]);
        View row = holder.itemView;
        // Both layouts must contain iv_check and tv_name; the header layout also needs tv_size and
        // the item layout iv_thumb.
        ImageView check = row.findViewById(R.id.iv_check);
        TextView name = row.findViewById(R.id.tv_name);
        boolean selected;
        if (at[1] < 0) {
            selected = group.isSelected();
            name.setText(group.getDate());
            ((TextView) row.findViewById(R.id.tv_size)).setText(Formatter.formatShortFileSize(activity, (long) group.getTotalSize()));
            // The lambdas capture the indices from this bind, so rows must be rebound after the
            // groups change for taps to report current indices.
            row.setOnClickListener(v -> listener.toggleGroupSelection(at[0]));
        } else {
            MediaItem item = group.getItems().get(at[1]);
            selected = item.isSelected();
            name.setText(item.getName());
            MediaFileUtils.loadImageFile(activity, new File(item.getPath()), row.findViewById(R.id.iv_thumb));
            row.setOnClickListener(v -> listener.onItemClick(at[0], at[1]));
            row.setOnLongClickListener(v -> {
                listener.onItemLongClick(at[0], at[1]);
                return true;
            });
        }
        check.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        check.setImageResource(selected ? R.mipmap.selected_videos : R.mipmap.not_selected);
    }
}
