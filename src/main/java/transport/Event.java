package transport;

import com.google.auto.value.AutoValue;

/**
 * Every factory below builds an AutoEvent and fixes the priority by kind: data is DEFAULT,
 * telemetry VERY_LOW, urgent HIGHEST. A null payload throws NullPointerException from the
 * AutoEvent constructor.
 */
@AutoValue
public abstract class Event<T> {

  /**
   * Creates new data event without a code.
   *
   * @param payload    The payload of data event.
   * @param <T>        The type of payload.
   * @return The created data event.
   */
  public static <T> Event<T> ofData(T payload) {
    // The overloads without a code leave it null. Such an event is never equal to one carrying any
    // int code, even with the same payload and priority.
    return new AutoEvent<>(null, payload, RouteIndicatorState.DEFAULT);
  }

  /**
   * Creates new telemetry event without a code.
   *
   * @param payload    The payload of telemetry event.
   * @param <T>        The type of payload.
   * @return The created telemetry event.
   */
  public static <T> Event<T> ofTelemetry(T payload) {
    return new AutoEvent<>(null, payload, RouteIndicatorState.VERY_LOW);
  }

  /**
   * Creates new urgent event without a code.
   *
   * @param payload    The payload of urgent event.
   * @param <T>        The type of payload.
   * @return The created urgent event.
   */
  public static <T> Event<T> ofUrgent(T payload) {
    return new AutoEvent<>(null, payload, RouteIndicatorState.HIGHEST);
  }

  /**
   * Creates new data event with the given code.
   *
   * @param code    The explicit code of data event.
   * @param payload The payload of data event.
   * @param <T>     The type of payload.
   * @return The created data event.
   */
  public static <T> Event<T> ofData(int code, T payload) {
    // The int code is boxed to Integer, so events built by the coded overloads never report a null
    // code.
    return new AutoEvent<>(code, payload, RouteIndicatorState.DEFAULT);
  }

  /**
   * Creates new telemetry event with the given code.
   *
   * @param code    The explicit code of telemetry event.
   * @param payload The payload of telemetry event.
   * @param <T>     The type of payload.
   * @return The created telemetry event.
   */
  public static <T> Event<T> ofTelemetry(int code, T payload) {
    return new AutoEvent<>(code, payload, RouteIndicatorState.VERY_LOW);
  }

  /**
   * Creates new urgent event with the given code.
   *
   * @param code    The explicit code of urgent event.
   * @param payload The payload of urgent event.
   * @param <T>     The type of payload.
   * @return The created urgent event.
   */
  public static <T> Event<T> ofUrgent(int code, T payload) {
    return new AutoEvent<>(code, payload, RouteIndicatorState.HIGHEST);
  }

  /**
   * The code of event.
   *
   * @return The code of event or {@code null} if no explict code was set for this event.
   */
  public abstract Integer getCode();

  /**
   * The payload of event.
   *
   * @return The payload of event.
   */
  public abstract T getPayload();

  /**
   * The priority of event.
   */
  public abstract RouteIndicatorState getPriority();
}
