package com.mc.cpyr.lib_common.utils

/** State of a scratch-card round. */
class ScratchState
