/*
 * Holds the views of the restore layout and the RestoreViewModel bound to it. The protected
 * constructor receives every view already resolved by a subclass and keeps them in public final
 * fields, so callers reach the id and pin inputs, the recover button, the progress overlay and the
 * scroll container directly. The static inflate and bind methods all end in inflateInternal or
 * bind with R.layout.restore, using the default binding component unless one is passed; the
 * overloads that take a component are marked deprecated.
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
 * Binding for the restore layout.
 */
public abstract class RestoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText idEdit;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView idTitle;

  @NonNull
  public final android.widget.LinearLayout main;

  @NonNull
  public final android.widget.EditText pinEdit;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView pinTitle;

  @NonNull
  public final jp.elteFen.core.ui.progress.EAPProgressBar progress;

  @NonNull
  public final android.widget.LinearLayout progressBase;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView recoverTitle;

  @NonNull
  public final android.widget.Button recoverbtn;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * Has no initializer, so getRestore returns null until something assigns it.
   */
  @Bindable
  protected jp.elteFen.membership.domain.model.RestoreViewModel mRestore;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as given,
   * with no null check here.
   */
  protected RestoreBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText idEdit, jp.elteFen.core.toolkit.view.CustomFontTextView idTitle, android.widget.LinearLayout main, android.widget.EditText pinEdit, jp.elteFen.core.toolkit.view.CustomFontTextView pinTitle, jp.elteFen.core.ui.progress.EAPProgressBar progress, android.widget.LinearLayout progressBase, jp.elteFen.core.toolkit.view.CustomFontTextView recoverTitle, android.widget.Button recoverbtn, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEdit = idEdit;
    this.idTitle = idTitle;
    this.main = main;
    this.pinEdit = pinEdit;
    this.pinTitle = pinTitle;
    this.progress = progress;
    this.progressBase = progressBase;
    this.recoverTitle = recoverTitle;
    this.recoverbtn = recoverbtn;
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so how a new model reaches the views is decided by the concrete subclass.
   */
  public abstract void setRestore(@Nullable jp.elteFen.membership.domain.model.RestoreViewModel restore);

  @Nullable
  public jp.elteFen.membership.domain.model.RestoreViewModel getRestore() {
    return mRestore;
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RestoreBinding>inflateInternal(inflater, R.layout.restore, root, attachToRoot, component);
  }

  @NonNull
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root is null and attachToRoot false, so the returned tree is not attached to
    // anything.
    return ViewDataBinding.<RestoreBinding>inflateInternal(inflater, R.layout.restore, null, false, component);
  }

  public static RestoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of R.layout.restore rather than inflating a new one.
    return (RestoreBinding)bind(component, view, R.layout.restore);
  }
}
