/*
 * Base binding for the store_map layout, exposing the search text field, the search button and the
 * RecyclerView as public final fields and declaring no bindable variables. The protected
 * constructor stores the three views it is given, which the concrete binding supplies from its
 * mapped view array. Static inflate and bind methods reach inflateInternal or bind with
 * R.layout.store_map, defaulting the component to DataBindingUtil's.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;

/**
 * Views of the store_map layout.
 */
public abstract class StoreMapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final EditText searchText;

  /**
   * Parameters follow the order recyclerView, searchButton, searchText; because their types
   * differ, passing them out of order fails to compile.
   */
  protected StoreMapBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button searchButton, EditText searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.searchText = searchText;
  }

  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreMapBinding>inflateInternal(inflater, R.layout.store_map, root, attachToRoot, component);
  }

  @NonNull
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the result.
    return ViewDataBinding.<StoreMapBinding>inflateInternal(inflater, R.layout.store_map, null, false, component);
  }

  public static StoreMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreMapBinding)bind(component, view, R.layout.store_map);
  }
}
