package app.model2

/**
 * Marker interface.
 */
interface Tagged
