package app.base.activity

/**
 * Marks an activity that stays open to keep the process alive; closing all activities spares it.
 */
interface KeepAliveActivity
