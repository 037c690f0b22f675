package shape;

import attribute.ShapeAttribute;

/**
 * Mutable ShapeAttribute holding two int values, coordinate and coordinateReverse. Both are public
 * fields, so the getters and setters are optional.
 */
public class CoordinatePair implements ShapeAttribute {

    public int coordinate;

    public int coordinateReverse;

    public int getCoordinate() {
        return this.coordinate;
    }

    public int getCoordinateReverse() {
        return this.coordinateReverse;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }

    public void setCoordinateReverse(int coordinateReverse) {
        this.coordinateReverse = coordinateReverse;
    }
}
