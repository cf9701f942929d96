package tools

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import java.util.concurrent.Executor

/** WorkManager for tests: work without a delay runs at once on the calling thread; delayed work stays queued. */
object TestWork {
    fun init(context: Context) {
        val now = Executor { it.run() }
        val tasks = object : TaskExecutor {
            override fun getMainThreadExecutor() = now
            override fun getSerialTaskExecutor() = object : SerialExecutor {
                override fun hasPendingTasks() = false
                override fun execute(command: Runnable) = command.run()
            }
        }
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(now).build(), tasks, true))
    }
}
