package app.common.core.util.slider;

/**
 * One slide: an image url and its caption.
 */
public class SliderItem {

    public String image;
    public String caption;

    public SliderItem(String image, String caption) {
        this.image = image;
        this.caption = caption;
    }
}
