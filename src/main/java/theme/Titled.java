/*
 * A single-method contract for anything that exposes a String title.
 */
package theme;

public interface Titled {
    String getTitle();
}
