/*
 * Gives scene names to the exit prompt's view model and callback types. Several names share one
 * target, so these pairs are interchangeable: GuideResultCallback and TipResultCallback,
 * SkipClickListener and CloseClickListener, and the primary and secondary dialog listeners. The
 * internal aliases are visible only inside this module.
 */
package app.feature.scene.notify.core.scenes

import androidx.fragment.app.Fragment
import app.exitprompt.ExitViewModel
import app.exitprompt.FragmentResultCallback
import app.exitprompt.PopupClickListener
import app.exitprompt.ResultPopulator
import app.exitprompt.ResultResumer
import app.exitprompt.StateEmitter
import app.exitprompt.StatusDispatcher

typealias ScenesViewModel = ExitViewModel

typealias ContentResultListener = FragmentResultCallback<Fragment?, Boolean?>

internal typealias GuideResultCallback = ResultResumer<Fragment?, Boolean?>

internal typealias TipResultCallback = ResultResumer<Fragment?, Boolean?>

internal typealias SkipClickListener = PopupClickListener

internal typealias CloseClickListener = PopupClickListener

internal typealias BannerLoadCallback = ResultPopulator<Any?>

internal typealias PreloadCallback = StateEmitter<Any?>

typealias PrimaryDialogListener = StatusDispatcher<Any?>

typealias SecondaryDialogListener = StatusDispatcher<Any?>
