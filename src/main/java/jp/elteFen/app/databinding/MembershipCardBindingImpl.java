/*
 * Binds one nullable Membership.Member into the card layout, writing a formatted member number
 * into idValue and a formatted name into nameValue. setMember stores the member, sets a dirty bit
 * and requests a rebind, while invalidateAll sets a separate bit. executeBindings reads and clears
 * both bits under one lock, and recomputes both texts when either is set. Formatting is delegated
 * to getFormattedName and getFormattedNumber in MembershipKt.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MembershipCardBindingImpl extends MembershipCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are not listed. The container root and the two value texts are found by
        // tag, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 3);
        sViewsWithIds.put(R.id.barcodeImage, 4);
        sViewsWithIds.put(R.id.cardName, 5);
        sViewsWithIds.put(R.id.nameLabel, 6);
        sViewsWithIds.put(R.id.idLabel, 7);
    }

    public MembershipCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 through 7; the highest listed slot is idLabel at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange has nothing to handle. The casts follow the
        // superclass parameter order; for example, barcodeImage from slot 4 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.container.setTag(null);
        this.idValue.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only id 12 is accepted, the id setMember reports via notifyPropertyChanged. Any other id
        // returns false with no change.
        if (12 == variableId) {
            setMember((jp.elteFen.datamodel.Membership.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable jp.elteFen.datamodel.Membership.Member Member) {
        this.mMember = Member;
        synchronized(this) {
            // Setting bit 0x1 under the lock keeps it from being lost to a concurrent clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Membership.Member member = mMember;
        java.lang.String memberCodeGetFormattedNumberMemberFormattedNumber2 = null;
        jp.elteFen.datamodel.Membership.Member.Code memberGetCodeMember1 = null;
        java.lang.String memberGetFormattedNameMemberFormattedName = null;

        // Both bits share mask 0x3, so a new member or a full invalidate recomputes both texts
        // together; they are never updated separately.
        if ((dirtyFlags & 0x3L) != 0) {

                // getFormattedName receives the member even when it is null. The code read below
                // is guarded, so a null member yields a null code, and that null is still handed
                // to getFormattedNumber.
                memberGetFormattedNameMemberFormattedName = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedName(member);

                // read member.getCode()
                memberGetCodeMember1 = (member) != null ? member.getCode() : null;

                // read member.getCode().getFormattedNumber()
                memberCodeGetFormattedNumberMemberFormattedNumber2 = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedNumber(memberGetCodeMember1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set in the same pass, so they always come from the same member.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberCodeGetFormattedNumberMemberFormattedNumber2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, memberGetFormattedNameMemberFormattedName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
