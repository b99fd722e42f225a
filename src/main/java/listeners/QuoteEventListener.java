/*
 * Implementers receive only the banner's position and map it to a category.
 */
package listeners;

/** Told which quote category banner was tapped. */
public interface QuoteEventListener {
    void onCategoryClicked(int position);
}
