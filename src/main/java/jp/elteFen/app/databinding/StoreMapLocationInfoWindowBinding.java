/*
 * Declares the abstract binding type for the store_map_location_info_window layout. It has no view
 * fields and no variables, so its job is only to create or attach a binding through
 * ViewDataBinding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which call
 * inflateInternal with this layout id. The bind overloads do the same around the base bind call on
 * a view that is already inflated.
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
 * Views of the store_map_location_info_window layout.
 */
public abstract class StoreMapLocationInfoWindowBinding extends ViewDataBinding {
  /**
   * Only passes its arguments up, since the layout exposes no views to keep.
   */
  protected StoreMapLocationInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot reach inflateInternal unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapLocationInfoWindowBinding>inflateInternal(inflater, R.layout.store_map_location_info_window, root, attachToRoot, component);
  }

  @NonNull
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapLocationInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives back a detached view tree that the caller must
    // add itself.
    return ViewDataBinding.<StoreMapLocationInfoWindowBinding>inflateInternal(inflater, R.layout.store_map_location_info_window, null, false, component);
  }

  public static StoreMapLocationInfoWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapLocationInfoWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id and narrows the base result
    // to this type.
    return (StoreMapLocationInfoWindowBinding)bind(component, view, R.layout.store_map_location_info_window);
  }
}
