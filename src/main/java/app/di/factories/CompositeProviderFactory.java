/*
 * Builds a NewsFeedFragment.ViewModelFactory from three suppliers: a data source, a view callback
 * and a resource value. Each get() pulls all three in that fixed order and constructs a new
 * factory. Callers that need one shared instance must wrap this supplier in a Memoizer, as the
 * graph classes do.
 */
package app.di.factories;

import inject.api.ValueSupplier;
import app.feed.data.remote.api.model.ResourceValue;

public final class CompositeProviderFactory implements ValueSupplier {
  public final ValueSupplier<AppServices.DataSource> firstProvider;

  public final ValueSupplier<TabContract.ViewCallback> secondProvider;

  public final ValueSupplier<ResourceValue> thirdProvider;

  public CompositeProviderFactory(
    ValueSupplier<AppServices.DataSource> firstSupplier,
    ValueSupplier<TabContract.ViewCallback> secondSupplier,
    ValueSupplier<ResourceValue> thirdSupplier
  ) {
    this.firstProvider = firstSupplier;
    this.secondProvider = secondSupplier;
    this.thirdProvider = thirdSupplier;
  }

  @Override
  public Object get() {
    AppServices.DataSource dataSource = firstProvider.get();
    TabContract.ViewCallback presenter = secondProvider.get();
    ResourceValue repository = thirdProvider.get();
    return new NewsFeedFragment.ViewModelFactory(dataSource, presenter, repository);
  }
}
