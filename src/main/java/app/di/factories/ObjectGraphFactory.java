/*
 * Wires the supplier graph that injects a NewsFeedFragment from a FeedItemListener and an
 * AppContext. It matches ListenerGraphFactory except for the view callback. Here the callback
 * comes from a DelegatingProvider over the context and the shared NewInstanceProvider, with no
 * dispatcher in between.
 */
package app.di.factories;

import app.feed.data.remote.api.model.ResourceValue;
import inject.api.ValueSupplier;
import memo.support.Memoizer;

public final class ObjectGraphFactory extends AbstractItemSource {
  /** injection registry **/
  public ValueSupplier<String> stringProvider;

  public ValueSupplier<PageRepository> objectProvider;

  public ValueSupplier<TabContract.ViewCallback> dataProvider;

  public ValueSupplier<ResourceValue> sourceProvider;

  public ValueSupplier<NewsFeedFragment.ViewModelFactory> resultProvider;

  public ObjectGraphFactory(
          FeedItemListener listener,
          AppContext context,
          ObjectGraphFactory$Module graphModule
  ) {
    StringValueProvider stringValueProvider = new StringValueProvider(listener);
    stringProvider = stringValueProvider;
    ValueSupplier adLifecycle = new AdLifecycle(stringValueProvider);
    Object unset = Memoizer.UNSET;
    // Suppliers not yet memoized are wrapped so their value is created once.
    objectProvider = !(adLifecycle instanceof Memoizer) ? new Memoizer(adLifecycle) : adLifecycle;
    // Memoized below, so within one graph the delegating provider yields a single result. That
    // result is shared by the composite and by dataProvider.
    ValueSupplier delegatingProvider = new DelegatingProvider(context, NewInstanceProvider.Holder.INSTANCE);
    if (!(delegatingProvider instanceof Memoizer)) {
      delegatingProvider = new Memoizer(delegatingProvider);
    }
    dataProvider = delegatingProvider;
    ModuleValueFactory moduleValueFactory = new ModuleValueFactory(listener);
    sourceProvider = moduleValueFactory;
    ValueSupplier compositeProvider = new CompositeProviderFactory((ValueSupplier) objectProvider, delegatingProvider, moduleValueFactory);
    resultProvider = !(compositeProvider instanceof Memoizer) ? new Memoizer(compositeProvider) : compositeProvider;
  }

  @Override
  public void onResult(NewsFeedFragment fragment) {
    // Valid only after construction. Both outputs are memoized, so repeated calls give every
    // fragment the same ViewModelFactory and presenter.
    fragment.viewModelFactory = resultProvider.get();
    fragment.feedPresenter = dataProvider.get();
  }
}
