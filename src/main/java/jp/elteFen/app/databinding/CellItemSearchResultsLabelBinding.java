/*
 * Abstract binding for cell_item_search_results_label that holds one TextView and a bindable
 * Item.Label. The constructor stores the view that the subclass maps. The static factories inflate
 * or bind this layout id through ViewDataBinding, and the short overloads default to
 * DataBindingUtil.getDefaultComponent.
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
import jp.elteFen.datamodel.Item;

/**
 * Base for the cell_item_search_results_label layout.
 */
public abstract class CellItemSearchResultsLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @Bindable
  protected Item.Label mLabel;

  protected CellItemSearchResultsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  /**
   * Null is permitted, and how a null label is shown is left to the concrete class.
   */
  public abstract void setLabel(@Nullable Item.Label label);

  @Nullable
  public Item.Label getLabel() {
    // Returns the held reference, which is null until a label has been stored.
    return mLabel;
  }

  @NonNull
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. If root is non-null and attachToRoot is true, the inflated
    // view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // caller attaches the view.
    return ViewDataBinding.<CellItemSearchResultsLabelBinding>inflateInternal(inflater, R.layout.cell_item_search_results_label, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellItemSearchResultsLabelBinding>inflateInternal(inflater, R.layout.cell_item_search_results_label, null, false, component);
  }

  public static CellItemSearchResultsLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemSearchResultsLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing root view of this layout. The cast relies on the library mapping this
    // layout id to this type.
    return (CellItemSearchResultsLabelBinding)bind(component, view, R.layout.cell_item_search_results_label);
  }
}
