/*
 * Exposes the RecyclerView and the EAPSwipeRefreshLayout of the information_list layout. Instances
 * come from the static inflate and bind methods, which resolve R.layout.information_list through
 * ViewDataBinding. No data variable is declared, so the caller attaches adapters and refresh
 * listeners through the two fields.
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
 * Base for the information_list layout.
 */
public abstract class InformationListBinding extends ViewDataBinding {
  /**
   * The layout's list. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final EAPSwipeRefreshLayout refreshingView;

  /**
   * Stores the list and refresh views in their final fields once ViewDataBinding has been set up.
   */
  protected InformationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView,
      EAPSwipeRefreshLayout refreshingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshingView = refreshingView;
  }

  @NonNull
  public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates information_list with the given component. root and attachToRoot behave as they do in
   * LayoutInflater.
   */
  @NonNull
  @Deprecated
  public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationListBinding>inflateInternal(inflater, R.layout.information_list, root, attachToRoot, component);
  }

  @NonNull
  public static InformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the result is never attached.
   */
  @NonNull
  @Deprecated
  public static InformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InformationListBinding>inflateInternal(inflater, R.layout.information_list, null, false, component);
  }

  public static InformationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (InformationListBinding)bind(component, view, R.layout.information_list);
  }
}
