/*
 * Holds one banner's image address and name, both fixed at construction. BannerPagerAdapter reads
 * them through the getters to bind a page.
 */
package categories;

/** A banner of the quotes screen: its picture and the category it opens. */
public class QuoteCategory {
    private final String img;
    private final String name;

    public QuoteCategory(String img, String name) {
        this.img = img;
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
