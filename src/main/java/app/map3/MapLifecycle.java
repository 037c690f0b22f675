/*
 * Callback contract for attach, remove and clear events. DefaultImpls supplies static empty bodies
 * that implementers can forward to.
 */
package app.map3;

public interface MapLifecycle {
    void onAttached();

    void onRemoved();

    void onCleared();

    final class DefaultImpls {
        public static void onAttached(MapLifecycle lifecycle) {
        }

        public static void onRemoved(MapLifecycle lifecycle) {
        }

        public static void onCleared(MapLifecycle lifecycle) {
        }
    }
}
