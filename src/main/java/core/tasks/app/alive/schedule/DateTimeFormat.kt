/*
 * Formats a Calendar through WorkScheduler.formatDateTime, written as an extension call.
 */
package core.tasks.app.alive.schedule

import app.proxy.work.WorkScheduler
import java.util.Calendar

fun Calendar.formatDateTime(): String = WorkScheduler.formatDateTime(this)
