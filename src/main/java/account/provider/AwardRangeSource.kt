/*
 * Gives ItemViewHolder a second name, AwardRangeSource, within this package.
 */
package account.provider

typealias AwardRangeSource = ItemViewHolder
