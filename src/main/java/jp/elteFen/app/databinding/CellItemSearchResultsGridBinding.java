/*
 * Abstract binding for the cell_item_search_results_grid layout. It exposes an image, text views
 * for name, price, tax and sub text, a plain TextView named subTextEmptyMargin and a nested
 * RecyclerView, plus one bindable ItemSummary. A subclass maps the views and passes them up
 * through the constructor, which stores them in final fields that callers use directly. The static
 * inflate and bind overloads all end in ViewDataBinding with this layout id, and the short forms
 * supply DataBindingUtil.getDefaultComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.ItemSummary;

/**
 * Base for the cell_item_search_results_grid layout.
 */
public abstract class CellItemSearchResultsGridBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView mainImage;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final CustomFontTextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView subText;

  @NonNull
  public final TextView subTextEmptyMargin;

  @NonNull
  public final CustomFontTextView tax;

  @Bindable
  protected ItemSummary mItem;

  /**
   * The views must arrive in this parameter order. Each one is stored once in a final field, so
   * the references stay fixed for the life of the binding.
   */
  protected CellItemSearchResultsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView mainImage,
      CustomFontTextView name,
      CustomFontTextView price,
      RecyclerView recyclerView,
      CustomFontTextView subText,
      TextView subTextEmptyMargin,
      CustomFontTextView tax) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainImage = mainImage;
    this.name = name;
    this.price = price;
    this.recyclerView = recyclerView;
    this.subText = subText;
    this.subTextEmptyMargin = subTextEmptyMargin;
    this.tax = tax;
  }

  /**
   * Implemented by the concrete binding. The annotation permits null.
   */
  public abstract void setItem(@Nullable ItemSummary item);

  @Nullable
  public ItemSummary getItem() {
    // Returns the field exactly as held, so the result may be null and callers must check it.
    return mItem;
  }

  @NonNull
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a non-null root and attachToRoot true, the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellItemSearchResultsGridBinding>inflateInternal(inflater, R.layout.cell_item_search_results_grid, root, attachToRoot, component);
  }

  @NonNull
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellItemSearchResultsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must attach it.
    return ViewDataBinding.<CellItemSearchResultsGridBinding>inflateInternal(inflater, R.layout.cell_item_search_results_grid, null, false, component);
  }

  public static CellItemSearchResultsGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellItemSearchResultsGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a cell_item_search_results_grid layout, and the
    // result is cast to this type.
    return (CellItemSearchResultsGridBinding)bind(component, view, R.layout.cell_item_search_results_grid);
  }
}
