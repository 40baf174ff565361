/*
 * Fills the news detail views from the News variable. setNews stores the value, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2 instead. The library then calls
 * executeBindings, which takes and clears the flags and, if either bit is set, reads the news
 * fields, works out texts and VISIBLE or GONE values, and writes all of them to the views in one
 * pass. The constructor maps the layout into a 22-slot array through mapBindings, passes most
 * slots to the superclass fields, keeps three for itself, and calls invalidateAll so the first
 * pass runs. mDirtyFlags is read and written under the instance lock.
 */
package jp.elteFen.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.datamodel.News;

public class ContentNewsDetailBindingImpl extends ContentNewsDetailBinding {

  /**
   * Null because no included layout with its own binding has to be mapped.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.web_view_layout, 14);
    sViewsWithIds.put(R.id.native_layout, 15);
    sViewsWithIds.put(R.id.srollView, 16);
    sViewsWithIds.put(R.id.imageView, 17);
    sViewsWithIds.put(R.id.line, 18);
    sViewsWithIds.put(R.id.mediaInfo, 19);
    sViewsWithIds.put(R.id.inline_webview, 20);
    sViewsWithIds.put(R.id.progress_layout, 21);
  }

  /**
   * View in slot 0, kept here because the abstract class has no public field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Shows the media count as text and has the same visibility as imageCount, so it appears only
   * when there is more than one media item.
   */
  @NonNull
  private final CustomFontTextView mboundView10;

  /**
   * Shows the external content's name and is hidden when the news has no external content.
   */
  @NonNull
  private final CustomFontTextView mboundView8;

  /**
   * Starts with every bit set, so hasPendingBindings reports true at once; the constructor then
   * replaces this with 0x2.
   */
  private long mDirtyFlags = -1;

