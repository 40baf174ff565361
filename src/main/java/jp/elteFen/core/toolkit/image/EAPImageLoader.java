/*
 * Provides a chained front end over Picasso's shared instance. Each static load call builds a
 * LoaderWrapper around one RequestCreator, the option methods forward to it and return the same
 * wrapper, and into, get or fetch end the chain. The local enums map onto Picasso's by constant
 * name, and Picasso callbacks are adapted to a Callback that carries no exception. The tag helpers
 * act on the same singleton, so tags set through tag can later be paused, resumed or cancelled
 * here.
 */
package jp.elteFen.core.toolkit.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.IOException;

public class EAPImageLoader {

  /**
   * Each overload without a debug flag passes false, which switches logging and indicators off on
   * the shared instance.
   */
  public static LoaderWrapper load (Context context, String fileName) {
    return new LoaderWrapper(context, fileName);
  }
  public static LoaderWrapper load (Context context, File file) {
    return new LoaderWrapper(context, file);
  }
  public static LoaderWrapper load (Context context, Uri uri) {
    return new LoaderWrapper(context, uri);
  }
  public static LoaderWrapper load (Context context, int id)
  {
    return new LoaderWrapper(context, id);
  }
  public static LoaderWrapper load (Context context, String fileName, boolean debug) {
    return new LoaderWrapper(context, fileName, debug);
  }
  public static LoaderWrapper load (Context context, File file, boolean debug) {
    return new LoaderWrapper(context, file, debug);
  }
  public static LoaderWrapper load (Context context, Uri uri, boolean debug) {
    return new LoaderWrapper(context, uri, debug);
  }
  public static LoaderWrapper load (Context context, int id, boolean debug)
  {
    return new LoaderWrapper(context, id, debug);
  }

  /**
   * Starts a targetless load for the URI. Because it goes through the URI constructor, the request
   * neither reads from nor writes to the disk cache.
   */
  public static void fetch (Context context, Uri uri, Callback callback)
  {
     new LoaderWrapper(context, uri).fetch(callback);
  }

  /**
   * Cancels any pending request bound to the view on the shared Picasso instance, whichever
   * Context is given.
   */
  public static void cancelRequest(Context context, @NonNull ImageView imageview)
  {
    Picasso.get().cancelRequest(imageview);
  }
  public static void cancelTag(Context context, @NonNull Object tag)
  {
    Picasso.get().cancelTag(tag);
  }
  public static void pauseTag(Context context, @NonNull Object tag)
  {
    Picasso.get().pauseTag(tag);
  }
  public static void resumeTag(Context context, @NonNull Object tag)
  {
    Picasso.get().resumeTag(tag);
  }


  /**
   * Carries success and failure signals without the underlying exception, which the adapters below
   * drop.
   */
  public interface Callback {

    void onSuccess ();
    void onError ();
  }

  /**
   * Constant names must stay equal to Picasso.Priority names: priority converts with valueOf, and
   * an unmatched name throws IllegalArgumentException.
   */
  public enum Priority {
    LOW
    ,NORMAL
    ,HIGH
  }

  /**
   * Names must match MemoryPolicy constants, since memoryCachePolicy converts by name.
   */
  public enum MemoryCachePolicy {
    NO_CACHE(1)
    ,NO_STORE(2)
    ;
    final int index;
    MemoryCachePolicy (int index)
    {
      this.index = index;
    }
  }
  /**
   * Names must match NetworkPolicy constants; diskCachePolicy converts by name, so OFFLINE becomes
   * NetworkPolicy.OFFLINE.
   */
  public enum DiskCachePolicy {
      NO_CACHE(1)
    , NO_STORE(2)
    , OFFLINE(4)
    ;
    final int index;
    DiskCachePolicy (int index) {
      this.index = index;
    }
  }


  public static class LoaderWrapper {
    /**
     * Holds the single Picasso request being configured. Every builder method changes it in place,
     * so one wrapper describes one request.
     */
    RequestCreator mCreator;

    LoaderWrapper (Context context, String fileName)
    {
      this(context, fileName, false);
    }
    LoaderWrapper (Context context, String fileName, boolean debug) {
      mCreator = getPicasso(debug).load(fileName);
      // String and Uri sources get the no-cache, no-store network policy by default, while the
      // resource-id and File constructors keep Picasso's default policy.
      initPolicy();
    }
    LoaderWrapper (Context context, int id)
    {
      this(context, id, false);
    }
    LoaderWrapper (Context context, int id, boolean debug) {
      mCreator = getPicasso(debug).load(id);
    }
    LoaderWrapper (Context context, File file)
    {
      this(context, file, false);
    }
    LoaderWrapper (Context context, File file, boolean debug) {
      mCreator = getPicasso(debug).load(file);
    }
    LoaderWrapper (Context context, Uri uri)
    {
      this(context, uri, false);
    }
    LoaderWrapper (Context context, Uri uri, boolean debug) {
      mCreator = getPicasso(debug).load(uri);
      initPolicy();
    }
    private void initPolicy () {
      if (mCreator == null) return;
      // NO_CACHE skips reading the disk cache and NO_STORE skips writing to it, so each such load
      // goes back to its source.
      mCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
    }
    /**
     * Logging and indicators are set from the debug flag on the shared singleton each time a
     * wrapper is built, which affects every other user of Picasso.get().
     */
    private static Picasso getPicasso (boolean debug)
    {
      Picasso picasso = Picasso.get();
      picasso.setLoggingEnabled(debug);
      picasso.setIndicatorsEnabled(debug);
      return picasso;
    }

