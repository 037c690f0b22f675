/*
 * Holds an event's code, payload and priority in final fields, and implements value equality and
 * hashing over all three. The code may be null. A null payload or priority throws
 * NullPointerException from the constructor, naming the field.
 */
package transport;

import java.util.Objects;

/**
 * Immutable {@link Event} implementation.
 */
public final class AutoEvent<T> extends Event<T> {

  public final Integer code;

  public final T payload;

  public final RouteIndicatorState priority;

  public AutoEvent(Integer code, T payload, RouteIndicatorState priority) {
    this.code = code;
    Objects.requireNonNull(payload, "Null payload");
    this.payload = payload;
    Objects.requireNonNull(priority, "Null priority");
    this.priority = priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Event, not only an AutoEvent, compares equal when its getters return equal values.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return (code == null ? that.getCode() == null : code.equals(that.getCode()))
          && payload.equals(that.getPayload())
          && priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public RouteIndicatorState getPriority() {
    return priority;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; a null code adds 0,
    // so a null code and code 0 hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + "}";
  }
}
