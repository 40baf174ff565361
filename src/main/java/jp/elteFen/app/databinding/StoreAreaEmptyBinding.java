/*
 * Entry points for the store_area_empty layout, whose binding exposes neither views nor variables.
 * The three-argument and one-argument inflate methods supply DataBindingUtil's default component
 * and defer to their deprecated counterparts, which call inflateInternal with
 * R.layout.store_area_empty; bind(view) likewise defers to bind(view, component), which casts the
 * base-class result to this type.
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
 * Views of the store_area_empty layout.
 */
public abstract class StoreAreaEmptyBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding unchanged; the subclass supplies the local field count.
   */
  protected StoreAreaEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreAreaEmptyBinding>inflateInternal(inflater, R.layout.store_area_empty, root, attachToRoot, component);
  }

  @NonNull
  public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreAreaEmptyBinding>inflateInternal(inflater, R.layout.store_area_empty, null, false, component);
  }

  public static StoreAreaEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreAreaEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreAreaEmptyBinding)bind(component, view, R.layout.store_area_empty);
  }
}
