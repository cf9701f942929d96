/*
 * Pairs a text with a ResourceValue; @JvmField makes both plain public fields for Java.
 */
package app.di.factories

import app.core.resources.ResourceValue

class FeedItemListener(@JvmField val text: String, @JvmField val resourceValue: ResourceValue)
