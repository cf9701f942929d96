/*
 * Declares two Int-returning operations that take a context and an Intent that may be null.
 */
package app.callback2

import android.content.Context
import android.content.Intent

/**
 * Intent 处理器接口。
 */
interface IntentHandler {
    fun handleIntent(context: Context, intent: Intent?): Int
    
    fun resolveIntent(context: Context, intent: Intent?): Int
}
