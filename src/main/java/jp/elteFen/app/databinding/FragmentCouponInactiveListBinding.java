/*
 * Holds the RecyclerView and EAPSwipeRefreshLayout of the fragment_coupon_inactive_list layout and
 * provides the static ways to get a binding for it. The inflate overloads build views from
 * R.layout.fragment_coupon_inactive_list, either under a parent or with none. The bind overloads
 * wrap a view that is already inflated. Forms without a component delegate to the component forms
 * with DataBindingUtil's default component, and the class declares no bindable property.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;

/**
 * Base for the fragment_coupon_inactive_list layout.
 */
public abstract class FragmentCouponInactiveListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The concrete subclass passes the two views it found; both are stored once in final fields.
   */
  protected FragmentCouponInactiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentCouponInactiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_inactive_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponInactiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentCouponInactiveListBinding>inflateInternal(inflater, R.layout.fragment_coupon_inactive_list, null, false, component);
  }

  public static FragmentCouponInactiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponInactiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on an existing view and narrows it to this type.
    return (FragmentCouponInactiveListBinding)bind(component, view, R.layout.fragment_coupon_inactive_list);
  }
}
