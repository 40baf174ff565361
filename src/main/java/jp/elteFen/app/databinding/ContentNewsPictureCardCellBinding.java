/*
 * Abstract binding for the content_news_picture_card_cell layout: it holds the card's views in
 * public non-null fields and one bindable News variable that a subclass writes into them. Each
 * inflate and bind overload passes R.layout.content_news_picture_card_cell to ViewDataBinding's
 * inflateInternal or bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). After inflating or binding, callers set the news with
 * setNews and read it back with getNews.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.News;

public abstract class ContentNewsPictureCardCellBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View gradientEffectView;

  @NonNull
  public final AspectRatioImageView mainImage;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView shoppingCartIcon;

  @NonNull
  public final CustomFontTextView statusLabel;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Holds the last News given to setNews, or null before any call.
   */
  @Bindable
  protected News mNews;

  /**
   * Only stores views the subclass has already located; _localFieldCount goes to ViewDataBinding.
   */
  protected ContentNewsPictureCardCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ConstraintLayout constraintLayout,
      View gradientEffectView, AspectRatioImageView mainImage, ImageView mediaIcon,
      ImageView shoppingCartIcon, CustomFontTextView statusLabel, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.constraintLayout = constraintLayout;
    this.gradientEffectView = gradientEffectView;
    this.mainImage = mainImage;
    this.mediaIcon = mediaIcon;
    this.shoppingCartIcon = shoppingCartIcon;
    this.statusLabel = statusLabel;
    this.title = title;
  }

  /**
   * The implementation stores the value and schedules a rebind, so the card views change on a
   * later pass.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ContentNewsPictureCardCellBinding>inflateInternal(inflater, R.layout.content_news_picture_card_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsPictureCardCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without container layout
    // parameters.
    return ViewDataBinding.<ContentNewsPictureCardCellBinding>inflateInternal(inflater, R.layout.content_news_picture_card_cell, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from content_news_picture_card_cell for the cast below
   * to hold.
   */
  public static ContentNewsPictureCardCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentNewsPictureCardCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentNewsPictureCardCellBinding)bind(component, view, R.layout.content_news_picture_card_cell);
  }
}
