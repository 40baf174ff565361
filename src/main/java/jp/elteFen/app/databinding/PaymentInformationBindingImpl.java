/*
 * Binds the payment-information layout to a Member so that the member's code appears as formatted
 * text in idValue. The constructor maps the inflated views into an 18-slot array, hands them to
 * the superclass and calls invalidateAll, so the first pass writes the text even with no member.
 * setMember, or setVariable with id 12, stores the member, sets dirty bit 0x1 and asks the base
 * class to rebind. When the base class later runs executeBindings, it snapshots and clears the
 * flags under the object lock, reads the member once and formats its code.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.membership.ui.extensions.MembershipKt;

public class PaymentInformationBindingImpl extends PaymentInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1 are absent here; they
        // hold the root and idValue, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentInformationBg, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.barcode_layout, 4);
        sViewsWithIds.put(R.id.barcode_image, 5);
        sViewsWithIds.put(R.id.barcodeTitle, 6);
        sViewsWithIds.put(R.id.barcode_no, 7);
        sViewsWithIds.put(R.id.message, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.memberBarcodeImage, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.balance_layout, 13);
        sViewsWithIds.put(R.id.balance_label, 14);
        sViewsWithIds.put(R.id.balance, 15);
        sViewsWithIds.put(R.id.update_btn, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 gives room for slots 0 to 17, and 17 is the highest slot registered above
        // (progress).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PaymentInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot registered for that view. For example, R.id.balance was put at
        // 15, so bindings[15] is the first text view passed. The 0 is the count of observed
        // fields, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.view.View) bindings[2]
            , (jp.elteFen.core.ui.progress.EAPProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.Button) bindings[16]
            );
        // Clears the tags of idValue and the root once the views are captured, and setRootTag then
        // links the root view back to this binding.
        this.idValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes idValue even if setMember
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter call, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the "member" variable id
        if (12 == variableId) {
            setMember((jp.elteFen.datamodel.Membership.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable jp.elteFen.datamodel.Membership.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the member property to listeners, then schedules the pass that runs
        // executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running at the same time either lands
        // in this snapshot or sets a fresh bit for the next pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Membership.Member.Code memberCode = null;
        java.lang.String formattedNumber = null;
        jp.elteFen.datamodel.Membership.Member member = mMember;

        // Either bit passes this test: 0x1 after setMember, 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no member, memberCode stays null and the formatter is called with null.
                if (member != null) {
                    // read member.code
                    memberCode = member.getCode();
                }


                // read MembershipKt.getFormattedNumberPayView(memberCode)
                formattedNumber = MembershipKt.getFormattedNumberPayView(memberCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the formatted number; idValue is the only view this binding updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, formattedNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
