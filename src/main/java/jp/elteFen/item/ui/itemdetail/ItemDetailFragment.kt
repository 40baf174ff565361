/*
 * Shows one item's detail screen: the Item comes in through the fragment arguments, and the
 * presenter loads its full detail and calls back onDidLoad, which fills the image pager with its
 * indicator dots, the title, price and labels, the description and the spec list. The presenter
 * drives the rest through the View callbacks, such as price display, the read-all button, opening
 * the store link and opening the media viewer. The adapters are lateinit fields created in
 * setupViews, so setupViews must run before onDidLoad or showImage touch them. The media viewer is
 * started for a result, and the last index viewed there is sent back to the pager. A one-shot
 * layout listener placed after each load lets the presenter measure the description once it has
 * been laid out.
 */
package jp.elteFen.item.ui.itemdetail

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.databinding.FragmentItemDetailBinding
import jp.elteFen.app.ui.mediaviewer.MediaViewerActivity
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.FragmentBase
import jp.elteFen.datamodel.Item
import jp.elteFen.datamodel.ItemDetail
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.item.ui.searchresults.ItemSearchResultsLabelAdapter

/**
 * 商品詳細情報を表示するためのFragmentクラス
 */
class ItemDetailFragment
    : FragmentBase<ItemDetailContract.View, ItemDetailContract.Presenter, FragmentItemDetailBinding>()
    , ItemDetailContract.View {

    companion object {
        /**
         * Argument key under which newInstance stores the Item parcelable, and under which
         * onCreate reads it back.
         */
        private const val KEY_ITEM = "key_item"
        /**
         * Matched in onActivityResult so that only results from the media viewer started in
         * moveToPhotoView are handled.
         */
        private const val REQUEST_CODE = 32640

        /**
         * The only shown way to supply the item; a fragment built without these arguments throws
         * in onCreate.
         */
        fun newInstance(item: Item): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            val args = Bundle()
            args.putParcelable(KEY_ITEM, item)
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var imageAdapter: ItemDetailImageAdapter
    private lateinit var labelAdapter: ItemSearchResultsLabelAdapter
    private lateinit var specAdapter: ItemDetailSpecAdapter
    // Kept so setImages can remove the previous listener before adding a new one, which stops
    // listeners piling up across refreshes.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    // Backing field for item; the getter's checkNotNull throws IllegalStateException if item is
    // read before onCreate has set it.
    private var _item: Item? = null
    override var item: Item
        get() = checkNotNull(_item)
        set(value) {
            _item = value

            // TextUtils.isEmpty is true for both null and empty, so with itemCode "A12" and name
            // "Bag" the title is "A12_Bag", while with no code it is just "Bag".
            val itemTitle = if (TextUtils.isEmpty(value.itemCode)) {
                value.name
            } else {
                "${value.itemCode}_${value.name}"
            }

            val appName =
                ResourceUtils.getString(R.string.ga_item_detail_ea)
            // Formatted with the item id and the composed title; setScreen then receives both this
            // name and the ScreenView built from the plain name and id.
            val realScreenName =
                ResourceUtils.getString(R.string.ga_item_detail, value.id, itemTitle)
            val screenView = ScreenView(
                appName,
                value.name,
                value.id.toString()
            )

            setScreen(realScreenName, screenView)
        }

    override val viewResourceId: Int = R.layout.fragment_item_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both checks fail fast when the fragment was created without newInstance or the
        // parcelable is missing.
        val args = arguments ?: throw IllegalStateException("arguments must be set.")
        val item = args.getParcelable<Item>(KEY_ITEM)
                ?: throw IllegalStateException("item must be set.")
        this.item = item
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with another request code, or that are not OK, fall through to super untouched;
        // a null intent or a missing index leaves the pager as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val position: Int? = MediaViewerActivity.getLastViewedIndex(data)
                if (position != null) {
                    // showImage bounds-checks the index, so a stale index from the viewer is
                    // ignored.
                    showImage(position)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createPresenter(): ItemDetailContract.Presenter {
        return ItemDetailPresenter(this)
    }

    override fun onStart() {
        super.onStart()

        // When isViewRestored is true the presenter's onStart is skipped, and setupViews likewise
        // returns early.
        if (isViewRestored.not()) {
            presenter.onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun setupViews() {
        if (isViewRestored) {
            return
        }

        // Pull-to-refresh restores the description's line limit first, so the ellipsis check after
        // the reload starts from the collapsed state.
        binding.swipeRefreshLayout.setOnRefreshListener {
            resetViews()
            presenter.onRefresh()
        }

        setupImageViews()
        setupTitleViews()
        setupDescriptionViews()
        setupSpecViews()
    }

    override fun onDidLoad(itemDetail: ItemDetail) {
        // Returns without touching any views when the fragment is no longer added.
        if (isAdded.not()) {
            return
        }

        // The listener removes itself on its first call, so onViewDataLoaded runs once per load
        // and only after the description text has a Layout for isDescriptionEllipsized to inspect.
        val observer = binding.itemDetailDescription.descriptionText.viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                observer.removeOnGlobalLayoutListener(this)
                presenter.onViewDataLoaded()
            }
        })

        binding.item = itemDetail
        binding.itemDetailImages.item = itemDetail

        // The pager is sized before setImages binds its pages.
        setImageAspectRatio(itemDetail)
        setImages(itemDetail.media.map { it.file })
        setTitles(itemDetail)
        setDescriptions(itemDetail)
        setSpecs(itemDetail.spec)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    // The strike-through on this text is set once in setupTitleViews.
    override fun showOldPrice(oldPrice: String?) {
        binding.itemDetailTitle.oldPriceLayout.visibility = View.VISIBLE
        binding.itemDetailTitle.oldPrice.text = oldPrice
    }

    override fun hideOldPrice() {
        binding.itemDetailTitle.oldPriceLayout.visibility = View.GONE
    }

    override fun showPrice(price: String?, isSale: Boolean) {
        binding.itemDetailTitle.mainPrice.text = price

        // Both branches set colour and typeface because the same view is reused across reloads;
        // without the else branch a sale style would stick to a later non-sale price.
        if (isSale) {
            binding.itemDetailTitle.mainPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.item_sale_price_color))
            binding.itemDetailTitle.mainPrice.setTypeface(null, Typeface.BOLD)
        } else {
            binding.itemDetailTitle.mainPrice.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text_color))
            binding.itemDetailTitle.mainPrice.setTypeface(null, Typeface.NORMAL)
        }
    }

    // Returns false before the text has been laid out or when it has no lines; otherwise it is
    // true only when the last laid-out line has ellipsized characters.
    override fun isDescriptionEllipsized(): Boolean {
        val layout = binding.itemDetailDescription.descriptionText.layout ?: return false
        val lineCount = layout.lineCount
        if (lineCount <= 0) {
            return false
        }

        return layout.getEllipsisCount(lineCount-1) > 0
    }

    override fun showReadAllButton() {
        binding.itemDetailDescription.readAll.visibility = View.VISIBLE
    }

    override fun hideReadAllButton() {
        binding.itemDetailDescription.readAll.visibility = View.GONE
    }

    override fun showDescriptionAll() {
        // Lifts the line limit; resetViews puts the resource value back on refresh.
        binding.itemDetailDescription.descriptionText.maxLines = Int.MAX_VALUE
    }

    override fun showImage(pos: Int) {
        // With 3 images only positions 0 to 2 move the pager, and 3 or -1 are ignored.
        if (pos < 0 || pos >= imageAdapter.images.size) {
            return
        }

        // Jumps straight to the page without a smooth scroll animation.
        binding.itemDetailImages.viewpager.setCurrentItem(pos, false)
    }

    override fun moveToOnlineStore(uri: Uri) {
        val gaEvent = GAEvent(
            getString(R.string.ga_item_ecstore_category),
            getString(R.string.ga_item_ecstore_action),
            uri.toString()
        )
        val aEvent = Event(
            ResourceUtils.getString(R.string.ga_item_ecstore_category),
            getString(R.string.ga_item_ecstore_action),
            uri.toString()
        )

        // The analytics events go out before the URI is opened in a custom tab built by
        // ChromeCustomTabsHelper.
        sendEvent(gaEvent, aEvent)

        val intent = ChromeCustomTabsHelper.createCustomTabsIntent(requireContext())
        intent.launchUrl(requireContext(), uri)
    }

    override fun moveToPhotoView(itemDetail: ItemDetail, initialPos: Int) {
        // The viewer opens at initialPos, and its last viewed index comes back through
        // onActivityResult with REQUEST_CODE.
        startActivityForResult(
            MediaViewerActivity.createIntent(
                ItemDetailMediaVieweeModel(itemDetail),
                initialPos
            ),
            REQUEST_CODE
        )
    }

    private fun resetViews() {
        // Line count comes from an integer resource; showDescriptionAll is the only shown code
        // that raises it.
        val lines = ResourceUtils.getInteger(R.integer.item_detail_initial_description_lines)
        binding.itemDetailDescription.descriptionText.maxLines = lines
    }

    private fun setupImageViews() {
        imageAdapter = ItemDetailImageAdapter(requireContext())
        imageAdapter.scaleType = ImageView.ScaleType.FIT_CENTER
        // Taps are forwarded to the presenter along with the page position.
        imageAdapter.setOnClickListener(object : ItemDetailImageAdapter.ImageClickListener {
            override fun onClick(position: Int) {
                presenter.onClickImage(position)
            }
        })
    }

    private fun setImageAspectRatio(data: ItemDetail) {
        // With no media the pager keeps its layout size.
        val firstImage = data.media.firstOrNull() ?: return

        // Float division, e.g. 1200×800 gives 1.5; on a display 1080 px wide the pager becomes
        // 1080×720.
        val aspectRatio = (firstImage.width.toFloat() / firstImage.height)
        // also skips NaN (zero-sized media)
        if (!(aspectRatio > 0.0f)) {
            return
        }

        val display = requireActivity().windowManager?.defaultDisplay ?: return
        val size = Point()
        display.getSize(size)

        val layoutParams = binding.itemDetailImages.viewpager.layoutParams
        layoutParams.width = size.x
        layoutParams.height = (layoutParams.width / aspectRatio).toInt()
        binding.itemDetailImages.viewpager.layoutParams = layoutParams
    }

    private fun setImages(images: List<Uri>) {
        // Removes the listener from the previous load, whose indicator loop covered the old image
        // list.
        pageChangeListener?.let { binding.itemDetailImages.viewpager.removeOnPageChangeListener(it) }
        pageChangeListener = null

        // With no images the whole image block is hidden; the old listener is already detached.
        if (images.isEmpty()) {
            binding.itemDetailImages.imageLayout.visibility = View.GONE
            return
        }

        binding.itemDetailImages.imageLayout.visibility = View.VISIBLE

        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // nop
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // nop
            }

            override fun onPageSelected(position: Int) {
                // Dot indexes match the pages because both come from images.indices; with 3 images
                // and position 1, only dot 1 is selected.
                images.indices.forEach { index ->
                    val imageView = binding.itemDetailImages.imageIndicator.getChildAt(index)
                    imageView.isSelected = position == index
                }
            }
        }
        pageChangeListener = listener
        binding.itemDetailImages.viewpager.addOnPageChangeListener(listener)

        val imageIndicator = binding.itemDetailImages.imageIndicator
        // Dots are rebuilt from scratch on every load, one per image.
        imageIndicator.removeAllViews()

        images.indices.forEach { index ->
            val imageView = ImageView(requireContext())

            val smallPadding = resources.getDimensionPixelSize(R.dimen.default_mini_margin)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.BOTTOM
            imageView.setImageResource(R.drawable.page_indicator)
            imageView.setPadding(smallPadding, 0, smallPadding, 0)
            imageView.layoutParams = layoutParams

            // The first dot starts selected, and later changes come from the page listener.
            imageView.isSelected = (index == 0)
            imageIndicator.addView(imageView)
        }

        binding.itemDetailImages.viewpager.adapter = imageAdapter

        // Contents are replaced, not appended, so a refresh does not duplicate pages.
        imageAdapter.clear()
        imageAdapter.append(images)
        imageAdapter.notifyDataSetChanged()
    }

    private fun setupTitleViews() {
        labelAdapter = ItemSearchResultsLabelAdapter(requireContext())

        binding.itemDetailTitle.recyclerView.adapter = labelAdapter
        binding.itemDetailTitle.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val paint = binding.itemDetailTitle.oldPrice.paint
        // Adds strike-through to the old price while keeping the flags already set on the paint.
        paint.flags = (paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
        paint.isAntiAlias = true
    }

    private fun setTitles(data: ItemDetail) {
        binding.itemDetailTitle.item = data

        // The subtext is shown only when the resource flag is on and the item's subText is
        // non-empty.
        val isSubTextVisible = (resources.getBoolean(R.bool.item_display_subtext) && TextUtils.isEmpty(data.subText).not())
        binding.itemDetailTitle.subText.visibility = if (isSubTextVisible) View.VISIBLE else View.GONE

        // Reset before append so labels are not doubled on refresh.
        labelAdapter.reset()
        labelAdapter.append(data.labels)
    }

    private fun setupDescriptionViews() {
        binding.itemDetailDescription.readAll.setOnClickListener {
            presenter.onClickReadAll()
        }
        binding.itemDetailDescription.onlineStoreButton.setOnClickListener {
            presenter.onClickStore()
        }
    }

    private fun setDescriptions(data: ItemDetail) {
        binding.itemDetailDescription.item = data
    }

    private fun setupSpecViews() {
        specAdapter = ItemDetailSpecAdapter(requireContext())

        binding.itemDetailSpec.recyclerView.adapter = specAdapter
        binding.itemDetailSpec.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemDetailSpec.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Nested scrolling is off, so the spec list does not scroll on its own.
        binding.itemDetailSpec.recyclerView.setHasFixedSize(true)
        binding.itemDetailSpec.recyclerView.isNestedScrollingEnabled = false
    }

    private fun setSpecs(spec: ItemDetail.Spec?) {
        binding.itemDetailSpec.spec = spec

        // The adapter is replaced only when spec and its list are non-null; otherwise its rows
        // stay as they were, while the binding still receives spec.
        spec?.list?.let { list ->
            specAdapter.reset()
            specAdapter.append(list)
            specAdapter.notifyDataSetChanged()
        }
    }
}
