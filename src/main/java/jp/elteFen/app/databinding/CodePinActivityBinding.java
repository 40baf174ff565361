/*
 * Abstract binding for the code_pin_activity layout that exposes its toolbar and has no variables.
 * The subclass maps the toolbar and passes it to the constructor. Every static factory resolves to
 * ViewDataBinding with this layout id, and the short forms supply
 * DataBindingUtil.getDefaultComponent.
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
 * Binding for the code_pin_activity layout.
 */
public abstract class CodePinActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Stores the toolbar that the subclass maps in a final field, so the reference stays fixed after
   * construction.
   */
  protected CodePinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new view is added to root. Otherwise root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CodePinActivityBinding>inflateInternal(inflater, R.layout.code_pin_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CodePinActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller receives a detached view.
    return ViewDataBinding.<CodePinActivityBinding>inflateInternal(inflater, R.layout.code_pin_activity, null, false, component);
  }

  public static CodePinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodePinActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a code_pin_activity layout, and the lookup result is cast to
    // this type.
    return (CodePinActivityBinding)bind(component, view, R.layout.code_pin_activity);
  }
}
