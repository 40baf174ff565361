/*
 * Keeps typed references to every view of the barcode_coupon_dialog layout that the class exposes,
 * plus one bindable Coupon, and offers static factories that either inflate that layout or attach
 * to a view tree already inflated from it. Every factory ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.barcode_coupon_dialog. The concrete subclass that comes back is therefore
 * chosen by the data binding machinery for that layout id. Callers inflate or bind first and then
 * hand over the coupon through setCoupon. The view fields are final, set once in the constructor
 * and never reassigned.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.toolkit.view.HorizontalDottedProgressIndicatorView;
import jp.elteFen.datamodel.Coupon;

/**
 * Base for the barcode_coupon_dialog layout.
 */
public abstract class BarcodeCouponDialogBinding extends ViewDataBinding {
  /**
   * Every view field is marked non-null and is filled by the concrete binding from the inflated
   * layout before this constructor runs.
   */
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final CustomFontTextView barcodeText;

  @NonNull
  public final View border;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final ImageView memberBarcodeImage;

  @NonNull
  public final CustomFontTextView memberBarcodeText;

  /**
   * Both this field and twoRowsIndicator have the same indicator type; they are separate views in
   * the layout, each kept in its own field.
   */
  @NonNull
  public final HorizontalDottedProgressIndicatorView oneRowIndicator;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final HorizontalDottedProgressIndicatorView twoRowsIndicator;

  @Bindable
  protected Coupon mCoupon;

  /**
   * Takes the views the subclass has already located and stores them. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observable fields with it.
   */
  protected BarcodeCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage,
      CustomFontTextView barcodeText,
      View border,
      Button closeBtn,
      LinearLayout container,
      ConstraintLayout dialogLayout,
      ImageView memberBarcodeImage,
      CustomFontTextView memberBarcodeText,
      HorizontalDottedProgressIndicatorView oneRowIndicator,
      CustomFontTextView titleTextView,
      HorizontalDottedProgressIndicatorView twoRowsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
    this.border = border;
    this.closeBtn = closeBtn;
    this.container = container;
    this.dialogLayout = dialogLayout;
    this.memberBarcodeImage = memberBarcodeImage;
    this.memberBarcodeText = memberBarcodeText;
    this.oneRowIndicator = oneRowIndicator;
    this.titleTextView = titleTextView;
    this.twoRowsIndicator = twoRowsIndicator;
  }

  /**
   * Abstract, so storing the coupon and triggering a rebind are left to the concrete binding
   * class.
   */
  public abstract void setCoupon(@Nullable Coupon coupon);

  @Nullable
  public Coupon getCoupon() {
    // Returns the stored reference as is; no copy is made and no rebind is forced.
    return mCoupon;
  }

  @NonNull
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the component from DataBindingUtil.getDefaultComponent, which is null unless the
    // app has set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies layout parameters, or none at all if root is null.
    return ViewDataBinding.<BarcodeCouponDialogBinding>inflateInternal(inflater, R.layout.barcode_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BarcodeCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the returned root has no parent layout
    // parameters until someone adds it to a container.
    return ViewDataBinding.<BarcodeCouponDialogBinding>inflateInternal(inflater, R.layout.barcode_coupon_dialog, null, false, component);
  }

  public static BarcodeCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BarcodeCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed as the general binding class, so the result is narrowed here
    // to this layout's binding type.
    return (BarcodeCouponDialogBinding)bind(component, view, R.layout.barcode_coupon_dialog);
  }
}
