/*
 * Step that inserts each selected item's label into the media store through MediaStoreHelper. The
 * inserts run on an IO coroutine in the listener dialog's viewScope, then the step waits two
 * seconds and resumes the suspended execute with true.
 */
package com.vellafen.module.cyleLor

import app.base.core.common.util.step.StepRunner
import app.clean.core.context.AppContext
import app.gallery.ui.query.MediaStoreHelper
import app.model2.MediaItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InsertImagesStep(private val listener: ImgCleanClickListener,
                       private val selected: ArrayList<MediaItem>
                                                ) : StepRunner.Step() {
    override suspend fun execute(): Boolean {
        return suspendCoroutine { cont ->
            val step = StepRunner.StepContinuation(cont)
            val scope = listener.dialog?.viewScope
            scope!!.launch(Dispatchers.IO) {
                for (item in selected) {
                    MediaStoreHelper().insertImage(AppContext.applicationContext2(), item.label!!)
                }
                // The fixed 2000 ms wait starts after all inserts are done, so this step always
                // lasts at least two seconds.
                delay(2000L)
                step.resume(true)
            }
        }
    }
}
