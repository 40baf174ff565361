/*
 * Abstract binding for the point_history_empty layout. It exposes no views and no variables, so it
 * only provides the static inflate and bind methods. The overloads without a component argument
 * pass the default data binding component to the ones that take one.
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
 * Binding for the point_history_empty layout.
 */
public abstract class PointHistoryEmptyBinding extends ViewDataBinding {
  /**
   * It takes no view arguments because the layout has no child views with ids or expressions for
   * the subclass to hand over.
   */
  protected PointHistoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.point_history_empty; root only provides layout parameters unless
    // attachToRoot is true.
    return ViewDataBinding.<PointHistoryEmptyBinding>inflateInternal(inflater, R.layout.point_history_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<PointHistoryEmptyBinding>inflateInternal(inflater, R.layout.point_history_empty, null, false, component);
  }

  public static PointHistoryEmptyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated point_history_empty layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed here to produce this binding type.
    return (PointHistoryEmptyBinding)bind(component, view, R.layout.point_history_empty);
  }
}
