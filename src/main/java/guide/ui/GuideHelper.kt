package guide.ui

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {

    fun showGuide(
        scope: CoroutineScope,
        anchor: View,
        onReady: () -> Unit
    ) {
        scope.launch {
            waitLayout(anchor) {
                onReady()
            }
        }
    }

    // Polls every 50 ms for up to 3 s; runs block only once the view has a size
    private suspend fun waitLayout(view: View, block: () -> Unit) {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 3000) {
            if (view.width > 0 || view.height > 0) {
                block()
                return
            }
            delay(50)
        }
    }
}
