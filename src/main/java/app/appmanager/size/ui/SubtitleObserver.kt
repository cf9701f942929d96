package app.appmanager.size.ui

import androidx.lifecycle.Observer
import app.cache.model.DownloadItem
import java.util.Locale

class SubtitleObserver(private val host: AppSizeFragment) : Observer<String> {
    override fun onChanged(value: String) {
        val items = host.viewModel.selectedItems.value ?: mutableSetOf()
        host.showItems(items.filterTo(mutableSetOf<DownloadItem>()) {
            it.title.lowercase(Locale.CHINA).contains(value.lowercase(Locale.CHINA))
        })
    }
}
