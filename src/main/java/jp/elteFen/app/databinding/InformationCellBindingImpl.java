/*
 * Shows one Information item in a list cell. setInformation stores the item and flags it; later
 * executeBindings writes the title, the description, and a date text made from publishedAt by
 * DateKt.getDate into three text views. Bit 0x1 of the dirty flags marks a new item and 0x2 a full
 * refresh; either one rewrites all three views.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.datamodel.Information;

public class InformationCellBindingImpl extends InformationCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 4);
    // container and mainImage are found by id, in slots 4 and 5; the root and the title, text and
    // date views take slots 0 to 3.
    sViewsWithIds.put(R.id.mainImage, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public InformationCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private InformationCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
        );
    this.date.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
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
    // 8 matches the id that setInformation passes to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    if (8 == variableId) {
      setInformation((Information) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInformation(@Nullable Information information) {
    this.mInformation = information;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear of the new item before the views change, since requestRebind only schedules
    // the update.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Information information = mInformation;
    java.lang.CharSequence dateDate = null;
    java.lang.String textDescription = null;
    java.lang.String titleTitle = null;
    java.util.Date publishedAt = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null item leaves all three values null, and getDate is still called with a null
        // publishedAt.
        if (information != null) {
            // read information.publishedAt
            publishedAt = information.getPublishedAt();
            // read information.description
            textDescription = information.getDescription();
            // read information.title
            titleTitle = information.getTitle();
        }
        // read ext.getDate(information.publishedAt)
        dateDate = jp.elteFen.datamodel.extensions.DateKt.getDate(publishedAt);
    }
    // Checks the same mask again; when neither bit is set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // Nothing observable is bound, so changes made inside an Information object go unseen until
    // setInformation is called again.
    return false;
  }
}
