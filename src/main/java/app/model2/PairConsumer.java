/*
 * A single-method callback that takes two values and returns nothing.
 */
package app.model2;

// 双参数 Consumer
@FunctionalInterface
public interface PairConsumer<T, O> {
    void accept(T t, O o);
}
