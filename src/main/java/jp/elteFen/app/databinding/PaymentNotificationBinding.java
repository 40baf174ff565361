/*
 * Holds typed references to the nine views of the payment-notification layout and offers static
 * ways to inflate or bind that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.payment_notification, and bind resolves an
 * existing view through ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views in constructor
 * order and handles rebinding.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.ui.progress.EAPProgressBar;

public abstract class PaymentNotificationBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView amount;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final AppCompatTextView dealInformation;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final EAPProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Subclasses must pass the views in exactly this parameter order. The fields are final, so the
   * references are fixed for the life of the binding.
   */
  protected PaymentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView amount, AppCompatImageView checkImage, Button closeBtn,
      AppCompatTextView dealInformation, View line, AppCompatTextView message,
      EAPProgressBar progress, NestedScrollView scrollView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkImage = checkImage;
    this.closeBtn = closeBtn;
    this.dealInformation = dealInformation;
    this.line = line;
    this.message = message;
    this.progress = progress;
    this.scrollView = scrollView;
    this.title = title;
  }

  @NonNull
  public static PaymentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PaymentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root
    // still supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<PaymentNotificationBinding>inflateInternal(inflater, R.layout.payment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PaymentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<PaymentNotificationBinding>inflateInternal(inflater, R.layout.payment_notification, null, false, component);
  }

  public static PaymentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PaymentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view. The cast assumes
    // the view was inflated from payment_notification.
    return (PaymentNotificationBinding)bind(component, view, R.layout.payment_notification);
  }
}
