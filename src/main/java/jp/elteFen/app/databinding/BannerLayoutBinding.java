/*
 * Holds the AspectRatioImageView of the banner_layout layout and offers static inflate and bind
 * factories. Overloads without a component use DataBindingUtil's default one. The inflate paths
 * end in inflateInternal with R.layout.banner_layout, and bind goes through the base bind with
 * that id.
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
 * Holds the views of the banner_layout layout: one banner of a BannersView.
 */
public abstract class BannerLayoutBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views that mapBindings found.
     */
    @NonNull
    public final jp.elteFen.core.toolkit.view.AspectRatioImageView bannerImage;

    protected BannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.toolkit.view.AspectRatioImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    /**
     * If attachToRoot is true the tree is added to root; if false, root, when not null, only
     * provides layout parameters.
     */
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent is null and attachToRoot is false, so the tree is returned detached.
     */
    @Deprecated
    @NonNull
    public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannerLayoutBinding>inflateInternal(inflater, R.layout.banner_layout, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    @NonNull
    public static BannerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerLayoutBinding)bind(component, view, R.layout.banner_layout);
    }
}
