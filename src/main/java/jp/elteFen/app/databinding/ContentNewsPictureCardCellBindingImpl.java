/*
 * Fills a picture card from the News variable. setNews stores the value, sets bit 0x1 and requests
 * a rebind, and invalidateAll sets 0x2. executeBindings then takes and clears the flags and, when
 * either bit is set, works out the button's label and visibility and the title text and
 * visibility. The title text is the news title, or the description when the title is null. The
 * constructor maps the layout into 8 slots, tags the binding onto the root and schedules the first
 * pass.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.datamodel.News;

public class ContentNewsPictureCardCellBindingImpl extends ContentNewsPictureCardCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views located by id take slots 3 to 7; slots 0 to 2 hold the views found in other ways.
    sViewsWithIds.put(R.id.mainImage, 3);
    sViewsWithIds.put(R.id.statusLabel, 4);
    sViewsWithIds.put(R.id.gradient_effect_view, 5);
    sViewsWithIds.put(R.id.mediaIcon, 6);
    sViewsWithIds.put(R.id.shoppingCartIcon, 7);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1;

  public ContentNewsPictureCardCellBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an 8-entry array from the view tree under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ContentNewsPictureCardCellBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The slot order must match the superclass parameter order; slot 0 is stored as
    // constraintLayout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[5]
        , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[1]
        );
    // Removes the tags used to find these views once they are mapped.
    this.button.setTag(null);
    this.constraintLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 0x2 replaces any pending bits; it still passes the 0x3 test, so the next pass
      // runs in full.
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
    // 14 is the id of the "news" variable
    if (14 == variableId) {
      setNews((News) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable News News) {
    // The field is written before the flag is set, so the pass that follows reads the new news.
    this.mNews = News;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets a setNews during the pass trigger
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    News news = mNews;
    jp.elteFen.datamodel.PictureCardStyle newsPictureCardStyle = null;
    java.lang.String titleGetTitle = null;
    java.lang.String newsGetDescription = null;
    java.lang.CharSequence displayLinkLabel = null;
    java.lang.String newsTitle = null;

    int Position0BecouseNoHeaderTextVISIBLEViewGONE = 0;
    int ButtonVISIBLEViewGONE = 0;
     boolean newsKtDisplayPictureCardTitle = false;
     boolean displayButton = false;

    // getDisplayPictureCardTitle and getDisplayLinkLabel receive the news even when it is null.
    if ((dirtyFlags & 0x3L) != 0) {

      // read newsKt.getDisplayPictureCardTitle(news)
      newsKtDisplayPictureCardTitle = jp.elteFen.datamodel.extensions.NewsKt.getDisplayPictureCardTitle(news);
      // read newsKt.getDisplayLinkLabel(news)
      displayLinkLabel = jp.elteFen.datamodel.extensions.NewsKt.getDisplayLinkLabel(news);
      // These branch bits go into the local copy; 0x4, set below when the title is null, is the
      // one read later.
      if((dirtyFlags & 0x3L) != 0) {
        if(newsKtDisplayPictureCardTitle) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        if (news != null) {
          // read news.title
          titleGetTitle = news.getTitle();
          // read news.pictureCardStyle
          newsPictureCardStyle = news.getPictureCardStyle();
        }
        // read newsKtDisplayPictureCardTitle ? View.VISIBLE : View.GONE
        Position0BecouseNoHeaderTextVISIBLEViewGONE = ((newsKtDisplayPictureCardTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      // read titleGetTitle != null
      boolean TitleNotNull = (titleGetTitle) != (null);
      if((dirtyFlags & 0x3L) != 0) {
        if(TitleNotNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


      // With no picture card style, displayButton stays false and the button is GONE.
      if (newsPictureCardStyle != null) {
        // read news.pictureCardStyle.displayButton
        displayButton = newsPictureCardStyle.getDisplayButton();
      }

      // read !displayButton
      boolean newsPictureCardStyleDisplayButtonNot = !displayButton;
      if((dirtyFlags & 0x3L) != 0) {
        if(newsPictureCardStyleDisplayButtonNot) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }


        // read newsPictureCardStyleDisplayButtonNot ? View.GONE : View.VISIBLE
        ButtonVISIBLEViewGONE = ((newsPictureCardStyleDisplayButtonNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The description is read only when bit 0x4 was set because the title is null. Example: title
    // "Sale" sets 0x8, so the description is skipped and the title shows "Sale"; a null title sets
    // 0x4, so the description is read and shown.
    if ((dirtyFlags & 0x4L) != 0) {

        if (news != null) {
          // read news.description
          newsGetDescription = news.getDescription();
        }
    }
    // Falls back to the description; if both are null the title text is null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read news.title != null ? news.title : news.description
        newsTitle = ((titleGetTitle != null) ? (titleGetTitle) : (newsGetDescription));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, displayLinkLabel);
      this.button.setVisibility(ButtonVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsTitle);
      // The title's visibility comes from getDisplayPictureCardTitle, not from whether newsTitle
      // is null.
      this.title.setVisibility(Position0BecouseNoHeaderTextVISIBLEViewGONE);
    }
  }

  /**
   * No observed fields: the superclass was given 0 local fields, so nothing is tracked.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
