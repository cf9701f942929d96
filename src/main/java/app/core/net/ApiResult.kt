package app.core.net

/** A server answer whose content the consumer does not read. */
class ApiResult
