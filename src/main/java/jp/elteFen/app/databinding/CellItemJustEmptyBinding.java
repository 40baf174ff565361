/*
 * Abstract binding for the cell_item_just_empty layout, which exposes no views by id and declares
 * no variables. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. The short overloads fill in DataBindingUtil.getDefaultComponent, and the
 * concrete instance comes from the library's mapping of layout ids to bindings.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Base for the cell_item_just_empty layout.
 */
public abstract class CellItemJustEmptyBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. The local field count tells the base class how many observable
   * fields it must track.
   */
  protected CellItemJustEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the new view is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemJustEmptyBinding>inflateInternal(inflater, R.layout.cell_item_just_empty, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemJustEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached and the caller must attach it.
    return ViewDataBinding.<CellItemJustEmptyBinding>inflateInternal(inflater, R.layout.cell_item_just_empty, null, false, component);
  }

  public static CellItemJustEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemJustEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library maps this layout id to a subclass of this type. The view
    // passed in should be the root of a cell_item_just_empty layout.
    return (CellItemJustEmptyBinding)bind(component, view, R.layout.cell_item_just_empty);
  }
}
