/*
 * A single-method callback that takes three values and returns nothing.
 */
package app.model2;

// 自定义三参数 Consumer
@FunctionalInterface
public interface TripleConsumer<T, O, P> {
    void accept(T t, O o, P p);
}
