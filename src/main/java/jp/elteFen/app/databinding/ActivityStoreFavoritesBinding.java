/*
 * Holds the Toolbar of activity_store_favorites and offers static inflate and bind factories for
 * it. Overloads without a component use DataBindingUtil's default component and pass it on. Every
 * inflate path ends in inflateInternal with R.layout.activity_store_favorites.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Views of the activity_store_favorites layout.
 */
public abstract class ActivityStoreFavoritesBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 here, since the layout observes no fields.
   */
  protected ActivityStoreFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root, if any, is used
   * only for layout parameters.
   */
  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreFavoritesBinding>inflateInternal(inflater, R.layout.activity_store_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no layout parameters come from a container.
   */
  @NonNull
  @Deprecated
  public static ActivityStoreFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStoreFavoritesBinding>inflateInternal(inflater, R.layout.activity_store_favorites, null, false, component);
  }

  public static ActivityStoreFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  @Deprecated
  public static ActivityStoreFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStoreFavoritesBinding)bind(component, view, R.layout.activity_store_favorites);
  }
}
