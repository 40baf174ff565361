/*
 * Declares typed view fields for the navigation item cell layout, plus static factories that
 * inflate or bind it. Each inflate overload ends in inflateInternal with
 * R.layout.cell_navigation_item, and the shorter ones add DataBindingUtil's default component.
 * bind wraps an existing view of that layout. The class has no bindable variables, only the
 * border, label, count and top layout views.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;

public abstract class CellNavigationItemBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final CustomFontTextView navigationCount;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The four views come in already mapped, and each is stored once in a final field.
   */
  protected CellNavigationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, CustomFontTextView label, CustomFontTextView navigationCount,
      ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.label = label;
    this.navigationCount = navigationCount;
    this.topLayout = topLayout;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. root may be null.
   */
  @NonNull
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNavigationItemBinding>inflateInternal(inflater, R.layout.cell_navigation_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellNavigationItemBinding>inflateInternal(inflater, R.layout.cell_navigation_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CellNavigationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNavigationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellNavigationItemBinding)bind(component, view, R.layout.cell_navigation_item);
  }
}
