/*
 * Provides the typed entry points for the information_empty layout, which exposes no views and no
 * variables on the binding. The static inflate and bind methods create a binding for
 * R.layout.information_empty or attach one to an existing view. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Base for the information_empty layout.
 */
public abstract class InformationEmptyBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout exposes no views to callers.
   */
  protected InformationEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates information_empty with the given component. It is added to root only when
   * attachToRoot is true and root is not null.
   */
  @NonNull
  @Deprecated
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationEmptyBinding>inflateInternal(inflater, R.layout.information_empty, root, attachToRoot, component);
  }

  @NonNull
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InformationEmptyBinding>inflateInternal(inflater, R.layout.information_empty, null, false, component);
  }

  public static InformationEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding found for this view and layout id to this type.
   */
  @Deprecated
  public static InformationEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (InformationEmptyBinding)bind(component, view, R.layout.information_empty);
  }
}
