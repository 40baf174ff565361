/*
 * Declares the typed view holder for the video_player layout and exposes its close button, player
 * view and toolbar as final fields set once in the constructor. The class is abstract, so a
 * subclass creates it and supplies the three views. All the inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads attach to a view that
 * is already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeBtn;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeBtn, com.google.android.exoplayer2.ui.PlayerView playerView, androidx.appcompat.widget.Toolbar toolbar
    ) {
        // _localFieldCount goes to the parent unchanged; the views are stored after that call and
        // are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_player, root, attachToRoot, component);
    }
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no container's layout parameters apply
        // to the new view.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.video_player, null, false, component);
    }
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes video_player as the layout the existing view is expected to come from.
        return (VideoPlayerBinding)bind(component, view, R.layout.video_player);
    }
}
