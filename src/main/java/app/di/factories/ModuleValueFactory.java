package app.di.factories;

import java.util.Objects;

import text.codec.StringDecoder;
import app.feed.data.remote.api.model.ResourceValue;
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
    return Objects.requireNonNull(
      resourceValue,
      StringDecoder.decodeBytes(new byte[]{}, 90)
    );
  }
}
