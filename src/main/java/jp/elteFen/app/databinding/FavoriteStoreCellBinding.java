/*
 * Exposes the three views of the favorite_store_cell layout, an ImageView and two custom-font text
 * views, together with a store view model for the layout to bind. The inflate overloads build a
 * new view tree from the layout resource, and the bind overloads attach a binding to a view that
 * already exists. Each form without a component passes DataBindingUtil's default component to the
 * form that takes one. A concrete subclass supplies setStore, and getStore reads back the
 * protected mStore field.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.store.domain.model.FavoriteStoreViewModel;

/**
 * Views of the favorite_store_cell layout.
 */
public abstract class FavoriteStoreCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final CustomFontTextView postName;

  @NonNull
  public final CustomFontTextView shopName;

  /**
   * Marked Bindable so the data binding library can send change notifications for the store
   * property; it stays null until a subclass assigns it.
   */
  @Bindable
  protected FavoriteStoreViewModel mStore;

  /**
   * Receives the views the subclass has already found and stores each one once, so the public
   * final fields stay the same for the life of the binding.
   */
  protected FavoriteStoreCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check, CustomFontTextView postName, CustomFontTextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.postName = postName;
    this.shopName = shopName;
  }

  /**
   * Implemented by the concrete binding class; the Nullable parameter allows a null store.
   */
  public abstract void setStore(@Nullable FavoriteStoreViewModel store);

  @Nullable
  public FavoriteStoreViewModel getStore() {
    return mStore;
  }

  @NonNull
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.favorite_store_cell; when attachToRoot is false, root only supplies layout
    // parameters and the new view stays detached.
    return ViewDataBinding.<FavoriteStoreCellBinding>inflateInternal(inflater, R.layout.favorite_store_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoreCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view gets no layout parameters from any parent and is not
    // attached anywhere.
    return ViewDataBinding.<FavoriteStoreCellBinding>inflateInternal(inflater, R.layout.favorite_store_cell, null, false, component);
  }

  public static FavoriteStoreCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoreCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result for this layout id to this binding type.
    return (FavoriteStoreCellBinding)bind(component, view, R.layout.favorite_store_cell);
  }
}
