/*
 * Gives typed access to the views of the grid_coupon_cell layout and holds the Coupon the cell
 * shows. The static inflate and bind methods get an instance for R.layout.grid_coupon_cell, either
 * by inflating the layout or by wrapping a view that already exists, and a concrete subclass
 * implements setCoupon. Callers then set a coupon and reach the cell's views through the public
 * final fields, which the constructor fills once and which never change afterwards.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Coupon;

/**
 * Base for the grid_coupon_cell layout.
 */
public abstract class GridCouponCellBinding extends ViewDataBinding {
  @NonNull
  public final View dashedLine;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final CustomFontTextView note;

  @NonNull
  public final CustomFontTextView periodEnd;

  @NonNull
  public final CustomFontTextView periodEnd2;

  @NonNull
  public final CustomFontTextView periodStart;

  @NonNull
  public final ImageView ribbonDone;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Coupon last stored by the subclass's setCoupon. It stays null until that call, and getCoupon
   * returns it as is.
   */
  @Bindable
  protected Coupon mCoupon;

  /**
   * Takes the eight views in alphabetical order of field name and stores each one in the field of
   * the same name. The first three arguments go straight to ViewDataBinding.
   */
  protected GridCouponCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dashedLine,
      AspectRatioImageView imageView,
      CustomFontTextView note,
      CustomFontTextView periodEnd,
      CustomFontTextView periodEnd2,
      CustomFontTextView periodStart,
      ImageView ribbonDone,
      CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashedLine = dashedLine;
    this.imageView = imageView;
    this.note = note;
    this.periodEnd = periodEnd;
    this.periodEnd2 = periodEnd2;
    this.periodStart = periodStart;
    this.ribbonDone = ribbonDone;
    this.title = title;
  }

  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    return mCoupon;
  }

  /**
   * Convenience form that passes the default binding component to the four-argument inflate.
   */
  @NonNull
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates grid_coupon_cell and adds it to root only when attachToRoot is true. With a null root
   * the view is returned unattached.
   */
  @NonNull
  @Deprecated
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridCouponCellBinding>inflateInternal(inflater, R.layout.grid_coupon_cell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root view gets no layout parameters from a
   * container and is not attached.
   */
  @NonNull
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridCouponCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridCouponCellBinding>inflateInternal(inflater, R.layout.grid_coupon_cell, null, false, component);
  }

  public static GridCouponCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridCouponCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridCouponCellBinding)bind(component, view, R.layout.grid_coupon_cell);
  }
}
