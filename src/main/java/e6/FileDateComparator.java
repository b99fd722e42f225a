/*
 * Sorts files newest first by comparing last-modified times in reverse. One shared INSTANCE serves
 * all callers, since the comparator keeps no state.
 */
package e6;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first, by their last-modified time.
 */
public final class FileDateComparator implements Comparator<File> {

    public static final FileDateComparator INSTANCE = new FileDateComparator();

    private FileDateComparator() {
    }

    @Override
    public int compare(File first, File second) {
        // E.g. times 200 and 100 put the 200 file first. A missing file's time reads as 0, so it
        // goes last.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
