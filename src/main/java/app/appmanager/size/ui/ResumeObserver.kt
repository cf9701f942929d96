package app.appmanager.size.ui

import androidx.lifecycle.Observer
import app.cache.model.DownloadItem
import java.util.Locale

class ResumeObserver(private val host: AppUsageFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val items = host.viewModel.selectedItems.value ?: mutableSetOf()
        val result = items.filterTo(mutableSetOf<DownloadItem>()) {
            it.title.lowercase(Locale.CHINA).contains(value.lowercase(Locale.CHINA))
        }
        host.bindApps(host, result)
    }
}
