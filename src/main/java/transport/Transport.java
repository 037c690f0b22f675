package transport;

/**
 * Only schedule reports an outcome, through its callback; send returns nothing and has no result
 * channel.
 */
public interface Transport<T> {
  /**
   * Schedules the specified {@code event} to be sent using this transport, notifying the
   * specified {@code callback} about the schedule operation.
   *
   * @param event    The event to be sent using this transport.
   * @param callback The callback notified about this schedule operation.
   */
  void schedule(Event<T> event, ScheduleCallback callback);

  /**
   * Sends the specified {@code event} using this transport.
   *
   * @param event The event to be sent using this transport.
   */
  void send(Event<T> event);
}
