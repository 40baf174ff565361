/*
 * Provides typed entry points for the store_location_empty layout, which has neither public views
 * nor bindable variables. Each non-deprecated inflate or bind method adds DataBindingUtil's
 * default component and calls the deprecated overload taking a component, which reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.store_location_empty and returns the
 * result as this type.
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
 * Views of the store_location_empty layout.
 */
public abstract class StoreLocationEmptyBinding extends ViewDataBinding {
  /**
   * Passes its arguments through to ViewDataBinding; no view fields exist to set.
   */
  protected StoreLocationEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach choice from the caller go to inflateInternal unchanged.
    return ViewDataBinding.<StoreLocationEmptyBinding>inflateInternal(inflater, R.layout.store_location_empty, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result stays detached.
    return ViewDataBinding.<StoreLocationEmptyBinding>inflateInternal(inflater, R.layout.store_location_empty, null, false, component);
  }

  public static StoreLocationEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocationEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreLocationEmptyBinding)bind(component, view, R.layout.store_location_empty);
  }
}
