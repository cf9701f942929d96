package app.di.factories

import oO00OoOO.ooOOO0O0.ooOOO0O0.o0OOo00.OO00o

object TabListMapper : OO00o<ResultHolder<List<PostInfo>>, List<PostInfo>> {
    override fun apply(holder: ResultHolder<List<PostInfo>>): List<PostInfo> {
        val cached = holder.value
        return if (cached != null) cached.result?.onEach {
            it.formatTimestamp() } ?: emptyList()
            else emptyList()
    }
}
