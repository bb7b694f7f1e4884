/*
 * An immutable pair of a drawable resource id and a title for one slider page.
 */
package app.core.helpers.slider;

public class SliderItem {

    private final int image;
    private final String title;

    public SliderItem(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
