/*
 * Binds a Coupon to a list-cell layout. setCoupon, or setVariable with the matching id, stores the
 * coupon and sets a dirty bit, and requestRebind schedules a pass. executeBindings then copies the
 * title, label, thumbnail and usable period into the child views. mDirtyFlags is read and cleared
 * under the instance lock, so a setter that runs during a pass leaves its bit for the next pass.
 * The constructor ends with invalidateAll, so the first pass fills every view even before any
 * coupon is set.
 */
package jp.elteFen.app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class CouponCellBindingImpl extends CouponCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container and time views are reached only by id, so they get slots 5 and 6. Views
        // that carry expressions fill slots 0 to 4.
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CouponCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array. Indexes 0 to 6 must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CouponCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.date.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        this.used.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so that the first executeBindings passes the 0x3 test with no coupon yet,
        // which blanks the texts and hides the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so a pending 0x1 bit is dropped. Nothing is
                // lost, because the 0x3 mask treats 0x2 the same way.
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
        // Unknown ids return false and leave state unchanged. For example, id 4 calls setCoupon
        // and returns true, while id 5 returns false.
        boolean variableSet = true;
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
        // The field is written before the lock is taken, so a pass that later takes the same lock
        // and sees bit 0x1 also reads this coupon.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts for the coupon.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means any bit set while the views are being written
        // survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        jp.elteFen.datamodel.Coupon coupon = mCoupon;
        java.lang.String labelText = null;
        Uri thumbnail = null;
        java.lang.CharSequence couponGetUsablePeriodCoupon = null;
        int usedVisibility = 0;

        // Mask 0x3 covers the coupon bit 0x1 and the full-refresh bit 0x2. Either one causes every
        // value to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null coupon, title, labelText and thumbnail all stay null, so the views
                // are blanked and loadImage receives null.
                if (coupon != null) {
                    // read coupon.title
                    title = coupon.getTitle();
                    // read coupon.labelText
                    labelText = coupon.getLabelText();
                    // read coupon.thumbnail
                    thumbnail = coupon.getThumbnail();
                }


                // read CouponExt.getUsablePeriod(coupon)
                couponGetUsablePeriodCoupon = jp.elteFen.datamodel.extensions.CouponExtKt.getUsablePeriod(coupon);

            // Bits 0x8 and 0x4 record which branch the visibility expression took. Nothing later
            // in this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(labelText == null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read coupon.labelText == null ? View.GONE : View.VISIBLE
                usedVisibility = ((labelText == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only when the values above were recomputed. Otherwise they keep what
        // the previous pass set.
        if ((dirtyFlags & 0x3L) != 0) {

            // set date
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, couponGetUsablePeriodCoupon);
            // set imageView
            jp.elteFen.core.ui.util.BindingUtils.loadImage(this.imageView, thumbnail);
            // set title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            // set used
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.used, labelText);
            // The text and the visibility are set in the same pass, so a null label is never left
            // showing stale text.
            this.used.setVisibility(usedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): coupon.labelText == null ? View.GONE : View.VISIBLE false
        flag 3 (0x8L): coupon.labelText == null ? View.GONE : View.VISIBLE true
    flag mapping end*/
}
