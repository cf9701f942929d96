/*
 * Contract for supplying tool items, resolving a type code to an icon, and saving a chosen list.
 * getTools may return null.
 */
package app.cleanup.tools.source

import androidx.annotation.DrawableRes
import app.cleanup.tools.model.ToolItem

interface ToolDataSource {

    @DrawableRes
    fun iconFor(type: Int): Int

    suspend fun getTools(): List<ToolItem>?

    suspend fun saveTools(tools: List<ToolItem>): Boolean
}
