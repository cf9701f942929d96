/*
 * Supplies the ResourceValue stored on a FeedItemListener, throwing NullPointerException on each
 * get() where that field is null.
 */
package app.di.factories;

import java.util.Objects;

import text.codec.StringDecoder;
import app.core.resources.ResourceValue;
import inject.api.ValueSupplier;

/** injection for ResourceValue **/
public final class ModuleValueFactory implements ValueSupplier {
  public final FeedItemListener module;

  public ModuleValueFactory(FeedItemListener module) {
    this.module = module;
  }

  @Override
  public Object get() {
    ResourceValue resourceValue = module.resourceValue;
    // The message is decoded before the null check, so the decoder runs on every call, even when
    // the value is present.
    return Objects.requireNonNull(
      resourceValue,
      StringDecoder.decodeBytes(new byte[]{}, 90)
    );
  }
}
