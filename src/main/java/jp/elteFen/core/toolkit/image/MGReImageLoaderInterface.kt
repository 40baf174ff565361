/*
 * Declares the loader contract that the wrapper classes forward to. A loader turns a source into a
 * Builder, which collects options and listeners and finally targets an ImageView. The Factory
 * turns a Context into a loader. Callback reports plain success or failure, while
 * TransformCallback hands over the decoded Bitmap.
 */
package jp.elteFen.core.toolkit.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import java.io.File

interface MGReImageLoaderInterface {
    fun loadFromFile(file: File) : Builder

    fun loadFromPath(path: String) : Builder

    fun loadFromUri(uri: Uri) : Builder

    fun loadFromDrawable(drawable: Drawable) : Builder

    fun loadFromResourceId(resourceId: Int) : Builder

    /**
     * Returns no Builder, unlike the load methods; the result is reported only through callBack.
     */
    fun fetch(uri: Uri, callBack: MGReImageLoaderInterface.Callback)

    fun loadAsBitmap(uri: Uri) : Builder

    fun loadAsBitmap(path: String) : Builder

    interface Callback {
        fun onSuccess()
        fun onFailure()
    }

    interface Factory {
        fun create(context: Context): MGReImageLoaderInterface
    }

    interface TransformCallback {
        fun onTransform(bitmap: Bitmap)
        fun onFailure()
    }

    interface Builder {
        fun into(imageView: ImageView)

        fun into(imageView: ImageView, callback: MGReImageLoaderInterface.Callback)

        fun addListener(listener: MGReImageLoaderInterface.Callback) : Builder

        fun fitCenter() : Builder

        /**
         * The default returns the same builder unchanged, so circle has no effect unless an
         * implementation overrides it.
         */
        fun circle(): Builder {
            return this
        }

        /**
         * Both this and intoAsync default to plain into, so they behave identically unless
         * overridden.
         */
        fun intoSync(imageView: ImageView) {
            into(imageView)
        }

        fun intoAsync(imageView: ImageView) {
            into(imageView)
        }

        fun intoAsBitmap(imageView: ImageView, callback: MGReImageLoaderInterface.TransformCallback)
    }
}
