/*
 * Abstract binding for fragment_item_search_results, exposing a RecyclerView and the root
 * swipe-refresh layout as final fields, with no bindable variables. Callers obtain it from the
 * static inflate overloads, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which give ViewDataBinding the layout id.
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
 * Base for the fragment_item_search_results layout.
 */
public abstract class FragmentItemSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes the list from mapBindings slot 1 and the swipe-refresh root from slot 0.
   * _localFieldCount is 0 because nothing is observed.
   */
  protected FragmentItemSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is given, it supplies layout parameters, and the result is added
    // to it only if attachToRoot is true.
    return ViewDataBinding.<FragmentItemSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_item_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_item_search_results, null, false, component);
  }

  public static FragmentItemSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast depends on the view having
    // been inflated from fragment_item_search_results.
    return (FragmentItemSearchResultsBinding)bind(component, view, R.layout.fragment_item_search_results);
  }
}
