// Stand-in for the vimedia social SDK's result (see com/vimedia/social/SocialManager.kt): a code (1 = done),
// a message and the values the agent returned.
package app.social.callback

class ShareResult(
    val code: Int,
    val message: String?,
    private val values: Map<String, String> = emptyMap()
) {
    fun fillMap(map: MutableMap<String?, String?>) {
        map.putAll(values)
    }

    override fun toString(): String = "ShareResult(code=$code, message=$message)"
}
