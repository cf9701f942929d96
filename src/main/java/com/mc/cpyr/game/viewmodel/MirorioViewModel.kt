package com.mc.cpyr.game.viewmodel

import androidx.lifecycle.ViewModel

/** The scratch-card page's state, bound to its layout. */
class MirorioViewModel : ViewModel()
