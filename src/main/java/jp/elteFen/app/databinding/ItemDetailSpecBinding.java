/*
 * Gives typed access to the views of the item_detail_spec layout (two CustomFontTextView fields
 * and a RecyclerView) and holds one bindable ItemDetail.Spec. Every inflate overload ends in
 * inflateInternal with the item_detail_spec layout id, and bind attaches to a view already
 * inflated from it. setSpec is left abstract for a subclass, which writes the shared mSpec field
 * that getSpec returns.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.ItemDetail;

/**
 * Base for the item_detail_spec layout.
 */
public abstract class ItemDetailSpecBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView headline;

  @NonNull
  public final CustomFontTextView note;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Starts null; the subclass reads it when it next binds.
   */
  @Bindable
  protected ItemDetail.Spec mSpec;

  protected ItemDetailSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView headline,
      CustomFontTextView note,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.note = note;
    this.recyclerView = recyclerView;
  }

  public abstract void setSpec(@Nullable ItemDetail.Spec spec);

  @Nullable
  public ItemDetail.Spec getSpec() {
    return mSpec;
  }

  @NonNull
  public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<ItemDetailSpecBinding>inflateInternal(inflater, R.layout.item_detail_spec, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view is detached and has no parent layout parameters.
    return ViewDataBinding.<ItemDetailSpecBinding>inflateInternal(inflater, R.layout.item_detail_spec, null, false, component);
  }

  public static ItemDetailSpecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailSpecBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base lookup build the matching binding for an already inflated view.
    return (ItemDetailSpecBinding)bind(component, view, R.layout.item_detail_spec);
  }
}
