/*
 * Abstract binding for the content_news_detail layout: it holds the layout's views in public
 * non-null fields and one bindable News variable, which a subclass writes into those views. Each
 * inflate and bind overload passes the layout id R.layout.content_news_detail to ViewDataBinding's
 * inflateInternal or bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). After getting an instance, a caller assigns the news with
 * setNews, and getNews returns whatever that call last stored in mNews.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.News;
import jp.elteFen.webview.ui.CustomWebView;

public abstract class ContentNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomFontTextView createDay;

  @NonNull
  public final CustomFontTextView customFontTextView2;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final ImageView imageCount;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout imageViewLayout;

  @NonNull
  public final CustomWebView inlineWebview;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout mediaInfo;

  @NonNull
  public final LinearLayout nativeLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView redingTitle;

  @NonNull
  public final NestedScrollView srollView;

  @NonNull
  public final CustomWebView webViewLayout;

  /**
   * Last value given to setNews, null until one is set; the Bindable annotation lets
   * property-change notifications refer to this news property.
   */
  @Bindable
  protected News mNews;

  /**
   * Receives views the subclass has already located and only stores them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ContentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, CustomFontTextView createDay,
      CustomFontTextView customFontTextView2, CustomFontTextView customFontTextView3,
      Button detailBtn, ImageView imageCount, ImageView imagePlay, AspectRatioImageView imageView,
      ImageView imageView2, RelativeLayout imageViewLayout, CustomWebView inlineWebview, View line,
      LinearLayout mediaInfo, LinearLayout nativeLayout, FrameLayout progressLayout,
      RecyclerView recyclerView, CustomFontTextView redingTitle, NestedScrollView srollView,
      CustomWebView webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.createDay = createDay;
    this.customFontTextView2 = customFontTextView2;
    this.customFontTextView3 = customFontTextView3;
    this.detailBtn = detailBtn;
    this.imageCount = imageCount;
    this.imagePlay = imagePlay;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewLayout = imageViewLayout;
    this.inlineWebview = inlineWebview;
    this.line = line;
    this.mediaInfo = mediaInfo;
    this.nativeLayout = nativeLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.redingTitle = redingTitle;
    this.srollView = srollView;
    this.webViewLayout = webViewLayout;
  }

  /**
   * The subclass stores the value in mNews and schedules a rebind, so the views change on a later
   * binding pass, not during this call.
   */
  public abstract void setNews(@Nullable News news);

  @Nullable
  public News getNews() {
    return mNews;
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation with an explicit binding component in place of the default one.
    return ViewDataBinding.<ContentNewsDetailBinding>inflateInternal(inflater, R.layout.content_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent and no
    // layout parameters from a container.
    return ViewDataBinding.<ContentNewsDetailBinding>inflateInternal(inflater, R.layout.content_news_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view must come from
   * content_news_detail for the cast below to hold.
   */
  public static ContentNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentNewsDetailBinding)bind(component, view, R.layout.content_news_detail);
  }
}
