/*
 * Binds a nullable version model to a scroll view that holds three text views: a formatted version
 * line, the model's id and its license text. Seven views are mapped from the layout, and three of
 * them, in slots 4 to 6, are located through the id table. setVersion and invalidateAll record
 * dirty bits under the object's lock and request a rebind. executeBindings then takes a snapshot
 * of those bits, clears them, and rewrites all three texts whenever bit 0x1 or 0x2 was set.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class VersionBindingImpl extends VersionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to the fixed slots 4, 5 and 6 of the bindings array, so the
        // constructor can pick them out by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.versionlogo, 4);
        sViewsWithIds.put(R.id.appNameTitle, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView1;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView2;

    public VersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, matching the highest index 6 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the parent out of index order (5, 6, 3, 4); the parent constructor's
        // parameter order decides which field each view lands in, so changing either side swaps
        // views or breaks the casts.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2];
        this.mboundView2.setTag(null);
        // textLicense comes from slot 3 through the parent constructor, so its tag is reset here
        // along with the two local text views; the id-mapped views in slots 4 to 6 keep their
        // tags.
        this.textLicense.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses pending bits to 0x2, which executeBindings' 0x3 mask still catches, so
                // all three texts are refreshed.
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
        // Only id 24 sets the version; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setVersion((jp.elteFen.app.domain.model.VersionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable jp.elteFen.app.domain.model.VersionModel Version) {
        this.mVersion = Version;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; ORing keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a concurrent
            // setVersion is either included in this pass or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionAndroidStringVersionFormatVersion = null;
        jp.elteFen.app.domain.model.VersionModel version = mVersion;
        java.lang.String versionLicense = null;
        java.lang.String versionId = null;
        java.lang.String versionVersion = null;

        // Example: setVersion leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and the three fields
        // are read. The version_format string is then built from mboundView1's resources with the
        // version as its argument; it is built even for a null model, with a null argument.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, the license, id and version all stay null, so the id and license
            // text views are given null.
            if (version != null) {
                // read version.license
                versionLicense = version.getLicense();
                // read version.id
                versionId = version.getId();
                // read version.version
                versionVersion = version.getVersion();
            }

            // read @string/version_format
            versionAndroidStringVersionFormatVersion = mboundView1.getResources().getString(R.string.version_format, versionVersion);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are set together, so a change to any model field refreshes every
            // text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionAndroidStringVersionFormatVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, versionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLicense, versionLicense);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): null
    flag mapping end*/
}
