/*
 * Gathers the MediaItem entries of one date with their total size and a group selection flag.
 * Every value is stored as given, so whoever fills the group must keep the total and the flag in
 * step with the items.
 */
package f3;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved files of one date, their total size in bytes, and whether the whole group is selected.
 */
public class MediaGroup {
    private String date;
    private List<MediaItem> items = new ArrayList<>();
    private double totalSize;
    private boolean selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MediaItem> getItems() {
        // The live list is returned, so changes to it change the group. It starts empty, not null.
        return items;
    }

    public void setItems(List<MediaItem> items) {
        this.items = items;
    }

    public double getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(double totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
