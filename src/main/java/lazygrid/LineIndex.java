/*
 * Wraps an int line index. Static helpers do arithmetic, comparison, equality, hashing and
 * printing on the raw int without creating an object, and box_impl and unbox_impl convert between
 * the raw and wrapped forms.
 */
package lazygrid;

public final class LineIndex {
    public final int value;

    public LineIndex(int value) {
        this.value = value;
    }

    public static final int dec_hA7yfN8(int value) {
        return constructor_impl(value - 1);
    }

    /**
     * Plain int addition, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public static final int inc_hA7yfN8(int value) {
        return constructor_impl(value + 1);
    }

    public static final int minus___Ze7BM(int value, int other) {
        return constructor_impl(value - other);
    }

    public static final int minus_fVkYB0M(int value, int other) {
        return constructor_impl(value - other);
    }

    public static final int plus___Ze7BM(int value, int other) {
        return constructor_impl(value + other);
    }

    public final int getValue() {
        return this.value;
    }

    public static final LineIndex box_impl(int v) {
        return new LineIndex(v);
    }

    // Negative, zero or positive as the first line is before, at or after the second.
    public static final int compareTo_bKFJvoY(int top, int bottom) {
        return top - bottom;
    }

    /**
     * Returns the int unchanged, because a line index is just its raw value.
     */
    public static int constructor_impl(int value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static final boolean equals_impl0(int first, int second) {
        return first == second;
    }

    /**
     * Only another LineIndex with the same value counts as equal; an Integer holding the same
     * number does not.
     */
    public static boolean equals_impl(int value, Object obj) {
        return (obj instanceof LineIndex) && value == ((LineIndex) obj).unbox_impl();
    }

    public static int hashCode_impl(int value) {
        return Integer.hashCode(value);
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static String toString_impl(int value) {
        return "LineIndex(value=" + value + ")";
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public final int unbox_impl() {
        return this.value;
    }
}
