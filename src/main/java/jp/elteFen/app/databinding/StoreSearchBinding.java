/*
 * Abstract binding type for the store_search layout, exposing a RecyclerView and an
 * EAPSwipeRefreshLayout as public final fields. The concrete subclass maps both views and passes
 * them into the constructor, and callers then reach them directly. Inflating goes through the
 * four-argument or two-argument inflate. The shorter overloads supply DataBindingUtil's default
 * component, and bind wraps a view already inflated from this layout.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;

/**
 * Views of the store_search layout.
 */
public abstract class StoreSearchBinding extends ViewDataBinding {
  /**
   * Assigned once from binding slot 2, the slot mapped to R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned once from binding slot 1, the slot mapped to R.id.swipeRefreshLayout.
   */
  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor takes the recycler view before the refresh layout, the reverse of their slot
   * numbers. Subclass arguments must follow this parameter order, not the slot order.
   */
  protected StoreSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<StoreSearchBinding>inflateInternal(inflater, R.layout.store_search, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreSearchBinding>inflateInternal(inflater, R.layout.store_search, null, false, component);
  }

  public static StoreSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type for views inflated from store_search.
    return (StoreSearchBinding)bind(component, view, R.layout.store_search);
  }
}
