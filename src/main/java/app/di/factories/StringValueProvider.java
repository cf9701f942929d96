/*
 * Exposes the text field of a shared FeedItemListener object through the ValueSupplier interface.
 */
package app.di.factories;

import java.util.Objects;

import app.lottie.codec.Base64Decoder;
import inject.core.ValueSupplier;

public final class StringValueProvider implements ValueSupplier {
    public final FeedItemListener holder;

    public StringValueProvider(FeedItemListener holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        // Text is read on every call; null throws NullPointerException rather than being returned.
        return Objects.requireNonNull(holder.text, Base64Decoder.decodeBase64(new byte[]{}, 53));
    }
}
