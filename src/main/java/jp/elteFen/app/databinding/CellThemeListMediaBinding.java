/*
 * Declares the binding type for the cell_theme_list_media layout. It exposes the card's views,
 * including a nested binding for the included content buttons, and holds two bindable values: a
 * nullable Boolean editable flag and a MediaViewModel. The concrete subclass implements both
 * setters and pushes the values into the views and the nested binding. The static inflate and bind
 * overloads resolve to inflateInternal or bind with the media layout id, using DataBindingUtil's
 * default component when none is given.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel;

public abstract class CellThemeListMediaBinding extends ViewDataBinding {
  @NonNull
  public final ViewContentButtonsBinding buttons;

  @NonNull
  public final ImageView check;

  @NonNull
  public final Guideline endContents;

  @NonNull
  public final AppCompatImageView newMark;

  @NonNull
  public final Guideline startContents;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final CardView thumbnailCard;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Boxed and nullable. The subclass unboxes it with safeUnbox, so null acts as false.
   */
  @Bindable
  protected Boolean mEditable;

  /**
   * Null until setViewModel is called; the subclass skips all model reads while it is null.
   */
  @Bindable
  protected MediaViewModel mViewModel;

  protected CellThemeListMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewContentButtonsBinding buttons, ImageView check, Guideline endContents,
      AppCompatImageView newMark, Guideline startContents, AppCompatImageView thumbnail,
      CardView thumbnailCard, CustomFontTextView title) {
    // _localFieldCount lets the superclass reserve slots for observed fields. The subclass passes
    // 1 for the nested buttons binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.check = check;
    this.endContents = endContents;
    this.newMark = newMark;
    this.startContents = startContents;
    this.thumbnail = thumbnail;
    this.thumbnailCard = thumbnailCard;
    this.title = title;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind.
   */
  public abstract void setEditable(@Nullable Boolean editable);

  public @Nullable Boolean getEditable() {
    return mEditable;
  }

  public abstract void setViewModel(@Nullable MediaViewModel viewModel);

  public @Nullable MediaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellThemeListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cell_theme_list_media and returns it typed as this binding.
    return ViewDataBinding.<CellThemeListMediaBinding>inflateInternal(inflater, R.layout.cell_theme_list_media, root, attachToRoot, component);
  }

  @NonNull
  public static CellThemeListMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellThemeListMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CellThemeListMediaBinding>inflateInternal(inflater, R.layout.cell_theme_list_media, null, false, component);
  }

  public static CellThemeListMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellThemeListMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated media-cell view and casts the result to this type.
    return (CellThemeListMediaBinding)bind(component, view, R.layout.cell_theme_list_media);
  }
}
