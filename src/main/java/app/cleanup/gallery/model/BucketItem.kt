/*
 * Gives RequestOptions from app.data.parcel the gallery model name BucketItem.
 */
package app.cleanup.gallery.model

typealias BucketItem = app.data.parcel.RequestOptions
