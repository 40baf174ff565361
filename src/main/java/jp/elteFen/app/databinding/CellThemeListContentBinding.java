/*
 * Declares typed view fields for the theme list content cell, holds a bindable ContentViewModel
 * field, and provides static factories that inflate or bind the layout. getViewModel reads the
 * protected mViewModel field, while setViewModel is left abstract for a subclass to implement.
 * Each inflate overload ends in inflateInternal with R.layout.cell_theme_list_content, and the
 * shorter ones add DataBindingUtil's default component.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.membership.ui.theme.domain.model.ContentViewModel;

public abstract class CellThemeListContentBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView dateLabel;

  @NonNull
  public final Guideline endContents;

  @NonNull
  public final FrameLayout headerText;

  @NonNull
  public final Guideline startContents;

  @NonNull
  public final ConstraintLayout themeContent;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected ContentViewModel mViewModel;

  /**
   * Each view is stored once in a final field. _localFieldCount tells the superclass how many
   * observable fields to watch.
   */
  protected CellThemeListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView dateLabel, Guideline endContents, FrameLayout headerText,
      Guideline startContents, ConstraintLayout themeContent, AppCompatImageView thumbnail,
      CardView thumbnailCard, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.endContents = endContents;
    this.headerText = headerText;
    this.startContents = startContents;
    this.themeContent = themeContent;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
  }

  /**
   * Returns whatever is currently stored in mViewModel, which is null until something assigns it.
   */
  @Nullable
  public ContentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so each concrete binding defines how a view model is stored and bound.
   */
  public abstract void setViewModel(@Nullable ContentViewModel viewModel);

  /**
   * If attachToRoot is true, the inflated view is added to root. root may be null.
   */
  @NonNull
  public static CellThemeListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellThemeListContentBinding>inflateInternal(inflater, R.layout.cell_theme_list_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static CellThemeListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellThemeListContentBinding>inflateInternal(inflater, R.layout.cell_theme_list_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static CellThemeListContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellThemeListContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellThemeListContentBinding)bind(component, view, R.layout.cell_theme_list_content);
  }
}
