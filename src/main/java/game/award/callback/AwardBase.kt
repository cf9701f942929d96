/*
 * Declares an empty abstract base class with no members.
 */
package game.award.callback

abstract class AwardBase {
}
