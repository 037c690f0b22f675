/*
 * Wraps one packed long as a grid span value. Static helpers act on the raw long, so callers can
 * compare, hash, print and read the span without creating an object, and box_impl and unbox_impl
 * convert between the raw and wrapped forms.
 */
package lazygrid;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final GridItemSpan box_impl(long v) {
        return new GridItemSpan(v);
    }

    /**
     * Returns the long unchanged, because a span is just its raw packed value.
     */
    public static long constructor_impl(long packedValue) {
        return packedValue;
    }

    public boolean equals(Object obj) {
        return equals_impl(this.packedValue, obj);
    }

    public static boolean equals_impl(long packedValue, Object obj) {
        // Only another GridItemSpan with the same packed value is equal; a Long holding the same
        // number is not.
        return (obj instanceof GridItemSpan) && packedValue == ((GridItemSpan) obj).unbox_impl();
    }

    public static final boolean equals_impl0(long first, long second) {
        return first == second;
    }

    public static void getCurrentLineSpan$annotations() {
    }

    // The current line span is kept in the low 32 bits of the packed value.
    public static final int getCurrentLineSpan_impl(long packedValue) {
        // The int cast keeps only the low 32 bits, so a packed value of 3 gives 3, and 2^32 + 3
        // also gives 3.
        return (int) packedValue;
    }

    public static int hashCode_impl(long packedValue) {
        // Hashes all 64 bits, which matches equals, since equals also compares the whole packed
        // value.
        return Long.hashCode(packedValue);
    }

    public int hashCode() {
        return hashCode_impl(this.packedValue);
    }

    public static String toString_impl(long packedValue) {
        // Prints the whole packed number, not the span that is read from its low bits.
        return "GridItemSpan(packedValue=" + packedValue + ")";
    }

    public String toString() {
        return toString_impl(this.packedValue);
    }

    public final long unbox_impl() {
        return this.packedValue;
    }
}
