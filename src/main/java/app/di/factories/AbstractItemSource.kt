/*
 * Abstract base for item sources that receive results as a ResultListener.
 */
package app.di.factories

abstract class AbstractItemSource : ResultListener
