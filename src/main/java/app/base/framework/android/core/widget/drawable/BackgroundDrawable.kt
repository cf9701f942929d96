/*
 * Exposes the dialog module's BackgroundDrawable under this package by name.
 */
package app.base.framework.android.core.widget.drawable

typealias BackgroundDrawable = app.ui.dialog.base.common.drawable.shape.BackgroundDrawable
