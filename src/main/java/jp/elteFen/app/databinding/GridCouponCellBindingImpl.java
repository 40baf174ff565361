/*
 * Fills a coupon grid cell from one Coupon. setCoupon stores the coupon and marks it dirty; later
 * the library calls executeBindings, which reads the thumbnail, title, status text and status,
 * plus the period dates and colours that CouponExtKt computes, and writes them into the image, the
 * text views and the ribbon. mDirtyFlags is shared by the setters and executeBindings under the
 * binding's own lock. Bit 0x1 means the coupon changed and 0x2 means a full refresh was asked for;
 * either bit rewrites every bound view.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.ui.util.BindingUtils;
import jp.elteFen.datamodel.Coupon;

public class GridCouponCellBindingImpl extends GridCouponCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the dashed line is found by id, in slot 8; slot 0 is the root FrameLayout and slots 1
    // to 7 are the bound views.
    sViewsWithIds.put(R.id.dashed_line, 8);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private long mDirtyFlags = -1L;
  public GridCouponCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private GridCouponCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[1]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views; dashedLine is left as it is.
    this.imageView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.note.setTag(null);
    this.periodEnd.setTag(null);
    this.periodEnd2.setTag(null);
    this.periodStart.setTag(null);
    this.ribbonDone.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 does not overlap the coupon bit, so a later setCoupon can OR in 0x1 without losing
        // it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 4 is the same id that setCoupon passes to notifyPropertyChanged; any other id is ignored and
    // returns false.
    if (4 == variableId) {
      setCoupon((Coupon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoupon(@Nullable Coupon coupon) {
    this.mCoupon = coupon;
    synchronized(this) {
      // Sets the coupon bit under the lock, so a concurrent executeBindings either sees it now or
      // leaves it for the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    // Only schedules a rebind; the views change when executeBindings runs, not during this call.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked block means a setCoupon that arrives after the copy sets
    // a fresh bit and gets another pass instead of being lost. Example: after construction the
    // flags are 0x2, setCoupon makes them 0x3, and here dirtyFlags becomes 0x3 while mDirtyFlags
    // goes back to 0.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Coupon coupon = mCoupon;
    String noteBindingValue = null;
    android.net.Uri imageViewCouponActionBindingValue = null;
    int ribbonDoneAndroidVisibilityVisibleGone = 0;
    boolean couponActionTextViewIsNotEmpty = false;
    java.lang.CharSequence periodEndUsablePeriodDateEnd = null;
    int periodStartUsablePeriodDateStartColor = 0;
    int noteUsableStatusTextColor = 0;
    int periodEndUsablePeriodDateEndColor = 0;
    int couponActionTextViewInt4 = 0;
    int noteAndroidVisibility = 0;
    java.lang.String titleCouponTitle = null;
    jp.elteFen.datamodel.UsableStatus couponUsableStatus = null;
    java.lang.CharSequence periodStartUsablePeriodDateStart = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null coupon these four values stay null, and the CouponExtKt helpers below are
        // still called with the null coupon.
        if (coupon != null) {
            // read coupon.thumbnail
            imageViewCouponActionBindingValue = coupon.getThumbnail();
            // read coupon.title
            titleCouponTitle = coupon.getTitle();
            // read coupon.usableStatusText
            noteBindingValue = coupon.getUsableStatusText();
            // read coupon.usableStatus
            couponUsableStatus = coupon.getUsableStatus();
        }
        // read ext.getUsablePeriodDateEnd(coupon)
        periodEndUsablePeriodDateEnd = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriodDateEnd(coupon);
        // read ext.getUsablePeriodDateEndColor(coupon)
        periodEndUsablePeriodDateEndColor = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriodDateEndColor(coupon);
        // read ext.getUsablePeriodDateStart(coupon)
        periodStartUsablePeriodDateStart = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriodDateStart(coupon);
        // read ext.getUsablePeriodDateStartColor(coupon)
        periodStartUsablePeriodDateStartColor = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriodDateStartColor(coupon);
        // read ext.getUsableStatusTextColor(coupon)
        noteUsableStatusTextColor = jp.elteFen.datamodel.extensions.CouponExtKt.getUsableStatusTextColor(coupon);
        // read TextUtils.isEmpty(coupon.usableStatusText)
        couponActionTextViewIsNotEmpty = android.text.TextUtils.isEmpty(noteBindingValue);
        // read coupon.usableStatus == UsableStatus.USED_IN_TODAY ? View.VISIBLE : View.GONE
        ribbonDoneAndroidVisibilityVisibleGone = ((couponUsableStatus == jp.elteFen.datamodel.UsableStatus.USED_IN_TODAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if((dirtyFlags & 0x3L) != 0) {
            if(couponActionTextViewIsNotEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(couponUsableStatus == jp.elteFen.datamodel.UsableStatus.USED_IN_TODAY) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read TextUtils.isEmpty(coupon.usableStatusText) ? View.GONE : View.VISIBLE
            couponActionTextViewInt4 = ((couponActionTextViewIsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // One check covers both bits, so a full refresh and a coupon change do the same work.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingUtils.loadImage(this.imageView, imageViewCouponActionBindingValue);
        // couponActionTextViewIsNotEmpty holds the result of TextUtils.isEmpty on the status text,
        // so note is GONE when that text is null or "" and VISIBLE when it has characters.
        this.note.setVisibility(couponActionTextViewInt4);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note, noteBindingValue);
        this.note.setTextColor(noteUsableStatusTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd, periodEndUsablePeriodDateEnd);
        this.periodEnd.setTextColor(periodEndUsablePeriodDateEndColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodEnd2, periodEndUsablePeriodDateEnd);
        this.periodEnd2.setTextColor(periodEndUsablePeriodDateEndColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodStart, periodStartUsablePeriodDateStart);
        this.periodStart.setTextColor(periodStartUsablePeriodDateStartColor);
        // ribbonDone is VISIBLE only for USED_IN_TODAY; a null coupon gives a null status, so the
        // ribbon is GONE.
        this.ribbonDone.setVisibility(ribbonDoneAndroidVisibilityVisibleGone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleCouponTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are bound, so this reports no change for every call.
    return false;
  }
}
