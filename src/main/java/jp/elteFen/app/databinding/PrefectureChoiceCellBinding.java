/*
 * Abstract binding for the prefecture_choice_cell layout. It exposes no view fields and holds the
 * PrefectureChoice that a subclass's setPrefectureChoice stores. The static inflate and bind
 * methods create or attach the binding, and each overload without a component argument uses the
 * default data binding component.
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
 * Binding for the prefecture_choice_cell layout.
 */
public abstract class PrefectureChoiceCellBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setter; it is null until a choice is set.
   */
  @Bindable
  protected jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice mPrefectureChoice;

  /**
   * No views are passed because the only bound view is the root, which the subclass keeps itself.
   */
  protected PrefectureChoiceCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the choice and schedule a rebind of the cell text.
   */
  public abstract void setPrefectureChoice(@Nullable jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice prefectureChoice);

  @Nullable
  public jp.elteFen.membership.ui.account.prefecture.PrefectureListAdapter.PrefectureChoice getPrefectureChoice() {
    // Returns the last choice given to the setter, or null.
    return mPrefectureChoice;
  }

  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.prefecture_choice_cell; root only gives layout parameters unless
    // attachToRoot is true.
    return ViewDataBinding.<PrefectureChoiceCellBinding>inflateInternal(inflater, R.layout.prefecture_choice_cell, root, attachToRoot, component);
  }

  @NonNull
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefectureChoiceCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return a detached view without parent layout parameters.
    return ViewDataBinding.<PrefectureChoiceCellBinding>inflateInternal(inflater, R.layout.prefecture_choice_cell, null, false, component);
  }

  public static PrefectureChoiceCellBinding bind(@NonNull View view) {
    // The view must be the root of an inflated prefecture_choice_cell layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefectureChoiceCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here to yield this binding type.
    return (PrefectureChoiceCellBinding)bind(component, view, R.layout.prefecture_choice_cell);
  }
}
