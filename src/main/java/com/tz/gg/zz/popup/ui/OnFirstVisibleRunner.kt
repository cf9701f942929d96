package com.tz.gg.zz.popup.ui

import app.ui.dialog.base.common.fragment.BaseDialogFragment

/**
 * Body of the runner started from PopupScenesFragment.onFirstVisible: suspends until [dialog] is ready.
 */
internal class OnFirstVisibleRunner(
    private val dialog: BaseDialogFragment
) {
    suspend fun run() {
        dialog.awaitReady()
    }
}
