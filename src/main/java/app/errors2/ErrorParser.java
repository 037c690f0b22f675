/*
 * Contract with one method that turns any Throwable into a String.
 */
package app.errors2;

public interface ErrorParser {
    String parse(Throwable th);
}
