/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.di.factories

abstract class StorageBase
