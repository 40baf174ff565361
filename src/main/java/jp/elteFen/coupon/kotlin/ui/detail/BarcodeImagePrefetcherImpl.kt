/*
 * Wraps the callback-based image loader's fetch in an RxJava Completable so that a barcode image
 * can be preloaded before it is shown. The fetch starts only when the Completable is subscribed,
 * and it uses the application context. The loader's success callback completes the emitter, and
 * its failure callback errors it.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import android.net.Uri

import io.reactivex.Completable

import java.io.IOException

import jp.elteFen.app.MyApplication
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.image.MGReImageLoaderInterface

object BarcodeImagePrefetcherImpl : BarcodeImagePrefetcher {
    override fun prefetchCompletable(uri: Uri): Completable =
            Completable.create { emitter ->
                MGReImageLoader.fetch(
                        MyApplication.getInstance(),
                        uri,
                        object : MGReImageLoaderInterface.Callback {
                            override fun onSuccess() {
                                if (!emitter.isDisposed) {
                                    emitter.onComplete()
                                }
                            }

                            // Both callbacks check for disposal first. If an error were emitted
                            // after the subscriber disposed, RxJava would pass it to the global
                            // error handler as undeliverable.
                            override fun onFailure() {
                                if (!emitter.isDisposed) {
                                    emitter.onError(IOException("barcode image prefetch failed: $uri"))
                                }
                            }
                        }
                )
            }
}
