package app.core.sceneslib.data

/** Data the signal-boost page is built with; it reads nothing from it. */
class Money
