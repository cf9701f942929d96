/*
 * Describes a component that reports its state and identity, keeps Listener registrations, starts
 * activities from an Intent, and takes calls to initialize, reset and pause.
 */
package app.config2

import android.content.Context
import android.content.Intent

interface Controller {
    val isEnabled: Boolean
    
    val mode: Mode
    
    fun addListener(listener: Listener)
    
    fun removeListener(listener: Listener)
    
    fun launch(context: Context, intent: Intent)
    
    fun startActivity(context: Context, intent: Intent)
    
    fun initialize(context: Context)
    
    fun reset()
    
    fun pause()
    
    val name: String
    
    val version: String
}
