/*
 * Gives typed access to three views of the activity_content_detail layout: a CoordinatorLayout, a
 * Toolbar and a FrameLayout. It also provides static factories that create the binding by
 * inflation or from an existing view. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the four- or two-argument form. That form
 * calls inflateInternal with the layout id, and bind does the same through the library's bind.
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
 * Holds the views of the activity_content_detail layout: a toolbar over the container of the news detail.
 */
public abstract class ActivityContentDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout content;
    /**
     * The layout root; the Impl takes it from slot 0.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Views arrive already found; this class only stores them, once, in final fields.
     */
    protected ActivityContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout content, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only shapes
        // layout parameters.
        return ViewDataBinding.<ActivityContentDetailBinding>inflateInternal(inflater, R.layout.activity_content_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller must add the view itself.
        return ViewDataBinding.<ActivityContentDetailBinding>inflateInternal(inflater, R.layout.activity_content_detail, null, false, component);
    }
    @NonNull
    public static ActivityContentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view of this layout and casts it to this class.
        return (ActivityContentDetailBinding)bind(component, view, R.layout.activity_content_detail);
    }
}
