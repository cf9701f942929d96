package app.ad.flow.factory

import ads.config.model.TaskInfo

typealias TaskFragment = WebPageFragment

/** The web page of [taskInfo]. */
fun WebPageFragment.Companion.create(taskInfo: TaskInfo): WebPageFragment =
    WebPageFragment().also { it.urlArguments = taskInfo }
