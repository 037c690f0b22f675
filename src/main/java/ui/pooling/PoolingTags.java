/*
 * Holds two int ids assigned in the static block rather than as constants, so javac does not
 * inline them into callers.
 */
package ui.pooling;

public final class PoolingTags {
    public static final int is_pooling_container_tag;
    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag = 2131363059;
        pooling_container_listener_holder_tag = 2131363701;
    }
}
