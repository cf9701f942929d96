/*
 * Fetches the layout from the repository and publishes it to itemLiveData.
 */
package app.home.viewmodel

suspend fun BaseHomeViewModel.load() {
    itemLiveData.value = repository.fetchLayout()
}
