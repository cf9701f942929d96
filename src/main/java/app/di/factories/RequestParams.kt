package app.di.factories

import app.core.resources.ResourceValue

/**
 * Value object carrying a label, a payload and a tag.
 */
class RequestParams(
    val label: String,
    @JvmField val payload: ResourceValue,
    @JvmField val tag: String,
)
