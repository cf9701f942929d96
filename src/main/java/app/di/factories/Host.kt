/*
 * Abstract base for classes that receive NewsFeedFragment results through ResultListener.
 */
package app.di.factories

abstract class Host : ResultListener
