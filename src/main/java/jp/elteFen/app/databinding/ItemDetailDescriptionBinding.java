/*
 * Gives typed access to the description text and the two buttons of the item_detail_description
 * layout, and holds the ItemDetail they show. The static inflate and bind methods get the binding
 * for R.layout.item_detail_description. A subclass implements setItem, and getItem returns the
 * stored ItemDetail.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.ItemDetail;

/**
 * Base for the item_detail_description layout.
 */
public abstract class ItemDetailDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView descriptionText;

  /**
   * Button for the item's store link. ItemDetailDescriptionBindingImpl shows it only when the link
   * has text.
   */
  @NonNull
  public final Button onlineStoreButton;

  @NonNull
  public final Button readAll;

  /**
   * Null until setItem is first called. getItem returns it unchanged.
   */
  @Bindable
  protected ItemDetail mItem;

  /**
   * Stores the three views in final fields, in the order the subclass passes them: text, store
   * button, then read-all button.
   */
  protected ItemDetailDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView descriptionText,
      Button onlineStoreButton,
      Button readAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.onlineStoreButton = onlineStoreButton;
    this.readAll = readAll;
  }

  public abstract void setItem(@Nullable ItemDetail item);

  @Nullable
  public ItemDetail getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_detail_description with the given component. The three-argument overload
   * supplies the default one.
   */
  @NonNull
  @Deprecated
  public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_detail_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and leaves attachment to the caller.
   */
  @NonNull
  @Deprecated
  public static ItemDetailDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailDescriptionBinding>inflateInternal(inflater, R.layout.item_detail_description, null, false, component);
  }

  public static ItemDetailDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding returns for this view and layout id.
   */
  @Deprecated
  public static ItemDetailDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailDescriptionBinding)bind(component, view, R.layout.item_detail_description);
  }
}
