/*
 * Exposes the data binding library's view tag key, the one the binding classes store themselves
 * under.
 */
package lib.binding.res;

public final class BindingIds {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;
}
