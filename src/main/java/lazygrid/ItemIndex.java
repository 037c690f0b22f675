package lazygrid;

/**
 * Holds an item index as an int. The static helpers work on raw ints and check no bounds, so inc
 * on Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
 */
public final class ItemIndex {
    public final int value;

    public ItemIndex(int value) {
        this.value = value;
    }

    public static final int dec_VZbfaAc(int i) {
        return constructor_impl(i - 1);
    }

    public static final int inc_VZbfaAc(int i) {
        return constructor_impl(i + 1);
    }

    public static final int minus_41DfMLM(int i, int i1) {
        return constructor_impl(i - i1);
    }

    public static final int minus_AoD1bsw(int i, int i1) {
        return constructor_impl(i - i1);
    }

    public static final int plus_AoD1bsw(int i, int i1) {
        return constructor_impl(i + i1);
    }

    public final int getValue() {
        return this.value;
    }

    public static final ItemIndex box_impl(int v) {
        return new ItemIndex(v);
    }

    // Negative, zero or positive as the first index is before, at or after the second.
    public static final int compareTo_YGsSkvE(int i, int i1) {
        // Holds only while the difference fits in an int, as it does for two non-negative indices.
        return i - i1;
    }

    public static int constructor_impl(int value) {
        return value;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public static final boolean equals_impl0(int p1, int p2) {
        return p1 == p2;
    }

    public static boolean equals_impl(int i, Object obj) {
        // Only an ItemIndex with the same value is equal; a LineIndex or Integer holding that
        // value is not.
        return (obj instanceof ItemIndex) && i == ((ItemIndex) obj).unbox_impl();
    }

    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public static String toString_impl(int i) {
        return "ItemIndex(value=" + i + ")";
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public final int unbox_impl() {
        return this.value;
    }
}
