/*
 * Holds typed references to the views of R.layout.membership and offers static ways to create a
 * binding for it. Each inflate overload ends in inflateInternal with that layout id, and each bind
 * overload ends in the library bind call. Any missing component is filled with
 * DataBindingUtil.getDefaultComponent(). Four fields are bindings for included layouts, so callers
 * reach the views inside those layouts through them. The fields are public final and set once in
 * the constructor, so a subclass must supply every view at construction and cannot swap one later.
 */
package jp.elteFen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.app.ui.banner.BannersView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.ui.list.EAPSwipeRefreshLayout;
import jp.elteFen.core.ui.progress.EAPProgressBar;
import jp.elteFen.membership.ui.customviews.MembershipCardEan13View;
import jp.elteFen.membership.ui.customviews.MembershipCardQrView;

public abstract class MembershipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout availableCouponNotification;

  @NonNull
  public final FrameLayout backQuestionLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final BannersView membershipBanner;

  @NonNull
  public final FrameLayout membershipCard;

  @NonNull
  public final MembershipCardEan13View membershipCardEan13;

  @NonNull
  public final MembershipCardQrView membershipCardQr;

  /**
   * This field is a binding of an included layout rather than a view; its own fields expose the
   * views inside that layout. MembershipBindingImpl forwards invalidation, pending checks and the
   * lifecycle owner to it, as it does for the other three includes.
   */
  @NonNull
  public final MembershipInformationBinding membershipInformation;

  /**
   * Typed only as View, so callers get no methods specific to that view's class without a cast.
   */
  @NonNull
  public final View membershipLayout;

  @NonNull
  public final MembershipLoginBinding membershipLogin;

  @NonNull
  public final MembershipPaymentBinding membershipPayment;

  @NonNull
  public final MembershipPointBinding membershipPoint;

  @NonNull
  public final CustomFontTextView membershipTimeCount;

  @NonNull
  public final CustomFontTextView membershipTimeCountHint;

  @NonNull
  public final CustomFontTextView pointNumber;

  @NonNull
  public final EAPProgressBar progress;

  @NonNull
  public final ImageView question;

  @NonNull
  public final TextView questionLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView separator;

  /**
   * The root of the layout: MembershipBindingImpl fills this field from slot 0 of its mapped
   * views.
   */
  @NonNull
  public final EAPSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this position. _localFieldCount is how many observed fields the subclass
   * tracks; MembershipBindingImpl passes four.
   */
  protected MembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout availableCouponNotification, FrameLayout backQuestionLayout,
      ConstraintLayout constraintLayout, ImageView markIcon, BannersView membershipBanner,
      FrameLayout membershipCard, MembershipCardEan13View membershipCardEan13,
      MembershipCardQrView membershipCardQr, MembershipInformationBinding membershipInformation,
      View membershipLayout, MembershipLoginBinding membershipLogin,
      MembershipPaymentBinding membershipPayment, MembershipPointBinding membershipPoint,
      CustomFontTextView membershipTimeCount, CustomFontTextView membershipTimeCountHint,
      CustomFontTextView pointNumber, EAPProgressBar progress, ImageView question,
      TextView questionLayout, NestedScrollView scrollView, ImageView separator,
      EAPSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCouponNotification = availableCouponNotification;
    this.backQuestionLayout = backQuestionLayout;
    this.constraintLayout = constraintLayout;
    this.markIcon = markIcon;
    this.membershipBanner = membershipBanner;
    this.membershipCard = membershipCard;
    this.membershipCardEan13 = membershipCardEan13;
    this.membershipCardQr = membershipCardQr;
    this.membershipInformation = membershipInformation;
    this.membershipLayout = membershipLayout;
    this.membershipLogin = membershipLogin;
    this.membershipPayment = membershipPayment;
    this.membershipPoint = membershipPoint;
    this.membershipTimeCount = membershipTimeCount;
    this.membershipTimeCountHint = membershipTimeCountHint;
    this.pointNumber = pointNumber;
    this.progress = progress;
    this.question = question;
    this.questionLayout = questionLayout;
    this.scrollView = scrollView;
    this.separator = separator;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it. The default component is looked up on every call.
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
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This deprecated overload is where inflation actually happens, and the non-deprecated one
    // above delegates here. Changing the layout id in this call therefore affects both.
    return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, root, attachToRoot, component);
  }

  @NonNull
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static MembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no layout parameters from
    // one, so the caller must attach it.
    return ViewDataBinding.<MembershipBinding>inflateInternal(inflater, R.layout.membership, null, false, component);
  }

  @NonNull
  public static MembershipBinding bind(@NonNull View view) {
    // For a view already inflated from R.layout.membership by some other means, such as a plain
    // LayoutInflater call.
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
  public static MembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; it relies on the library returning the binding that
    // belongs to R.layout.membership.
    return (MembershipBinding)bind(component, view, R.layout.membership);
  }
}
