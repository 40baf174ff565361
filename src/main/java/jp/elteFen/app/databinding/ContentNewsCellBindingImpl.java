/*
 * Fills the content_news_cell views from a News. setNews and invalidateAll set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock, reads the needed News fields once, and pushes texts, image sources and visibilities to the
 * views. Bits 0x1 and 0x2 both mean the whole News must be re-read, so any pending work redoes
 * every view. The higher bits only record which branch of each condition this pass took. Views
 * found by id are listed in sViewsWithIds so mapBindings can place them in the shared bindings
 * array.
 */
package jp.elteFen.app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;
import java.util.List;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.ui.util.BindingUtils;
import jp.elteFen.datamodel.ExternalContent;
import jp.elteFen.datamodel.ItemSummary;
import jp.elteFen.datamodel.Media;
import jp.elteFen.datamodel.News;
import jp.elteFen.datamodel.extensions.DateKt;
import jp.elteFen.datamodel.extensions.NewsKt;

public class ContentNewsCellBindingImpl extends ContentNewsCellBinding  {

	/**
	 * Null because the layout includes no other bound layouts, so mapBindings has no nested
	 * bindings to create.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 10 to 14 of the bindings array; slots 0 to 9 hold the views whose
	 * tags the constructor clears.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rightUpperCorner, 10);
		sViewsWithIds.put(R.id.mediaIcon, 11);
		sViewsWithIds.put(R.id.contentItem, 12);
		sViewsWithIds.put(R.id.statusLabel, 13);
		sViewsWithIds.put(R.id.articleUnderLine, 14);
	}
	// views
	@NonNull
	private final RelativeLayout mboundView1;

	/**
	 * Scans root once and collects 15 views into an array, one per slot from 0 to 14, then hands
	 * the array to the private constructor.
	 */
	public ContentNewsCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	/**
	 * Casts each slot to the type the superclass constructor expects, in its parameter order; slot
	 * 1 has no superclass field and is kept here as mboundView1.
	 */
	private ContentNewsCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[14]
			, (LinearLayout) bindings[0]
			, (CardView) bindings[12]
			, (LinearLayout) bindings[5]
			, (CustomFontTextView) bindings[9]
			, (ImageView) bindings[6]
			, (AspectRatioImageView) bindings[2]
			, (ImageView) bindings[11]
			, (CustomFontTextView) bindings[8]
			, (CustomFontTextView) bindings[7]
			, (View) bindings[10]
			, (ImageView) bindings[3]
			, (CustomFontTextView) bindings[13]
			, (CustomFontTextView) bindings[4]
			);
		// Clears the tags that mapBindings used to find these views, now that each view is held in
		// a field.
		this.content.setTag(null);
		this.contentLayout.setTag(null);
		this.day.setTag(null);
		this.itemImage.setTag(null);
		this.mainImage.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mediaName.setTag(null);
		this.name.setTag(null);
		this.shoppingCartIcon.setTag(null);
		this.title.setTag(null);
		// Tags root with this binding so later lookups on that view return this object.
		setRootTag(root);
		// Queues the first binding pass; mDirtyFlags starts as all ones, and this call narrows it
		// to 0x2 alone, so a pass runs even if setNews is never called, with mNews null.
		invalidateAll();
	}

	/**
	 * One bit is enough because executeBindings redoes every view whenever 0x1 or 0x2 is set; any
	 * finer bits pending are overwritten.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Any set bit counts as pending work; executeBindings resets the flags to 0, which makes this
	 * return false until the next change.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Routes variable id 14 to setNews and returns false for any other id, so the caller knows the
	 * value was not taken; a non-News value fails the cast.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (14 == variableId) {
			setNews((News) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The value is stored before bit 0x1 is set, so a rebind that runs right after sees the new
	 * News; listeners for id 14 are then notified and a rebind is requested.
	 */
	@Override
	public void setNews(@Nullable News News) {
		this.mNews = News;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(14);
		super.requestRebind();
	}

	/**
	 * Returns false because this binding registers no observable fields, so no field change
	 * triggers a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Runs one binding pass: all reads come first, then all view writes, and both are skipped
	 * unless bit 0x1 or 0x2 was pending.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags together under the lock means a setNews that arrives
		// during this pass sets fresh bits and gets its own rebind instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		News news = mNews;
		String newsTitle = null;
		String newsCategoryName = null;
		String newsCategoryIconString = null;
		String newsMediaPosterThumbnailString = null;
		String newsExternalContentName = null;
		CharSequence newsUpdatedAtDate = null;
		boolean newsTitleNotNull = false;
		int newsCategoryVisibility = 0;
		int newsCategoryIconVisibility = 0;
		int newsMediaPosterVisibility = 0;
		int newsMediaVisibility = 0;
		int newsExternalContentVisibility = 0;
		int newsItemsVisibility = 0;

		// Masks 0x1 and 0x2 together; with neither set, the locals keep their null and zero
		// defaults and the view block below is skipped too.
		if ((dirtyFlags & 0x3L) != 0) {
			News.Category newsCategory = null;
			List<Media> newsMedia = null;
			List<ItemSummary> newsItems = null;
			Date newsUpdatedAt = null;
			ExternalContent newsExternalContent = null;

			// With news null every field local stays null, so the category, poster, external
			// content and item views end up GONE and the title, name and media name get null text.
			if (news != null) {
				// read news.category
				newsCategory = news.getCategory();
				// read news.media
				newsMedia = news.getMedia();
				// read news.items
				newsItems = news.getItems();
				// read news.updatedAt
				newsUpdatedAt = news.getUpdatedAt();
				// read news.externalContent
				newsExternalContent = news.getExternalContent();
				// read news.title
				newsTitle = news.getTitle();
			}
			// read news.media.poster
			Media newsMediaPoster = NewsKt.getPoster(news);

			// Icon and name are read only when a category exists; otherwise both stay null.
			Uri newsCategoryIcon = null;
			if (newsCategory != null) {
				// read news.category.icon
				newsCategoryIcon = newsCategory.getIcon();
				// read news.category.name
				newsCategoryName = newsCategory.getName();
			}
			boolean newsCategoryNull = newsCategory == null;
			// read DateKt.getDate(news.updatedAt)
			newsUpdatedAtDate = DateKt.getDate(newsUpdatedAt);
			boolean newsExternalContentNull = newsExternalContent == null;
			newsTitleNotNull = newsTitle != null;
			boolean newsMediaPosterNull = newsMediaPoster == null;

			// Each pair of bits records which branch a condition took; in this method only 0x4,
			// the no-title branch, is read back, to decide whether to fetch the description.
			dirtyFlags |= newsCategoryNull ? 0x2000L : 0x1000L;
			dirtyFlags |= newsExternalContentNull ? 0x20L : 0x10L;
			dirtyFlags |= newsTitleNotNull ? 0x8L : 0x4L;
			dirtyFlags |= newsMediaPosterNull ? 0x80L : 0x40L;

			// A null media list counts as not empty, so mboundView1 stays VISIBLE; only a present
			// but empty list hides it.
			boolean newsMediaIsEmpty = false;
			if (newsMedia != null) {
				// read news.media.isEmpty()
				newsMediaIsEmpty = newsMedia.isEmpty();
			}
			dirtyFlags |= newsMediaIsEmpty ? 0x800L : 0x400L;

			// read news.items.size()
			int newsItemsSize = newsItems != null ? newsItems.size() : 0;
			if (newsExternalContent != null) {
				// read news.externalContent.name
				newsExternalContentName = newsExternalContent.getName();
			}
			Uri newsMediaPosterThumbnail = null;
			if (newsMediaPoster != null) {
				// read news.media.poster.thumbnail
				newsMediaPosterThumbnail = newsMediaPoster.getThumbnail();
			}
			// The icon and thumbnail Uris become strings only when present, so loadImage receives
			// null for a missing image.
			if (newsCategoryIcon != null) {
				// read news.category.icon.toString()
				newsCategoryIconString = newsCategoryIcon.toString();
			}
			boolean newsCategoryIconNull = newsCategoryIcon == null;

			// A missing category hides the whole contentLayout, and missing external content or
			// poster hides mediaName or mainImage; each uses GONE, so no space is kept for the
			// hidden view.
			newsCategoryVisibility = newsCategoryNull ? View.GONE : View.VISIBLE;
			newsExternalContentVisibility = newsExternalContentNull ? View.GONE : View.VISIBLE;
			newsMediaPosterVisibility = newsMediaPosterNull ? View.GONE : View.VISIBLE;
			newsMediaVisibility = newsMediaIsEmpty ? View.GONE : View.VISIBLE;
			// A null items list is taken as size 0, so 2 items give a VISIBLE cart icon while null
			// or 0 items give GONE.
			boolean newsHasItems = newsItemsSize > 0;

			dirtyFlags |= newsCategoryIconNull ? 0x8000L : 0x4000L;
			dirtyFlags |= newsHasItems ? 0x200L : 0x100L;

			if (newsMediaPosterThumbnail != null) {
				// read news.media.poster.thumbnail.toString()
				newsMediaPosterThumbnailString = newsMediaPosterThumbnail.toString();
			}
			// The icon hides apart from its row: a category with a null icon keeps contentLayout
			// VISIBLE but sets itemImage GONE.
			newsCategoryIconVisibility = newsCategoryIconNull ? View.GONE : View.VISIBLE;
			newsItemsVisibility = newsHasItems ? View.VISIBLE : View.GONE;
		}
		// the description is only read when there is no title
		String newsDescription = null;
		// Bit 0x4 is set above only for a null title, so a title such as "Sale" sets 0x8 instead
		// and getDescription is never called.
		if ((dirtyFlags & 0x4L) != 0 && news != null) {
			// read news.description
			newsDescription = news.getDescription();
		}
		String newsTitleOrDescription = null;
		// An empty title string is not null, so it is shown as is rather than falling back to the
		// description.
		if ((dirtyFlags & 0x3L) != 0) {
			// read news.title != null ? news.title : news.description
			newsTitleOrDescription = newsTitleNotNull ? newsTitle : newsDescription;
		}
		// Every view write shares this one 0x3 test, so a pass refreshes all views or none.
		if ((dirtyFlags & 0x3L) != 0) {
			this.contentLayout.setVisibility(newsCategoryVisibility);
			TextViewBindingAdapter.setText(this.day, newsUpdatedAtDate);
			this.itemImage.setVisibility(newsCategoryIconVisibility);
			// loadImage runs even when itemImage has just been set GONE, and then receives a null
			// source.
			BindingUtils.loadImage(this.itemImage, newsCategoryIconString);
			this.mainImage.setVisibility(newsMediaPosterVisibility);
			BindingUtils.loadImage(this.mainImage, newsMediaPosterThumbnailString);
			// mboundView1 is the RelativeLayout from slot 1, which has no public field; its
			// visibility follows whether the media list is empty.
			this.mboundView1.setVisibility(newsMediaVisibility);
			TextViewBindingAdapter.setText(this.mediaName, newsExternalContentName);
			this.mediaName.setVisibility(newsExternalContentVisibility);
			TextViewBindingAdapter.setText(this.name, newsCategoryName);
			this.shoppingCartIcon.setVisibility(newsItemsVisibility);
			TextViewBindingAdapter.setText(this.title, newsTitleOrDescription);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): news
		flag 1 (0x2L): null
		flag 2 (0x4L): news.title != null ? news.title : news.description
		flag 3 (0x8L): news.title != null ? news.title : news.description
		flag 4 (0x10L): news.externalContent == null ? View.GONE : View.VISIBLE
		flag 5 (0x20L): news.externalContent == null ? View.GONE : View.VISIBLE
		flag 6 (0x40L): news.media.poster == null ? View.GONE : View.VISIBLE
		flag 7 (0x80L): news.media.poster == null ? View.GONE : View.VISIBLE
		flag 8 (0x100L): news.items.size() > 0 ? View.VISIBLE : View.GONE
		flag 9 (0x200L): news.items.size() > 0 ? View.VISIBLE : View.GONE
		flag 10 (0x400L): news.media.isEmpty() ? View.GONE : View.VISIBLE
		flag 11 (0x800L): news.media.isEmpty() ? View.GONE : View.VISIBLE
		flag 12 (0x1000L): news.category == null ? View.GONE : View.VISIBLE
		flag 13 (0x2000L): news.category == null ? View.GONE : View.VISIBLE
		flag 14 (0x4000L): news.category.icon == null ? View.GONE : View.VISIBLE
		flag 15 (0x8000L): news.category.icon == null ? View.GONE : View.VISIBLE
	flag mapping end*/
}
