/*
 * Handles a click in the image-cleaning dialog. When items are selected, it logs a filter-click
 * event and shows a loading state that taps outside cannot dismiss. It then queues three steps on
 * a StepRunner: InsertImagesStep, LoadingStep and an inline step that hides the loading. The
 * runner is started from the dialog's scope.
 */
package com.vellafen.module.cyleLor

import android.view.View
import app.base.core.common.util.step.StepRunner
import app.batch.select.ImgCleanFragment
import app.selection.SelectionStore
import app.tracking2.EventLogger
import app.lottie.codec.Base64Decoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import util.text.StringDecoder

class ImgCleanClickListener(val dialog: ImgCleanFragment):View.OnClickListener{
    override fun onClick(v: View?) {
        val selected = SelectionStore.instance.selected
        // Nothing is logged or shown when the selection is empty.
        if (selected.isEmpty()) {
            return
        }
        // The logged tag depends on the dialog model's position. Positions 2 and 4 each get their
        // own decoded string, and every other position shares a third.
        val catalogTag = when (ImgCleanFragment.getModel(dialog).position) {
            2 -> Base64Decoder.decodeBase64(byteArrayOf(),125)
            4 -> StringDecoder.decodeBytes(byteArrayOf(),3)
            else -> Base64Decoder.decodeBase64(byteArrayOf(),67)
        }
        val category: String = Base64Decoder.decodeBase64(byteArrayOf(),91)
        EventLogger.logFilterClick(category, catalogTag)
        dialog?.showLoading(StringDecoder.decodeBytes(byteArrayOf(),176))
        dialog?.setCanceledOnTouchOutside(false)
        val scope = dialog!!.scope
        val stepRunner = StepRunner(null)
        //保存图片到媒体库
        stepRunner.addStep(InsertImagesStep(this@ImgCleanClickListener,selected))
        //loading动画1秒
        stepRunner.addStep(LoadingStep(this@ImgCleanClickListener,selected))
        //关闭loading
        stepRunner.addStep(object : StepRunner.Step() {
            // Resumes right after hiding the loading, so this final step reports success at once.
            override suspend fun execute() : Boolean = suspendCoroutine { cont ->
                val step = StepRunner.StepContinuation(cont)
                dialog?.hideLoading()
                step.resume(true)
            }
        })
        // onClick returns before the steps finish, because they run inside this launched
        // coroutine.
        scope.launch {
            stepRunner.runSteps()
        }
    }
}
