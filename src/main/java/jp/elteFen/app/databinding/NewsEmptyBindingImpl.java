/*
 * Copies title, message1 and message2 from a NewsEmptyListMessage into the three text views of
 * news_empty. The setter and invalidateAll set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings then takes and clears the bits, reads the three strings and writes all
 * three together. Each of the four views is either the root or carries an expression, so none is
 * looked up by id alone.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewsEmptyBindingImpl extends NewsEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id-only views, so mapBindings fills
        // every slot from the root and layout tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title and slots 2 and 3 are the two messages, matching the superclass
        // order emptyMessage1, emptyMessage2, emptyTitle.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.emptyMessage1.setTag(null);
        this.emptyMessage2.setTag(null);
        this.emptyTitle.setTag(null);
        // The root is kept in a private field because the abstract binding has no field for it;
        // its tag is cleared like the others before setRootTag marks it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is needed, since any bit under mask 0x3 reruns the whole bind.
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
        if (6 == variableId) {
            setEmptyListMessage((jp.elteFen.datamodel.NewsEmptyListMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set under the lock, so the next executeBindings reads
     * this value.
     */
    public void setEmptyListMessage(@Nullable jp.elteFen.datamodel.NewsEmptyListMessage EmptyListMessage) {
        this.mEmptyListMessage = EmptyListMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step keeps a concurrent set from being lost;
        // that set triggers its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.NewsEmptyListMessage emptyListMessage = mEmptyListMessage;
        java.lang.String emptyListMessageMessage2 = null;
        java.lang.String emptyListMessageMessage1 = null;
        java.lang.String emptyListMessageTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves all three strings null, which clears the three text views
                // rather than keeping the old text.
                if (emptyListMessage != null) {
                    // read emptyListMessage.message2
                    emptyListMessageMessage2 = emptyListMessage.getMessage2();
                    // read emptyListMessage.message1
                    emptyListMessageMessage1 = emptyListMessage.getMessage1();
                    // read emptyListMessage.title
                    emptyListMessageTitle = emptyListMessage.getTitle();
                }
        }
        // Nothing is written unless a bit under 0x3 was set, so a pass with no flags leaves the
        // current text in place.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyMessage1, emptyListMessageMessage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyMessage2, emptyListMessageMessage2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTitle, emptyListMessageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyListMessage
        flag 1 (0x2L): null
    flag mapping end*/
}
