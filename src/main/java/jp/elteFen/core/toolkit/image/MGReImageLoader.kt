/*
 * Hands out image-loading wrappers whose backing loader comes from a replaceable factory. Each
 * static load, fetch or loadAsBitmap call builds a wrapper. The wrapper's primary constructor asks
 * the factory for a fresh loader, and the secondary constructor then picks the source and keeps
 * the returned Builder. Display and option calls on the wrapper are forwarded to that Builder, so
 * a source-taking constructor must have run before any of them.
 */
package jp.elteFen.core.toolkit.image

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import java.io.File
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.toolkit.log.EAPLogger

class MGReImageLoader {
    /**
     * Wraps a Builder for drawable loads. Built through the public primary constructor alone,
     * builder stays unset, and any forwarding call then throws
     * UninitializedPropertyAccessException.
     */
    class DrawableLoaderWrapper(context: Context) {
        private val loader: MGReImageLoaderInterface = createLoader(context)
        /**
         * Assigned only by the source-taking constructors below; the fetch constructor never sets
         * it.
         */
        private lateinit var builder: MGReImageLoaderInterface.Builder

        constructor(context: Context, path: String) : this(context) {
            builder = loader.loadFromPath(path)
        }

        constructor(context: Context, resourceId: Int) : this(context) {
            builder = loader.loadFromResourceId(resourceId)
        }

        constructor(context: Context, file: File) : this(context) {
            builder = loader.loadFromFile(file)
        }

        constructor(context: Context, uri: Uri) : this(context) {
            builder = loader.loadFromUri(uri)
        }

        constructor(context: Context, drawable: Drawable) : this(context) {
            builder = loader.loadFromDrawable(drawable)
        }

        /**
         * Starts the fetch at once and reports the outcome to callBack without keeping a Builder,
         * so this instance serves only the fetch itself.
         */
        constructor(context: Context, uri: Uri, callBack: MGReImageLoaderInterface.Callback) : this(context) {
            loader.fetch(uri, callBack)
        }

        fun into(imageView: ImageView) = builder.into(imageView)
        /**
         * Registers callback on the builder first and then targets imageView, the same order as
         * calling addListener followed by into.
         */
        fun into(imageView: ImageView, callback: MGReImageLoaderInterface.Callback) {
            builder.addListener(callback).into(imageView)
        }
        fun intoSync(imageView: ImageView) = builder.intoSync(imageView)
        fun intoAsync(imageView: ImageView) = builder.intoAsync(imageView)

        /**
         * Returns the Builder rather than this wrapper, so further chained calls go to the Builder
         * directly.
         */
        fun addListener(callback: MGReImageLoaderInterface.Callback) : MGReImageLoaderInterface.Builder {
            return builder.addListener(callback)
        }

        fun fitCenter() : MGReImageLoaderInterface.Builder {
            return builder.fitCenter()
        }

        fun circle() : MGReImageLoaderInterface.Builder {
            return builder.circle()
        }
    }

    /**
     * Same pattern as DrawableLoaderWrapper for bitmap loads, with builder set only by the Uri and
     * path constructors.
     */
    class BitmapLoaderWrapper(context: Context) {
        private val loader: MGReImageLoaderInterface = createLoader(context)
        private lateinit var builder: MGReImageLoaderInterface.Builder

        constructor(context: Context, uri: Uri) : this(context) {
            builder = loader.loadAsBitmap(uri)
        }

        constructor(context: Context, path: String) : this(context) {
            builder = loader.loadAsBitmap(path)
        }

        fun into(imageView: ImageView){
            builder.into(imageView)
        }

        fun intoAsBitmap(imageView: ImageView, callback: MGReImageLoaderInterface.TransformCallback) {
            builder.intoAsBitmap(imageView, callback)
        }

        fun addListener(callback: MGReImageLoaderInterface.Callback) : MGReImageLoaderInterface.Builder {
            return builder.addListener(callback)
        }

        fun fitCenter() : MGReImageLoaderInterface.Builder {
            return builder.fitCenter()
        }
    }

    companion object {
        /**
         * Mutable and shared by every wrapper. A replacement only affects wrappers created
         * afterwards, because each wrapper calls create once while it is constructed.
         */
        var factory: MGReImageLoaderInterface.Factory = object : MGReImageLoaderInterface.Factory {
            override fun create(context: Context): MGReImageLoaderInterface {
                // A destroyed or finishing activity is swapped for the application instance; for
                // example, a load started after finish() gets a loader built on the application.
                // Any other context, including a live activity, is passed through.
                if (context is Activity) {
                    if (context.isDestroyed || context.isFinishing) {
                        // Fall back to the application context when the activity is gone
                        EAPLogger.d("activity has been destroyed")
                        return GlideImageBuilder(EAPBaseApplication.getInstance())
                    }
                }
                return GlideImageBuilder(context)
            }
        }

        @JvmStatic fun load(context: Context, path: String) = DrawableLoaderWrapper(context, path)
        @JvmStatic fun load(context: Context, file: File) = DrawableLoaderWrapper(context, file)
        @JvmStatic fun load(context: Context, uri: Uri) = DrawableLoaderWrapper(context, uri)
        @JvmStatic fun load(context: Context, drawable: Drawable) = DrawableLoaderWrapper(context, drawable)
        @JvmStatic fun load(context: Context, resourceId: Int) = DrawableLoaderWrapper(context, resourceId)

        fun fetch(context: Context, uri: Uri, callback: MGReImageLoaderInterface.Callback) = DrawableLoaderWrapper(context, uri, callback)

        fun loadAsBitmap(context: Context, uri: Uri) = BitmapLoaderWrapper(context, uri)
        fun loadAsBitmap(context: Context, path: String) = BitmapLoaderWrapper(context, path)

        /**
         * Reads factory at call time, so each new wrapper uses whichever factory is current.
         */
        fun createLoader(context: Context) = factory.create(context)
    }
}
