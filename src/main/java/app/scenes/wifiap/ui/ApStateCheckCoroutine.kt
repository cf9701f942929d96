package app.scenes.wifiap.ui

import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Runs the view model operation, ignores any failure and resumes the waiting caller with true.
suspend fun ApStateCheckCoroutine(outerFragment: WifiApFragment, continuation: Continuation<Boolean>) {
        try {
            outerFragment.shareViewModel.startOp()
        }catch (e:Exception){

        }
        continuation.resume(true)

}
