/*
 * A plain holder of a file's path, name, size and date, filled through its setters. Nothing is
 * checked or derived, and MediaItem extends it with a selection flag.
 */
package f3;

/**
 * A file read from the saved-media folder.
 */
public class MediaFile {
    private String path;
    private String name;
    private long size;
    private long date;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
