/*
 * A ValueEntry specialised to Wind values; it adds no fields of its own.
 */
package weather.api.model

class ItemsResponse : ValueEntry<Wind>()
