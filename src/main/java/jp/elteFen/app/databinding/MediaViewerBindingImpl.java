/*
 * Shows a single nullable Integer, vieweeSize, as text in the imageCountText view and holds
 * references to the other views it maps. The constructor maps the inflated tree into a nine-slot
 * array, passes the slots to the superclass, and calls invalidateAll so the first pass runs.
 * setVieweeSize and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock, and writes the text when
 * either bit is set.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.elteFen.app.R;

public class MediaViewerBindingImpl extends MediaViewerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are not listed here. The root and the count text are found by their tags
        // during mapping, and the constructor clears those tags with setTag(null) after storing
        // the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.contentPhoto, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.mediaInfo, 6);
        sViewsWithIds.put(R.id.closeBtn, 7);
        sViewsWithIds.put(R.id.imageCount, 8);
    }
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public MediaViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine matches the slot count, indices 0 through 8; the highest listed slot is imageCount
        // at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MediaViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means there are no observed fields, so onFieldChange has
        // nothing to report. Each cast must match the slot assigned in the static block; for
        // example, the close button comes from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (jp.elteFen.app.ui.mediaviewer.MediaViewPager) bindings[5]
            );
        this.imageCountText.setTag(null);
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the invalidate bit 0x2, then
        // schedules the first binding pass.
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
        // Only id 26 is accepted, the same id setVieweeSize reports through notifyPropertyChanged.
        // Any other id leaves state untouched and returns false.
        if (26 == variableId) {
            setVieweeSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVieweeSize(@Nullable java.lang.Integer VieweeSize) {
        this.mVieweeSize = VieweeSize;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // copying and clearing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // The copy and the reset happen in one synchronized block. A change that arrives after
            // this point sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vieweeSize = mVieweeSize;
        java.lang.String imageCountTextJavaLangStringVieweeSize = null;

        // Mask 0x3 covers both the vieweeSize bit and the invalidate bit. For example, after
        // setVieweeSize(5) the flags are 0x1, the test passes, and the text becomes "5". A null
        // size is unboxed by safeUnbox to 0, so the text reads "0" rather than "null".
        if ((dirtyFlags & 0x3L) != 0) {

                // read String.valueOf(vieweeSize)
                imageCountTextJavaLangStringVieweeSize = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(vieweeSize));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, imageCountTextJavaLangStringVieweeSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vieweeSize
        flag 1 (0x2L): null
    flag mapping end*/
}
