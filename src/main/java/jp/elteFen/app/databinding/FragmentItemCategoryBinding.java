/*
 * Holds the container, list and swipe-refresh views of the item category layout as public final
 * fields and offers static inflate and bind factories for fragment_item_category. It declares no
 * bindable variable, so only the views are exposed. Overloads without a component argument pass
 * DataBindingUtil's default component, and those without a parent inflate the view unattached.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;

public abstract class FragmentItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  protected FragmentItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, EAPSwipeRefreshLayout swipeRefreshLayout) {
    // Views are assigned once from those the subclass has located, so they cannot change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCategoryBinding>inflateInternal(inflater, R.layout.fragment_item_category, null, false, component);
  }

  public static FragmentItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_item_category
    // layout.
    return (FragmentItemCategoryBinding)bind(component, view, R.layout.fragment_item_category);
  }
}
