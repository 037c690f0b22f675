/*
 * Declares a contract for starting and stopping traces identified by a name.
 */
package app.tracing;

public interface Tracer {
    void startTrace(String traceName);

    void stopTrace(String traceName);
}
