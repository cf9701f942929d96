package app.news.popup

/** Hands out the list a popup step adds its styled texts to. */
interface PopupActionProvider {
    fun getSink(): MutableList<CharSequence>
}
