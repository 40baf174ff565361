/*
 * Writes the title of a News item into a list cell through Android data binding. The constructor
 * collects the cell's views into an index array and passes the image and title views to the base
 * binding. It then calls invalidateAll so the first binding pass runs. Setting the news, either
 * directly or through setVariable with id 14, stores the item and marks dirty bit 0x1.
 * executeBindings later takes and clears the dirty bits under the lock and rewrites the title when
 * bit 0x1 or 0x2 is set.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

/**
 * Binds the title of a News into news_cell; the image is loaded by NewsListAdapter.
 */
public class NewsCellBindingImpl extends NewsCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // newsImage has no binding expression, but this id entry makes mapBindings store it at
        // index 2 so it can be passed to the base class as a field.
        sViewsWithIds.put(R.id.newsImage, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewsCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of binding slots: the root layout at 0, the title at 1 and newsImage at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the title, so those views
        // carry no tag afterwards.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Without this call nothing is bound until setNews runs; with it, the first pass writes
        // the title, as null if no news was set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x2, which still lies
                // inside the 0x3 mask that executeBindings tests.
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
        // 14 is the id of the news variable, the same id sent to notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setNews((jp.elteFen.datamodel.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable jp.elteFen.datamodel.News News) {
        this.mNews = News;
        synchronized(this) {
            // The bit is ORed under the lock so that it cannot be lost to a concurrent
            // executeBindings that is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
            // Reading and zeroing together under the lock means a setNews that arrives during this
            // pass sets bit 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.elteFen.datamodel.News news = mNews;
        java.lang.String newsTitle = null;

        // Example: after setNews only, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the title is
        // read; after invalidateAll, 0x2 & 0x3 is also nonzero.
        if ((dirtyFlags & 0x3L) != 0 && news != null) {
            newsTitle = news.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null news, newsTitle stays null and the title view ends up empty instead of
            // keeping an earlier item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
}
