/*
 * Declares typed view references and a bindable Store for the store_detail layout. Static
 * factories either inflate that layout or bind to a view already inflated from it. The class is
 * abstract, so a concrete subclass must implement setStore. The constructor receives each view
 * from that subclass and keeps it in a final field.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Store;

public abstract class StoreDetailBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each field is set once in the constructor and refers to a view in the store_detail hierarchy,
   * so callers use it directly instead of looking views up.
   */
  @NonNull
  public final CustomFontTextView businessHouesText;

  @NonNull
  public final CustomFontTextView favoriteButton;

  @NonNull
  public final CustomFontTextView fax;

  @NonNull
  public final RelativeLayout imageViewPager;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final CustomFontTextView phone;

  @NonNull
  public final CustomFontTextView postSubTitle;

  @NonNull
  public final CustomFontTextView redingTitle;

  @NonNull
  public final ImageView shopMapButton;

  @NonNull
  public final ImageView shopPhoneButton;

  @NonNull
  public final NestedScrollView srollView;

  @NonNull
  public final CustomFontTextView storeRegularHolidayText;

  @NonNull
  public final LinearLayout tutorialPagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CustomFontTextView webUrl;

  @Bindable
  protected Store mStore;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view arguments are assigned by
   * position, so they must arrive in the order listed here.
   */
  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView businessHouesText, CustomFontTextView favoriteButton,
      CustomFontTextView fax, RelativeLayout imageViewPager, FlexboxLayout labelLayout,
      RecyclerView newsList, CustomFontTextView phone, CustomFontTextView postSubTitle,
      CustomFontTextView redingTitle, ImageView shopMapButton, ImageView shopPhoneButton,
      NestedScrollView srollView, CustomFontTextView storeRegularHolidayText,
      LinearLayout tutorialPagerIndicator, ViewPager viewPager, CustomFontTextView webUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessHouesText = businessHouesText;
    this.favoriteButton = favoriteButton;
    this.fax = fax;
    this.imageViewPager = imageViewPager;
    this.labelLayout = labelLayout;
    this.newsList = newsList;
    this.phone = phone;
    this.postSubTitle = postSubTitle;
    this.redingTitle = redingTitle;
    this.shopMapButton = shopMapButton;
    this.shopPhoneButton = shopPhoneButton;
    this.srollView = srollView;
    this.storeRegularHolidayText = storeRegularHolidayText;
    this.tutorialPagerIndicator = tutorialPagerIndicator;
    this.viewPager = viewPager;
    this.webUrl = webUrl;
  }

  public abstract void setStore(@Nullable Store Store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.store_detail and returns its binding, typed through the
    // type argument.
    return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.store_detail, root, attachToRoot, component);
  }

  @NonNull
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreDetailBinding>inflateInternal(inflater, R.layout.store_detail, null, false, component);
  }

  public static StoreDetailBinding bind(@NonNull View view) {
    // For a view already inflated from store_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The looked-up binding is cast to StoreDetailBinding, so the view must come from
    // store_detail.
    return (StoreDetailBinding)bind(component, view, R.layout.store_detail);
  }
}
