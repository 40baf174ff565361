/*
 * Declares the binding type for the cell_theme_list_header layout. It holds the root
 * ConstraintLayout and its text view and keeps a bindable HeaderViewModel, whose setter is left to
 * the concrete subclass. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.membership.ui.theme.domain.model.HeaderViewModel;

public abstract class CellThemeListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomFontTextView textView;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  protected HeaderViewModel mViewModel;

  protected CellThemeListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CustomFontTextView textView) {
    // The superclass sizes its observed-field slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable HeaderViewModel viewModel);

  public @Nullable HeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellThemeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CellThemeListHeaderBinding>inflateInternal(inflater, R.layout.cell_theme_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static CellThemeListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the cell is not attached, and the root view's layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellThemeListHeaderBinding>inflateInternal(inflater, R.layout.cell_theme_list_header, null, false, component);
  }

  public static CellThemeListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellThemeListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view from this layout and casts the result to this type.
    return (CellThemeListHeaderBinding)bind(component, view, R.layout.cell_theme_list_header);
  }
}
