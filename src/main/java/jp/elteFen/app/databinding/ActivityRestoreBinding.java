/*
 * Exposes the Toolbar of the activity_restore layout as its only field. Static factories produce
 * the binding either by inflating R.layout.activity_restore, with or without a parent, or by
 * binding a view that already holds that layout. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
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
 * Binding for the activity_restore layout.
 */
public abstract class ActivityRestoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass passes the toolbar found in the view tree; it is stored once.
   */
  protected ActivityRestoreBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityRestoreBinding>inflateInternal(inflater, R.layout.activity_restore, null, false, component);
  }

  public static ActivityRestoreBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the library's binding for this view and layout id and casts it to this class.
    return (ActivityRestoreBinding)bind(component, view, R.layout.activity_restore);
  }
}
