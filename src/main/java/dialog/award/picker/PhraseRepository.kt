/*
 * Lazily creates and hands out the phrase and config data sources, and maps a numeric field index
 * to one of a ServerRecord's text fields.
 */
package dialog.award.picker

import app.game.core.phrase.model.ConfigStore
import app.game.core.phrase.model.PhraseDataSource
import app.phrase.model.impl.ConfigStoreImpl
import app.phrase.model.impl.PhraseRepositoryImpl
import app.settings.model.ServerRecord
import common.text.StringDecoder

class PhraseRepository {
    companion object {
        init {
            StringDecoder.decodeBytes(byteArrayOf(), 215)
        }

        const val defaultIndex = 0
    }

    /**
     * Created on the first getPhraseDao call and reused after that, using the default synchronized
     * lazy.
     */
    private val phraseDao =
        lazy {
            PhraseRepositoryImpl()
        }

    private val infoDao =
        lazy {
            ConfigStoreImpl()
        }

    /**
     * Indexes 1 to 3 pick email, displayName and region; 0 and any other value fall to avatarUrl.
     */
    fun pickText(
        record: ServerRecord,
        type: Int,
    ) = when (type) {
        1 -> record.email
        2 -> record.displayName
        3 -> record.region
        else -> record.avatarUrl
    }

    fun getPhraseDao(): PhraseDataSource = phraseDao.value

    fun getInfoDao(): ConfigStore = infoDao.value
}
