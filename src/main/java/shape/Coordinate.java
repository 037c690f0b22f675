package shape;

import attribute.ShapeAttribute;

/**
 * Mutable ShapeAttribute holding a single int coordinate, readable and writable either directly or
 * through its accessor pair.
 */
public class Coordinate implements ShapeAttribute {

    public int coordinate;

    public int getCoordinate() {
        return this.coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
