/*
 * Gallery name for the content record type its items use.
 */
package app.gallery.ui

import app.data.parcel.ContentRecord

typealias GalleryItem = ContentRecord
