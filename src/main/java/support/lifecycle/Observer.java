/*
 * A Java interface that extends the androidx Observer and adds no methods.
 */
package support.lifecycle;

public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
