/*
 * Gives typed access to the eight views of the media_viewer layout, among them a MediaViewPager,
 * an ImageButton and a CustomFontTextView, and holds one bindable Integer. The constructor only
 * stores the views it is handed. setVieweeSize is left abstract for a subclass, which shares the
 * mVieweeSize field that getVieweeSize returns. Instances come from the static factories, where
 * every inflate overload ends in inflateInternal with the media_viewer layout id and bind attaches
 * to an existing view.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Holds the views of the media_viewer layout: the pager of the media and their count.
 */
public abstract class MediaViewerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeBtn;
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Typed as a plain View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final android.view.View contentPhoto;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.ImageView imageCount;
    @NonNull
    public final jp.elteFen.core.toolkit.view.CustomFontTextView imageCountText;
    @NonNull
    public final android.widget.RelativeLayout mediaInfo;
    @NonNull
    public final jp.elteFen.app.ui.mediaviewer.MediaViewPager playerView;

    /**
     * A boxed Integer, so it can be null; it starts null.
     */
    @androidx.databinding.Bindable
    protected java.lang.Integer mVieweeSize;

    /**
     * The view parameters are stored in the order given; the caller must pass them in this exact
     * order.
     */
    protected MediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeBtn, android.widget.FrameLayout container, android.view.View contentPhoto, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, android.widget.ImageView imageCount, jp.elteFen.core.toolkit.view.CustomFontTextView imageCountText, android.widget.RelativeLayout mediaInfo, jp.elteFen.app.ui.mediaviewer.MediaViewPager playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.container = container;
        this.contentPhoto = contentPhoto;
        this.coordinatorLayout = coordinatorLayout;
        this.imageCount = imageCount;
        this.imageCountText = imageCountText;
        this.mediaInfo = mediaInfo;
        this.playerView = playerView;
    }

    /**
     * Null is accepted because the value is a boxed Integer.
     */
    public abstract void setVieweeSize(@Nullable java.lang.Integer vieweeSize);

    @Nullable
    public java.lang.Integer getVieweeSize() {
        return mVieweeSize;
    }

    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only lends layout parameters, and the caller adds
        // the returned root view.
        return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.media_viewer, root, attachToRoot, component);
    }
    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root is created detached.
        return ViewDataBinding.<MediaViewerBinding>inflateInternal(inflater, R.layout.media_viewer, null, false, component);
    }
    @NonNull
    public static MediaViewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view already inflated from media_viewer.
        return (MediaViewerBinding)bind(component, view, R.layout.media_viewer);
    }
}
