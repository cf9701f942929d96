package game.data

/** The server's answer to a saved record. */
class ResultEvent
