/*
 * Abstract binding for the point_history_cell layout. It exposes a changedAt text view and two
 * plain views, and it stores the PointHistory item that a subclass's setHistory receives. The
 * static inflate and bind methods create or attach the binding, and each overload without a
 * component argument uses the default data binding component.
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
 * Binding for the point_history_cell layout.
 */
public abstract class PointHistoryCellBinding extends ViewDataBinding {
  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView changedAt;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.view.View view;

  /**
   * Set by the subclass's setHistory; getHistory returns it, and it is null until an item is set.
   */
  @Bindable
  protected jp.elteFen.datamodel.PointHistory mHistory;

  /**
   * The subclass passes the three views found in the inflated layout in this order: changedAt,
   * line, view.
   */
  protected PointHistoryCellBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.elteFen.core.toolkit.view.CustomFontTextView changedAt, android.view.View line, android.view.View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changedAt = changedAt;
    this.line = line;
    this.view = view;
  }

  /**
   * Implementations store the item in mHistory and schedule the views to be rebound.
   */
  public abstract void setHistory(@Nullable jp.elteFen.datamodel.PointHistory history);

  @Nullable
  public jp.elteFen.datamodel.PointHistory getHistory() {
    return mHistory;
  }

  @NonNull
  public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil to the overload that takes a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout parameters, and the cell view is returned
    // without being added to it.
    return ViewDataBinding.<PointHistoryCellBinding>inflateInternal(inflater, R.layout.point_history_cell, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits views that are attached later by their caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PointHistoryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false leave the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<PointHistoryCellBinding>inflateInternal(inflater, R.layout.point_history_cell, null, false, component);
  }

  public static PointHistoryCellBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated point_history_cell layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointHistoryCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here to return this binding type.
    return (PointHistoryCellBinding)bind(component, view, R.layout.point_history_cell);
  }
}
