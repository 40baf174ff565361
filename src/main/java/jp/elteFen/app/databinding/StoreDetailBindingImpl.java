/*
 * Binds one Store to the store detail screen and turns each of its nullable fields into text plus
 * a VISIBLE or GONE state. setStore saves the store and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2; executeBindings later reads the store once and pushes every derived value to the views.
 * The bits live in mDirtyFlags, guarded by synchronized(this), and executeBindings takes and
 * clears them in one locked step. Store values are refreshed when either bit is set, but the
 * favorite button's visibility, which comes from LoginManager, is refreshed only when bit 0x2 is
 * set.
 */
package jp.elteFen.app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import jp.elteFen.app.R;
import jp.elteFen.app.manager.LoginManager;
import jp.elteFen.datamodel.Item;
import jp.elteFen.datamodel.News;
import jp.elteFen.datamodel.Store;

public class StoreDetailBindingImpl extends StoreDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id instead of by layout tag, each mapped to the slot it fills in
        // the array that mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 26);
        sViewsWithIds.put(R.id.labelLayout, 27);
        sViewsWithIds.put(R.id.shopMapButton, 28);
    }
    // views
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView10;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView16;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView18;
    @NonNull
    private final View mboundView20;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView21;
    @NonNull
    private final View mboundView22;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView24;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView8;
    @NonNull
    private final jp.elteFen.core.toolkit.view.CustomFontTextView mboundView9;
    /**
     * Outer content container, hidden whenever no store is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings walks root and fills an array of 29 slots, indices 0 to 28, which the private
     * constructor then hands out to the view fields.
     */
    public StoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private StoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, consistent with onFieldChange never
        // reporting a change; the casts must stay in the order the superclass constructor declares
        // its view parameters.
        super(bindingComponent, root, 0
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[17]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[6]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[13]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[4]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            , (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[23]
            );
        // Clearing each bound view's tag removes the layout tag that mapBindings matched on,
        // leaving the tag free; shopPhoneButton and webUrl receive new tags in executeBindings.
        this.businessHouesText.setTag(null);
        this.favoriteButton.setTag(null);
        this.fax.setTag(null);
        this.imageViewPager.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (View) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (jp.elteFen.core.toolkit.view.CustomFontTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.newsList.setTag(null);
        this.phone.setTag(null);
        this.postSubTitle.setTag(null);
        this.redingTitle.setTag(null);
        this.shopPhoneButton.setTag(null);
        this.srollView.setTag(null);
        this.storeRegularHolidayText.setTag(null);
        this.tutorialPagerIndicator.setTag(null);
        this.webUrl.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-refresh bit, so the first pass also reads the
        // login state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any pending 0x1, which is harmless because 0x2 alone
            // passes every 0x3 test in executeBindings as well as the 0x2-only login test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means setStore or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the store; any other id leaves state unchanged and returns false, so
        // the caller can tell the variable was not handled.
        if (21 == variableId) {
            setStore((Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        this.mStore = Store;
        synchronized(this) {
            // Sets only the store bit, so the next pass redraws the store fields but leaves the
            // favorite button's visibility as it was.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setStore that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mStore is read once into a local, so every value below comes from the same store even if
        // setStore runs during the pass.
        Store store = mStore;
        String storeName = null;
        Uri storeWebUrl = null;
        boolean storeFavorited = false;
        String storeBusinessHours = null;
        List<Store.Image> storeImages = null;
        String storeDescription = null;
        String storeFax = null;
        String storeAddress = null;
        String storeAccess = null;
        String storeFreeText = null;
        String storeZipCode = null;
        String storeRegularHoliday = null;
        List<News> storeNews = null;
        List<Item.Label> storeLabels = null;
        String storeTel = null;
        String favoriteButtonText = null;
        String storeZipCodeAddress = null;
        boolean storeFaxNotNull = false;
        boolean storeTelNotNull = false;
        int storeVisibility = 0;
        int storeWebUrlVisibility = 0;
        int storeBusinessHoursVisibility = 0;
        int storeDescriptionVisibility = 0;
        int storeFaxVisibility = 0;
        int storeAccessVisibility = 0;
        int storeFreeTextVisibility = 0;
        int storeRegularHolidayVisibility = 0;
        int storeTelVisibility = 0;
        int imagesVisibility = 0;
        int newsVisibility = 0;
        int pagerIndicatorVisibility = 0;
        int labelsVisibility = 0;
        int favoriteButtonVisibility = 0;
        int contactVisibility = 0;
        String faxLabelText = null;
        String telLabelText = null;
        String storeFaxText = null;
        String storeTelText = null;

        // Runs for bit 0x1 or 0x2. With a null store every getter is skipped and all strings stay
        // null, so the field views become GONE; the image pager, news and labels stay VISIBLE
        // because their empty checks default to false, though their container mboundView1 is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (store != null) {
                    // read store.name
                    storeName = store.getName();
                    // read store.webUrl
                    storeWebUrl = store.getWebUrl();
                    // read store.favorited
                    storeFavorited = store.getFavorited();
                    // read store.businessHours
                    storeBusinessHours = store.getBusinessHours();
                    // read store.images
                    storeImages = store.getImages();
                    // read store.description
                    storeDescription = store.getDescription();
                    // read store.fax
                    storeFax = store.getFax();
                    // read store.address
                    storeAddress = store.getAddress();
                    // read store.access
                    storeAccess = store.getAccess();
                    // read store.freeText
                    storeFreeText = store.getFreeText();
                    // read store.zipCode
                    storeZipCode = store.getZipCode();
                    // read store.regularHoliday
                    storeRegularHoliday = store.getRegularHoliday();
                    // read store.news
                    storeNews = store.getNews();
                    // read store.labels
                    storeLabels = store.getLabels();
                    // read store.tel
                    storeTel = store.getTel();
                }
                // The higher bits OR-ed into the local copy record which branch each condition
                // took and never reach mDirtyFlags; of these, only 0x2000 (tel present) and
                // 0x2000000000 (fax present) are tested again, to decide whether the TEL and FAX
                // labels are built.
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeFavorited) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                boolean storeNotNull = store != null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeNotNull) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                boolean storeWebUrlNotNull = storeWebUrl != null;
                // A null store leaves storeFavorited false, so the button gets the off label; the
                // same boolean also drives setSelected when the views are updated.
                favoriteButtonText = storeFavorited
                        ? favoriteButton.getResources().getString(R.string.store_search_store_fave_on)
                        : favoriteButton.getResources().getString(R.string.store_search_store_fave_off);
                boolean storeBusinessHoursNotNull = storeBusinessHours != null;
                boolean storeDescriptionNotNull = storeDescription != null;
                storeFaxNotNull = storeFax != null;
                boolean storeAccessNotNull = storeAccess != null;
                boolean storeFreeTextNotNull = storeFreeText != null;
                boolean storeRegularHolidayNotNull = storeRegularHoliday != null;
                storeTelNotNull = storeTel != null;
                storeVisibility = storeNotNull ? View.VISIBLE : View.GONE;

                if((dirtyFlags & 0x3L) != 0) {
                    if(storeWebUrlNotNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeBusinessHoursNotNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeDescriptionNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeFaxNotNull) {
                            // 0x2000000800 includes bit 0x2000000000, which lets the FAX label be
                            // built further down; the else value leaves that bit clear.
                            dirtyFlags |= 0x2000000800L;
                    }
                    else {
                            dirtyFlags |= 0x1000000400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeAccessNotNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeFreeTextNotNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeRegularHolidayNotNull) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeTelNotNull) {
                            // 0x8802000 includes bit 0x2000, which lets the TEL label be built
                            // further down; the else value leaves that bit clear.
                            dirtyFlags |= 0x8802000L;
                    }
                    else {
                            dirtyFlags |= 0x4401000L;
                    }
                }

                // When images is null, isEmpty stays false and size stays 0, so the pager stays
                // visible and the page indicator is hidden.
                boolean storeImagesIsEmpty = false;
                int storeImagesSize = 0;
                if (storeImages != null) {
                    // read store.images.size()
                    storeImagesSize = storeImages.size();
                    // read store.images.isEmpty()
                    storeImagesIsEmpty = storeImages.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeImagesIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // A null news list keeps isEmpty false, so the news header and list stay visible;
                // only an empty list hides them.
                boolean storeNewsIsEmpty = false;
                if (storeNews != null) {
                    // read store.news.isEmpty()
                    storeNewsIsEmpty = storeNews.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeNewsIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Same rule for labels: only an empty list hides the label area, and a null list
                // leaves it visible.
                boolean storeLabelsIsEmpty = false;
                if (storeLabels != null) {
                    // read store.labels.isEmpty()
                    storeLabelsIsEmpty = storeLabels.isEmpty();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeLabelsIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                storeWebUrlVisibility = storeWebUrlNotNull ? View.VISIBLE : View.GONE;
                storeBusinessHoursVisibility = storeBusinessHoursNotNull ? View.VISIBLE : View.GONE;
                storeDescriptionVisibility = storeDescriptionNotNull ? View.VISIBLE : View.GONE;
                storeFaxVisibility = storeFaxNotNull ? View.VISIBLE : View.GONE;
                storeAccessVisibility = storeAccessNotNull ? View.VISIBLE : View.GONE;
                storeFreeTextVisibility = storeFreeTextNotNull ? View.VISIBLE : View.GONE;
                // read store.zipCode + "\n" + store.address
                storeZipCodeAddress = storeZipCode + "\n" + storeAddress;
                storeRegularHolidayVisibility = storeRegularHolidayNotNull ? View.VISIBLE : View.GONE;
                storeTelVisibility = storeTelNotNull ? View.VISIBLE : View.GONE;
                // Example: three images give size 3 > 1, so the pager and indicator both show; one
                // image shows the pager without the indicator; an empty list hides both.
                boolean storeImagesSizeMultiple = storeImagesSize > 1;
                imagesVisibility = storeImagesIsEmpty ? View.GONE : View.VISIBLE;
                newsVisibility = storeNewsIsEmpty ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeImagesSizeMultiple) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // the pager indicator is only needed when there is more than one image
                pagerIndicatorVisibility = storeImagesSizeMultiple ? View.VISIBLE : View.GONE;
                labelsVisibility = storeLabelsIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Login state is read only on a full refresh; setStore alone never reads it again, so
        // invalidateAll must run after a login change for the favorite button to appear or
        // disappear.
        if ((dirtyFlags & 0x2L) != 0) {
                // read LoginManager.INSTANCE.isAccountConnected()
                boolean accountConnected = LoginManager.INSTANCE.isAccountConnected();
                if((dirtyFlags & 0x2L) != 0) {
                    if(accountConnected) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                favoriteButtonVisibility = accountConnected ? View.VISIBLE : View.GONE;
        }
        // Built only when fax was non-null; otherwise faxLabelText stays null and the fax text
        // falls back to an empty string below.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                // read "FAX : " + store.fax
                faxLabelText = "FAX : " + storeFax;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the contact section is shown when either a phone number or a fax is available
                boolean storeTelOrFax = storeTelNotNull ? true : storeFaxNotNull;
                if((dirtyFlags & 0x3L) != 0) {
                    if(storeTelOrFax) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: tel null and fax set gives true, so the contact views show while the
                // phone view alone is hidden.
                contactVisibility = storeTelOrFax ? View.VISIBLE : View.GONE;
        }
        // Built only when tel was non-null, the same way as the FAX label.
        if ((dirtyFlags & 0x2000L) != 0) {
                // read "TEL : " + store.tel
                telLabelText = "TEL : " + storeTel;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A field that is present gets its prefixed label, and a missing one gets an empty
                // string instead of a null label.
                storeTelText = storeTelNotNull ? telLabelText : "";
                storeFaxText = storeFaxNotNull ? faxLabelText : "";
        }
        // Applies every store-derived value in one pass; mboundView16 and mboundView9 share the
        // visibility of the business hours text and the access text, so each hides together with
        // that text.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.businessHouesText, storeBusinessHours);
            this.businessHouesText.setVisibility(storeBusinessHoursVisibility);
            this.favoriteButton.setSelected(storeFavorited);
            TextViewBindingAdapter.setText(this.favoriteButton, favoriteButtonText);
            TextViewBindingAdapter.setText(this.fax, storeFaxText);
            this.fax.setVisibility(storeFaxVisibility);
            this.imageViewPager.setVisibility(imagesVisibility);
            this.mboundView1.setVisibility(storeVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, storeAccess);
            this.mboundView10.setVisibility(storeAccessVisibility);
            this.mboundView11.setVisibility(contactVisibility);
            this.mboundView12.setVisibility(contactVisibility);
            this.mboundView16.setVisibility(storeBusinessHoursVisibility);
            this.mboundView18.setVisibility(storeRegularHolidayVisibility);
            this.mboundView20.setVisibility(storeFreeTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, storeFreeText);
            this.mboundView21.setVisibility(storeFreeTextVisibility);
            this.mboundView22.setVisibility(storeWebUrlVisibility);
            this.mboundView24.setVisibility(newsVisibility);
            this.mboundView5.setVisibility(labelsVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, storeZipCodeAddress);
            this.mboundView9.setVisibility(storeAccessVisibility);
            this.newsList.setVisibility(newsVisibility);
            TextViewBindingAdapter.setText(this.phone, storeTelText);
            this.phone.setVisibility(storeTelVisibility);
            TextViewBindingAdapter.setText(this.postSubTitle, storeName);
            TextViewBindingAdapter.setText(this.redingTitle, storeDescription);
            this.redingTitle.setVisibility(storeDescriptionVisibility);
            // The raw phone number, or null, is kept as the button's tag rather than shown as
            // text.
            this.shopPhoneButton.setTag(storeTel);
            TextViewBindingAdapter.setText(this.storeRegularHolidayText, storeRegularHoliday);
            this.storeRegularHolidayText.setVisibility(storeRegularHolidayVisibility);
            this.tutorialPagerIndicator.setVisibility(pagerIndicatorVisibility);
            // The web Uri is kept as the view's tag, and the view is hidden when the Uri is null.
            this.webUrl.setTag(storeWebUrl);
            this.webUrl.setVisibility(storeWebUrlVisibility);
        }
        // Favorite visibility is applied only on a full refresh, the only pass in which the login
        // state is read.
        if ((dirtyFlags & 0x2L) != 0) {

            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
