/*
 * Asks the repository to remove the network and sets loading only on success.
 */
package wifi.detail.viewmodel

import app.network.data.WifiInfo2

suspend fun WifiDetailViewModel.removeConnect(wifiInfo: WifiInfo2) {
    if (repository.store.removeConnect(wifiInfo)){
        loadingLiveData.value = true
    }
}
