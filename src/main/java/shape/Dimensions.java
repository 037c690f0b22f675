package shape;

import attribute.ShapeAttribute;

/**
 * Mutable ShapeAttribute bundling three independent int sizes: width, height and radius. No
 * relation between them is enforced, so any combination, including zero or negative values, is
 * stored as given.
 */
public class Dimensions implements ShapeAttribute {

    public int width;

    public int height;

    public int radius;

    public int getHeight() {
        return this.height;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
