/*
 * Mutable pair of horizontal and vertical scale factors, defaulting to 1 on both axes; set
 * overwrites both and equals compares against two raw floats.
 */
package animation.value;

public class ScaleFactor {

    public float scaleX;

    public float scaleY;

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    /**
     * Exact float equality: 1.0f against 0.9999999f is false, and NaN never matches.
     */
    public boolean equals(float newX, float newY) {
        return this.scaleX == newX && this.scaleY == newY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public void set(float x, float y) {
        this.scaleX = x;
        this.scaleY = y;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getScaleX());
        builder.append("x");
        builder.append(getScaleY());
        return builder.toString();
    }

    public ScaleFactor(float newX, float newY) {
        this.scaleX = newX;
        this.scaleY = newY;
    }
}
