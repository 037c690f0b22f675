package payment2;

/**
 * An action that is executed without returning a result.
 */
public interface Action {
    /**
     * Takes no arguments and returns nothing, so outcomes come through side effects.
     */
    void execute();
}
