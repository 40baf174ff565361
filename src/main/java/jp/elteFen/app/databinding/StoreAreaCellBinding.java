/*
 * Base binding for the store_area_cell layout, carrying a StorePrefecture as its one bindable
 * variable and no public view fields. The model is stored in mStorePrefecture, written by the
 * concrete subclass's setStorePrefecture and read back with getStorePrefecture. The inflate and
 * bind overloads fill in DataBindingUtil's default component when none is given and end in
 * inflateInternal or bind with R.layout.store_area_cell.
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
import jp.elteFen.datamodel.StorePrefecture;

/**
 * Views of the store_area_cell layout.
 */
public abstract class StoreAreaCellBinding extends ViewDataBinding {
  /**
   * Has no initializer, so getStorePrefecture returns null until a value has been assigned.
   */
  @Bindable
  protected StorePrefecture mStorePrefecture;

  protected StoreAreaCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; the concrete class decides what setting the prefecture does.
   */
  public abstract void setStorePrefecture(@Nullable StorePrefecture storePrefecture);

  @Nullable
  public StorePrefecture getStorePrefecture() {
    return mStorePrefecture;
  }

  @NonNull
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreAreaCellBinding>inflateInternal(inflater, R.layout.store_area_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreAreaCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the cell is returned unattached.
    return ViewDataBinding.<StoreAreaCellBinding>inflateInternal(inflater, R.layout.store_area_cell, null, false, component);
  }

  public static StoreAreaCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreAreaCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreAreaCellBinding)bind(component, view, R.layout.store_area_cell);
  }
}
