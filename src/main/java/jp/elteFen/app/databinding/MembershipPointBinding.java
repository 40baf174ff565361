/*
 * Holds typed references to the views of the membership_point layout and the MembershipCard they
 * show, and offers static inflate and bind entry points that create or attach a binding for that
 * layout. Each inflate or bind overload without a component argument forwards to its deprecated
 * twin with the default binding component. That twin calls the base inflateInternal or bind with
 * R.layout.membership_point. Storing the card is abstract, so a concrete subclass decides how
 * mMembershipCard reaches the views; getMembershipCard only reads the field back.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.MembershipCard;

public abstract class MembershipPointBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from views the subclass has
   * already found in the inflated layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View membershipLayout;

  @NonNull
  public final CustomFontTextView pointBuyNumber;

  @NonNull
  public final CustomFontTextView pointBuyTitle;

  @NonNull
  public final LinearLayout pointHistoryMessage;

  @NonNull
  public final CustomFontTextView pointSellNumber;

  @NonNull
  public final CustomFontTextView pointSellTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Stays null until setMembershipCard stores a card, and a null card is accepted.
   */
  @Bindable
  protected MembershipCard mMembershipCard;

  /**
   * The argument order is the only link between each passed view and its field; swapping two views
   * of the same type, such as two CustomFontTextViews, compiles but wires the wrong widget.
   */
  protected MembershipPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View membershipLayout, CustomFontTextView pointBuyNumber,
      CustomFontTextView pointBuyTitle, LinearLayout pointHistoryMessage,
      CustomFontTextView pointSellNumber, CustomFontTextView pointSellTitle,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.membershipLayout = membershipLayout;
    this.pointBuyNumber = pointBuyNumber;
    this.pointBuyTitle = pointBuyTitle;
    this.pointHistoryMessage = pointHistoryMessage;
    this.pointSellNumber = pointSellNumber;
    this.pointSellTitle = pointSellTitle;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setMembershipCard(@Nullable MembershipCard membershipCard);

  @Nullable
  public MembershipCard getMembershipCard() {
    return mMembershipCard;
  }

  @NonNull
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a root but attachToRoot false, root only supplies layout parameters and the caller must
   * add the returned root view itself; with attachToRoot true the view is added to root.
   */
  @NonNull
  @Deprecated
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MembershipPointBinding>inflateInternal(inflater, R.layout.membership_point, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the binding's root is detached and the
   * caller must attach it.
   */
  @NonNull
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static MembershipPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MembershipPointBinding>inflateInternal(inflater, R.layout.membership_point, null, false, component);
  }

  /**
   * Attaches to a view already inflated from membership_point instead of inflating a new one; the
   * cast assumes the base bind returned a binding for that layout.
   */
  public static MembershipPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MembershipPointBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipPointBinding)bind(component, view, R.layout.membership_point);
  }
}
