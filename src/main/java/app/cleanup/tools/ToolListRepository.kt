/*
 * Serves a fixed list of eight tools with type codes 111 through 811 in ascending steps of 100,
 * and maps each code to a drawable icon. getTools builds a new list on every call. saveTools
 * stores nothing and always returns false.
 */
package app.cleanup.tools

import androidx.annotation.DrawableRes
import app.R
import app.cleanup.tools.model.ToolItem
import app.cleanup.tools.source.ToolDataSource
import app.lottie.codec.Base64Decoder

class ToolListRepository : ToolDataSource {

    companion object {
        init {
            // Runs once when the class is loaded; the result is not used.
            Base64Decoder.decode(byteArrayOf(), 71)
        }
    }

    @DrawableRes
    override fun iconFor(type: Int): Int {
        // Any code outside the eight listed, such as 0 or 911, falls back to the same weather icon
        // that code 111 uses.
        return when (type) {
            211 -> R.drawable.cleanup_icon_tools_calendar
            111 -> R.drawable.cleanup_icon_tools_weather
            411 -> R.drawable.cleanup_icon_tools_parameter
            711 -> R.drawable.cleanup_icon_tools_alarm
            811 -> R.drawable.cleanup_icon_tools_album
            511 -> R.drawable.cleanup_icon_tools_flashlight_open
            611 -> R.drawable.cleanup_icon_tools_font
            311 -> R.drawable.cleanup_icon_tools_flow
            else -> R.drawable.cleanup_icon_tools_weather
        }
    }

    override suspend fun getTools(): List<ToolItem> {
        val tools = ArrayList<ToolItem>()

        tools.add(ToolItem(111))
        tools.add(ToolItem(211))
        tools.add(ToolItem(311))
        tools.add(ToolItem(411))
        tools.add(ToolItem(511))
        tools.add(ToolItem(611))
        tools.add(ToolItem(711))
        tools.add(ToolItem(811))

        return tools
    }

    /**
     * The given list is ignored, so every call returns false, even for an empty list.
     */
    override suspend fun saveTools(tools: List<ToolItem>): Boolean {
        return false
    }

}
