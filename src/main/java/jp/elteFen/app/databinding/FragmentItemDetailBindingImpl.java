/*
 * Concrete binding for fragment_item_detail, built from a six-slot mapBindings array: the
 * swipe-refresh root at 0, a LinearLayout at 1, and four included layouts at 2 to 5 nested inside
 * it. The included bindings are registered as children, so invalidation, pending checks, the
 * lifecycle owner and rebinding all fan out to them. A single long of dirty flags, guarded by the
 * object's lock, records which inputs changed. Bits 0x1 to 0x8 belong to the four included
 * bindings, 0x10 to the item and 0x20 to a full invalidation. executeBindings takes and clears the
 * flags, then runs each included binding's pending work.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binding for fragment_item_detail.
 */
public class FragmentItemDetailBindingImpl extends FragmentItemDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings. setIncludes attaches the four included
        // layouts to the view at index 1, and its parallel arrays give each one a tag name, a slot
        // and a layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"item_detail_images", "item_detail_title", "item_detail_description", "item_detail_spec"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.item_detail_images, R.layout.item_detail_title, R.layout.item_detail_description, R.layout.item_detail_spec});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3, which onFieldChange treats as the included bindings.
        super(bindingComponent, root, 4
            , (jp.elteFen.app.databinding.ItemDetailDescriptionBinding) bindings[4]
            , (jp.elteFen.app.databinding.ItemDetailImagesBinding) bindings[2]
            , (jp.elteFen.app.databinding.ItemDetailSpecBinding) bindings[5]
            , (jp.elteFen.app.databinding.ItemDetailTitleBinding) bindings[3]
            , (jp.elteFen.core.ui.list.EAPSwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Makes each included binding contained by this one, so their rebind requests go through
        // this binding.
        setContainedBinding(this.itemDetailImages);
        setContainedBinding(this.itemDetailTitle);
        setContainedBinding(this.itemDetailDescription);
        setContainedBinding(this.itemDetailSpec);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit, one above the item bit 0x10 and the
                // included-binding bits 0x1 to 0x8. Assignment rather than OR drops any other
                // pending bits.
                mDirtyFlags = 0x20L;
        }
        // The included bindings keep their own flags, so a full refresh must invalidate each of
        // them separately.
        itemDetailImages.invalidateAll();
        itemDetailTitle.invalidateAll();
        itemDetailDescription.invalidateAll();
        itemDetailSpec.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes the whole layout report pending, even when
        // this binding's own flags are clear.
        if (itemDetailImages.hasPendingBindings()) {
            return true;
        }
        if (itemDetailTitle.hasPendingBindings()) {
            return true;
        }
        if (itemDetailDescription.hasPendingBindings()) {
            return true;
        }
        if (itemDetailSpec.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the same id setItem passes to notifyPropertyChanged, so setVariable(9,
        // detail) behaves as setItem(detail). A value that is not an ItemDetail fails the cast.
        // Any other id changes nothing and returns false.
        if (9 == variableId) {
            setItem((jp.elteFen.datamodel.ItemDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable jp.elteFen.datamodel.ItemDetail item) {
        // Sets bit 0x10 so the next executeBindings sees the item as changed, then notifies
        // observers of property 9 and schedules a rebind. A null item is stored like any other.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so their lifecycle-aware observers
        // follow the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemDetailImages.setLifecycleOwner(lifecycleOwner);
        itemDetailTitle.setLifecycleOwner(lifecycleOwner);
        itemDetailDescription.setLifecycleOwner(lifecycleOwner);
        itemDetailSpec.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The included bindings are local fields 0..3; any change of theirs marks their bit.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
                // Example: a change reported for local field 2 sets 1L << 2, which is 0x4.
                // Returning true tells ViewDataBinding the change was handled, so it schedules a
                // rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so changes that arrive during this pass set
            // fresh bits for the next one.
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.ItemDetail item = mItem;
        // Runs each included binding's pending work within this pass, in images, title,
        // description, spec order.
        executeBindingsOn(itemDetailImages);
        executeBindingsOn(itemDetailTitle);
        executeBindingsOn(itemDetailDescription);
        executeBindingsOn(itemDetailSpec);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
