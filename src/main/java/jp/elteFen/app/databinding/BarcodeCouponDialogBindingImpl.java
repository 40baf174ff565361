/*
 * Binds a coupon to a barcode dialog and shows either one barcode row or two rows (coupon barcode
 * plus member barcode). Which one depends on whether the coupon has a member barcode. setCoupon
 * and invalidateAll set a dirty bit under the instance lock and request a rebind. executeBindings
 * later takes and clears those bits, reads the barcodes, their images and the titled code texts,
 * and pushes them into the views. The constructor ends with invalidateAll, so the first pass runs
 * even before any coupon is set and shows the one-row state with empty values.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class BarcodeCouponDialogBindingImpl extends BarcodeCouponDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 12 of the bindings
     * array. mapBindings finds these views by id and hands them on to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_layout, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.title_text_view, 10);
        sViewsWithIds.put(R.id.border, 11);
        sViewsWithIds.put(R.id.close_btn, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootContainer;
    /**
     * Taken from slot 5. Its visibility uses the same computed value as twoRowsIndicator, so the
     * second row and its indicator always appear and vanish together.
     */
    @NonNull
    private final android.widget.LinearLayout twoRowsContainer;

    public BarcodeCouponDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 13-slot array. Slot 0 is the root, slots
        // 1 to 7 are views found through their binding tags, and slots 8 to 12 are the views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BarcodeCouponDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters. The 0 means no
        // observable fields are tracked, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (jp.elteFen.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[10]
            , (jp.elteFen.core.toolkit.view.HorizontalDottedProgressIndicatorView) bindings[4]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the tag free
        // again.
        this.barcodeImage.setTag(null);
        this.barcodeText.setTag(null);
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.twoRowsContainer = (android.widget.LinearLayout) bindings[5];
        this.twoRowsContainer.setTag(null);
        this.memberBarcodeImage.setTag(null);
        this.memberBarcodeText.setTag(null);
        this.oneRowIndicator.setTag(null);
        this.twoRowsIndicator.setTag(null);
        setRootTag(root);
        // Forces the first binding pass. Without it the views would keep their layout defaults
        // until a coupon is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit, including the all-ones starting value, with the invalidate-all bit
        // 0x2. executeBindings treats this bit the same as a coupon change.
        synchronized(this) {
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
        // Only variable id 4 is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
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
        // Only the flag write is guarded by the lock. The rebind request schedules executeBindings
        // for later instead of running it now.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setCoupon that arrives during this pass
        // sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMemberBarcode = false;
        java.lang.CharSequence memberCodeWithTitle = null;
        jp.elteFen.datamodel.Coupon coupon = mCoupon;
        java.lang.CharSequence couponBarcodeCodeWithTitle = null;
        android.net.Uri memberBarcodeImage = null;
        jp.elteFen.datamodel.CouponContent.Barcode memberBarcode = null;
        boolean isOneBarcode = false;
        jp.elteFen.datamodel.CouponContent.Barcode barcode = null;
        android.net.Uri barcodeImage = null;
        int oneRowIndicatorAndroidVisibilityGONE = 0;
        int twoRowsContainerAndroidVisibilityVISIBLE = 0;

        // Both bits reach this branch: after setCoupon, 0x1 & 0x3 = 1, and after invalidateAll,
        // 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null coupon leaves both barcodes null, but both title helpers below are
                    // still called with that null coupon.
                    if (coupon != null) {
                        // read coupon.memberBarcode
                        memberBarcode = coupon.getMemberBarcode();
                        // read coupon.barcode
                        barcode = coupon.getBarcode();
                    }
                    // read CouponExt.getMemberCodeWithTitle(coupon)
                    memberCodeWithTitle = jp.elteFen.datamodel.extensions.CouponExtKt.getMemberCodeWithTitle(coupon);
                    // read CouponExt.getCouponBarcodeCodeWithTitle(coupon)
                    couponBarcodeCodeWithTitle = jp.elteFen.datamodel.extensions.CouponExtKt.getCouponBarcodeCodeWithTitle(coupon);


                    if (memberBarcode != null) {
                        // read coupon.memberBarcode.image
                        memberBarcodeImage = memberBarcode.getImage();
                    }



                    // read coupon.memberBarcode == null
                    isOneBarcode = (memberBarcode) == (null);
                    // read coupon.memberBarcode != null
                    isMemberBarcode = (memberBarcode) != (null);
            // Records in the local copy which outcome of the member-barcode test was taken, using
            // bits 0x4 to 0x20 of the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(isOneBarcode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isMemberBarcode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    // Worked case: a null memberBarcode makes isOneBarcode true, so
                    // oneRowIndicator becomes VISIBLE while twoRowsContainer and twoRowsIndicator
                    // become GONE. A non-null memberBarcode reverses all three.
                    if (barcode != null) {
                        // read coupon.barcode.image
                        barcodeImage = barcode.getImage();
                    }


                    // read coupon.memberBarcode == null ? View.VISIBLE : View.GONE
                    oneRowIndicatorAndroidVisibilityGONE = ((isOneBarcode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read coupon.memberBarcode == null ? View.GONE : View.VISIBLE
                    twoRowsContainerAndroidVisibilityVISIBLE = ((isOneBarcode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every pass that gets past the gate rewrites all nine view properties together, even when
        // the values have not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.barcodeImageFitLayout(this.barcodeImage, barcode);
            jp.elteFen.core.ui.util.BindingUtils.loadImage(this.barcodeImage, barcodeImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeText, couponBarcodeCodeWithTitle);
            this.twoRowsContainer.setVisibility(twoRowsContainerAndroidVisibilityVISIBLE);
            // A missing member barcode still sends a null image URI to loadImage and a null
            // barcode to barcodeImageFitLayout.
            jp.elteFen.core.ui.util.BindingUtils.loadImage(this.memberBarcodeImage, memberBarcodeImage);
            jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter.barcodeImageFitLayout(this.memberBarcodeImage, memberBarcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberBarcodeText, memberCodeWithTitle);
            this.oneRowIndicator.setVisibility(oneRowIndicatorAndroidVisibilityGONE);
            this.twoRowsIndicator.setVisibility(twoRowsContainerAndroidVisibilityVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): null
        flag 2 (0x4L): coupon.memberBarcode != null
        flag 3 (0x8L): coupon.memberBarcode == null
        flag 4 (0x10L): coupon.memberBarcode == null
        flag 5 (0x20L): coupon.memberBarcode != null
    flag mapping end*/
}
