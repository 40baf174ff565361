/*
 * Binds the membership_banner layout. It exposes no view fields and no variables, so it offers
 * only what the base class provides, such as the root view. The inflate overloads all end in
 * inflateInternal with the membership_banner layout id, and bind attaches to a view already
 * inflated from it.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for the membership_banner layout.
 */
public abstract class MembershipBannerBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, so the binding holds nothing beyond its root.
   */
  protected MembershipBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<MembershipBannerBinding>inflateInternal(inflater, R.layout.membership_banner, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is created detached.
    return ViewDataBinding.<MembershipBannerBinding>inflateInternal(inflater, R.layout.membership_banner, null, false, component);
  }

  public static MembershipBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from membership_banner.
    return (MembershipBannerBinding)bind(component, view, R.layout.membership_banner);
  }
}
