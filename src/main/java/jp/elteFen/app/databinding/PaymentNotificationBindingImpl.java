/*
 * Wires the payment-notification views and nothing more. It maps the layout's views into a
 * ten-slot array and passes them to the superclass, and it has no stored variables or computed
 * texts. A rebind therefore only clears the single dirty bit, so hasPendingBindings turns false
 * after the first executeBindings.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;

public class PaymentNotificationBindingImpl extends PaymentNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view except the root is found by id. For example, close_btn sits in slot 8 and becomes
    // the closeBtn argument in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.amount, 3);
    sViewsWithIds.put(R.id.message, 4);
    sViewsWithIds.put(R.id.check_image, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.deal_information, 7);
    sViewsWithIds.put(R.id.close_btn, 8);
    sViewsWithIds.put(R.id.progress, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PaymentNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots hold the root at index 0 and the ids at indexes 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PaymentNotificationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass constructor order: amount is bindings[3], checkImage is
    // bindings[5], closeBtn is bindings[8], and so on, each matching its id's slot above.
    super(bindingComponent, root, 0
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.Button) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (jp.elteFen.core.ui.progress.EAPProgressBar) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks bit 0x1 as pending. Nothing needs drawing, but hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data, so a pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
