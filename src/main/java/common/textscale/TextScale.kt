/*
 * Refers to app.scale.ScaleState as TextScale for code in this package.
 */
package common.textscale

typealias TextScale = app.scale.ScaleState
