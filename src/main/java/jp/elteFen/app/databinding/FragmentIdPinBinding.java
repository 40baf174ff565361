/*
 * Declares the views of the ID and PIN screen as public final fields, holds the bindable
 * CodePinViewModel, and offers static inflate and bind factories for the fragment_id_pin layout.
 * Each inflate overload without a component argument passes DataBindingUtil's default component to
 * the overload that takes one, and those hand the layout id to ViewDataBinding. The subclass
 * supplies setCodePin and the binding logic.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.membership.domain.model.CodePinViewModel;

public abstract class FragmentIdPinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final CustomFontTextView id;

  @NonNull
  public final CustomFontTextView idTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomFontTextView notice2;

  @NonNull
  public final CustomFontTextView pin;

  @NonNull
  public final CustomFontTextView pinTitle;

  @NonNull
  public final CustomFontTextView restore;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sendbtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setCodePin; it stays null until a view model is set.
   */
  @Bindable
  protected CodePinViewModel mCodePin;

  protected FragmentIdPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout coordinatorLayout, CustomFontTextView id,
      CustomFontTextView idTitle, LinearLayout main, CustomFontTextView notice2,
      CustomFontTextView pin, CustomFontTextView pinTitle, CustomFontTextView restore,
      NestedScrollView scrollView, Button sendbtn, Toolbar toolbar) {
    // Fields are assigned once here from views the subclass has already located, so none of them
    // can change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.id = id;
    this.idTitle = idTitle;
    this.main = main;
    this.notice2 = notice2;
    this.pin = pin;
    this.pinTitle = pinTitle;
    this.restore = restore;
    this.scrollView = scrollView;
    this.sendbtn = sendbtn;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setCodePin(@Nullable CodePinViewModel codePin);

  @Nullable
  public CodePinViewModel getCodePin() {
    // Returns null until setCodePin has been called.
    return mCodePin;
  }

  @NonNull
  public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIdPinBinding>inflateInternal(inflater, R.layout.fragment_id_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentIdPinBinding>inflateInternal(inflater, R.layout.fragment_id_pin, null, false, component);
  }

  public static FragmentIdPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_id_pin layout.
    return (FragmentIdPinBinding)bind(component, view, R.layout.fragment_id_pin);
  }
}
