/*
 * Converts one value into another, e.g. a payload into bytes.
 */
package transport;

public interface Transformer<T, U> {
    U apply(T input);
}
