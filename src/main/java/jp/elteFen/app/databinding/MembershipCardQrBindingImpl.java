/*
 * Binds a Membership.Member onto the QR membership card: setMember stores the member and flags it,
 * and executeBindings later writes the formatted number into idValue and the formatted name into
 * nameValue. The constructor maps seven views and then calls invalidateAll so a first bind runs.
 * Between these calls, mDirtyFlags, guarded by synchronized(this), carries bit 0x1 for a member
 * change and 0x2 for a full invalidate.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MembershipCardQrBindingImpl extends MembershipCardQrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The card image, barcode and both labels are found by id at slots 3 to 6. Slots 0, 1 and
        // 2 hold the container, nameValue and idValue, found by binding tag.
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.barcodeImage, 4);
        sViewsWithIds.put(R.id.nameLabel, 5);
        sViewsWithIds.put(R.id.idLabel, 6);
    }

    public MembershipCardQrBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MembershipCardQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[6]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[2]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[5]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[1]
        );
        // Only these three views carry binding tags, so only their tags are cleared; the labels
        // are reached by id.
        this.container.setTag(null);
        this.idValue.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces any pending bits; because executeBindings tests
            // 0x3, this still triggers the full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 12, the one setMember reports to notifyPropertyChanged, is refused
        // with false.
        if (12 == variableId) {
            setMember((jp.elteFen.datamodel.Membership.Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable jp.elteFen.datamodel.Membership.Member Member) {
        this.mMember = Member;
        synchronized (this) {
            // ORing lets several setMember calls before the next bind share one pass, which reads
            // whatever mMember holds then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
        }
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a change made while binding sets a new
            // bit and is bound in a later pass.
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Membership.Member.Code memberCode = null;
        java.lang.String memberFormattedNumberMemberGetFormattedNumber = null;
        java.lang.String memberFormattedName = null;
        jp.elteFen.datamodel.Membership.Member member = mMember;

        if ((dirtyFlags & 0x3L) != 0) {

            // read member.formattedName
            memberFormattedName = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedName(member);
            // A null member leaves memberCode null, and that null is passed to getFormattedNumber
            // as is; getFormattedName also receives the null member.
            if (member != null) {
                // read member.code
                memberCode = member.getCode();
            }
            // read MembershipKt.getFormattedNumber(member.code)
            memberFormattedNumberMemberGetFormattedNumber = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedNumber(memberCode);
        }

        // Text is set only when bit 0x1 or 0x2 was in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberFormattedNumberMemberGetFormattedNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, memberFormattedName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
