/*
 * Mutable holder, as a ShapeAttribute, of two int color values, color and colorReverse, exposed
 * both as public fields and through getters and setters.
 */
package shape;

import attribute.ShapeAttribute;

public class ColorPair implements ShapeAttribute {
    public int color;

    public int colorReverse;

    public int getColor() {
        return this.color;
    }

    public int getColorReverse() {
        return this.colorReverse;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }
}
