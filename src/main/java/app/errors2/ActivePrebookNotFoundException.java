/*
 * Checked exception with a fixed message reporting that no active prebook was found.
 */
package app.errors2;

public final class ActivePrebookNotFoundException extends Exception {
    public ActivePrebookNotFoundException() {
        super("Active Prebook is not found");
    }
}
