/*
 * Builds an UpdateConfig from type, updateTime and rewardedAd, then sets forced once the parent
 * constructor has run.
 */
package app.config.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class SceneEntry(
    type: Int,
    updateTime: Long = 0,
    forced: Boolean = false,
    rewardedAd: Boolean = false
) : UpdateConfig(type, updateTime, rewardedAd) {
    init { this.forced = forced }
}
