/*
 * A single-method contract for anything that supplies a String value.
 */
package value;

public interface ValueProvider {
    String getValue();
}
