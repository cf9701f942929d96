/*
 * A callback that takes one value of type T and returns nothing.
 */
package base.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
