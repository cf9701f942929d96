/*
 * Another name in this package for the StringTriple model type.
 */
package app.module.feature.thirdparty

typealias KsVideo = app.nav.model.StringTriple
