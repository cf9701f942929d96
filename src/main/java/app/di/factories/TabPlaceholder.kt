/*
 * Empty class with no fields or methods.
 */
package app.di.factories

class TabPlaceholder
