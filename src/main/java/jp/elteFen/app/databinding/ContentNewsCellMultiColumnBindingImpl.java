/*
 * Fills the content_news_cell_multi_column views from a News using the same dirty-bit scheme as
 * ContentNewsCellBindingImpl: setNews sets 0x1, invalidateAll sets 0x2, and executeBindings takes
 * and clears the bits under the lock before reading the News and writing the views. Only the date,
 * title or description, poster thumbnail and cart icon are bound here. A missing poster makes
 * mainImage INVISIBLE rather than GONE, so its space stays in the layout. The branch bits are
 * numbered differently from the single-column class, with 0x10 marking a null title.
 */
package jp.elteFen.app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.Date;
import java.util.List;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.view.AspectRatioImageView;
import jp.elteFen.core.toolkit.view.CustomFontTextView;
import jp.elteFen.core.ui.util.BindingUtils;
import jp.elteFen.datamodel.ItemSummary;
import jp.elteFen.datamodel.Media;
import jp.elteFen.datamodel.News;
import jp.elteFen.datamodel.extensions.DateKt;
import jp.elteFen.datamodel.extensions.NewsKt;

public class ContentNewsCellMultiColumnBindingImpl extends ContentNewsCellMultiColumnBinding  {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to slots 5 to 9 of the bindings array; slots 0 to 4 hold the views whose tags
	 * the constructor clears.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.mediaIcon, 5);
		sViewsWithIds.put(R.id.contentItem, 6);
		sViewsWithIds.put(R.id.content_item_background, 7);
		sViewsWithIds.put(R.id.articleUnderLine, 8);
		sViewsWithIds.put(R.id.statusLabel, 9);
	}

	/**
	 * Collects 10 views from root into slots 0 to 9 before the private constructor casts them.
	 */
	public ContentNewsCellMultiColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	/**
	 * Casts each slot to the type the superclass constructor expects, in its parameter order;
	 * unlike the single-column class, every slot here has a superclass field.
	 */
	private ContentNewsCellMultiColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[8]
			, (ConstraintLayout) bindings[0]
			, (Group) bindings[6]
			, (View) bindings[7]
			, (CustomFontTextView) bindings[4]
			, (AspectRatioImageView) bindings[1]
			, (ImageView) bindings[5]
			, (ImageView) bindings[2]
			, (CustomFontTextView) bindings[9]
			, (CustomFontTextView) bindings[3]
			);
		// Clears the tags mapBindings used to locate these views, now that each view sits in a
		// field.
		this.content.setTag(null);
		this.day.setTag(null);
		this.mainImage.setTag(null);
		this.shoppingCartIcon.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		// mDirtyFlags starts as all ones, and this call narrows it to 0x2, so the first pass runs
		// with mNews null if setNews has not been called.
		invalidateAll();
	}

	/**
	 * A single 0x2 bit suffices because executeBindings rebinds everything when 0x1 or 0x2 is set.
	 */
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

	/**
	 * Only variable id 14 is handled; any other id returns false and leaves the binding unchanged.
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
	 * Writes mNews before setting 0x1 so the rebind it requests sees the new value; id 14
	 * listeners are notified in between.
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
	 * Always false: no observable fields are registered, so field changes never trigger a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Snapshotting and zeroing the flags under the lock lets a concurrent setNews set new bits
		// for its own rebind.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		News news = mNews;
		String newsTitle = null;
		CharSequence newsUpdatedAtDate = null;
		boolean newsTitleNotNull = false;
		int newsMediaPosterVisibility = 0;
		String newsMediaPosterThumbnailString = null;
		int newsItemsVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {
			List<ItemSummary> newsItems = null;
			Date newsUpdatedAt = null;

			// News null leaves items, date and title null, which gives a GONE cart icon and, with
			// no description read, a null title text.
			if (news != null) {
				// read news.items
				newsItems = news.getItems();
				// read news.updatedAt
				newsUpdatedAt = news.getUpdatedAt();
				// read news.title
				newsTitle = news.getTitle();
			}
			// read news.media.poster
			Media newsMediaPoster = NewsKt.getPoster(news);
			// read news.items.size()
			int newsItemsSize = newsItems != null ? newsItems.size() : 0;
			// read DateKt.getDate(news.updatedAt)
			newsUpdatedAtDate = DateKt.getDate(newsUpdatedAt);
			newsTitleNotNull = newsTitle != null;
			boolean newsMediaPosterNull = newsMediaPoster == null;

			// Here 0x10 marks a null title and 0x20 a present one, the reverse position of the
			// single-column class, where 0x4 marks the null title.
			dirtyFlags |= newsTitleNotNull ? 0x20L : 0x10L;
			dirtyFlags |= newsMediaPosterNull ? 0x80L : 0x40L;

			Uri newsMediaPosterThumbnail = null;
			if (newsMediaPoster != null) {
				// read news.media.poster.thumbnail
				newsMediaPosterThumbnail = newsMediaPoster.getThumbnail();
			}
			// Null items count as size 0, so 3 items show the cart icon and null or empty items
			// hide it with GONE.
			boolean newsHasItems = newsItemsSize > 0;
			// INVISIBLE keeps the image's space, so cells without a poster keep the same layout as
			// cells with one.
			newsMediaPosterVisibility = newsMediaPosterNull ? View.INVISIBLE : View.VISIBLE;

			dirtyFlags |= newsHasItems ? 0x8L : 0x4L;

			if (newsMediaPosterThumbnail != null) {
				// read news.media.poster.thumbnail.toString()
				newsMediaPosterThumbnailString = newsMediaPosterThumbnail.toString();
			}
			newsItemsVisibility = newsHasItems ? View.VISIBLE : View.GONE;
		}
		// the description is only read when there is no title
		String newsDescription = null;
		// Reads the description only on the null-title branch; with title "News" bit 0x20 is set
		// instead and getDescription is skipped.
		if ((dirtyFlags & 0x10L) != 0 && news != null) {
			// read news.description
			newsDescription = news.getDescription();
		}
		String newsTitleOrDescription = null;
		// An empty but non-null title is shown as is, not replaced by the description.
		if ((dirtyFlags & 0x3L) != 0) {
			// read news.title != null ? news.title : news.description
			newsTitleOrDescription = newsTitleNotNull ? newsTitle : newsDescription;
		}
		// All view writes share one 0x3 gate, so a pass updates every view or none.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.day, newsUpdatedAtDate);
			this.mainImage.setVisibility(newsMediaPosterVisibility);
			// Receives a null source when there is no poster, and runs right after the visibility
			// for that case has been set.
			BindingUtils.loadImageWithEmptyVisibility(this.mainImage, newsMediaPosterThumbnailString, 0);
			this.shoppingCartIcon.setVisibility(newsItemsVisibility);
			TextViewBindingAdapter.setText(this.title, newsTitleOrDescription);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): news
		flag 1 (0x2L): null
		flag 2 (0x4L): news.items.size() > 0 ? View.VISIBLE : View.GONE
		flag 3 (0x8L): news.items.size() > 0 ? View.VISIBLE : View.GONE
		flag 4 (0x10L): news.title != null ? news.title : news.description
		flag 5 (0x20L): news.title != null ? news.title : news.description
		flag 6 (0x40L): news.media.poster == null ? View.INVISIBLE : View.VISIBLE
		flag 7 (0x80L): news.media.poster == null ? View.INVISIBLE : View.VISIBLE
	flag mapping end*/
}
