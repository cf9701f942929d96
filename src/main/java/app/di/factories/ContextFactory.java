/*
 * Supplies the Context returned by the payload of a RequestParams module, read again on each
 * get().
 */
package app.di.factories;

import android.content.Context;

import app.lottie.codec.Base64Decoder;

import java.util.Objects;

import inject.api.ValueSupplier;

/** injection for context **/
public final class ContextFactory implements ValueSupplier {
  public final RequestParams module;

  public ContextFactory(RequestParams module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The message argument is decoded before the null check, so the decoder runs on every call and
    // not only when the context is missing.
    return Objects.requireNonNull(
      module.payload.getContext(),
      Base64Decoder.decodeBase64(new byte[]{}, 64)
    );
  }
}
