/*
 * Supplies a new CacheItem on every get(). The nested Holder keeps one shared provider instance,
 * which is created when Holder is first used.
 */
package app.di.factories;

import inject.api.ValueSupplier;

/** direct injection for CacheItem **/
public final class NewInstanceProvider implements ValueSupplier {
  @Override
  public Object get() {
    return new CacheItem();
  }

  public static final class Holder {
    public static final NewInstanceProvider INSTANCE = new NewInstanceProvider();
  }
}
