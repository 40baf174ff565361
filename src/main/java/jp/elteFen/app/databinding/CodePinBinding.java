/*
 * Abstract binding for the code_pin layout. It exposes the id and pin text views with their
 * titles, a notice text view, a restore text view, a send button, the scroll container and an
 * inner LinearLayout, plus a bindable CodePinViewModel. A subclass maps these views and passes
 * them in constructor order to be stored in final fields. The static inflate and bind overloads
 * all route to ViewDataBinding with this layout id, using DataBindingUtil.getDefaultComponent
 * unless a component is given.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for the code_pin layout.
 */
public abstract class CodePinBinding extends ViewDataBinding {
  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView id;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView idTitle;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView notice;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView pin;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView pinTitle;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView restore;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.Button sendbtn;

  @Bindable
  protected jp.elteFen.membership.domain.model.CodePinViewModel mCodePin;

  /**
   * Parameters must follow this exact order, since each is assigned to the field of the same name.
   * Two text views passed in swapped positions would compile but bind the wrong view.
   */
  protected CodePinBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.toolkit.view.CustomFontTextView id, jp.elteFen.core.toolkit.view.CustomFontTextView idTitle, android.widget.LinearLayout main, jp.elteFen.core.toolkit.view.CustomFontTextView notice, jp.elteFen.core.toolkit.view.CustomFontTextView pin, jp.elteFen.core.toolkit.view.CustomFontTextView pinTitle, jp.elteFen.core.toolkit.view.CustomFontTextView restore, androidx.core.widget.NestedScrollView scrollView, android.widget.Button sendbtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.id = id;
    this.idTitle = idTitle;
    this.main = main;
    this.notice = notice;
    this.pin = pin;
    this.pinTitle = pinTitle;
    this.restore = restore;
    this.scrollView = scrollView;
    this.sendbtn = sendbtn;
  }

  /**
   * Null is permitted, and the concrete class decides what a null model shows.
   */
  public abstract void setCodePin(@Nullable jp.elteFen.membership.domain.model.CodePinViewModel codePin);

  @Nullable
  public jp.elteFen.membership.domain.model.CodePinViewModel getCodePin() {
    return mCodePin;
  }

  @NonNull
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With a non-null root and attachToRoot true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodePinBinding>inflateInternal(inflater, R.layout.code_pin, root, attachToRoot, component);
  }

  @NonNull
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<CodePinBinding>inflateInternal(inflater, R.layout.code_pin, null, false, component);
  }

  public static CodePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodePinBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a code_pin layout and casts the library's result to this type.
    return (CodePinBinding)bind(component, view, R.layout.code_pin);
  }
}