  public ContentNewsDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 22-entry array whose indexes are the
    // slots cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private ContentNewsDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Each slot is cast to the type of the matching superclass parameter, so the order here must
    // follow the parameter order of ContentNewsDetailBinding.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (jp.elteFen.core.toolkit.view.AspectRatioImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (jp.elteFen.webview.ui.CustomWebView) bindings[20]
        , (android.view.View) bindings[18]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[16]
        , (jp.elteFen.webview.ui.CustomWebView) bindings[14]
        );
    // Clears the tags by which the binding found these views once they are mapped, so the views no
    // longer carry them.
    this.contentLayout.setTag(null);
    this.createDay.setTag(null);
    this.customFontTextView2.setTag(null);
    this.customFontTextView3.setTag(null);
    this.detailBtn.setTag(null);
    this.imageCount.setTag(null);
    this.imagePlay.setTag(null);
    this.imageView2.setTag(null);
    this.imageViewLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView8 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[8];
    this.mboundView8.setTag(null);
    this.recyclerView.setTag(null);
    this.redingTitle.setTag(null);
    // Attaches this binding to the root view so that a later bind on the same view can find it.
    setRootTag(root);
    // Schedules the first full pass; no view shows news data until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 alone still passes the 0x3 test
      // in executeBindings, and the whole pass runs.
      mDirtyFlags = 0x2L;
    }
    // Schedules executeBindings instead of running it here, so several changes before the next
    // frame produce one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed, whether it came from setNews or invalidateAll.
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
      // Any other id leaves this binding untouched and returns false, so the caller knows this
      // layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNews(@Nullable News News) {
    // The field is written before the flag, so the pass that sees bit 0x1 reads the new value.
    this.mNews = News;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of property 14 that the news changed, then schedules the rebind.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock means a setNews that runs during this pass sets
    // new bits and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mNews is read once, so the whole pass uses one news object even if setNews runs in the
    // meantime.
    News news = mNews;
    int mediaCount = 0;
    int itemCount = 0;
    java.lang.String descriptionGet = null;
    android.net.Uri updatedAtGetUrl = null;
    java.lang.String externalContentGetName = null;
    jp.elteFen.datamodel.MediaType mediaMediaType = null;
    int CategoryVISIBLEViewGONE = 0;
    java.lang.String mediaCount2 = null;
    android.net.Uri categoryIcon = null;
    java.util.List<jp.elteFen.datamodel.ItemSummary> newsGetItems = null;
    int UrlVISIBLEViewGONE = 0;
    int ExternalContentVISIBLEViewGONE = 0;
    int TitleVISIBLEViewGONE = 0;
    int iconUrlVISIBLEViewGONE = 0;
    java.util.Date updatedAtGet = null;
    jp.elteFen.datamodel.News.Category newsGetCategory = null;
    java.lang.String categoryName = null;
    int MediavideoViewVISIBLE = 0;
    int MediaVISIBLEViewGONE = 0;
    int PosterVISIBLEViewGONE = 0;
    jp.elteFen.datamodel.ExternalContent newsGetExternalContent = null;
    jp.elteFen.datamodel.Media medias = null;
    java.lang.CharSequence displayLinkLabel = null;
    java.lang.CharSequence date = null;
    int ItemVISIBLEViewGONE = 0;
    java.util.List<jp.elteFen.datamodel.Media> newsGetMedia = null;
    java.lang.String newsGetTitle = null;
    java.lang.String categoryIconToString = null;

    // Everything below runs only when bit 0x1 or 0x2 is set; with neither bit set, the pass
    // changes no view.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null news every field stays null, but getPoster and getDisplayLinkLabel below
        // still receive the null news.
        if (news != null) {
          // read news.description
          descriptionGet = news.getDescription();
          // read news.category
          newsGetCategory = news.getCategory();
          // read news.media
          newsGetMedia = news.getMedia();
          // read news.items
          newsGetItems = news.getItems();
          // read news.updatedAt
          updatedAtGet = news.getUpdatedAt();
          // read news.url
          updatedAtGetUrl = news.getUrl();
          // read news.externalContent
          newsGetExternalContent = news.getExternalContent();
          // read news.title
          newsGetTitle = news.getTitle();
        }
      // read newsKt.getPoster(news)
      medias = jp.elteFen.datamodel.extensions.NewsKt.getPoster(news);
      // read newsKt.getDisplayLinkLabel(news)
      displayLinkLabel = jp.elteFen.datamodel.extensions.NewsKt.getDisplayLinkLabel(news);


        // A null category leaves both icon and name null, which hides the category icon and clears
        // its text.
        if (newsGetCategory != null) {
          // read news.category.icon
          categoryIcon = newsGetCategory.getIcon();
          // read news.category.name
          categoryName = newsGetCategory.getName();
        }

      // read dateKt.getDate(news.updatedAt)
      date = jp.elteFen.datamodel.extensions.DateKt.getDate(updatedAtGet);
      // read news.category == null
      boolean newsCategoryNull = (newsGetCategory) == (null);
      // read news.url != null
      boolean UpdatedAtUrlNotNull = (updatedAtGetUrl) != (null);
      // read news.externalContent == null
      boolean newsExternalContentNull = (newsGetExternalContent) == (null);
      // read news.title != null
      boolean TitleNotNull = (newsGetTitle) != (null);
      // read newsKt.getPoster(news) != null
      boolean PosterNotNull = (medias) != (null);
      // These bits record which branch of each condition applied, in the local copy only; the view
      // updates below test just the 0x3 mask.
      if((dirtyFlags & 0x3L) != 0) {
        if(newsCategoryNull) {
            dirtyFlags |= 0x8000L;
        }
        else {
            dirtyFlags |= 0x4000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(UpdatedAtUrlNotNull) {
            dirtyFlags |= 0x80000L;
        }
        else {
            dirtyFlags |= 0x40000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(newsExternalContentNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(TitleNotNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(PosterNotNull) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
        // read newsCategoryNull ? View.GONE : View.VISIBLE
        CategoryVISIBLEViewGONE = ((newsCategoryNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read UpdatedAtUrlNotNull ? View.VISIBLE : View.GONE
        UrlVISIBLEViewGONE = ((UpdatedAtUrlNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read newsExternalContentNull ? View.GONE : View.VISIBLE
        ExternalContentVISIBLEViewGONE = ((newsExternalContentNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read TitleNotNull ? View.VISIBLE : View.GONE
        TitleVISIBLEViewGONE = ((TitleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read PosterNotNull ? View.VISIBLE : View.GONE
        PosterVISIBLEViewGONE = ((PosterNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

      // A null media list counts as 0. Example: three media items give mediaCount 3, so imageCount
      // and mboundView10 are VISIBLE and show "3"; one item gives GONE for both.
      if (newsGetMedia != null) {
        // read news.media.size()
        mediaCount = newsGetMedia.size();
      }
      // A null or empty item list leaves itemCount at 0, which hides the recycler view.
      if (newsGetItems != null) {
        // read news.items.size()
        itemCount = newsGetItems.size();
      }


      if (newsGetExternalContent != null) {
        // read news.externalContent.name
        externalContentGetName = newsGetExternalContent.getName();
      }
      // Only a poster whose media type is VIDEO makes the play icon visible; without a poster the
      // type stays null and the icon is GONE.
      if (medias != null) {
        // read newsKt.getPoster(news).mediaType
        mediaMediaType = medias.getMediaType();
      }
      // read String.valueOf(mediaCount)
      mediaCount2 = java.lang.String.valueOf(mediaCount);

      // The icon URI becomes a string only when it exists; otherwise loadImage gets null and
      // imageView2 is hidden.
      if (categoryIcon != null) {
        // read news.category.icon.toString()
        categoryIconToString = categoryIcon.toString();
      }
      // read categoryIcon != null
      boolean categoryIconNotNull = (categoryIcon) != (null);
      // read itemCount > 0
      boolean itemCountGt0 = (itemCount) > (0);
      // read mediaCount > 1
      boolean mediaCountGt1 = (mediaCount) > (1);
      // read MediaType.VIDEO == mediaMediaType
      boolean mediaTypeVIDEO = (jp.elteFen.datamodel.MediaType.VIDEO) == (mediaMediaType);
      // Same branch record as above, for the second group of conditions.
      if((dirtyFlags & 0x3L) != 0) {
        if(categoryIconNotNull) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x20000L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(mediaCountGt1) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemCountGt0) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(mediaTypeVIDEO) {
            dirtyFlags |= 0x2000L;
        }
        else {
            dirtyFlags |= 0x1000L;
        }
      }
        // read categoryIconNotNull ? View.VISIBLE : View.GONE
        iconUrlVISIBLEViewGONE = ((categoryIconNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read mediaCountGt1 ? View.VISIBLE : View.GONE
        MediaVISIBLEViewGONE = ((mediaCountGt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read itemCountGt0 ? View.VISIBLE : View.GONE
        ItemVISIBLEViewGONE = ((itemCountGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read mediaTypeVIDEO ? View.VISIBLE : View.GONE
        MediavideoViewVISIBLE = ((mediaTypeVIDEO) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Every view is written in one block under the same mask, so a pass updates all of them or
    // none.
    if ((dirtyFlags & 0x3L) != 0) {

      // The visibility of contentLayout follows only whether the news has a category, not its
      // other fields.
      this.contentLayout.setVisibility(CategoryVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDay, date);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customFontTextView2, categoryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customFontTextView3, descriptionGet);
      // The button text comes from getDisplayLinkLabel, but its visibility comes from the news
      // URL, so the two can disagree.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBtn, displayLinkLabel);
      this.detailBtn.setVisibility(UrlVISIBLEViewGONE);
      this.imageCount.setVisibility(MediaVISIBLEViewGONE);
      this.imagePlay.setVisibility(MediavideoViewVISIBLE);
      // Visibility is set before the image loads; when there is no icon, the view is hidden and
      // gets a null source.
      this.imageView2.setVisibility(iconUrlVISIBLEViewGONE);
      jp.elteFen.core.ui.util.BindingUtils.loadImage(this.imageView2, categoryIconToString);
      this.imageViewLayout.setVisibility(PosterVISIBLEViewGONE);
      // The count text is written even when it is 0 or 1, but the visibility set on the next line
      // hides it in those cases.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mediaCount2);
      this.mboundView10.setVisibility(MediaVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, externalContentGetName);
      this.mboundView8.setVisibility(ExternalContentVISIBLEViewGONE);
      this.recyclerView.setVisibility(ItemVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.redingTitle, newsGetTitle);
      this.redingTitle.setVisibility(TitleVISIBLEViewGONE);
    }
  }

  /**
   * Returns false because this binding observes no fields; the superclass was given 0 local
   * fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