    public void into (ImageView imageview)
    {
      mCreator.into(imageview);
    }
    public void into (ImageView imageview, Callback callback) {
      // Picasso's callback is wrapped so that the exception given to onError is discarded and only
      // the plain signal reaches the caller's Callback.
      mCreator.into(imageview, new com.squareup.picasso.Callback() {
        @Override
        public void onSuccess() {
          callback.onSuccess();
        }

        @Override
        public void onError(Exception e) {
          callback.onError();
        }
      });
    }
    /**
     * Tags set here are what pauseTag, resumeTag and cancelTag match against.
     */
    public LoaderWrapper tag (Object tag) {
      mCreator.tag(tag);
      return this;
    }
    public LoaderWrapper placeHolder (int id) {
      mCreator.placeholder(id);
      return this;
    }
    public LoaderWrapper placeHolder (Drawable drawable) {
      mCreator.placeholder(drawable);
      return this;
    }
    public LoaderWrapper error (int id) {
      mCreator.error(id);
      return this;
    }
    public LoaderWrapper error (Drawable drawable) {
      mCreator.error(drawable);
      return this;
    }
    public LoaderWrapper resize (int w, int h) {
      mCreator.resize(w, h);
      return this;
    }
    public LoaderWrapper resizeDimen (int targetWidthResId, int targetHeightResId) {
      mCreator.resizeDimen(targetWidthResId, targetHeightResId);
      return this;
    }
    public LoaderWrapper centerCrop() {
      mCreator.centerCrop();
      return this;
    }
    public LoaderWrapper centerInside() {
      mCreator.centerInside();
      return this;
    }
    public LoaderWrapper config (Bitmap.Config config) {
      mCreator.config(config);
      return this;
    }
    public LoaderWrapper fit() {
      mCreator.fit();
      return this;
    }
    public LoaderWrapper memoryCachePolicy(MemoryCachePolicy memoryCachePolicy) {
      // Converts by constant name; for example, MemoryCachePolicy.NO_STORE becomes
      // MemoryPolicy.NO_STORE.
      mCreator.memoryPolicy(MemoryPolicy.valueOf(memoryCachePolicy.name()));
      return this;
    }
    public LoaderWrapper diskCachePolicy(DiskCachePolicy diskCachePolicy) {
      mCreator.networkPolicy(NetworkPolicy.valueOf(diskCachePolicy.name()));
      return this;
    }
    public LoaderWrapper noFade() {
      mCreator.noFade();
      return this;
    }
    public LoaderWrapper noPlaceholder() {
      mCreator.noPlaceholder();
      return this;
    }

    public LoaderWrapper priority(Priority priority) {
      // Converts by name; for example, Priority.HIGH becomes Picasso.Priority.HIGH.
      mCreator.priority(Picasso.Priority.valueOf(priority.name()));
      return this;
    }
    public LoaderWrapper rotate(float degrees) {
      mCreator.rotate(degrees);
      return this;
    }
    public LoaderWrapper rotate(float degrees, float pivotX, float pivotY) {
      mCreator.rotate(degrees, pivotX, pivotY);
      return this;
    }
    public LoaderWrapper skipMemoryCache() {
      // Sets both flags, so the result is neither read from nor written to the memory cache.
      mCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
      return this;
    }
    public LoaderWrapper skipDiskCache() {
      mCreator.networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE);
      return this;
    }
    public LoaderWrapper transform(Transformation transform) {
      mCreator.transform(transform);
      return this;
    }

    /**
     * Loads synchronously on the calling thread and throws IOException when loading fails; Picasso
     * refuses this call on the main thread.
     */
    public Bitmap get() throws IOException {
      return mCreator.get();
    }
    public void fetch() {
      // Starts loading without a target and reports nothing back.
      mCreator.fetch();
    }
    public void fetch(
      final Callback callback) {
      // Uses the same adapter as into, so errors reach the caller only as onError, with no detail.
      mCreator.fetch(new com.squareup.picasso.Callback() {
        @Override
        public void onSuccess() {
          callback.onSuccess();
        }

        @Override
        public void onError(Exception e) {
          callback.onError();
        }
      });
    }

  }

}
