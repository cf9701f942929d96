package com.vellafen.gallery

import android.view.View
import app.gallery.RecycledActivity
import app.gallery.recycle.job.RecycledFileJob
import app.task.ItemRepository
import app.task.Task

/** Restores the items picked on the current tab of the recycle bin. */
class RegisterListener(val activity: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = ArrayList(RecycledActivity.listForTab(activity))
        items.forEach { RecycledFileJob(Task.Payload(it)).run() }
        ItemRepository.instance.updateItems(items, true)
    }
}
