/*
 * Binds a PageImageItem to the walkthrough image page and drives the nested walkthrough_blank_view
 * binding alongside it. setPage sets dirty bit 0x2, a change in the included binding sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. executeBindings clears the bits under the
 * instance lock and writes the image resource and title when 0x2 or 0x4 is set. It then runs the
 * included binding on every pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also act on include, so the two bindings stay in step.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class FragmentAppImageBindingImpl extends FragmentAppImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) places the included layout inside the view in slot 0, and stores its
        // binding in slot 3 of the 5-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"walkthrough_blank_view"},
            new int[] {3},
            new int[] {jp.elteFen.app.R.layout.walkthrough_blank_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // view4 is found only by its id, and lands in slot 4.
        sViewsWithIds.put(R.id.view4, 4);
    }

    public FragmentAppImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAppImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for include, which is the only id that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (jp.elteFen.app.databinding.WalkthroughBlankViewBinding) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.appealimage.setTag(null);
        this.appealtext.setTag(null);
        this.container.setTag(null);
        // Links include to this binding as its containing binding.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. include.invalidateAll makes the nested views
                // refresh as well.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // bits are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 maps to setPage. Any other id returns false.
        if (15 == variableId) {
            setPage((jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets include observe LiveData with the same lifecycle as this
        // binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((jp.elteFen.app.databinding.WalkthroughBlankViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(WalkthroughBlankViewBinding include, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            // Bit 0x1 is outside the 0x6 mask in executeBindings. Returning true asks for a
            // rebind, and executeBindingsOn then refreshes the nested views.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copying and zeroing under the lock means bits set while the views are written wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem page = mPage;
        int pageImage = 0;
        java.lang.String pageTitle = null;

        // 0x6 covers page (0x2) and full refresh (0x4). A change made only inside include (0x1)
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null page leaves the image at 0 and the title null, and both are still written
                // to the views below.
                if (page != null) {
                    // read page.image
                    pageImage = page.getImage();
                    // read page.title
                    pageTitle = page.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // set appealimage
            jp.elteFen.core.ui.util.BindingUtils.setImageResource(this.appealimage, pageImage);
            // set appealtext
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appealtext, pageTitle);
        }
        // Runs after this binding's own views on every pass, so nested changes are applied in the
        // same pass.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
