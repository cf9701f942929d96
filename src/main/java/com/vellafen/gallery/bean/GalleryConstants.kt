package com.vellafen.gallery.bean

object GalleryConstants {

    /** Outcome of moving a media file to the recycle bin; callers switch on the ordinal. */
    enum class RemoveStatus {
        REMOVED,
        REJECT_BY_PERMISSION,
        ERROR,
    }
}
