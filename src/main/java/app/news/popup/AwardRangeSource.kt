package app.news.popup

import app.cache.dao.ItemRecord
import app.news.CacheOption

/** A popup card; its text panel is the card's content, the plain text its title and the styled text its message. */
typealias AwardRangeSource = CacheOption

fun CacheOption.textPanel(): ItemRecord = content()

fun ItemRecord.setPlainText(text: CharSequence) {
    title = text
}

fun ItemRecord.setStyledText(text: CharSequence) {
    message = text
}
