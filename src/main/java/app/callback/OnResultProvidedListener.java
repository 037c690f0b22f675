/*
 * Callback that receives an untyped result and place and answers with a boolean.
 */
package app.callback;

public interface OnResultProvidedListener {
    boolean onResultProvided(Object result, Object place);
}
