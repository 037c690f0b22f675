package transport;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ScheduleCallback {
  /**
   * Called with the result of a schedule operation.
   *
   * @param ex The exception that caused a problem with the scheduling of the message.
   */
  void onSchedule(Exception ex);
}
