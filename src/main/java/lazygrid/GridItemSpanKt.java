/*
 * Builds a raw packed span whose low 32 bits hold the given span count.
 */
package lazygrid;

public final class GridItemSpanKt {
    public static final long GridItemSpan(int spanCount) {
        return GridItemSpan.constructor_impl(spanCount);
    }
}
