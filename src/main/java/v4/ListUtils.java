/*
 * Static helper that only delegates to List.contains; the private constructor keeps other classes
 * from creating instances.
 */
package v4;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean contains(List<String> list, String value) {
        return list.contains(value);
    }
}
