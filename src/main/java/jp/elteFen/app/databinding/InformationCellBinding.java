/*
 * Gives typed access to the five views of the information_cell layout and keeps the Information
 * shown in them. Instances come from the static inflate and bind methods, which all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.information_cell. A subclass implements
 * setInformation, and getInformation only reads back the stored value.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Information;

/**
 * Base for the information_cell layout.
 */
public abstract class InformationCellBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomFontTextView date;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final CustomFontTextView text;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Set by the subclass's setInformation. It stays null until the first call.
   */
  @Bindable
  protected Information mInformation;

  /**
   * Stores each view argument in its public final field, so the cell's container, date, image and
   * two texts cannot be swapped afterwards.
   */
  protected InformationCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      CustomFontTextView date,
      ImageView mainImage,
      CustomFontTextView text,
      CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.mainImage = mainImage;
    this.text = text;
    this.title = title;
  }

  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    return mInformation;
  }

  @NonNull
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates information_cell with the given component. The three-argument overload calls this
   * with the default component.
   */
  @NonNull
  @Deprecated
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InformationCellBinding>inflateInternal(inflater, R.layout.information_cell, root, attachToRoot, component);
  }

  @NonNull
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, which leaves the caller to add the root view
   * to a container.
   */
  @NonNull
  @Deprecated
  public static InformationCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InformationCellBinding>inflateInternal(inflater, R.layout.information_cell, null, false, component);
  }

  public static InformationCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from information_cell instead of inflating a new one.
   */
  @Deprecated
  public static InformationCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (InformationCellBinding)bind(component, view, R.layout.information_cell);
  }
}
