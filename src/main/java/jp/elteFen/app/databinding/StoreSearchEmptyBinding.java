/*
 * Abstract binding type for the store_search_empty layout, with no view fields and no variables,
 * so its only job is to create or attach a binding. The component-less inflate and bind overloads
 * look up DataBindingUtil's default component. They then forward to the overloads that take one,
 * which pass this layout id to inflateInternal or to the base bind.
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
 * Views of the store_search_empty layout.
 */
public abstract class StoreSearchEmptyBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what the base class keeps.
   */
  protected StoreSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoreSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's root and attachToRoot with this layout id.
    return ViewDataBinding.<StoreSearchEmptyBinding>inflateInternal(inflater, R.layout.store_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach leaves the view detached for the caller to place.
    return ViewDataBinding.<StoreSearchEmptyBinding>inflateInternal(inflater, R.layout.store_search_empty, null, false, component);
  }

  public static StoreSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (StoreSearchEmptyBinding)bind(component, view, R.layout.store_search_empty);
  }
}
