/*
 * Immutable holder for four integer insets, compared and hashed by value. The public fields and
 * the getters return the same values.
 */
package app.ui.layout;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final int getLeft() {
        return left;
    }

    public final int getTop() {
        return top;
    }

    public final int getRight() {
        return right;
    }

    public final int getBottom() {
        return bottom;
    }

    @Override
    public String toString() {
        return "InsetsValues(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InsetsValues)) return false;
        InsetsValues that = (InsetsValues) other;
        // Equal only when all four sides match. The class is final, so the instanceof test admits
        // only InsetsValues.
        return left == that.left &&
                top == that.top &&
                right == that.right &&
                bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the sides in order with factor 31. For example, (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810, and large values wrap on int overflow.
        return ((((left * 31) + top) * 31 + right) * 31 + bottom);
    }
}
