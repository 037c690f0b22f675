/*
 * Each call returns a fresh MutableInteractionSourceImpl behind the MutableInteractionSource
 * interface.
 */
package interaction;

public final class InteractionSourceKt {
    public static final MutableInteractionSource MutableInteractionSource() {
        return new MutableInteractionSourceImpl();
    }
}
