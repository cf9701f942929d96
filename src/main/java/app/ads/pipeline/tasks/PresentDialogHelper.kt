package app.ads.pipeline.tasks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ads.config.model.TaskInfo
import app.context.AppContexts
import support.core.utils.thread.ThreadPool

/** Shows a task's page: the task's address opened in a new task of the system. */
object PresentDialogHelper {

    const val AWARD_RANGE_BASE_KEY = "award_range"
    const val AWARD_RANGE_SIZE_KEY = "award_range_size"
    const val AWARD_RANGE_COUNT_KEY = "award_range_count"
    const val AWARD_RANGE_TIMESTAMP_KEY = "award_range_time"

    private const val KEY_URL = "url"
    private const val KEY_TASK_ID = "taskid"

    fun showAd(task: TaskInfo) {
        val bundle = Bundle()
        bundle.putString(KEY_URL, task.url)
        bundle.putString(KEY_TASK_ID, task.taskId)
        ThreadPool.execute(SaveBundleTask(bundle))
    }

    fun presentDialog(bundle: Bundle) {
        val url = bundle.getString(KEY_URL).orEmpty()
        if (url.isEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContexts.getApplicationContext().startActivity(intent)
    }
}
