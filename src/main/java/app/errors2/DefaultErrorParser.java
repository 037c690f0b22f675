/*
 * Subtype of ErrorParser that redeclares its single parse method unchanged, so one implementation
 * can serve both types.
 */
package app.errors2;

public interface DefaultErrorParser extends ErrorParser {
    @Override
    String parse(Throwable th);
}
