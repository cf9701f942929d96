/*
 * Step that shows the dialog's loading with a decoded message, keeps it for one second, then
 * resumes the suspended execute with true.
 */
package com.vellafen.module.cyleLor

import app.base.core.common.util.step.StepRunner
import app.model2.MediaItem
import app.lottie.codec.Base64Decoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingStep(private val listener: ImgCleanClickListener,
    selected: java.util.ArrayList<MediaItem>,) : StepRunner.Step() {
    override suspend fun execute(): Boolean {
        return  suspendCoroutine { cont  ->
            val step = StepRunner.StepContinuation(cont)
            listener.dialog?.viewScope!!.launch {
                // showLoading touches the dialog, so it is switched to Dispatchers.Main whatever
                // dispatcher viewScope uses.
                withContext(Dispatchers.Main) {
                    listener.dialog.showLoading(Base64Decoder.decodeBase64(byteArrayOf(),85))
                }
                // The loading stays visible for 1000 ms before this step completes.
                delay(1000)
                step.resume(true)
            }
        }
    }
}
