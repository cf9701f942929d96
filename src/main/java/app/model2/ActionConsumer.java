/*
 * A single-method callback that takes one value and returns nothing.
 */
package app.model2;

//功能上等同于 Consumer
@FunctionalInterface
public interface ActionConsumer<T> {
    void accept(T t);
}
