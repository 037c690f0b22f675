package app.playservices;

/**
 * Single-method view of a client's connection state, independent of its concrete type.
 */
public interface ConnectionStatus {
    /**
     * Returns whether the client is connected.
     *
     * @return {@code true} if the client is connected; {@code false} otherwise.
     */
    boolean isConnected();
}
