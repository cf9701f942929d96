/*
 * Makes app.strings.StringBuilderDecoder reachable under this package's name.
 */
package app.text.builder.core

typealias StringBuilderDecoder = app.strings.StringBuilderDecoder
