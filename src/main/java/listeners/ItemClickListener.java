/*
 * Implementers receive only the tapped position and look up the item themselves.
 */
package listeners;

/** Told which item of a list was tapped. */
public interface ItemClickListener {
    void onItemClick(int position);
}
