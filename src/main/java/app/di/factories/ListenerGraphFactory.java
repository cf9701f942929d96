/*
 * Wires the supplier graph that injects a NewsFeedFragment from a FeedItemListener and a
 * TabPlaceholder. The constructor builds suppliers in dependency order. A string supplier feeds
 * both the page repository and a dispatcher, and the dispatcher feeds the placeholder-backed view
 * callback. The repository, the view callback and a resource value then feed the composite
 * ViewModelFactory. injectMembers depends on the constructor having run, because it reads the two
 * memoized outputs.
 */
package app.di.factories;

import inject.api.ValueSupplier;
import memo.support.Memoizer;
import app.feed.data.remote.api.model.ResourceValue;

public final class ListenerGraphFactory extends MembersInjector {
  /** injection registry **/
  public ValueSupplier<String> stringProvider;

  public ValueSupplier<PageRepository> objectProvider;

  public ValueSupplier<DebugLogger> listenerProvider;

  public ValueSupplier<TabContract.ViewCallback> dataProvider;

  public ValueSupplier<ResourceValue> sourceProvider;

  public ValueSupplier<NewsFeedFragment.ViewModelFactory> resultProvider;

  public ListenerGraphFactory(
          FeedItemListener listener,
          TabPlaceholder placeholder,
          ListenerGraphFactory$Module graphModule
  ) {
    StringValueProvider stringValueProvider = new StringValueProvider(listener);
    stringProvider = stringValueProvider;
    ValueSupplier adLifecycle = new AdLifecycle(stringValueProvider);
    Object unset = Memoizer.UNSET;
    // Suppliers not yet memoized are wrapped so their value is created once.
    objectProvider = !(adLifecycle instanceof Memoizer) ? new Memoizer(adLifecycle) : adLifecycle;
    ValueSupplier<String> stringSupplier = this.stringProvider;
    CoroutineDispatcher dispatcher = new CoroutineDispatcher(stringSupplier);
    listenerProvider = dispatcher;
    ValueSupplier placeholderProvider = new PlaceholderProvider(placeholder, dispatcher);
    if (!(placeholderProvider instanceof Memoizer)) {
      placeholderProvider = new Memoizer(placeholderProvider);
    }
    dataProvider = placeholderProvider;
    ModuleValueFactory moduleValueFactory = new ModuleValueFactory(listener);
    sourceProvider = moduleValueFactory;
    // The same memoized placeholderProvider goes into the composite and into dataProvider. As a
    // result, the ViewCallback inside the ViewModelFactory and the fragment's feedPresenter are
    // one instance.
    ValueSupplier compositeProvider = new CompositeProviderFactory((ValueSupplier) objectProvider, placeholderProvider, moduleValueFactory);
    resultProvider = !(compositeProvider instanceof Memoizer) ? new Memoizer(compositeProvider) : compositeProvider;
  }

  @Override
  public void injectMembers(NewsFeedFragment fragment) {
    // Both suppliers are memoized per graph, so every fragment injected through this graph
    // receives the same ViewModelFactory and presenter objects.
    fragment.viewModelFactory = resultProvider.get();
    fragment.feedPresenter = dataProvider.get();
  }
}
