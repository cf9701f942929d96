package app.di.factories

object TabListLoader : (List<PostInfo>) -> Unit {
    override fun invoke(posts: List<PostInfo>) {
        if (posts.isNotEmpty()) {
            val queue = AppServices.pendingBatches
            synchronized(queue) {
                queue.add(posts)
                if (posts.isNotEmpty()) {
                    val task = ListSizeSaver(posts)
                    val observable = oO00OoOO.ooOOO0O0.ooOOO0O0.ooOoooO.ooOoooO.o0OOo00.o0OOo00(task)
                        .oO0000oO(oO00OoOO.ooOOO0O0.ooOOO0O0.oOOO0oo0.ooOOO0O0.o000O_3)
                    oO00OoOO.ooOOO0O0.ooOOO0O0.ooO0Ooo0.ooOOO0O0.OO00o(observable, null, null, IntLogger, 3)
                }
            }
        }
    }
}
