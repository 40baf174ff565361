/*
 * Binds a CodePinViewModel to the ID and PIN screen and drives one included layout binding
 * alongside it. setCodePin and invalidateAll mark mDirtyFlags and request a rebind.
 * executeBindings clears the flags under the lock, writes the card id and PIN texts, hides the
 * send button when the card id is empty, and then runs the included binding's pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the included binding as well.
 */
package jp.elteFen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.elteFen.app.R;
import jp.elteFen.membership.domain.model.CodePinViewModel;

public class FragmentIdPinBindingImpl extends FragmentIdPinBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The included walkthrough_blank_view sits in the view at slot 1, and its binding object is
    // placed at slot 5 of the 13-slot array.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1
        , new String[] {"walkthrough_blank_view"}
        , new int[] {5}
        , new int[] {R.layout.walkthrough_blank_view});
    // Views bound only by id fill slots 6 to 12.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.toolbar, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.restore, 9);
    sViewsWithIds.put(R.id.notice2, 10);
    sViewsWithIds.put(R.id.idTitle, 11);
    sViewsWithIds.put(R.id.pinTitle, 12);
  }

  @NonNull
  private final jp.elteFen.app.databinding.WalkthroughBlankViewBinding mboundView1;
  // -1L: default
  // 1L: mCodePin
  // 2L: invalidateAll request
  private long mDirtyFlags = -1L;

  public FragmentIdPinBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // The constructor arguments below pick views by slot: 0 is the root, 1 main, 2 id, 3 pin and 4
    // the send button, and the rest are as listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentIdPinBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[2]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[1]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[10]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[12]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.Button) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        );
    this.coordinatorLayout.setTag(null);
    this.id.setTag(null);
    this.main.setTag(null);
    this.mboundView1 = (jp.elteFen.app.databinding.WalkthroughBlankViewBinding) bindings[5];
    // Registers the included binding as contained by this one; its pass is then run from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.mboundView1);
    this.pin.setTag(null);
    this.sendbtn.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, so both rewrite all their views on the next pass.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here even when this binding's own
    // flags are zero.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 3 is handled; other ids return false.
      if (3 == variableId) {
        setCodePin((CodePinViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCodePin(@Nullable CodePinViewModel CodePin) {
    // The model is stored before bit 0x1 is set, so the requested pass reads it; the 0x3 mask in
    // executeBindings matches this bit.
    this.mCodePin = CodePin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding receives the same owner, so it follows the same lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CodePinViewModel codePin = mCodePin;
    boolean codePinCardIdIsEmpty = false;
    java.lang.String codePinCardId = null;
    java.lang.String codePinPin = null;
    int codePin2 = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        if (codePin != null) {
          // read codePin.cardId
          codePinCardId = codePin.getCardId();
          // read codePin.pin
          codePinPin = codePin.getPin();
        }


        // read TextUtils.isEmpty(codePin.cardId)
        codePinCardIdIsEmpty = android.text.TextUtils.isEmpty(codePinCardId);
        if((dirtyFlags & 0x3L) != 0) {
          if(codePinCardIdIsEmpty) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }


        // read TextUtils.isEmpty(codePin.cardId) ? View.GONE : View.VISIBLE
        codePin2 = ((codePinCardIdIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: a model whose card id is "" sets the id text to "" and hides the send button, while
    // a null model sets both texts to null and also hides it.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, codePinCardId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, codePinPin);
      this.sendbtn.setVisibility(codePin2);
    }
    // This runs outside the mask check, so the included binding gets its pass every time this one
    // executes, whether or not the code pin changed.
    executeBindingsOn(mboundView1);
  }
}
