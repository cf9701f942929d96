/*
 * A single-method function that maps one value to a result.
 */
package app.model2;

@FunctionalInterface
public interface Mapper<T, R> {
    R apply(T t);
}
