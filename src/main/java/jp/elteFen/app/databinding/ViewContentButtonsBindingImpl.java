/*
 * Sets the visibility of the content buttons from two inputs. The editable flag hides the whole
 * root layout, and the media view model chooses between the downloaded and non-downloaded button
 * groups and shows or hides the play button. Each setter sets its own dirty bit (0x1 for editable,
 * 0x2 for the view model) and requests a rebind, and invalidateAll sets 0x4, which both masks in
 * executeBindings include. executeBindings takes a snapshot of the bits under the lock, clears
 * them, and recomputes only the visibilities whose inputs changed, so a change to editable alone
 * leaves the three media-driven views untouched.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class ViewContentButtonsBindingImpl extends ViewContentButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_button, 4);
        sViewsWithIds.put(R.id.set_button, 5);
    }

    public ViewContentButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3, plus slots 4 and 5 filled through the id table for download_button
        // and set_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewContentButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects downloadButton, downloadedContent, nonDownloadContent, playButton,
        // rootLayout and setButton in that order, so the slots arrive as 4, 2, 1, 3, 0 and 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            );
        // Only the four views from slots 0 to 3 are reset; the id-mapped buttons keep their tags.
        this.downloadedContent.setTag(null);
        this.nonDownloadContent.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidate recomputes every
                // visibility.
                mDirtyFlags = 0x4L;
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
        // Id 5 maps to the editable flag and id 25 to the view model; any other id returns false
        // and stores nothing.
        if (5 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setViewModel((jp.elteFen.membership.ui.theme.domain.model.MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so this setter alone never touches the
            // media-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.elteFen.membership.ui.theme.domain.model.MediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 mask, so this setter alone leaves the root
            // layout's visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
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
            // Reading and clearing in one locked step keeps a concurrent setter's bit either in
            // this pass or pending for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean editable1 = mEditable;
        jp.elteFen.membership.ui.theme.domain.model.MediaViewModel viewModel = mViewModel;
        boolean editable = false;
        boolean viewModelSoundMedia = false;
        boolean viewModelHasMedia = false;
        int rootLayoutVisibility = 0;
        int playButtonVisibility = 0;
        int nonDownloadContentVisibility = 0;
        int downloadedContentVisibility = 0;

        // Bit 0x1 or 0x4 triggers this branch. Example: setEditable(true) leaves the flags at 0x1,
        // 0x1 & 0x5 is nonzero, and the root becomes INVISIBLE; a null Boolean unboxes to false
        // and leaves the root VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(editable)
                editable = androidx.databinding.ViewDataBinding.safeUnbox(editable1);
            if((dirtyFlags & 0x5L) != 0) {
                if(editable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read editable ? View.INVISIBLE : View.VISIBLE
                rootLayoutVisibility = ((editable) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Bit 0x2 or 0x4 triggers this branch. With a null model both flags stay false, so the
        // play button is GONE, the non-download group VISIBLE and the downloaded group GONE. A
        // sound model that has media gives a VISIBLE play button, a VISIBLE downloaded group and a
        // GONE non-download group.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.isSoundMedia()
                viewModelSoundMedia = viewModel.isSoundMedia();
                // read viewModel.hasMedia()
                viewModelHasMedia = viewModel.hasMedia();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSoundMedia) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasMedia) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.isSoundMedia() ? View.VISIBLE : View.GONE
                playButtonVisibility = ((viewModelSoundMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasMedia() ? View.GONE : View.VISIBLE
                nonDownloadContentVisibility = ((viewModelHasMedia) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.hasMedia() ? View.VISIBLE : View.GONE
                downloadedContentVisibility = ((viewModelHasMedia) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both groups depend on hasMedia with opposite results, so exactly one of
        // downloadedContent and nonDownloadContent is VISIBLE and the other GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            this.downloadedContent.setVisibility(downloadedContentVisibility);
            this.nonDownloadContent.setVisibility(nonDownloadContentVisibility);
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // INVISIBLE rather than GONE, so the hidden root still takes up its space in the
            // parent.
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
