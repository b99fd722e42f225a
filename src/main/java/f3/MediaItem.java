/*
 * Adds a per-file selection flag to MediaFile, separate from the group's own flag in MediaGroup.
 */
package f3;

/**
 * One file of a date group, and whether it is selected.
 */
public class MediaItem extends MediaFile {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
