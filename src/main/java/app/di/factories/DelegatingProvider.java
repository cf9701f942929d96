/*
 * Supplies the StatusReporter taken from the wrapped supplier, after checking that the stored
 * AppContext and that reporter are both present; the context is only checked and is not passed on
 * or returned.
 */
package app.di.factories;

import java.util.Objects;
import app.core.util.text.codec.ByteDecoder;
import support.inject.ValueSupplier;
import support.inject.internal.Preconditions;
import support.text.StringDecoder;

public final class DelegatingProvider implements ValueSupplier {

    public final AppContext context;
    public final ValueSupplier<StatusReporter> delegate;

    public DelegatingProvider(
            AppContext context,
            ValueSupplier<StatusReporter> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        AppContext context = this.context;
        // The delegate is asked first, so it still runs when the context is null and the check on
        // the next line then throws.
        StatusReporter reporter = delegate.get();
        Objects.requireNonNull(context);
        Preconditions.checkNotNull(reporter,
                StringDecoder.decode(new byte[]{}, 215));
        ByteDecoder.decode(new byte[]{}, 73);
        return reporter;
    }
}
