/*
 * Abstract card model: subclasses must supply the description, items and icon, and may override
 * the title, tag, subtitle, summary and the bind hook.
 */
package app.di.factories

abstract class BaseCard(title: String) {
    open val title: CharSequence = title
    open val tag = ""
    open val subtitle = ""
    open val summary = ""

    abstract val description: CharSequence?

    open fun bind(callback: Any?) {}
    abstract val items: List<CardItem>
    abstract val icon: CharSequence?
}
