/*
 * Checked exception with a fixed message saying a row already exists in the database.
 */
package app.errors2;

public final class RowExistsException extends Exception {
    public RowExistsException() {
        super("row exist in db");
    }
}
