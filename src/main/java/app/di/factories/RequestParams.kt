package app.di.factories

import app.core.resources.ResourceValue

/**
 * Value object carrying a label, a payload and a tag.
 */
class RequestParams(
    val label: String,
    val payload: ResourceValue,
    val tag: String,
)
