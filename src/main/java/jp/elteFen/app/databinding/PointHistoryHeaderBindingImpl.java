/*
 * Fills the point-history header from a Point. The point value and the expiry message follow the
 * Point, while the title and label texts are built only on a full invalidate, from string
 * resources. setPoint, or setVariable with id 16, stores the Point and sets dirty bit 0x1;
 * invalidateAll, run by the constructor, sets 0x2. executeBindings snapshots and clears the flags
 * under the lock. It then uses mask 0x3 for the Point-dependent texts and mask 0x2 alone for the
 * fixed texts, so a later setPoint does not rebuild the resource strings.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class PointHistoryHeaderBindingImpl extends PointHistoryHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only unit and expiryContainer are found by id. Slots 1 to 4 are the text views whose
        // tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unit, 5);
        sViewsWithIds.put(R.id.expiryContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView3;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView4;

    public PointHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PointHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order expiryContainer, title, unit, value. That is
        // why slot 6 is passed first and slot 5 is passed for unit.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that also refreshes the title and label, so calling
                // invalidateAll is what rebuilds them.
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
        // 16 is the "point" variable id
        if (16 == variableId) {
            setPoint((jp.elteFen.datamodel.Point) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoint(@Nullable jp.elteFen.datamodel.Point Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent setPoint either in this
            // snapshot or pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.Point.Expiry pointExpiry = null;
        long pointPoints = 0;
        java.lang.String formatTitlePoint = null;
        java.lang.String formatLabelPoint = null;
        java.lang.String formatPoint = null;
        java.lang.String pointExpirygetMessage = null;
        jp.elteFen.datamodel.Point point = mPoint;

        // Runs after setPoint (bit 0x1) or after invalidateAll (bit 0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null point, pointPoints stays 0 and pointExpiry stays null. The value
                // view then shows the format filled with 0, and the expiry view is given null.
                if (point != null) {
                    // read point.expiry
                    pointExpiry = point.getExpiry();
                    // read point.points
                    pointPoints = point.getPoints();
                }


                // read @string/membership_info_point_format
                formatPoint = value.getResources().getString(R.string.membership_info_point_format, pointPoints);
                // read pointExpiry.getMessage()
                pointExpirygetMessage = (pointExpiry != null) ? pointExpiry.getMessage() : null;
        }
        // Runs only on a full invalidate. With flags 0x1 from setPoint, 0x1 & 0x2 is 0, so these
        // texts keep their last values. Each string nests point_name into its own format.
        if ((dirtyFlags & 0x2L) != 0) {
            formatLabelPoint = mboundView4.getResources().getString(R.string.membership_point_list_label,
                    mboundView4.getResources().getString(R.string.point_name));
            formatTitlePoint = title.getResources().getString(R.string.membership_point_list_remaining,
                    title.getResources().getString(R.string.point_name));
        }
        // The writes use the same masks as the computations, so a local left null by a skipped
        // block is never written to a view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pointExpirygetMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, formatPoint);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formatLabelPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, formatTitlePoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): point
        flag 1 (0x2L): null
    flag mapping end*/
}
