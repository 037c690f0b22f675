package shape;

/**
 * Extends ColorPair with four independent int values: radius, stroke and a reverse form of each.
 * Together with the inherited colors this gives six public fields, all freely settable with no
 * checks. Its radius fields are separate from those in RadiusPair.
 */
public class RadiusStroke extends ColorPair {

    public int radius;

    public int radiusReverse;

    public int stroke;

    public int strokeReverse;

    public int getRadius() {
        return this.radius;
    }

    public int getRadiusReverse() {
        return this.radiusReverse;
    }

    public int getStroke() {
        return this.stroke;
    }

    public int getStrokeReverse() {
        return this.strokeReverse;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setRadiusReverse(int radiusReverse) {
        this.radiusReverse = radiusReverse;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public void setStrokeReverse(int strokeReverse) {
        this.strokeReverse = strokeReverse;
    }
}
