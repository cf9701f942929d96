package app.ads.bootstrap.navigation.contract

interface Refreshable {
    fun refresh()
}
