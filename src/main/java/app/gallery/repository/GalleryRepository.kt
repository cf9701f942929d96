/*
 * Loads gallery media and album buckets on the IO dispatcher and publishes them through LiveData.
 * getMediaData matches type against decoded constants to pick which MediaRepository loaders to
 * call, merges their results and posts them to mediaData. getBuckets builds image albums, led by a
 * synthetic all-images entry, plus one all-videos entry, and posts both lists joined to buckets.
 * Both methods collect inside withContext and post only after it returns.
 */
package app.gallery.repository

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import app.lottie.codec.Base64Decoder
import app.ui.common2.Notifier
import app.gallery.ui.MediaRepository
import app.data.parcel.ContentRecord
import app.data.parcel.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import oOOoOoO0.oOOO0oO0.ooOoooO_2

class GalleryRepository {
    val imageItems = MutableLiveData<List<ContentRecord>>()
    val videoItems = MutableLiveData<List<ContentRecord>>()
    /**
     * Replaced by each getMediaData call; results are never appended across calls.
     */
    val mediaData = MutableLiveData<List<ContentRecord>>()
    val buckets = MutableLiveData<List<RequestOptions>>()

    /**
     * The same start and end range is passed unchanged to every loader the chosen branch calls.
     */
    suspend fun getMediaData(
        context: Context,
        bucketId: String?,
        start: Int,
        end: Int,
        type: String?
    ) {
        val list = arrayListOf<ContentRecord>()
        withContext(Dispatchers.IO) {
            when (type) {
                // Images come first, then videos for the same bucket and range; a null result from
                // either loader is skipped.
                Base64Decoder.decode(byteArrayOf(), 111) -> {
                    val images = MediaRepository.getInstance()
                        .loadItems(context, bucketId, start, end)
                    val videos = MediaRepository.getInstance()
                        .queryItems(context, bucketId, start, end)
                    images?.let { list.addAll(it) }
                    videos?.let { list.addAll(it) }
                }

                // Images only, via loadItems.
                ooOoooO_2.o0oOo0O0(byteArrayOf(), 180) -> list.addAll(
                    MediaRepository.getInstance()
                        .loadItems(context, bucketId, start, end)
                )

                // Videos only, via queryItems; a null result leaves the list empty.
                Base64Decoder.decode(byteArrayOf(), 73) -> MediaRepository.getInstance()
                    .queryItems(context, bucketId, start, end)
                    ?.let { list.addAll(it) }

                else -> {
                    // A type matching no branch loads nothing, and the empty list is still posted
                    // below.
                    Notifier.logger.log(
                        StringBuilder().append(Base64Decoder.decode(byteArrayOf(), 199)).append(" ")
                            .append(ooOoooO_2.o0oOo0O0(byteArrayOf(), 237)).toString()
                    )
                }
            }
        }

        // postValue may be called off the main thread; LiveData delivers on the main thread, and
        // posts made before delivery coalesce to the last one.
        mediaData.postValue(list)
    }

    suspend fun getBuckets(context: Context) {
        // This local list shadows the buckets property, which is reached as this.buckets at the
        // end.
        val buckets = arrayListOf<RequestOptions>()
        withContext(Dispatchers.IO) {
            val repository = MediaRepository.getInstance()
            val imageQ = repository.queryHelper
            val albums1 = arrayListOf<RequestOptions>()

            val projection = imageQ.getProjection()
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Synthetic first album for all images, with Int.MIN_VALUE as its name and its url
            // taken from the first row added.
            var preImage = RequestOptions()
            preImage.label = ooOoooO_2.o0oOo0O0(byteArrayOf(), 63)
            preImage.name = Int.MIN_VALUE.toString()
            albums1.add(preImage)
            try {
                context.contentResolver.query(
                    uri,
                    projection,
                    null,
                    null,
                    ooOoooO_2.o0oOo0O0(byteArrayOf(), 44)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val item = imageQ.findImage(context, cursor)
                        // contains uses RequestOptions equality, so a row equal to an existing
                        // entry is skipped.
                        if (!albums1.contains(item)) {
                            if (preImage.url.isNullOrEmpty()) preImage.url = item.url
                            albums1.add(item)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                Log.d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 219), ooOoooO_2.o0oOo0O0(byteArrayOf(), 115) + e.message)
            }

            val albums2 = arrayListOf<RequestOptions>()

            val videoQ = repository.configHolder
            val videoProjection = videoQ.projection()
            // preImage is reused as the all-videos entry, which also carries a token.
            preImage = RequestOptions()
            preImage.token = ooOoooO_2.o0oOo0O0(byteArrayOf(), 148)
            preImage.label = ooOoooO_2.o0oOo0O0(byteArrayOf(), 100)
            preImage.name = Int.MIN_VALUE.toString()

            try {
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    null,
                    null,
                    ooOoooO_2.o0oOo0O0(byteArrayOf(), 159)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        // A single bucket stands for all videos; the first item supplies its cover.
                        val item = videoQ.readItem(context, cursor)
                        // Only a row arriving while url is still empty sets the cover and adds the
                        // entry.
                        if (preImage.url.isNullOrEmpty()) {
                            preImage.url = item.url
                            albums2.add(preImage)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // If the query failed before a cover was found, the entry is still added without
                // one, so the video bucket is still listed.
                if (preImage.url.isNullOrEmpty()) albums2.add(preImage)
                Log.d(ooOoooO_2.o0oOo0O0(byteArrayOf(), 93), ooOoooO_2.o0oOo0O0(byteArrayOf(), 224) + e.message)
            }

            // Image albums precede the video entry in the posted list.
            buckets.addAll(albums1)
            buckets.addAll(albums2)
        }

        this.buckets.postValue(buckets)
    }
}
