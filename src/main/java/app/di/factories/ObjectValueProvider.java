/*
 * Exposes the payload field of a shared RequestParams object through the ValueSupplier interface.
 */
package app.di.factories;

import java.util.Objects;

import app.lottie.codec.Base64Decoder;
import inject.core.ValueSupplier;

public final class ObjectValueProvider implements ValueSupplier {
    public final RequestParams holder;

    public ObjectValueProvider(RequestParams holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        // Reads payload on every call, so later changes are seen; null throws
        // NullPointerException.
        return Objects.requireNonNull(holder.payload, Base64Decoder.decodeBase64(new byte[]{}, 156));
    }
}
