/*
 * Fills the MembershipBinding fields from the inflated membership tree and manages four bindings
 * for included layouts nested inside it. Static tables map view ids and include names to slots of
 * a 22-entry array. The constructor casts those slots into the superclass fields, then registers
 * the four includes as contained bindings. No expressions are bound here: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the four includes.
 * mDirtyFlags only records which include reported a change, or that a full refresh was requested.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MembershipBindingImpl extends MembershipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 22 slots. Slots 2 to 5 go to the includes, slots 6 to 21 go to the views
        // with ids listed below, and slots 0 and 1, the root and the inner ConstraintLayout, are
        // found by tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // the four included layouts live inside the view at index 1
        sIncludes.setIncludes(1, 
            new String[] {"membership_payment", "membership_point", "membership_login", "membership_information"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.membership_payment, R.layout.membership_point, R.layout.membership_login, R.layout.membership_information});
        // Each id maps to a fixed slot, and the constructor reads the views back by these slot
        // numbers. Renumbering one here requires changing the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.membership_card, 7);
        sViewsWithIds.put(R.id.membership_card_ean13, 8);
        sViewsWithIds.put(R.id.membership_card_qr, 9);
        sViewsWithIds.put(R.id.available_coupon_notification, 10);
        sViewsWithIds.put(R.id.pointNumber, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.mark_icon, 13);
        sViewsWithIds.put(R.id.membership_time_count, 14);
        sViewsWithIds.put(R.id.membership_time_count_hint, 15);
        sViewsWithIds.put(R.id.membershipLayout, 16);
        sViewsWithIds.put(R.id.question, 17);
        sViewsWithIds.put(R.id.questionLayout, 18);
        sViewsWithIds.put(R.id.backQuestionLayout, 19);
        sViewsWithIds.put(R.id.membership_banner, 20);
        sViewsWithIds.put(R.id.progress, 21);
    }

    public MembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must stay 22 and agree with the IncludedLayouts size, or slots the constructor reads
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields, matching the local field ids 0 to 3 handled in onFieldChange. Each
        // cast reads the slot assigned in the static block; for example, the root
        // swipeRefreshLayout comes from slot 0 and the inner ConstraintLayout from slot 1.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (jp.elteFen.app.ui.banner.BannersView) bindings[20]
            , (android.widget.FrameLayout) bindings[7]
            , (jp.elteFen.membership.ui.customviews.MembershipCardEan13View) bindings[8]
            , (jp.elteFen.membership.ui.customviews.MembershipCardQrView) bindings[9]
            , (jp.elteFen.app.databinding.MembershipInformationBinding) bindings[5]
            , (android.view.View) bindings[16]
            , (jp.elteFen.app.databinding.MembershipLoginBinding) bindings[4]
            , (jp.elteFen.app.databinding.MembershipPaymentBinding) bindings[2]
            , (jp.elteFen.app.databinding.MembershipPointBinding) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[14]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[15]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[11]
            , (jp.elteFen.core.ui.progress.EAPProgressBar) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (jp.elteFen.core.ui.list.EAPSwipeRefreshLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        // Marks each include binding as contained in this one, so a rebind requested by an include
        // goes through this binding. This must come after super has stored the include fields.
        setContainedBinding(this.membershipInformation);
        setContainedBinding(this.membershipLogin);
        setContainedBinding(this.membershipPayment);
        setContainedBinding(this.membershipPoint);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops any pending per-include bits. That loses
                // nothing, because executeBindings re-executes all four includes whichever bit is
                // set.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated first, so its own flags are set before requestRebind
        // schedules the pass that runs them.
        membershipPayment.invalidateAll();
        membershipPoint.invalidateAll();
        membershipLogin.invalidateAll();
        membershipInformation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes keep their own dirty flags, so a change inside one counts as pending here
        // even when this binding's flags are zero.
        if (membershipPayment.hasPendingBindings()) {
            return true;
        }
        if (membershipPoint.hasPendingBindings()) {
            return true;
        }
        if (membershipLogin.hasPendingBindings()) {
            return true;
        }
        if (membershipInformation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each include as well, so all four share the owner given to
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        membershipPayment.setLifecycleOwner(lifecycleOwner);
        membershipPoint.setLifecycleOwner(lifecycleOwner);
        membershipLogin.setLifecycleOwner(lifecycleOwner);
        membershipInformation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includes in this order: 0 is payment, 1 is information, 2 is
        // point and 3 is login. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMembershipPayment((jp.elteFen.app.databinding.MembershipPaymentBinding) object, fieldId);
            case 1 :
                return onChangeMembershipInformation((jp.elteFen.app.databinding.MembershipInformationBinding) object, fieldId);
            case 2 :
                return onChangeMembershipPoint((jp.elteFen.app.databinding.MembershipPointBinding) object, fieldId);
            case 3 :
                return onChangeMembershipLogin((jp.elteFen.app.databinding.MembershipLoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMembershipPayment(jp.elteFen.app.databinding.MembershipPaymentBinding MembershipPayment, int fieldId) {
        // Only fieldId 0 counts as a change. For example, a notice with fieldId 0 from the payment
        // include sets bit 0x1 and returns true; any other fieldId returns false and leaves
        // mDirtyFlags as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembershipInformation(jp.elteFen.app.databinding.MembershipInformationBinding MembershipInformation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is the information include's bit in the flag mapping below.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembershipPoint(jp.elteFen.app.databinding.MembershipPointBinding MembershipPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is the point include's bit.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembershipLogin(jp.elteFen.app.databinding.MembershipLoginBinding MembershipLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is the login include's bit.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because nothing here depends on which bit
            // was set. Every pass re-executes all four includes in the fixed order payment, point,
            // login, information.
            mDirtyFlags = 0;
        }
        executeBindingsOn(membershipPayment);
        executeBindingsOn(membershipPoint);
        executeBindingsOn(membershipLogin);
        executeBindingsOn(membershipInformation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membershipPayment
        flag 1 (0x2L): membershipInformation
        flag 2 (0x4L): membershipPoint
        flag 3 (0x8L): membershipLogin
        flag 4 (0x10L): null
    flag mapping end*/
}
