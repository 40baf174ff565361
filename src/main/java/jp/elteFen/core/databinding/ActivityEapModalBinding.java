/*
 * Declares the data-binding class for the activity_eap_modal layout. It holds final references to
 * that layout's app bar, toolbar, text buttons, subtitle views, content frame and images, and
 * static inflate and bind factories produce instances of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_eap_modal, and both bind overloads end in
 * the inherited bind with the same layout id. Callers therefore get a populated subclass instance
 * instead of constructing this abstract type themselves. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package jp.elteFen.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elteFen.core.R;
import jp.elteFen.core.toolkit.view.ResizeTextView;

public abstract class ActivityEapModalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AppCompatTextView navigationTextButton;

  @NonNull
  public final AppCompatTextView optionMenuTextButton;

  @NonNull
  public final ImageView subimage;

  @NonNull
  public final LinearLayout sublayout;

  @NonNull
  public final ResizeTextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this. Each view argument is stored in the field of the same name, and the
   * first three arguments are passed on to ViewDataBinding unchanged.
   */
  protected ActivityEapModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout content, CoordinatorLayout coordinatorLayout,
      ImageView iconImage, LinearLayout main, AppCompatTextView navigationTextButton,
      AppCompatTextView optionMenuTextButton, ImageView subimage, LinearLayout sublayout,
      ResizeTextView subtitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.iconImage = iconImage;
    this.main = main;
    this.navigationTextButton = navigationTextButton;
    this.optionMenuTextButton = optionMenuTextButton;
    this.subimage = subimage;
    this.sublayout = sublayout;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component, so the inflated
    // layout is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEapModalBinding>inflateInternal(inflater, R.layout.activity_eap_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEapModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // from any container.
    return ViewDataBinding.<ActivityEapModalBinding>inflateInternal(inflater, R.layout.activity_eap_modal, null, false, component);
  }

  public static ActivityEapModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEapModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from activity_eap_modal, whose layout id
    // the inherited bind receives to build the matching binding.
    return (ActivityEapModalBinding)bind(component, view, R.layout.activity_eap_modal);
  }
}
