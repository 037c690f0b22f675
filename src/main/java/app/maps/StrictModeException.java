package app.maps;

public class StrictModeException extends RuntimeException {

  /**
   * Constructs a new {@code StrictModeException} that includes the current stack trace.
   */
  public StrictModeException(String message) {
    // The message always gets this fixed prefix. A null message becomes the text "null".
    super(String.format("Map detected an error that would fail silently otherwise: %s", message));
  }
}
