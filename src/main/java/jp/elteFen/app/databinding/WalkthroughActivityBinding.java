/*
 * Declares the typed view holder for the walkthrough_activity layout: a custom view pager, the
 * constraint layout root, a next button, a page indicator and a frame layout held as
 * progressLayout. It has no bindable variables, so it only gives typed access to these five views.
 * The inflate overloads call ViewDataBinding.inflateInternal with an explicit type argument
 * instead of casting, and the bind overloads cast the result of the parent's bind. Overloads
 * without a component use DataBindingUtil's default.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.SimplePageIndicatorView;
import jp.elteFen.walkthrough.kotlin.ui.view.WalkThroughViewPager;

public abstract class WalkthroughActivityBinding extends ViewDataBinding {
    @NonNull
    public final WalkThroughViewPager container;
    @NonNull
    public final ConstraintLayout coordinatorLayout;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final SimplePageIndicatorView pagerIndicator;
    @NonNull
    public final FrameLayout progressLayout;
    protected WalkthroughActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WalkThroughViewPager container, ConstraintLayout coordinatorLayout, Button nextButton
        , SimplePageIndicatorView pagerIndicator, FrameLayout progressLayout
    ) {
        // The five views are assigned once after the parent constructor and are never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.coordinatorLayout = coordinatorLayout;
        this.nextButton = nextButton;
        this.pagerIndicator = pagerIndicator;
        this.progressLayout = progressLayout;
    }

    @NonNull
    public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument lets inflateInternal return this type directly, with no cast at the
        // call site.
        return ViewDataBinding.<WalkthroughActivityBinding>inflateInternal(inflater, R.layout.walkthrough_activity, root, attachToRoot, component);
    }
    @NonNull
    public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WalkthroughActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root to a
        // container.
        return ViewDataBinding.<WalkthroughActivityBinding>inflateInternal(inflater, R.layout.walkthrough_activity, null, false, component);
    }
    @NonNull
    public static WalkthroughActivityBinding bind(@NonNull View view) {
        // Wraps a view that already exists, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WalkthroughActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Names walkthrough_activity as the expected layout and casts the parent's result to this
        // type.
        return (WalkthroughActivityBinding)bind(component, view, R.layout.walkthrough_activity);
    }
}
