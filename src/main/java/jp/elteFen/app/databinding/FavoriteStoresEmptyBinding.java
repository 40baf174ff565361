/*
 * Gives typed access to the single text view of the favorite_stores_empty layout, and inflates or
 * binds that layout through static factories. Overloads without a component pass DataBindingUtil's
 * default component to the ones that take it. Those delegate to ViewDataBinding with
 * R.layout.favorite_stores_empty, so every path returns this type.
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
import jp.elteFen.core.toolkit.view.CustomFontTextView;

public abstract class FavoriteStoresEmptyBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView customFontTextView;

  /**
   * The subclass supplies the text view from its mapped views and passes the number of observable
   * fields it watches to the base.
   */
  protected FavoriteStoresEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView customFontTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontTextView = customFontTextView;
  }

  @NonNull
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteStoresEmptyBinding>inflateInternal(inflater, R.layout.favorite_stores_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FavoriteStoresEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the view unattached.
    return ViewDataBinding.<FavoriteStoresEmptyBinding>inflateInternal(inflater, R.layout.favorite_stores_empty, null, false, component);
  }

  public static FavoriteStoresEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FavoriteStoresEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by this layout id. The cast assumes the view was
    // inflated from favorite_stores_empty.
    return (FavoriteStoresEmptyBinding)bind(component, view, R.layout.favorite_stores_empty);
  }
}
