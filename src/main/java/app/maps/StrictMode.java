package app.maps;

public class StrictMode {

  /**
   * The field is volatile so reads in strictModeViolation see the latest setting on any thread
   * without taking the lock.
   */
  public static volatile boolean strictModeEnabled;

  /**
   * Enables / disables strict mode.
   *
   * @param enabled true if strict mode should crash on violations
   */
  public static synchronized void setStrictModeEnabled(boolean enabled) {
    strictModeEnabled = enabled;
  }

  /**
   * Trigger a strict mode violation.
   * <p>
   * Crash when a strict mode violation occurs.
   * Crash only if {@link #setStrictModeEnabled(boolean)} enables strict mode.
   * </p>
   *
   * @param message string to provide additional detail for Strict mode exception
   */
  public static void strictModeViolation(String message) {
    // When strict mode is off, every violation is silently ignored.
    if (StrictMode.strictModeEnabled) {
      throw new StrictModeException(message);
    }
  }

  /**
   * Trigger a strict mode violation.
   * <p>
   * Crash when a strict mode violation occurs.
   * Crash only if {@link #setStrictModeEnabled(boolean)} enables strict mode.
   * </p>
   *
   * @param message string to provide additional detail for Strict mode exception
   * @param e       a throwable
   */
  public static void strictModeViolation(String message, Throwable e) {
    if (StrictMode.strictModeEnabled) {
      // Only the throwable's toString text is kept. It is not attached as a cause, so its stack
      // trace is lost.
      throw new StrictModeException(String.format("%s - %s", message, e));
    }
  }

  /**
   * Trigger a strict mode violation.
   * <p>
   * Crash when a strict mode violation occurs.
   * Crash only if {@link #setStrictModeEnabled(boolean)} enables strict mode.
   * </p>
   *
   * @param e a throwable
   */
  public static void strictModeViolation(Throwable e) {
    // A null throwable gives the message "null".
    if (StrictMode.strictModeEnabled) {
      throw new StrictModeException(String.format("%s", e));
    }
  }
}
