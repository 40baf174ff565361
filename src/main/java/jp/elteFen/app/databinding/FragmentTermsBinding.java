/*
 * Abstract binding for fragment_terms, exposing a toolbar, three TextViews (terms,
 * termsConditions, paymentTerms) and a CheckBox as final fields. It declares no bindable
 * variables. Callers get an instance from the static inflate overloads, which inflate the layout,
 * or from bind on a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms, which give ViewDataBinding the
 * layout id.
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
 * Binding for the fragment_terms layout.
 */
public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView paymentTerms;

  @NonNull
  public final android.widget.TextView terms;

  @NonNull
  public final android.widget.CheckBox termsCheckBox;

  @NonNull
  public final android.widget.TextView termsConditions;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass reads these parameters from mapBindings slots 4, 2, 5, 3 and 1, in that order.
   * The root LinearLayout at slot 0 is kept in the subclass, not here.
   */
  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView paymentTerms, android.widget.TextView terms, android.widget.CheckBox termsCheckBox, android.widget.TextView termsConditions, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentTerms = paymentTerms;
    this.terms = terms;
    this.termsCheckBox = termsCheckBox;
    this.termsConditions = termsConditions;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater's rules, so a null root inflates without
    // attaching, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so the view must come from fragment_terms for
    // the cast to hold.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
