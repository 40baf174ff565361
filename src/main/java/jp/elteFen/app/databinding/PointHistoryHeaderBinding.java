/*
 * Holds the header views of the point-history layout and the bindable Point they display, plus
 * static inflate and bind entry points for R.layout.point_history_header. getPoint returns
 * whatever was last stored in mPoint. setPoint is left to the concrete subclass, which stores the
 * value and triggers a rebind. Inflate overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Point;

public abstract class PointHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expiryContainer;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView unit;

  @NonNull
  public final CustomFontTextView value;

  @Bindable
  protected Point mPoint;

  /**
   * Subclasses pass the four views in this order, and the fields stay fixed for the life of the
   * binding.
   */
  protected PointHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expiryContainer, CustomFontTextView title, CustomFontTextView unit,
      CustomFontTextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryContainer = expiryContainer;
    this.title = title;
    this.unit = unit;
    this.value = value;
  }

  @Nullable
  public Point getPoint() {
    // Returns null until setPoint is called, and again after setPoint is called with null.
    return mPoint;
  }

  /**
   * The implementation stores the value in mPoint, marks it dirty and schedules a rebind.
   */
  public abstract void setPoint(@Nullable Point point);

  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointHistoryHeaderBinding>inflateInternal(inflater, R.layout.point_history_header, root, attachToRoot, component);
  }

  @NonNull
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PointHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return ViewDataBinding.<PointHistoryHeaderBinding>inflateInternal(inflater, R.layout.point_history_header, null, false, component);
  }

  public static PointHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PointHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding for the given view. The cast assumes the
    // view came from point_history_header.
    return (PointHistoryHeaderBinding)bind(component, view, R.layout.point_history_header);
  }
}
