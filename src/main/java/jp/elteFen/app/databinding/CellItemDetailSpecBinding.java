/*
 * Exposes the title and value text views of the cell_item_detail_spec layout and a bindable spec
 * entry of type ItemDetail.Spec.SpecItem, with factories that inflate or bind the layout. The two
 * views are stored once in the constructor. The spec reaches the layout through the abstract
 * setSpec, which callers use after obtaining the binding from inflate or bind.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.datamodel.ItemDetail;

/**
 * Base for the cell_item_detail_spec layout.
 */
public abstract class CellItemDetailSpecBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * getSpec returns this field unchanged. It is assigned only by the subclass's setSpec, so it is
   * null until then.
   */
  @Bindable
  protected ItemDetail.Spec.SpecItem mSpec;

  /**
   * Sets up ViewDataBinding, then stores both text views.
   */
  protected CellItemDetailSpecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title,
      TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.value = value;
  }

  /**
   * Abstract: the concrete binding stores the spec and rebinds.
   */
  public abstract void setSpec(@Nullable ItemDetail.Spec.SpecItem spec);

  @Nullable
  public ItemDetail.Spec.SpecItem getSpec() {
    return mSpec;
  }

  @NonNull
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the view is added to root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<CellItemDetailSpecBinding>inflateInternal(inflater, R.layout.cell_item_detail_spec, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always returns a detached view with no parent.
    return ViewDataBinding.<CellItemDetailSpecBinding>inflateInternal(inflater, R.layout.cell_item_detail_spec, null, false, component);
  }

  public static CellItemDetailSpecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemDetailSpecBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding for R.layout.cell_item_detail_spec to this type.
    return (CellItemDetailSpecBinding)bind(component, view, R.layout.cell_item_detail_spec);
  }
}
