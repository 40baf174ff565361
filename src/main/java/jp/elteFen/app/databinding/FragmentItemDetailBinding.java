/*
 * Abstract binding for fragment_item_detail. It exposes the swipe-refresh root and the bindings of
 * four included layouts (images, title, description, spec) as final fields, and holds a bindable
 * ItemDetail in mItem. setItem is left to the subclass, which stores the item and schedules a
 * rebind; getItem returns whatever was last set, possibly null. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps an existing view. The
 * shorter overloads supply DataBindingUtil's default component.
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
import jp.elteFen.app.databinding.ItemDetailDescriptionBinding;
import jp.elteFen.app.databinding.ItemDetailImagesBinding;
import jp.elteFen.app.databinding.ItemDetailSpecBinding;
import jp.elteFen.app.databinding.ItemDetailTitleBinding;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;
import jp.elteFen.datamodel.ItemDetail;

/**
 * Base for the fragment_item_detail layout.
 */
public abstract class FragmentItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ItemDetailDescriptionBinding itemDetailDescription;

  @NonNull
  public final ItemDetailImagesBinding itemDetailImages;

  @NonNull
  public final ItemDetailSpecBinding itemDetailSpec;

  @NonNull
  public final ItemDetailTitleBinding itemDetailTitle;

  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected ItemDetail mItem;

  /**
   * Each included binding arrives already built. The subclass supplies them from mapBindings slots
   * 2 to 5 and the swipe-refresh layout from slot 0.
   */
  protected FragmentItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDetailDescriptionBinding itemDetailDescription,
      ItemDetailImagesBinding itemDetailImages,
      ItemDetailSpecBinding itemDetailSpec,
      ItemDetailTitleBinding itemDetailTitle,
      EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailDescription = itemDetailDescription;
    this.itemDetailImages = itemDetailImages;
    this.itemDetailSpec = itemDetailSpec;
    this.itemDetailTitle = itemDetailTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The subclass stores the argument in mItem, sets its dirty bit and requests a rebind. A null
   * item is accepted.
   */
  public abstract void setItem(@Nullable ItemDetail item);

  @Nullable
  public ItemDetail getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_item_detail under root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailBinding>inflateInternal(inflater, R.layout.fragment_item_detail, null, false, component);
  }

  public static FragmentItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemDetailBinding)bind(component, view, R.layout.fragment_item_detail);
  }
}
