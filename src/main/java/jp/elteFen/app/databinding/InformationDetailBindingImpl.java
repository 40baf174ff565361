/*
 * Concrete binding for the information_detail layout that finds ten views once. On each
 * executeBindings it writes the title, the description and a date text made from publishedAt into
 * three text views. The other views, among them the image view, the web view, the button and the
 * progress layout, are only found and never written here. setInformation and invalidateAll share
 * mDirtyFlags with executeBindings under the binding's lock, with 0x1 for a new Information and
 * 0x2 for a full refresh.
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

public class InformationDetailBindingImpl extends InformationDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.native_layout, 4);
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.border, 6);
    sViewsWithIds.put(R.id.inline_webview, 7);
    sViewsWithIds.put(R.id.detailBtn, 8);
    // Six views are found by id, in slots 4 to 9; slot 0 is the root FrameLayout passed on as
    // container, and slots 1 to 3 hold title, date and text.
    sViewsWithIds.put(R.id.progress_layout, 9);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;
  public InformationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private InformationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
        , (android.widget.Button) bindings[8]
        , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[5]
        , (jp.elteFen.webview.ui.CustomWebView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
        );
    // Only the views in slots 0 to 3 get their lookup tags cleared.
    this.container.setTag(null);
    this.date.setTag(null);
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
    // 8 is the same id that setInformation notifies; other ids return false and change nothing.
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
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together means a setInformation that races with this pass leaves 0x1
    // set and causes another pass. Example: a new item on a fresh binding gives 0x3 here; after
    // that pass, a second setInformation gives 0x1, and both values pass the 0x3 mask.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Information information = mInformation;
    java.lang.CharSequence dateDate = null;
    java.util.Date publishedAt = null;
    java.lang.String titleTitle = null;
    java.lang.String textDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With no item the title and description become null, and getDate still runs with a null
        // publishedAt.
        if (information != null) {
            // read information.publishedAt
            publishedAt = information.getPublishedAt();
            // read information.title
            titleTitle = information.getTitle();
            // read information.description
            textDescription = information.getDescription();
        }
        // read ext.getDate(information.publishedAt)
        dateDate = jp.elteFen.datamodel.extensions.DateKt.getDate(publishedAt);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleTitle);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
