/*
 * Declares the typed view fields and the bindable member for R.layout.membership_card_ean13, plus
 * static factories that inflate or bind that layout. Each inflate overload ends in inflateInternal
 * with that layout id, and each bind overload ends in the library bind call.
 * DataBindingUtil.getDefaultComponent() is supplied when no component is given. setMember is left
 * to a subclass, which decides how the member reaches the views; getMember only returns the stored
 * field.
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
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontOutlineTextView;
import jp.elteFen.datamodel.Membership;

public abstract class MembershipCardEan13Binding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final AspectRatioImageView cardImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomFontOutlineTextView idLabel;

  @NonNull
  public final CustomFontOutlineTextView idValue;

  @NonNull
  public final CustomFontOutlineTextView nameLabel;

  @NonNull
  public final CustomFontOutlineTextView nameValue;

  /**
   * Protected so the subclass that implements setMember can store into it. getMember returns
   * whatever was last stored, or null before any set.
   */
  @Bindable
  protected Membership.Member mMember;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass each view in exactly this
   * position.
   */
  protected MembershipCardEan13Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, AspectRatioImageView cardImage, ConstraintLayout container,
      CustomFontOutlineTextView idLabel, CustomFontOutlineTextView idValue,
      CustomFontOutlineTextView nameLabel, CustomFontOutlineTextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.cardImage = cardImage;
    this.container = container;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  /**
   * Abstract: storing the member and refreshing the views is the subclass's job, and this class
   * only keeps the field.
   */
  public abstract void setMember(@Nullable Membership.Member member);

  @Nullable
  public Membership.Member getMember() {
    return mMember;
  }

  @NonNull
  public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload does the inflating, and the non-deprecated one above delegates
    // here.
    return ViewDataBinding.<MembershipCardEan13Binding>inflateInternal(inflater, R.layout.membership_card_ean13, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MembershipCardEan13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<MembershipCardEan13Binding>inflateInternal(inflater, R.layout.membership_card_ean13, null, false, component);
  }

  @NonNull
  public static MembershipCardEan13Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static MembershipCardEan13Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; it relies on the library returning the binding for
    // R.layout.membership_card_ean13.
    return (MembershipCardEan13Binding)bind(component, view, R.layout.membership_card_ean13);
  }
}
