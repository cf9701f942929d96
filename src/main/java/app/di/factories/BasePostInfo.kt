/*
 * Declares an abstract base whose subclasses act as ResultListener.
 */
package app.di.factories

abstract class BasePostInfo : ResultListener
