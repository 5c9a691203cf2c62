package app.ui.model;

/**
 * A gallery entry: image resource, title and content text.
 */
public class ImageItem {
    public int imageRes;
    public String title;
    public String content;

    public ImageItem(int imageRes, String title, String content) {
        this.imageRes = imageRes;
        this.title = title;
        this.content = content;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
