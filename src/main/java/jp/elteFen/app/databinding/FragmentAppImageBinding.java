/*
 * Gives typed access to the fragment_app_image layout: an image, its text, the ConstraintLayout
 * container, view4, and the nested binding of the included walkthrough_blank_view layout. It also
 * holds a bindable PageImageItem. setPage is abstract so the concrete subclass can mark its dirty
 * state and rebind, while getPage reads the shared mPage field. The static inflate and bind
 * overloads route through the default component to ViewDataBinding with this layout id.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem;

public abstract class FragmentAppImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appealimage;

  @NonNull
  public final CustomFontTextView appealtext;

  @NonNull
  public final View view4;

  @NonNull
  public final ConstraintLayout container;

  /**
   * include is a separate binding, so its own variables are set and refreshed through that object,
   * not through this one.
   */
  @NonNull
  public final WalkthroughBlankViewBinding include;

  @Bindable
  protected jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem mPage;

  /**
   * Parameter order differs from field order. Callers pass image, text, container, include, then
   * view4.
   */
  protected FragmentAppImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appealimage, CustomFontTextView appealtext, ConstraintLayout container,
      WalkthroughBlankViewBinding include, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appealimage = appealimage;
    this.appealtext = appealtext;
    this.container = container;
    this.include = include;
    this.view4 = view4;
  }

  /**
   * Implementations store the item and schedule a rebind. null is accepted.
   */
  public abstract void setPage(@Nullable PageImageItem page);

  @Nullable
  public PageImageItem getPage() {
    // Returns the last item given to setPage, or null before the first call.
    return mPage;
  }

  @NonNull
  public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory passes R.layout.fragment_app_image, which ties the result to this class.
    return ViewDataBinding.<FragmentAppImageBinding>inflateInternal(inflater, R.layout.fragment_app_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppImageBinding>inflateInternal(inflater, R.layout.fragment_app_image, null, false, component);
  }

  public static FragmentAppImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppImageBinding)bind(component, view, R.layout.fragment_app_image);
  }
}
