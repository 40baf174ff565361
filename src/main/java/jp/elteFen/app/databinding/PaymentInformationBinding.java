/*
 * Holds typed references to the views of the payment_information layout, along with the
 * Membership.Member that the layout binds to. Those views are balance texts, barcode image and
 * number, member id and barcode, timer, progress bar, update button and scroll container. Static
 * inflate and bind overloads create or attach a binding for R.layout.payment_information. Each
 * overload without a component forwards the default binding component to a deprecated twin that
 * calls the base class. Storing the member is abstract; getMember only returns the stored field.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.ui.progress.EAPProgressBar;
import jp.elteFen.datamodel.Membership;

public abstract class PaymentInformationBinding extends ViewDataBinding {
  /**
   * Each view field is marked NonNull and assigned exactly as passed to the constructor, with no
   * check.
   */
  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final AppCompatTextView balanceLabel;

  @NonNull
  public final FrameLayout balanceLayout;

  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final ConstraintLayout barcodeLayout;

  @NonNull
  public final AppCompatTextView barcodeNo;

  @NonNull
  public final AppCompatTextView barcodeTitle;

  @NonNull
  public final CustomFontTextView idValue;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView memberBarcodeImage;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View paymentInformationBg;

  @NonNull
  public final EAPProgressBar progress;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Button updateBtn;

  /**
   * Null until a subclass's setMember stores a member, and null is accepted.
   */
  @Bindable
  protected Membership.Member mMember;

  /**
   * Seventeen views arrive here, seven of them AppCompatTextView, so the parameter order alone
   * ties each argument to its field; a swap compiles and silently mislabels views.
   */
  protected PaymentInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView balance, AppCompatTextView balanceLabel, FrameLayout balanceLayout,
      AppCompatImageView barcodeImage, ConstraintLayout barcodeLayout, AppCompatTextView barcodeNo,
      AppCompatTextView barcodeTitle, CustomFontTextView idValue, View line,
      ImageView memberBarcodeImage, AppCompatTextView message, NestedScrollView nestedScrollView,
      View paymentInformationBg, EAPProgressBar progress, AppCompatTextView timer,
      AppCompatTextView title, Button updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceLabel = balanceLabel;
    this.balanceLayout = balanceLayout;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.barcodeNo = barcodeNo;
    this.barcodeTitle = barcodeTitle;
    this.idValue = idValue;
    this.line = line;
    this.memberBarcodeImage = memberBarcodeImage;
    this.message = message;
    this.nestedScrollView = nestedScrollView;
    this.paymentInformationBg = paymentInformationBg;
    this.progress = progress;
    this.timer = timer;
    this.title = title;
    this.updateBtn = updateBtn;
  }

  public abstract void setMember(@Nullable Membership.Member member);

  @Nullable
  public Membership.Member getMember() {
    return mMember;
  }

  /**
   * Uses root for layout parameters and adds the inflated view to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentInformationBinding>inflateInternal(inflater, R.layout.payment_information, root, attachToRoot, component);
  }

  /**
   * Produces a detached root with no parent; the caller must attach it.
   */
  @NonNull
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentInformationBinding>inflateInternal(inflater, R.layout.payment_information, null, false, component);
  }

  /**
   * For a view already inflated from payment_information, so no new inflation happens.
   */
  public static PaymentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast assumes the base bind returns a binding for the payment_information layout id.
   */
  @Deprecated
  public static PaymentInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentInformationBinding)bind(component, view, R.layout.payment_information);
  }
}
