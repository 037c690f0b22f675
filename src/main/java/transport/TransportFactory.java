package transport;

/**
 * mapping converts payloads of type T to byte arrays. The deprecated overload takes no Encoding,
 * so that choice is left to the implementation.
 */
public interface TransportFactory {

  /**
   * Creates an {@link Transport} which is identified by the specified {@code id}, is mapped
   * using the specified {@code mapping} and uses the specified {@code encoding}.
   *
   * @param id       The ID of the transport.
   * @param classOfT The class of the payload that the transport can handle.
   * @param encoding The encoding of the transport.
   * @param mapping  The mapping of the payload that the transport can handle.
   * @param <T>      The type of the payload that the transport can handle.
   */
  <T> Transport<T> getTransport(
      String id,
      Class<T> classOfT,
      Encoding encoding,
      ChatNotificationManager<T, byte[]> mapping);

  /**
   * Creates an {@link Transport} which is identified by the specified {@code id}.
   *
   * @param id       The ID of the transport.
   * @param classOfT The class of the payload that the transport can handle.
   * @param mapping  The mapping of the payload that the transport can handle.
   * @param <T>      The type of the payload that the transport can handle.
   */
  @Deprecated
  <T> Transport<T> getTransport(
      String id, Class<T> classOfT, ChatNotificationManager<T, byte[]> mapping
  );
}
