/*
 * Binds one StoreLocationWithDistance to a list cell that shows the store's name, its address, a
 * formatted distance and the distance unit. setStoreLocation saves the item and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock,
 * reads the item and writes four texts. The distance and unit come from the StoreLocationKt
 * helpers, which are called even when the item is null.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.datamodel.StoreLocationWithDistance;

public class StoreLocationCellBindingImpl extends StoreLocationCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // articleUnderLine is found by id instead of by tag and fills slot 5 of the six-slot
        // bindings array.
        sViewsWithIds.put(R.id.articleUnderLine, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StoreLocationCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreLocationCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order: underline, distance,
        // distanceInfo, postName, shopName.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.distance.setTag(null);
        this.distanceInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postName.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags instead of OR-ing them is enough because every test in
            // executeBindings checks 0x3, so 0x2 alone redraws everything.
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
        // Id 22 is the store location; any other id returns false and changes nothing.
        if (22 == variableId) {
            setStoreLocation((StoreLocationWithDistance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreLocation(@Nullable StoreLocationWithDistance StoreLocation) {
        this.mStoreLocation = StoreLocation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Snapshot and clear happen in one locked step, so an update made during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.StoreLocationWithDistance storeLocation = mStoreLocation;
        java.lang.CharSequence distanceUnit = null;
        java.lang.String storeLocationName = null;
        java.lang.String storeLocationAddress = null;
        java.lang.CharSequence distance = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, name and address stay null and are written to the views as
                // null.
                if (storeLocation != null) {
                    // read storeLocation.name
                    storeLocationName = storeLocation.getName();
                    // read storeLocation.address
                    storeLocationAddress = storeLocation.getAddress();
                }

                // read jp.elteFen.datamodel.extensions.getFormattedDistanceUnit(storeLocation)
                distanceUnit = jp.elteFen.datamodel.extensions.StoreLocationKt.getFormattedDistanceUnit(storeLocation);

                // read jp.elteFen.datamodel.extensions.getFormattedDistance(storeLocation)
                distance = jp.elteFen.datamodel.extensions.StoreLocationKt.getFormattedDistance(storeLocation);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, distance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceInfo, distanceUnit);
            // The address goes to postName and the name goes to shopName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postName, storeLocationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, storeLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
