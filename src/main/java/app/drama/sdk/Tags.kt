/*
 * Declares an empty singleton object with no members or state.
 */
package app.drama.sdk

object Tags
