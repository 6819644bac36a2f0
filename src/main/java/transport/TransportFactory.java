/*
 * Creates a named transport for one payload type from an encoding and a payload-to-bytes
 * transformer.
 */
package transport;

public interface TransportFactory {
    <T> Transport<T> newTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);
}
