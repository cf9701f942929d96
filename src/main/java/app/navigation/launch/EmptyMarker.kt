/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.navigation.launch

class EmptyMarker
