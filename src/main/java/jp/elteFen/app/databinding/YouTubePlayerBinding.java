/*
 * Creates bindings for the you_tube_player layout and keeps the two views that the subclass has
 * already found. The inflate overloads without a component use DataBindingUtil's default component
 * and delegate to their deprecated twins. Those twins pass R.layout.you_tube_player to
 * ViewDataBinding. bind wraps a view that was already inflated from that layout.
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
 * Holds the views of the you_tube_player layout: the web player of a YouTube video and its close button.
 */
public abstract class YouTubePlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeBtn;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * _localFieldCount is the number of observable fields the binding tracks;
     * YouTubePlayerBindingImpl passes 0. The views arrive already cast, in the order closeBtn then
     * webView.
     */
    protected YouTubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton closeBtn, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.webView = webView;
    }

    @NonNull
    public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<YouTubePlayerBinding>inflateInternal(inflater, R.layout.you_tube_player, root, attachToRoot, component);
    }
    @NonNull
    public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static YouTubePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // hierarchy.
        return ViewDataBinding.<YouTubePlayerBinding>inflateInternal(inflater, R.layout.you_tube_player, null, false, component);
    }
    @NonNull
    public static YouTubePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static YouTubePlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from you_tube_player.
        return (YouTubePlayerBinding)bind(component, view, R.layout.you_tube_player);
    }
}
