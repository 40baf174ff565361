/*
 * Binds a Membership.Member onto an EAN-13 membership card layout. The constructor resolves seven
 * views through mapBindings. setMember stores the member, marks it dirty and requests a rebind.
 * executeBindings then snapshots and clears the dirty bits under the instance lock, fills the
 * number and name text views from MembershipKt helpers, and shows or hides the name row.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MembershipCardEan13BindingImpl extends MembershipCardEan13Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These id-only views fill slots 4 to 6 of the seven-slot bindings array; mapBindings
        // fills the lower slots from views it finds by binding tag.
        sViewsWithIds.put(R.id.cardImage, 4);
        sViewsWithIds.put(R.id.idLabel, 5);
        sViewsWithIds.put(R.id.barcodeImage, 6);
    }

    public MembershipCardEan13BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MembershipCardEan13BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[5]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[3]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[1]
                , (jp.elteFen.core.toolkit.view.CustomFontOutlineTextView) bindings[2]
        );
        // Once mapping is done, clears the binding tags on the four tagged views.
        this.container.setTag(null);
        this.idValue.setTag(null);
        this.nameLabel.setTag(null);
        this.nameValue.setTag(null);
        setRootTag(root);
        // Flags everything dirty and schedules the first bind, so the views are filled even before
        // setMember is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bits; executeBindings tests against 0x3, so this
            // bit forces the same full pass as a member change.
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
        // 12 is the same id setMember passes to notifyPropertyChanged; any other id returns false
        // so the caller knows it was not taken.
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
            // The bit is ORed in, so several calls before the next bind share one pass, and that
            // pass reads whatever mMember holds then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No fields are observed, so this never asks for a rebind.
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change made during binding sets a
            // fresh bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Membership.Member.Code memberCode = null;
        int memberNameVISIBLEInt = 0;
        java.lang.String memberFormattedNumberMemberGetFormattedNumber = null;
        java.lang.String memberNameGetName = null;
        java.lang.String memberFormattedName = null;
        jp.elteFen.datamodel.Membership.Member member = mMember;
        boolean memberNameIsNotAndroidXDatabindingViewDataBindingCONVERTEDVISIBLE = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // read member.formattedName
            memberFormattedName = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedName(member);
            // With a null member, memberCode and the name stay null: getFormattedNumber receives
            // null, and both name views become INVISIBLE.
            if (member != null) {
                // read member.code
                memberCode = member.getCode();
                // read member.name
                memberNameGetName = member.getName();
            }
            // read MembershipKt.getFormattedNumber(member.code)
            memberFormattedNumberMemberGetFormattedNumber = jp.elteFen.membership.ui.extensions.MembershipKt.getFormattedNumber(memberCode);


            // read safeUnbox(member.name != null)
            memberNameIsNotAndroidXDatabindingViewDataBindingCONVERTEDVISIBLE = (memberNameGetName) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(memberNameIsNotAndroidXDatabindingViewDataBindingCONVERTEDVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read safeUnbox(member.name != null) ? View.VISIBLE : View.INVISIBLE
            memberNameVISIBLEInt = ((memberNameIsNotAndroidXDatabindingViewDataBindingCONVERTEDVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Views are written only when bit 0x1 or 0x2 was in the snapshot.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, memberFormattedNumberMemberGetFormattedNumber);
            this.nameLabel.setVisibility(memberNameVISIBLEInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameValue, memberFormattedName);
            this.nameValue.setVisibility(memberNameVISIBLEInt);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
