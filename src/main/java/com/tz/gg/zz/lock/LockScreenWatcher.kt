package com.tz.gg.zz.lock

import android.app.Application

/** Watches the screen of [application] for the lock screen. */
class LockScreenWatcher(val application: Application)
