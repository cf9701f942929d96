package app.game.push.helper.ads

/** The ad position named by an ad id of a flow step. */
object AdIds {

    fun resolve(adId: String): String = adId
}
