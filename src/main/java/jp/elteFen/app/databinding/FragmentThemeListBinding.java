/*
 * Abstract binding for fragment_theme_list, exposing a progress bar, a RecyclerView and the
 * swipe-refresh layout as final fields, with no bindable variables. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. The overloads without a component argument supply DataBindingUtil's default component
 * and delegate to the deprecated ones that take it explicitly.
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

/**
 * Binding for the fragment_theme_list layout.
 */
public abstract class FragmentThemeListBinding extends ViewDataBinding {
  @NonNull
  public final jp.elteFen.core.ui.progress.EAPProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final jp.elteFen.core.ui.list.EAPSwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass supplies progress from mapBindings slot 3, the list from slot 2 and the swipe
   * layout from slot 1. The root FrameLayout at slot 0 is not exposed here.
   */
  protected FragmentThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.ui.progress.EAPProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerView, jp.elteFen.core.ui.list.EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeListBinding>inflateInternal(inflater, R.layout.fragment_theme_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentThemeListBinding>inflateInternal(inflater, R.layout.fragment_theme_list, null, false, component);
  }

  public static FragmentThemeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for fragment_theme_list's layout id, so the cast assumes the view came
    // from that layout.
    return (FragmentThemeListBinding)bind(component, view, R.layout.fragment_theme_list);
  }
}
