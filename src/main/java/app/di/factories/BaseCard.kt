package app.di.factories

abstract class BaseCard(@JvmField var title: String) {
    @JvmField
    val tag = ""
    @JvmField
    val subtitle = ""
    @JvmField
    val summary = ""

    abstract val description: CharSequence?

    open fun bind(callback: Any?) {}
    abstract val items: List<CardItem?>?
    open fun getSummary(): String = summary
    open fun getSubtitle(): String = subtitle
    open fun getTag(): String = tag
    abstract fun getTitle(): CharSequence?
    abstract fun getIcon(): CharSequence?
}
