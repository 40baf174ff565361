/*
 * Contract for preloading a barcode image, exposed as an RxJava Completable.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import android.net.Uri

import io.reactivex.Completable

interface BarcodeImagePrefetcher {
    fun prefetchCompletable(uri: Uri): Completable
}
