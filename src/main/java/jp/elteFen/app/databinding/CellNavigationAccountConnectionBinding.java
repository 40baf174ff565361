/*
 * Declares typed view fields for the account connection cell layout, plus static factories that
 * inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.cell_navigation_account_connection. The shorter overloads only fill in
 * DataBindingUtil's default component. bind wraps an existing view tree of the same layout and
 * casts the result. The class declares no bindable variables, so callers only read the four view
 * fields.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;

public abstract class CellNavigationAccountConnectionBinding extends ViewDataBinding {
  /**
   * The child views are set once in the constructor and marked non-null.
   */
  @NonNull
  public final CustomFontTextView customFontTextView4;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final LinearLayout logInLayout;

  @NonNull
  public final ConstraintLayout notLogInLayout;

  /**
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected CellNavigationAccountConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView customFontTextView4, CustomFontTextView label,
      LinearLayout logInLayout, ConstraintLayout notLogInLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customFontTextView4 = customFontTextView4;
    this.label = label;
    this.logInLayout = logInLayout;
    this.notLogInLayout = notLogInLayout;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. root may be null.
   */
  @NonNull
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationAccountConnectionBinding>inflateInternal(inflater, R.layout.cell_navigation_account_connection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the view is returned on its own.
   */
  @NonNull
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationAccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNavigationAccountConnectionBinding>inflateInternal(inflater, R.layout.cell_navigation_account_connection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CellNavigationAccountConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationAccountConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellNavigationAccountConnectionBinding)bind(component, view, R.layout.cell_navigation_account_connection);
  }
}
