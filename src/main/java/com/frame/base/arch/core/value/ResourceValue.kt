/*
 * Exposes the core ResourceValue type under this package's name.
 */
package com.frame.base.arch.core.value

typealias ResourceValue = app.core.resources.ResourceValue
