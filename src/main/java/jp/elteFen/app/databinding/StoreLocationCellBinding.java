/*
 * Base binding for the store_location_cell layout, exposing its underline view and four text views
 * and holding a StoreLocationWithDistance as the bound variable. A subclass resolves the views and
 * passes them to the protected constructor, which stores each in a public final field in argument
 * order; the subclass also implements setStoreLocation, while getStoreLocation returns the stored
 * value. Inflate and bind overloads resolve R.layout.store_location_cell with DataBindingUtil's
 * default component unless one is supplied.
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
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.StoreLocationWithDistance;

/**
 * Views of the store_location_cell layout.
 */
public abstract class StoreLocationCellBinding extends ViewDataBinding {
  @NonNull
  public final View articleUnderLine;

  @NonNull
  public final CustomFontTextView distance;

  @NonNull
  public final CustomFontTextView distanceInfo;

  @NonNull
  public final CustomFontTextView postName;

  @NonNull
  public final CustomFontTextView shopName;

  /**
   * No initializer, so getStoreLocation yields null until a value is assigned.
   */
  @Bindable
  protected StoreLocationWithDistance mStoreLocation;

  /**
   * Each view argument must land in the field of the same name; swapping two CustomFontTextView
   * arguments would still compile, since they share a type, but would tie the fields to the wrong
   * views.
   */
  protected StoreLocationCellBinding(Object _bindingComponent, View _root, int _localFieldCount, View articleUnderLine, CustomFontTextView distance, CustomFontTextView distanceInfo, CustomFontTextView postName, CustomFontTextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleUnderLine = articleUnderLine;
    this.distance = distance;
    this.distanceInfo = distanceInfo;
    this.postName = postName;
    this.shopName = shopName;
  }

  /**
   * Abstract; the concrete binding defines what storing a location does.
   */
  public abstract void setStoreLocation(@Nullable StoreLocationWithDistance storeLocation);

  @Nullable
  public StoreLocationWithDistance getStoreLocation() {
    return mStoreLocation;
  }

  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreLocationCellBinding>inflateInternal(inflater, R.layout.store_location_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreLocationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the cell is returned detached.
    return ViewDataBinding.<StoreLocationCellBinding>inflateInternal(inflater, R.layout.store_location_cell, null, false, component);
  }

  public static StoreLocationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreLocationCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (StoreLocationCellBinding)bind(component, view, R.layout.store_location_cell);
  }
}
