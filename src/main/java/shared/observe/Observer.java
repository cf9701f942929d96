/*
 * An androidx Observer under this name, so implementations pass to LiveData.observe.
 */
package shared.observe;

public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
