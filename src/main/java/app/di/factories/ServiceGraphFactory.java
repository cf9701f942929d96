/*
 * Wires the supplier graph that injects a NewsFeedFragment from a RequestParams module and a
 * TabPlaceholder. Three unmemoized factories read values from the module, and together they feed a
 * memoized CpuFeedProvider. ViewTypeFactory also feeds the dispatcher behind the placeholder view
 * callback. The request supplier, the view callback and an ObjectValueProvider over the module
 * then feed the memoized ViewModelFactory that onResult hands to the fragment.
 */
package app.di.factories;

import android.content.Context;

import ad.cpu.feed.CpuAdRequest;
import app.di.factories.cpu.CpuFeedProvider;
import inject.api.ValueSupplier;
import memo.support.Memoizer;
import app.feed.data.remote.api.model.ResourceValue;

public final class ServiceGraphFactory extends AbstractListener {
  /** injection registry **/
  public ValueSupplier<String> stringProvider;

  public ValueSupplier<Context> contextProvider;

  public ValueSupplier<String> nameProvider;

  public ValueSupplier<CpuAdRequest> serviceProvider;

  public ValueSupplier<DebugLogger> moduleProvider;

  public ValueSupplier<TabContract.ViewCallback> dataProvider;

  public ValueSupplier<ResourceValue> entryProvider;

  public ValueSupplier<NewsFeedFragment.ViewModelFactory> resultProvider;

  public ServiceGraphFactory(
          RequestParams module,
          TabPlaceholder placeholder,
          ServiceGraphFactory$Module graphModule
  ) {
    ViewTypeFactory viewTypeFactory = new ViewTypeFactory(module);
    stringProvider = viewTypeFactory;
    ContextFactory contextFactory = new ContextFactory(module);
    contextProvider = contextFactory;
    StringFactory stringFactory = new StringFactory(module);
    nameProvider = stringFactory;
    // ContextFactory and StringFactory read the module only inside get(). A missing context or tag
    // therefore raises NullPointerException when a value is requested, not when these factories
    // are built.
    ValueSupplier cpuFeedProvider = new CpuFeedProvider(viewTypeFactory, contextFactory, stringFactory);
    Object unset = Memoizer.UNSET;
    // Suppliers not yet memoized are wrapped so their value is created once.
    serviceProvider = !(cpuFeedProvider instanceof Memoizer) ? new Memoizer(cpuFeedProvider) : cpuFeedProvider;
    ValueSupplier<String> stringSupplier = this.stringProvider;
    CoroutineDispatcher dispatcher = new CoroutineDispatcher(stringSupplier);
    moduleProvider = dispatcher;
    ValueSupplier placeholderProvider = new PlaceholderProvider(placeholder, dispatcher);
    if (!(placeholderProvider instanceof Memoizer)) {
      placeholderProvider = new Memoizer(placeholderProvider);
    }
    dataProvider = placeholderProvider;
    ObjectValueProvider objectValueProvider = new ObjectValueProvider(module);
    entryProvider = objectValueProvider;
    // The memoized request supplier becomes the composite's first supplier through a raw cast. The
    // same memoized placeholderProvider serves both the composite and dataProvider, so the
    // presenter and the callback inside the ViewModelFactory are one object.
    ValueSupplier compositeProvider = new CompositeProviderFactory((ValueSupplier) serviceProvider, placeholderProvider, objectValueProvider);
    resultProvider = !(compositeProvider instanceof Memoizer) ? new Memoizer(compositeProvider) : compositeProvider;
  }

  @Override
  public void onResult(NewsFeedFragment fragment) {
    fragment.viewModelFactory = resultProvider.get();
    fragment.feedPresenter = dataProvider.get();
  }
}
