/*
 * Declares the typed view fields and the Information variable of the information_detail layout,
 * plus static inflate and bind entry points that return the concrete binding. A caller inflates or
 * binds, then hands an Information to setInformation, which the subclass uses to fill the text
 * views. getInformation returns whatever was set last. Views that get no data from the binding,
 * such as inlineWebview, detailBtn and progressLayout, are only exposed as fields.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.Information;
import jp.elteFen.webview.ui.CustomWebView;

public abstract class InformationDetailBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomFontTextView date;

  @NonNull
  public final Button detailBtn;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final CustomWebView inlineWebview;

  @NonNull
  public final NestedScrollView nativeLayout;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final CustomFontTextView text;

  @NonNull
  public final CustomFontTextView title;

  @Bindable
  protected Information mInformation;

  /**
   * Takes the views the subclass has already found; the ten view fields are final and set only
   * here.
   */
  protected InformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, FrameLayout container, CustomFontTextView date, Button detailBtn,
      AspectRatioImageView imageView, CustomWebView inlineWebview, NestedScrollView nativeLayout,
      FrameLayout progressLayout, CustomFontTextView text, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.container = container;
    this.date = date;
    this.detailBtn = detailBtn;
    this.imageView = imageView;
    this.inlineWebview = inlineWebview;
    this.nativeLayout = nativeLayout;
    this.progressLayout = progressLayout;
    this.text = text;
    this.title = title;
  }

  /**
   * The implementation stores the item and schedules a rebind, so the views update later, not
   * during this call.
   */
  public abstract void setInformation(@Nullable Information information);

  @Nullable
  public Information getInformation() {
    return mInformation;
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here or in the two-argument form below, and both use
    // R.layout.information_detail.
    return ViewDataBinding.<InformationDetailBinding>inflateInternal(inflater, R.layout.information_detail, root, attachToRoot, component);
  }

  @NonNull
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached.
    return ViewDataBinding.<InformationDetailBinding>inflateInternal(inflater, R.layout.information_detail, null, false, component);
  }

  public static InformationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view of information_detail that is already inflated, and casts it
    // to this type.
    return (InformationDetailBinding)bind(component, view, R.layout.information_detail);
  }
}
