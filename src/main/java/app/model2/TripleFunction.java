/*
 * A single-method function that maps three values to one result.
 */
package app.model2;

// 三参数 Function
@FunctionalInterface
public interface TripleFunction<T, O, P, R> {
    R apply(T t, O o, P p);
}
