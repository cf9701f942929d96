/*
 * Lets code refer to AwardRangeSource, the online session, as ServerSession.
 */
package app.config.online

typealias ServerSession = AwardRangeSource
