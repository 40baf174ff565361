/*
 * Binding type for the banners_layout layout, which exposes no views by field, with static
 * factories that inflate the layout or wrap a view that is already inflated. Overloads without a
 * component add DataBindingUtil's default component. The inflate paths end in inflateInternal with
 * R.layout.banners_layout, and bind calls the base bind with that id.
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
 * Holds the views of the banners_layout layout (not inflated by the app).
 */
public abstract class BannersLayoutBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, since the layout maps no ids.
     */
    protected BannersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the tree joins root; otherwise root only provides layout
     * parameters, if it is not null.
     */
    @NonNull
    public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannersLayoutBinding>inflateInternal(inflater, R.layout.banners_layout, root, attachToRoot, component);
    }
    @NonNull
    public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the tree detached, with no parent.
     */
    @Deprecated
    @NonNull
    public static BannersLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BannersLayoutBinding>inflateInternal(inflater, R.layout.banners_layout, null, false, component);
    }
    /**
     * Wraps an inflated view using the default component.
     */
    @NonNull
    public static BannersLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BannersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannersLayoutBinding)bind(component, view, R.layout.banners_layout);
    }
}
