/*
 * Binds a Coupon to the coupon detail screen. The constructor maps the inflated view tree into an
 * array, keeps the bound views, and schedules a first pass. setCoupon and invalidateAll mark bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and, if either bit is set, reads each coupon field once and writes text and visibility to
 * the views. Null or empty text fields hide their views, a null coupon hides the whole container,
 * and mDirtyFlags is the only state shared between callers and the bind pass.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class FragmentCouponDetailBindingImpl extends FragmentCouponDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by that id; native_layout
        // fills slot 12 of the 13-slot array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.native_layout, 12);
    }

    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView2;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView3;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView4;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView5;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView6;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView7;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView8;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView9;
    // -1L: default
    // 1L: mCoupon
    // 2L: invalidateAll request
    private long mDirtyFlags = -1L;

    public FragmentCouponDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 13 views, indexes 0 to 12, which the
        // private constructor casts by position; a view of another type at a slot would fail its
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCouponDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to; by slot, 0 is the root container, 1 the image, 12 the scroll view, 10 the text
        // view and 11 the button.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been located; setRootTag then links
        // the root to this binding, and invalidateAll schedules the first bind.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.mboundView2 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textView.setTag(null);
        this.useButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x2, which still
                // matches the 0x3 mask in executeBindings, so every view is rewritten on the next
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is handled here; any other id returns false, so the caller knows the variable
        // does not belong to this binding.
        if (4 == variableId) {
            setCoupon((jp.elteFen.datamodel.Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable jp.elteFen.datamodel.Coupon Coupon) {
        // The field is written before the dirty bit is set, so the pass that the request triggers
        // reads the new coupon; notifyPropertyChanged then tells listeners of the bindable
        // property.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a setCoupon arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The coupon is read once into a local, so every view in this pass is filled from the same
        // object even if setCoupon runs meanwhile.
        jp.elteFen.datamodel.Coupon coupon = mCoupon;
        android.net.Uri couponImage = null;
        java.lang.String couponTitle = null;
        java.lang.String couponUsablePeriodTimeString = null;
        java.lang.String couponUsageRuleTextString = null;
        java.lang.String couponPresentation = null;
        java.lang.String couponDescription = null;
        java.lang.String couponNotes = null;
        java.lang.String couponAvailableStoresText = null;
        java.lang.String couponButtonText = null;
        java.lang.CharSequence couponLastUsedAtFormatted = null;
        int couponContainerVisibility = 0;
        int couponPresentationVisibility = 0;
        int couponDescriptionVisibility = 0;
        int couponNotesVisibility = 0;
        int couponAvailableStoresTextVisibility = 0;
        int couponLastUsedAtVisibility = 0;
        int couponNotUsedVisibility = 0;

        // The block runs when bit 0x1 (coupon set) or 0x2 (invalidateAll) is present; for example,
        // flags 0x2 give 0x2 & 0x3 = 0x2, which is nonzero, so all values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean couponIsNull = coupon == null;
            // Both helpers are called even when the coupon is null, and the values they return are
            // used as is.
            java.lang.CharSequence couponUsablePeriodTime = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriodTime(coupon);
            couponLastUsedAtFormatted = jp.elteFen.datamodel.extensions.CouponExtKt.getLastUsedAtFormatted(coupon);
            if((dirtyFlags & 0x3L) != 0) {
                    if(couponIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

            java.util.Date couponLastUsedAt = null;
            java.lang.String couponUsageRuleText = null;
            // With a null coupon every text stays null, so each empty check below comes out true.
            if (coupon != null) {
                couponNotes = coupon.getNotes();
                couponTitle = coupon.getTitle();
                couponAvailableStoresText = coupon.getAvailableStoresText();
                couponDescription = coupon.getDescription();
                couponPresentation = coupon.getPresentation();
                couponLastUsedAt = coupon.getLastUsedAt();
                couponButtonText = coupon.getButtonText();
                couponUsageRuleText = coupon.getUsageRuleText();
                couponImage = coupon.getImage();
            }

            // A null coupon hides the whole container; any coupon, even one whose fields are all
            // empty, shows it.
            couponContainerVisibility = ((couponIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The usable period is inserted into the coupon_detail_time format resource, taken
            // from this text view's resources; the usage rule is handled the same way below.
            couponUsablePeriodTimeString = this.mboundView3.getResources().getString(R.string.coupon_detail_time, couponUsablePeriodTime);
            // TextUtils.isEmpty is true both for null and for a zero-length string, so a missing
            // field and an empty one both hide their view.
            boolean couponNotesIsEmpty = android.text.TextUtils.isEmpty(couponNotes);
            boolean couponAvailableStoresTextIsEmpty = android.text.TextUtils.isEmpty(couponAvailableStoresText);
            boolean couponDescriptionIsEmpty = android.text.TextUtils.isEmpty(couponDescription);
            boolean couponPresentationIsEmpty = android.text.TextUtils.isEmpty(couponPresentation);
            boolean couponLastUsedAtIsNull = couponLastUsedAt == null;
            couponUsageRuleTextString = this.mboundView4.getResources().getString(R.string.coupon_detail_usage_rule, couponUsageRuleText);
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= couponNotesIsEmpty ? 0x2000L : 0x1000L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= couponAvailableStoresTextIsEmpty ? 0x80L : 0x40L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= couponDescriptionIsEmpty ? 0x800L : 0x400L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= couponPresentationIsEmpty ? 0x8L : 0x4L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= couponLastUsedAtIsNull ? 0x8200L : 0x4100L;
            }

            // Example: a presentation of "" makes couponPresentationIsEmpty true and so gives
            // GONE, while "A" gives VISIBLE.
            couponPresentationVisibility = ((couponPresentationIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            couponAvailableStoresTextVisibility = ((couponAvailableStoresTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The last-used view and the not-used text view take opposite states from the same
            // null check, so exactly one of them is visible.
            couponLastUsedAtVisibility = ((couponLastUsedAtIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // shown only while the coupon has never been used
            couponNotUsedVisibility = ((couponLastUsedAtIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            couponNotesVisibility = ((couponNotesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            couponDescriptionVisibility = ((couponDescriptionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only under the same mask; with no bit of 0x3 set, the pass leaves
        // every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(couponContainerVisibility);
            // The image Uri is null when the coupon is null and is passed to the loader as is.
            jp.elteFen.core.ui.util.BindingUtils.loadImage(this.imageView, couponImage);
            // The title, period and usage rule views get no visibility binding, so they keep their
            // layout visibility even when their text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, couponTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, couponUsablePeriodTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, couponUsageRuleTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, couponPresentation);
            this.mboundView5.setVisibility(couponPresentationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, couponDescription);
            this.mboundView6.setVisibility(couponDescriptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, couponNotes);
            this.mboundView7.setVisibility(couponNotesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, couponAvailableStoresText);
            this.mboundView8.setVisibility(couponAvailableStoresTextVisibility);
            // The formatted last-used value is a CharSequence and is set without conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, couponLastUsedAtFormatted);
            this.mboundView9.setVisibility(couponLastUsedAtVisibility);
            this.textView.setVisibility(couponNotUsedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useButton, couponButtonText);
        }
    }
}
