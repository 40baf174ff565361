/*
 * Abstract binding for the coupon_cell layout. It exposes a RelativeLayout container, an ImageView
 * and text views for title, date, time and used, plus a bindable Coupon. A subclass maps these
 * views and passes them in constructor order to be stored in final fields. The static inflate and
 * bind overloads all reach ViewDataBinding with this layout id, with
 * DataBindingUtil.getDefaultComponent filled in when no component is passed.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Coupon;

/**
 * Base for the coupon_cell layout.
 */
public abstract class CouponCellBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CustomFontTextView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView time;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView used;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Views must be passed in this order, because each is stored in the field of the same name. The
   * text views share a type, so a mix-up would compile silently.
   */
  protected CouponCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container,
      CustomFontTextView date,
      ImageView imageView,
      CustomFontTextView time,
      CustomFontTextView title,
      CustomFontTextView used) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.imageView = imageView;
    this.time = time;
    this.title = title;
    this.used = used;
  }

  /**
   * Null is permitted, and the concrete class decides how a null coupon is shown.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    // Returns the held reference, so callers must handle null.
    return mCoupon;
  }

  @NonNull
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true and a non-null root, the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CouponCellBinding>inflateInternal(inflater, R.layout.coupon_cell, root, attachToRoot, component);
  }

  @NonNull
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, returning a detached view for the caller to attach.
    return ViewDataBinding.<CouponCellBinding>inflateInternal(inflater, R.layout.coupon_cell, null, false, component);
  }

  public static CouponCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CouponCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a coupon_cell layout. The cast relies on this layout id
    // mapping to this type.
    return (CouponCellBinding)bind(component, view, R.layout.coupon_cell);
  }
}
