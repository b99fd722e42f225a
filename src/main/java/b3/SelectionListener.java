/*
 * Taps are reported by group index, and taps on items also by the index within that group.
 */
package b3;

/**
 * Receives the taps of the saved-media list: on a group header, and on an item of a group.
 */
public interface SelectionListener {

    void toggleGroupSelection(int groupPosition);

    void onItemClick(int groupPosition, int position);

    void onItemLongClick(int groupPosition, int position);
}
