/*
 * Builds Glide image requests behind MGReImageLoaderInterface. Each load call wraps its source
 * (file, path, URI, drawable or resource id) in a Builder, which collects callbacks and the
 * fitCenter and circle flags until into, intoAsBitmap or fetch starts the request. request()
 * applies those flags to a Glide RequestBuilder and attaches one RequestListener that passes
 * success or failure to every collected callback. Flags and callbacks must be set before the
 * starting call, because request() reads them only at that point.
 */
package jp.elteFen.core.toolkit.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * [MGReImageLoaderInterface] over Glide.
 */
class GlideImageBuilder(private val context: Context) : MGReImageLoaderInterface {

    override fun loadFromFile(file: File): MGReImageLoaderInterface.Builder = Builder(file)

    override fun loadFromPath(path: String): MGReImageLoaderInterface.Builder = Builder(path)

    override fun loadFromUri(uri: Uri): MGReImageLoaderInterface.Builder = Builder(uri)

    override fun loadFromDrawable(drawable: Drawable): MGReImageLoaderInterface.Builder = Builder(drawable)

    override fun loadFromResourceId(resourceId: Int): MGReImageLoaderInterface.Builder = Builder(resourceId)

    /**
     * Loads the image into Glide's caches without showing it.
     */
    override fun fetch(uri: Uri, callBack: MGReImageLoaderInterface.Callback) {
        // The callback is added before request() builds the listener, so a preload still reports
        // onSuccess or onFailure. A fresh Builder has both flags off, so the image is cached
        // without fitCenter or circle crop.
        Builder(uri).addListener(callBack).request(Glide.with(context).asDrawable()).preload()
    }

    /**
     * Returns the same Builder as loadFromUri; a bitmap is requested only when intoAsBitmap is the
     * starting call.
     */
    override fun loadAsBitmap(uri: Uri): MGReImageLoaderInterface.Builder = Builder(uri)

    override fun loadAsBitmap(path: String): MGReImageLoaderInterface.Builder = Builder(path)

    /**
     * Holds one source model and its options; the model goes to Glide's load unchanged, whatever
     * its type.
     */
    private inner class Builder(private val model: Any) : MGReImageLoaderInterface.Builder {
        private val listeners = mutableListOf<MGReImageLoaderInterface.Callback>()
        private var fitCenter = false
        private var circle = false

        fun <T> request(start: RequestBuilder<T>): RequestBuilder<T> {
            // The flags are read here, when the request is built, so calling fitCenter() or
            // circle() after into or intoAsBitmap does not change that request.
            var request = start.load(model)
            if (fitCenter) request = request.fitCenter()
            if (circle) request = request.circleCrop()
            // One Glide listener walks the listeners list when the result arrives, so it reaches
            // every Callback in the list at that moment.
            return request.addListener(object : RequestListener<T> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
                    listeners.forEach { it.onFailure() }
                    // Returning false leaves the failure unhandled, so Glide still calls the
                    // target's own onLoadFailed.
                    return false
                }

                override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    listeners.forEach { it.onSuccess() }
                    // Returning false lets Glide still hand the resource to the ImageView or
                    // CustomTarget.
                    return false
                }
            })
        }

        override fun into(imageView: ImageView) {
            request(Glide.with(context).asDrawable()).into(imageView)
        }

        override fun into(imageView: ImageView, callback: MGReImageLoaderInterface.Callback) {
            // The callback is added first so that the listener built inside into includes it.
            addListener(callback).into(imageView)
        }

        override fun addListener(listener: MGReImageLoaderInterface.Callback): Builder {
            listeners.add(listener)
            return this
        }

        override fun fitCenter(): MGReImageLoaderInterface.Builder {
            fitCenter = true
            return this
        }

        override fun circle(): MGReImageLoaderInterface.Builder {
            circle = true
            return this
        }

        /**
         * Shows the image as a bitmap and hands that bitmap to [callback].
         */
        override fun intoAsBitmap(imageView: ImageView, callback: MGReImageLoaderInterface.TransformCallback) {
            // The bitmap request uses the same flags and listeners, so Callbacks added with
            // addListener are told as well as callback.
            request(Glide.with(context).asBitmap()).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A CustomTarget is not bound to a view, so the bitmap has to be set on
                    // imageView here.
                    imageView.setImageBitmap(resource)
                    callback.onTransform(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback.onFailure()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }
}
