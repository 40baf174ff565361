/*
 * Holds seven TextViews, message1 to message7, and a Toolbar from the activity_develop layout,
 * each assigned once in the constructor. Static inflate and bind factories create the binding.
 * They differ only in whether a parent and attach flag are given and whether a binding component
 * is passed. Omitted components become DataBindingUtil.getDefaultComponent(), and every path
 * resolves R.layout.activity_develop.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Views of the activity_develop layout.
 */
public abstract class ActivityDevelopBinding extends ViewDataBinding {
  /**
   * message1 to message7 are filled from slots 2 to 8 of the Impl, in the same order.
   */
  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final TextView message4;

  @NonNull
  public final TextView message5;

  @NonNull
  public final TextView message6;

  @NonNull
  public final TextView message7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The eight view parameters must arrive in exactly this order, messages first and toolbar last;
   * the subclass matches it.
   */
  protected ActivityDevelopBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message1, TextView message2, TextView message3, TextView message4, TextView message5, TextView message6, TextView message7, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.message4 = message4;
    this.message5 = message5;
    this.message6 = message6;
    this.message7 = message7;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_develop into root when attachToRoot is true; otherwise root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityDevelopBinding>inflateInternal(inflater, R.layout.activity_develop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDevelopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is inflated detached, and its root's layout_ attributes are not
    // resolved.
    return ViewDataBinding.<ActivityDevelopBinding>inflateInternal(inflater, R.layout.activity_develop, null, false, component);
  }

  public static ActivityDevelopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDevelopBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library produces for this view and layout id, cast to this class.
    return (ActivityDevelopBinding)bind(component, view, R.layout.activity_develop);
  }
}
