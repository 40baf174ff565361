/*
 * Keeps the two point counters of membership_point in step with a MembershipCard.
 * setMembershipCard and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads point and pointLimitedTime from the
 * card, and formats each count with the same string resource. It then writes the two texts to
 * pointBuyNumber and pointSellNumber. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class MembershipPointBindingImpl extends MembershipPointBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with only an id get fixed slots 3 to 7 of the bindings array; slot 0 is the root
        // container and slots 1 and 2 are the two counters, found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline, 3);
        sViewsWithIds.put(R.id.pointBuyTitle, 4);
        sViewsWithIds.put(R.id.pointSellTitle, 5);
        sViewsWithIds.put(R.id.membershipLayout, 6);
        sViewsWithIds.put(R.id.pointHistoryMessage, 7);
    }

    public MembershipPointBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, one slot for each index from 0 to 7 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MembershipPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Tags on the three expression-bound views only served to locate them in mapBindings, so
        // they are cleared; setRootTag then marks the root as owned by this binding and
        // invalidateAll queues the first bind.
        this.container.setTag(null);
        this.pointBuyNumber.setTag(null);
        this.pointSellNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags: bit 0x2 alone is enough, because executeBindings
     * recomputes everything whenever any bit under mask 0x3 is set.
     */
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
        if (13 == variableId) {
            setMembershipCard((jp.elteFen.datamodel.MembershipCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The card is stored before bit 0x1 is set under the lock, so the executeBindings pass that
     * clears the bit also reads the new card; property 13 listeners are notified before the rebind
     * is requested.
     */
    public void setMembershipCard(@Nullable jp.elteFen.datamodel.MembershipCard MembershipCard) {
        this.mMembershipCard = MembershipCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.MembershipCard membershipCard = mMembershipCard;
        long membershipCardPointPoints = 0;
        jp.elteFen.datamodel.Point membershipCardPoint = null;
        long membershipCardPointLimitedTimePointsInt0 = 0;
        java.lang.String pointBuyNumberAndroidStringMembershipInfoPointFormatMembershipCardPointPointsInt = null;
        jp.elteFen.datamodel.Point membershipCardPointLimitedTime = null;
        java.lang.String pointSellNumberAndroidStringMembershipInfoPointFormatMembershipCardPointLimitedTimePointsInt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card, or a card whose point or pointLimitedTime is null, leaves the
                // matching count at 0, so the view shows the format filled with 0 rather than
                // blank text.
                if (membershipCard != null) {
                    // read membershipCard.point
                    membershipCardPoint = membershipCard.getPoint();
                    // read membershipCard.pointLimitedTime
                    membershipCardPointLimitedTime = membershipCard.getPointLimitedTime();
                }


                // Example: a card whose point has points 150 and whose pointLimitedTime is null
                // gives pointBuyNumber the format filled with 150 and pointSellNumber the format
                // filled with 0.
                if (membershipCardPoint != null) {
                    // read membershipCard.point.points
                    membershipCardPointPoints = membershipCardPoint.getPoints();
                }
                if (membershipCardPointLimitedTime != null) {
                    // read membershipCard.pointLimitedTime.points
                    membershipCardPointLimitedTimePointsInt0 = membershipCardPointLimitedTime.getPoints();
                }


                // read R.string.membership_info_point_format(membershipCard.point.points)
                pointBuyNumberAndroidStringMembershipInfoPointFormatMembershipCardPointPointsInt = pointBuyNumber.getResources().getString(R.string.membership_info_point_format, membershipCardPointPoints);
                // read R.string.membership_info_point_format(membershipCard.pointLimitedTime.points)
                pointSellNumberAndroidStringMembershipInfoPointFormatMembershipCardPointLimitedTimePointsInt = pointSellNumber.getResources().getString(R.string.membership_info_point_format, membershipCardPointLimitedTimePointsInt0);
        }
        // Both texts are written together on every pass, since each dirty bit either means the
        // card changed or that everything is stale.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointBuyNumber, pointBuyNumberAndroidStringMembershipInfoPointFormatMembershipCardPointPointsInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointSellNumber, pointSellNumberAndroidStringMembershipInfoPointFormatMembershipCardPointLimitedTimePointsInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): membershipCard
        flag 1 (0x2L): null
    flag mapping end*/
}
