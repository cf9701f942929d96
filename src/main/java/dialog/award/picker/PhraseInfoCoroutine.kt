/*
 * Pairs the config store's getPhrase and createScreen results, in that order, into a RangePair.
 */
package dialog.award.picker

import app.phrase.model.data.RangePair

class PhraseInfoCoroutine(
    private val repository: dialog.award.picker.PhraseRepository,
) {
    fun run(): RangePair =
        RangePair(
            repository.getInfoDao().getPhrase(),
            repository.getInfoDao().createScreen(),
        )
}
