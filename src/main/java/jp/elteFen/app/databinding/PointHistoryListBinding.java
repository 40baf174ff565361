/*
 * Abstract binding for the point_history_list layout. It exposes a progress bar and a RecyclerView
 * that a generated subclass locates and passes in. The layout has no bound variables, so the class
 * otherwise consists of static inflate and bind methods, and each overload without a component
 * argument uses the default data binding component.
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
 * Binding for the point_history_list layout.
 */
public abstract class PointHistoryListBinding extends ViewDataBinding {
  /**
   * Progress indicator in the list layout, handed over by the subclass from the mapped views.
   */
  @NonNull
  public final jp.elteFen.core.ui.progress.EAPProgressBar progress;

  /**
   * List view of the layout; it is passed in by the subclass and is not populated here.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Views arrive in this parameter order: progress first, then recyclerView.
   */
  protected PointHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.ui.progress.EAPProgressBar progress, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.point_history_list; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<PointHistoryListBinding>inflateInternal(inflater, R.layout.point_history_list, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return a detached view without parent layout parameters.
    return ViewDataBinding.<PointHistoryListBinding>inflateInternal(inflater, R.layout.point_history_list, null, false, component);
  }

  public static PointHistoryListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated point_history_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here to yield this binding type.
    return (PointHistoryListBinding)bind(component, view, R.layout.point_history_list);
  }
}
