/*
 * Holds six string settings bound by ConfigKey annotations, each defaulting to empty; the class
 * itself has no code that reads or writes them.
 */
package ads.config.model

import app.serialization.mapping.annotations.ConfigKey

class AdCodeIds {
    @ConfigKey("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @ConfigKey("preAdCodeId")
    private var preAdCodeId: String = ""

    @ConfigKey("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @ConfigKey("bannerCodeId")
    private var bannerCodeId: String = ""

    @ConfigKey("minAdCodeId")
    private var minAdCodeId: String = ""

    @ConfigKey("sdkAppid")
    private var sdkAppid: String = ""
}
