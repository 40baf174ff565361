/*
 * Binds one nullable section header model to a LinearLayout root holding a single text view, and
 * writes the header's city into that text view. The setter and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them in the same locked step, and writes the text only when bit 0x1 or 0x2
 * was set. The flags start with every bit set, and the constructor's call to invalidateAll narrows
 * them to 0x2 and schedules the first binding.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class StoreSearchSectionHeaderBindingImpl extends StoreSearchSectionHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView1;

    public StoreSearchSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array in which index 0 is the root layout and index 1 the
        // text view; sViewsWithIds is null, so no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StoreSearchSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the view's tag to null once the view has been captured in its final field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the text view shows the current header, which is null until
        // setSectionHeader runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to 0x2; that bit still
                // falls inside executeBindings' 0x3 mask and forces the text to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false and the value is ignored.
        if (19 == variableId) {
            setSectionHeader((jp.elteFen.store.domain.model.StoreSearchSectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSectionHeader(@Nullable jp.elteFen.store.domain.model.StoreSearchSectionHeader SectionHeader) {
        this.mSectionHeader = SectionHeader;
        synchronized(this) {
            // ORing in 0x1 keeps any bit already pending, such as 0x2 from an earlier
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a setter running during the bind
            // either lands in this snapshot or leaves its bit for the next pass, so no change is
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionHeaderCity = null;
        jp.elteFen.store.domain.model.StoreSearchSectionHeader sectionHeader = mSectionHeader;

        // Example: after setSectionHeader the flags are 0x1, 0x1 & 0x3 is nonzero, and the city is
        // read; with a null header the city stays null and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (sectionHeader != null) {
                // read sectionHeader.city
                sectionHeaderCity = sectionHeader.getCity();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionHeaderCity);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
