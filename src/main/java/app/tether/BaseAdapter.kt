package app.tether

/** What the tethering call reports back through its callback proxy. */
interface BaseAdapter {
    fun onSuccess()

    fun onFailure()
}
