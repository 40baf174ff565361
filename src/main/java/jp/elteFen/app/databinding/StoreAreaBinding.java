/*
 * Gives typed access to the store_area layout, which exposes no views or variables beyond its
 * root. Each inflate overload forwards to the one taking a component, filling in DataBindingUtil's
 * default, and that one calls inflateInternal with R.layout.store_area; the bind pair does the
 * same for a view that is already inflated.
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
 * Views of the store_area layout.
 */
public abstract class StoreAreaBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding; there are no view fields to set.
   */
  protected StoreAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreAreaBinding>inflateInternal(inflater, R.layout.store_area, root, attachToRoot, component);
  }

  @NonNull
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the result stands alone until the caller
    // adds it.
    return ViewDataBinding.<StoreAreaBinding>inflateInternal(inflater, R.layout.store_area, null, false, component);
  }

  public static StoreAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreAreaBinding)bind(component, view, R.layout.store_area);
  }
}
