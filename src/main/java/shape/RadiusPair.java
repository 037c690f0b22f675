package shape;

/**
 * Adds radius and radiusReverse to the two colors inherited from ColorPair. Its radius is separate
 * from the radius field in Dimensions.
 */
public class RadiusPair extends ColorPair {

    public int radius;

    public int radiusReverse;

    public int getRadius() {
        return this.radius;
    }

    public int getRadiusReverse() {
        return this.radiusReverse;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }
}
