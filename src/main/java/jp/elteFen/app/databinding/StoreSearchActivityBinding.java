/*
 * Abstract binding type for the store_search_activity layout, exposing one Toolbar that the
 * concrete subclass passes up from its constructor. Callers get an instance through the inflate
 * overloads or through bind on a view that is already inflated. The inflate overloads default the
 * component when none is given, then call inflateInternal with this layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Views of the store_search_activity layout.
 */
public abstract class StoreSearchActivityBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped view array and never reassigned.
   */
  @NonNull
  public final Toolbar toolbar;

  protected StoreSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view it found at binding slot 1, the slot mapped to R.id.toolbar.
    this.toolbar = toolbar;
  }

  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards, so both three-argument and four-argument calls
    // end in the same inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreSearchActivityBinding>inflateInternal(inflater, R.layout.store_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout params of the layout's root element.
    return ViewDataBinding.<StoreSearchActivityBinding>inflateInternal(inflater, R.layout.store_search_activity, null, false, component);
  }

  public static StoreSearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this type; the view must come from store_search_activity for the
    // cast to hold.
    return (StoreSearchActivityBinding)bind(component, view, R.layout.store_search_activity);
  }
}
