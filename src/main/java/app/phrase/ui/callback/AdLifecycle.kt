package app.phrase.ui.callback

import dialog.award.picker.PhraseInfoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the day's answer counts into the view model. */
suspend fun AdLifecycle(viewModel: PhraseViewModel) {
    viewModel.itemsLiveData.value = withContext(Dispatchers.IO) { PhraseInfoCoroutine(viewModel.phraseRepository).run() }
}
