/*
 * Abstract binding type for the store_search_cell layout. It exposes two CustomFontTextView fields
 * and holds one bindable StoreLocationWithoutDistance in mStoreLocation. Setting the location goes
 * through the abstract setStoreLocation, left to a subclass, while getStoreLocation simply returns
 * the field. Instances come from the inflate overloads, which default the component and call
 * inflateInternal with this layout id, or from bind on an already inflated cell view.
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
import jp.elteFen.datamodel.StoreLocationWithoutDistance;

/**
 * Views of the store_search_cell layout.
 */
public abstract class StoreSearchCellBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final CustomFontTextView postName;

  /**
   * Assigned once in the constructor, alongside postName.
   */
  @NonNull
  public final CustomFontTextView shopName;

  @Bindable
  protected StoreLocationWithoutDistance mStoreLocation;

  /**
   * Takes postName before shopName; subclass arguments must follow this order.
   */
  protected StoreSearchCellBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomFontTextView postName, CustomFontTextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postName = postName;
    this.shopName = shopName;
  }

  /**
   * A subclass decides how the value is stored and when the text views refresh; null is accepted.
   */
  public abstract void setStoreLocation(@Nullable StoreLocationWithoutDistance storeLocation);

  @Nullable
  public StoreLocationWithoutDistance getStoreLocation() {
    // Returns the last value a setter stored, or null if none has been set.
    return mStoreLocation;
  }

  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's root and attachToRoot through unchanged, with this cell's layout id.
    return ViewDataBinding.<StoreSearchCellBinding>inflateInternal(inflater, R.layout.store_search_cell, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreSearchCellBinding>inflateInternal(inflater, R.layout.store_search_cell, null, false, component);
  }

  public static StoreSearchCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result; the view must have been inflated from store_search_cell.
    return (StoreSearchCellBinding)bind(component, view, R.layout.store_search_cell);
  }
}
