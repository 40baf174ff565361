/*
 * Holds typed references to the account layout's views and one bindable AccountViewModel. Static
 * methods inflate that layout or bind a view that is already inflated. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.account. They use
 * DataBindingUtil's default component unless a component is passed. AccountBindingImpl supplies
 * setAccount and fills the view fields through the protected constructor.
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
 * Binding for the account layout.
 */
public abstract class AccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView address;

  @NonNull
  public final android.widget.TextView birthDate;

  @NonNull
  public final android.widget.ImageButton birthDateClearButton;

  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.RadioButton female;

  @NonNull
  public final android.widget.RadioGroup gender;

  @NonNull
  public final android.widget.RadioButton male;

  @NonNull
  public final android.widget.EditText nickname;

  @NonNull
  public final android.widget.ImageButton nicknameClearButton;

  @NonNull
  public final android.widget.Button registerButton;

  /**
   * getAccount reads this field, and setAccount in AccountBindingImpl writes it before scheduling
   * a rebind. It may be null, and the views then show their empty state.
   */
  @Bindable
  protected jp.elteFen.membership.domain.model.AccountViewModel mAccount;

  /**
   * AccountBindingImpl passes 0 for _localFieldCount and the views it mapped from the layout. Each
   * view is stored in the field matching its argument position.
   */
  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView address, android.widget.TextView birthDate, android.widget.ImageButton birthDateClearButton, android.widget.Button cancelButton, android.widget.RadioButton female, android.widget.RadioGroup gender, android.widget.RadioButton male, android.widget.EditText nickname, android.widget.ImageButton nicknameClearButton, android.widget.Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.birthDate = birthDate;
    this.birthDateClearButton = birthDateClearButton;
    this.cancelButton = cancelButton;
    this.female = female;
    this.gender = gender;
    this.male = male;
    this.nickname = nickname;
    this.nicknameClearButton = nicknameClearButton;
    this.registerButton = registerButton;
  }

  /**
   * The implementation stores the model and requests a rebind, so the views change on the next
   * executeBindings pass rather than at once.
   */
  public abstract void setAccount(@Nullable jp.elteFen.membership.domain.model.AccountViewModel account);

  @Nullable
  public jp.elteFen.membership.domain.model.AccountViewModel getAccount() {
    return mAccount;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.account, root, attachToRoot, component);
  }

  /**
   * The returned root has no parent and is not attached anywhere.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AccountBinding>inflateInternal(inflater, R.layout.account, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.account, using the default component.
   */
  public static AccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountBinding)bind(component, view, R.layout.account);
  }
}
