/*
 * Builds a random 4x4 phrase grid and a shuffled answer list from the phrase data source, and
 * retries until both can be built. run draws a random row and column and loads a stored
 * ServerRecord. It takes that record's text at the row index and asks the data source for a second
 * record, passing the column, that text and the record's accountId. With both records it fills the
 * grid and inserts the picked text among three fetched alternatives, returning everything as
 * PickerSettings. Each miss is logged, and the loop restarts with fresh indices.
 */
package dialog.award.picker

import android.util.Log
import app.phrase.model.data.ItemConfig
import app.phrase.model.data.PickerSettings
import app.phrase.model.data.RecordDetails
import app.settings.model.ServerRecord
import app.lottie.builder.codec.StringBuilderDecoder
import app.lottie.strings.codec.ByteStringDecoder
import common.text.StringDecoder

class GetPhraseDataCoroutine(
    private val repository: dialog.award.picker.PhraseRepository,
) {
    // Retries until a second phrase crossing the first one is found
    fun run(): PickerSettings {
        // There is no attempt cap: the loop ends only by returning PickerSettings or by an
        // exception, so a store that never yields both records keeps it spinning.
        while (true) {
            var column = PhraseRepository.defaultIndex
            // Both indices come from 0..3 inclusive, matching the four cells per grid side and the
            // four pickText cases.
            column = (0..3).random()
            var row = PhraseRepository.defaultIndex
            row = (0..3).random()
            val tag = StringDecoder.decodeBytes(byteArrayOf(), 65)
            val builder = StringBuilder()
            StringBuilderDecoder.appendDecoded(byteArrayOf(), 123, builder, column)
            StringBuilderDecoder.appendDecoded(byteArrayOf(), 220, builder, row)
            Log.i(
                tag,
                builder
                    .append(
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            22,
                        ),
                    ).append(1f)
                    .toString(),
            )

            var record: ServerRecord? = repository.getPhraseDao().getStore()
            Log.i(
                ByteStringDecoder.decode(byteArrayOf(), 6),
                StringDecoder.decodeBytes(byteArrayOf(), 175) + record,
            )

            if (record != null) {
                // str is the answer, the record's field at row; for example, row 2 gives
                // displayName.
                val str = repository.pickText(record, row)
                Log.i(
                    ByteStringDecoder.decode(byteArrayOf(), 0),
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        99,
                    ) + str,
                )

                val str2 = record.accountId
                val crossRecord: ServerRecord? =
                    repository.getPhraseDao().fetchPhrase(column, str, str2, 1f)
                Log.i(
                    StringDecoder.decodeBytes(byteArrayOf(), 156),
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        85,
                    ) + crossRecord,
                )

                if (crossRecord != null) {
                    val list = ArrayList<RecordDetails>()
                    // 4x4 grid: the first phrase fills the column, the second the row; they share the marked cell
                    for (i in 0..3) {
                        for (i2 in 0..3) {
                            // Cells are added row-major at index i*4+i2. With row=1 and column=2,
                            // cell 6 is str and is marked; cells 4, 5 and 7 take crossRecord
                            // fields 0, 1 and 3; cells 2, 10 and 14 take record fields 0, 2 and 3;
                            // the other nine stay null.
                            if (i == row && i2 == column) {
                                list.add(RecordDetails(repository.pickText(record, i), color = true))
                            } else if (i == row) {
                                list.add(RecordDetails(repository.pickText(crossRecord, i2)))
                            } else if (i2 == column) {
                                list.add(RecordDetails(repository.pickText(record, i)))
                            } else {
                                list.add(RecordDetails(null))
                            }
                        }
                    }
                    // Fetches three labels for the same column and str; unlike the missing-record
                    // cases, a null here is not retried but ends run with a NullPointerException.
                    val list2 = repository.getPhraseDao().listPhrases(column, str, 3, 1f)
                    if (list2 == null) {
                        throw NullPointerException(
                            ByteStringDecoder.decode(
                                byteArrayOf(),
                                20,
                            ),
                        )
                    }
                    val list3 = ArrayList<ItemConfig>()
                    val it = list2.iterator()
                    while (it.hasNext()) {
                        list3.add(ItemConfig(label = it.next()))
                    }
                    // The upper bound is list2.size inclusive, which is a valid add position, so
                    // with three alternatives str lands at index 0, 1, 2 or 3.
                    list3.add(
                        (0..list2.size).random(),
                        ItemConfig(label = str),
                    )

                    return PickerSettings(
                        column,
                        row,
                        record,
                        crossRecord,
                        str,
                        list,
                        list3,
                    )
                }
                // Reached when no crossing record is found; the loop then retries.
                Log.i(
                    StringDecoder.decodeBytes(byteArrayOf(), 171),
                    ByteStringDecoder.decode(byteArrayOf(), 182),
                )
            } else {
                Log.i(
                    StringDecoder.decodeBytes(byteArrayOf(), 210),
                    StringDecoder.decodeBytes(byteArrayOf(), 129),
                )
            }
        }
    }
}
