package shape;

/**
 * Adds an int height to the start and end values inherited from Rect2.
 */
public class RectSized extends Rect2 {
    public int height;

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
