package app.appmanager.size.ui

import androidx.lifecycle.Observer
import app.cache.model.DownloadItem
import app.lottie.codec.Base64Decoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Locale

class SearchTextObserver<T>(
  val host: AppInstallTimeFragment
) : Observer<String> {

  override fun onChanged(t: String?) {
    val searchText = t
    val items = host.viewModel.selectedItems.value
    val result = mutableSetOf<DownloadItem>()
    val finalItems = mutableSetOf<DownloadItem>()

    if (items != null) {
      result.addAll(items)
    }

    if (items.isNullOrEmpty()) {
      host.submitItems(finalItems)
      return
    }

    if (searchText.isNullOrEmpty()) {
      val filters = host.viewModel.filters.value
      if (filters?.get(5) == true) {
        host.sortItemSet(result, Base64Decoder.decode(byteArrayOf(), 70))
      } else {
        host.sortItemSet(result, ooOoooO_2.o0oOo0O0(byteArrayOf(), 184))
      }
      host.submitItems(result)
    } else {
      for (item in items) {
        if (item.title.lowercase(Locale.CHINA).contains(searchText.lowercase(Locale.CHINA))) {
          finalItems.add(item)
        }
      }
      host.submitItems(finalItems)
    }
  }
}
