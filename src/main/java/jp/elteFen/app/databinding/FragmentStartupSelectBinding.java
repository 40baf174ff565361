/*
 * Abstract binding for fragment_startup_select, exposing the root LinearLayout and its four
 * buttons (newAccount, registerAccount, restoreButton, startUsingButton) as final fields. The
 * layout has no bindable variables. Instances come from the static inflate overloads or from bind
 * on an already inflated view. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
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
 * Binding for the fragment_startup_select layout.
 */
public abstract class FragmentStartupSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.Button newAccount;

  @NonNull
  public final android.widget.Button registerAccount;

  @NonNull
  public final android.widget.Button restoreButton;

  @NonNull
  public final android.widget.Button startUsingButton;

  /**
   * Arguments arrive in the order the subclass reads them from mapBindings. The layout comes from
   * slot 0, and newAccount, registerAccount, restoreButton and startUsingButton come from slots 3,
   * 1, 4 and 2.
   */
  protected FragmentStartupSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout mainLayout, android.widget.Button newAccount, android.widget.Button registerAccount, android.widget.Button restoreButton, android.widget.Button startUsingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.newAccount = newAccount;
    this.registerAccount = registerAccount;
    this.restoreButton = restoreButton;
    this.startUsingButton = startUsingButton;
  }

  @NonNull
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartupSelectBinding>inflateInternal(inflater, R.layout.fragment_startup_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartupSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and it stays detached.
    return ViewDataBinding.<FragmentStartupSelectBinding>inflateInternal(inflater, R.layout.fragment_startup_select, null, false, component);
  }

  public static FragmentStartupSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartupSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_startup_select yields this binding type, and the cast
    // assumes exactly that.
    return (FragmentStartupSelectBinding)bind(component, view, R.layout.fragment_startup_select);
  }
}
