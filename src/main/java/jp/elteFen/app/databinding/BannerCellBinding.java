/*
 * Exposes the BannersView of the banner_cell layout and static factories that inflate that layout
 * or wrap a view that is already inflated. Each overload without a component adds
 * DataBindingUtil's default one. The inflate variants then reach inflateInternal with
 * R.layout.banner_cell, and bind goes through the base bind with the same id.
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
 * Holds the views of the banner_cell layout: the banner header of a news list.
 */
public abstract class BannerCellBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped views.
     */
    @NonNull
    public final jp.elteFen.app.ui.banner.BannersView bannerView;

    protected BannerCellBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.app.ui.banner.BannersView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    /**
     * When attachToRoot is true the tree is added to root; when false the tree stays detached and
     * root is used only for layout parameters.
     */
    @NonNull
    public static BannerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerCellBinding>inflateInternal(inflater, R.layout.banner_cell, root, attachToRoot, component);
    }
    @NonNull
    public static BannerCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @Deprecated
    @NonNull
    public static BannerCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannerCellBinding>inflateInternal(inflater, R.layout.banner_cell, null, false, component);
    }
    /**
     * Wraps an existing view with the default component.
     */
    @NonNull
    public static BannerCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannerCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerCellBinding)bind(component, view, R.layout.banner_cell);
    }
}
