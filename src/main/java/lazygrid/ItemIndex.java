/*
 * Wraps an int item index. Static helpers do arithmetic, comparison, equality, hashing and
 * printing on the raw int, so callers can use an index without creating an object, and box_impl
 * and unbox_impl convert between the raw and wrapped forms.
 */
package lazygrid;

public final class ItemIndex {
    public final int value;

    public ItemIndex(int value) {
        this.value = value;
    }

    public static final int dec_VZbfaAc(int value) {
        // Subtracts one with no lower bound, so index 0 becomes -1.
        return constructor_impl(value - 1);
    }

    public static final int inc_VZbfaAc(int value) {
        // Plain int addition, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        return constructor_impl(value + 1);
    }

    /**
     * Both minus helpers compute the same plain difference; for example, index 7 minus 3 gives 4.
     */
    public static final int minus_41DfMLM(int value, int other) {
        return constructor_impl(value - other);
    }

    public static final int minus_AoD1bsw(int value, int other) {
        return constructor_impl(value - other);
    }

    /**
     * Adds an offset to an index; for example, 5 plus 2 gives 7, and a negative offset moves back.
     */
    public static final int plus_AoD1bsw(int value, int other) {
        return constructor_impl(value + other);
    }

    public final int getValue() {
        return this.value;
    }

    public static final ItemIndex box_impl(int v) {
        return new ItemIndex(v);
    }

    // Negative, zero or positive as the first index is before, at or after the second.
    public static final int compareTo_YGsSkvE(int value, int other) {
        return value - other;
    }

    /**
     * Returns the int unchanged, because an index is just its raw value.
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

    public static boolean equals_impl(int value, Object obj) {
        // Only another ItemIndex with the same value counts as equal; an Integer holding the same
        // number does not.
        return (obj instanceof ItemIndex) && value == ((ItemIndex) obj).unbox_impl();
    }

    public static int hashCode_impl(int value) {
        return Integer.hashCode(value);
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static String toString_impl(int value) {
        return "ItemIndex(value=" + value + ")";
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public final int unbox_impl() {
        return this.value;
    }
}
