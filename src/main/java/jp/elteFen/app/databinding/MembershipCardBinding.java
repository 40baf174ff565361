/*
 * Gives typed access to the eight views of the membership_card layout (an ImageView, an
 * AspectRatioImageView, a RelativeLayout and five CustomFontTextView fields) and holds one
 * bindable Membership.Member. The constructor only stores the views it is handed. setMember is
 * left abstract for a subclass, which shares the mMember field that getMember returns. Instances
 * come from the static factories: each inflate overload ends in inflateInternal with the
 * membership_card layout id, and bind attaches to an existing view.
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

/**
 * Binding for the membership_card layout.
 */
public abstract class MembershipCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView barcodeImage;

  @NonNull
  public final jp.elteFen.core.toolkit.view.AspectRatioImageView cardImage;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView cardName;

  @NonNull
  public final android.widget.RelativeLayout container;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView idLabel;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView idValue;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView nameLabel;

  @NonNull
  public final jp.elteFen.core.toolkit.view.CustomFontTextView nameValue;

  /**
   * Starts null; getMember returns whatever the subclass last stored.
   */
  @Bindable
  protected jp.elteFen.datamodel.Membership.Member mMember;

  /**
   * Five of the view parameters share the CustomFontTextView type, so swapping two at a call site
   * would still compile; the order must match the caller's.
   */
  protected MembershipCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView barcodeImage, jp.elteFen.core.toolkit.view.AspectRatioImageView cardImage, jp.elteFen.core.toolkit.view.CustomFontTextView cardName, android.widget.RelativeLayout container, jp.elteFen.core.toolkit.view.CustomFontTextView idLabel, jp.elteFen.core.toolkit.view.CustomFontTextView idValue, jp.elteFen.core.toolkit.view.CustomFontTextView nameLabel, jp.elteFen.core.toolkit.view.CustomFontTextView nameValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.container = container;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
  }

  public abstract void setMember(@Nullable jp.elteFen.datamodel.Membership.Member member);

  @Nullable
  public jp.elteFen.datamodel.Membership.Member getMember() {
    return mMember;
  }

  @NonNull
  public static MembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters, and the caller adds the
    // root view.
    return ViewDataBinding.<MembershipCardBinding>inflateInternal(inflater, R.layout.membership_card, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is created detached.
    return ViewDataBinding.<MembershipCardBinding>inflateInternal(inflater, R.layout.membership_card, null, false, component);
  }

  public static MembershipCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from membership_card.
    return (MembershipCardBinding)bind(component, view, R.layout.membership_card);
  }
}
