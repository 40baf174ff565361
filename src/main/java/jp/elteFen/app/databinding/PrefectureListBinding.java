/*
 * Abstract binding for the prefecture_list layout. It exposes one RecyclerView, which a generated
 * subclass locates and passes in. With no variables, the rest is static inflate and bind methods,
 * and each overload without a component argument uses the default data binding component.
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
 * Binding for the prefecture_list layout.
 */
public abstract class PrefectureListBinding extends ViewDataBinding {
  /**
   * List view of the layout, handed over by the subclass; nothing here fills it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the RecyclerView that it found in the inflated layout.
   */
  protected PrefectureListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.prefecture_list; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<PrefectureListBinding>inflateInternal(inflater, R.layout.prefecture_list, root, attachToRoot, component);
  }

  @NonNull
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefectureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false return a detached view without parent layout parameters.
    return ViewDataBinding.<PrefectureListBinding>inflateInternal(inflater, R.layout.prefecture_list, null, false, component);
  }

  public static PrefectureListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated prefecture_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefectureListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id given here to yield this binding type.
    return (PrefectureListBinding)bind(component, view, R.layout.prefecture_list);
  }
}
