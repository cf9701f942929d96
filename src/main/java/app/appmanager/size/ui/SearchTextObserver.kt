/*
 * Rebuilds the fragment's list whenever the search text changes, starting from a copy of the view
 * model's selected items. Empty text submits all items, sorted by one of two keys picked by filter
 * index 5. Non-empty text submits only items whose title contains it, ignoring case.
 */
package app.appmanager.size.ui

import androidx.lifecycle.Observer
import app.cache.model.DownloadItem
import app.lottie.codec.Base64Decoder
import oOOoOoO0.oOOO0oO0.ooOoooO_2
import java.util.Locale

class SearchTextObserver(
  val host: AppInstallTimeFragment
) : Observer<String> {

  override fun onChanged(t: String?) {
    val searchText = t
    val items = AppInstallTimeFragment.getViewModel(host).selectedItems.value
    val result = mutableSetOf<DownloadItem>()
    val finalItems = mutableSetOf<DownloadItem>()

    if (items != null) {
      result.addAll(items)
    }

    // With no selected items, the empty finalItems set is submitted, which clears the shown list.
    if (items.isNullOrEmpty()) {
      AppInstallTimeFragment.submitItems(host, finalItems)
      return
    }

    if (searchText.isNullOrEmpty()) {
      val filters = AppInstallTimeFragment.getViewModel(host).checkedStatesLive.value
      // A null filter map or a missing index 5 counts as false and picks the second sort key.
      if (filters?.get(5) == true) {
        AppInstallTimeFragment.sortItemSet(host, result, Base64Decoder.decode(byteArrayOf(), 70))
      } else {
        AppInstallTimeFragment.sortItemSet(host, result, ooOoooO_2.o0oOo0O0(byteArrayOf(), 184))
      }
      AppInstallTimeFragment.submitItems(host, result)
    } else {
      for (item in items) {
        // Both sides are lowercased with the same locale, so the search text "Ma" matches the
        // title "Maps".
        if (item.title.lowercase(Locale.CHINA).contains(searchText.lowercase(Locale.CHINA))) {
          finalItems.add(item)
        }
      }
      AppInstallTimeFragment.submitItems(host, finalItems)
    }
  }
}
