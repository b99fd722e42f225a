/*
 * Immutable value: every field is final and set only by the constructor, which does no checking,
 * so a null argument comes back unchanged from its getter.
 */
package model;

/** A quote category: its picture, its name and the address of its quote list. */
public class Category {
    private final String id;
    private final String img;
    private final String name;
    private final String url;

    public Category(String id, String img, String name, String url) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
