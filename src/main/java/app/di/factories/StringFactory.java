/*
 * Supplies the module's tag string on each get() and throws NullPointerException when the tag is
 * null. The message is decoded on every call, whether or not the tag is present.
 */
package app.di.factories;

import java.util.Objects;

import text.codec.StringDecoder;
import inject.api.ValueSupplier;

/** injection for String **/
public final class StringFactory implements ValueSupplier {
  public final RequestParams module;

  public StringFactory(RequestParams module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
      module.tag,
      StringDecoder.decodeBytes(new byte[]{}, 234)
    );
  }
}
