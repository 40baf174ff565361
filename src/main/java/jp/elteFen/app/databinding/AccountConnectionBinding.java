/*
 * Holds typed references to the views of the account_connection layout and has no bound variables.
 * Static methods provide inflate and bind entry points. Each overload funnels into
 * ViewDataBinding's inflateInternal or bind with R.layout.account_connection, taking
 * DataBindingUtil's default component unless one is passed. The protected constructor only stores
 * the eight views it receives, so the subclass that maps the layout decides which view lands in
 * which field.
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
 * Binding for the account_connection layout.
 */
public abstract class AccountConnectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button createAccountButton;

  @NonNull
  public final android.widget.TextView createAccountHint;

  @NonNull
  public final android.widget.TextView help;

  @NonNull
  public final android.widget.EditText idEditText;

  @NonNull
  public final android.widget.LinearLayout mainLayout;

  @NonNull
  public final android.widget.EditText passwordEditText;

  @NonNull
  public final android.widget.TextView passwordRemainder;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * The eight views are stored in argument order. Swapping two arguments of the same type, such as
   * idEditText and passwordEditText, would still compile but point those fields at each other's
   * views.
   */
  protected AccountConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button createAccountButton, android.widget.TextView createAccountHint, android.widget.TextView help, android.widget.EditText idEditText, android.widget.LinearLayout mainLayout, android.widget.EditText passwordEditText, android.widget.TextView passwordRemainder, android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createAccountButton = createAccountButton;
    this.createAccountHint = createAccountHint;
    this.help = help;
    this.idEditText = idEditText;
    this.mainLayout = mainLayout;
    this.passwordEditText = passwordEditText;
    this.passwordRemainder = passwordRemainder;
    this.registerButton = registerButton;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with a caller-chosen binding component in place of the
   * default.
   */
  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the returned root view.
   */
  @NonNull
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountConnectionBinding>inflateInternal(inflater, R.layout.account_connection, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.account_connection, using the default component.
   */
  public static AccountConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountConnectionBinding)bind(component, view, R.layout.account_connection);
  }
}
