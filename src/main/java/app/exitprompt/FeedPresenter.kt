/*
 * Extension members that expose ExitViewModel's state under several names. params() and
 * getParams() both return params, formatReason and reportImpressionFor both call buildParams, and
 * tagPrefix reads the companion's money.
 */
package app.exitprompt

import app.model2.Result2
import app.popup.flow.factory.FlowConfig
import lib.livedata.LiveData2

typealias FeedPresenter = ExitViewModel

fun ExitViewModel.params(): Map<String, String> = params

fun ExitViewModel.formatReason(reason: String): Map<String, String> = buildParams(reason)

fun ExitViewModel.config(): FlowConfig = info

val ExitViewModel.liveData: LiveData2<Result2<Boolean>>
    get() = finishedEvent

fun ExitViewModel.getParams(): Map<String, String> = params

fun ExitViewModel.reportImpressionFor(reason: String): Map<String, String> = buildParams(reason)

val ExitViewModel.Companion.tagPrefix: String
    get() = money
