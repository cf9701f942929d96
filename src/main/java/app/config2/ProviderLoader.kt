/*
 * A Callable that calls ProviderRegistry.load() and returns its result each time it runs.
 */
package app.config2

import app.store.provider.ProviderRegistry
import java.util.concurrent.Callable

object ProviderLoader : Callable<ProviderRegistry.Entry> {
    override fun call(): ProviderRegistry.Entry {
        return ProviderRegistry.load()
    }
}
