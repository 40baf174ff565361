/*
 * Shows news items as picture cards, one bound cell per News. The inner DataViewHolder loads the
 * poster image and sets its aspect ratio. It also sets the new/updated label, the tap handlers and
 * the top margin of the first data row. It then calls adjustByPictureCardStyle, which fans out to
 * helpers for alignment, title, button, gradient and margins. Each helper changes the views of the
 * same binding. Within a style branch, the helpers set both the on and off values of shadow,
 * elevation and visibility, so a recycled cell does not keep an earlier card's look in those
 * properties.
 */
package jp.elteFen.contents.ui.list

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import jp.elteFen.app.R
import jp.elteFen.app.databinding.ContentNewsPictureCardCellBinding
import jp.elteFen.app.databinding.NewsEmptyBinding
import jp.elteFen.contents.NewsPageSetting
import jp.elteFen.core.toolkit.DisplayUtils
import jp.elteFen.core.toolkit.image.MGReImageLoader
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.DataModelListAdapter
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.PictureCardStyle
import jp.elteFen.datamodel.extensions.aspectRatio
import jp.elteFen.datamodel.extensions.defaultThumbnailRatio
import jp.elteFen.datamodel.extensions.poster
import jp.elteFen.util.setOnDebounceClickListener

class ContentListPictureCardAdapter(
    context: Context,
    private val newsPageSetting: NewsPageSetting,
    override val listener: OnClickListener
) : BaseContentListAdapter<ContentNewsPictureCardCellBinding>(context, listener) {

    override val dataLayoutResourceId = R.layout.content_news_picture_card_cell

    /**
     * Wraps a data-row binding in the inner DataViewHolder. Because that class is inner, it can
     * read this adapter's context, newsPageSetting and headerData.
     */
    override fun createDataViewHolder(binding: ContentNewsPictureCardCellBinding): ViewHolder {
        return DataViewHolder(binding)
    }

    /**
     * With no pictureCardStyle it returns at once and leaves every view as it was. Otherwise
     * alignment is applied through a ConstraintSet before the title, button, gradient and margin
     * styling.
     */
    private fun ContentNewsPictureCardCellBinding.adjustByPictureCardStyle(news: News) {
        val style = news.pictureCardStyle ?: return
        when (style.position) {
            PictureCardStyle.Position.CENTER -> this.alignCenter()
            PictureCardStyle.Position.BOTTOM_LEFT -> this.alignBottomLeft()
            else -> {}
        }
        this.setTitleStyle(style)
        this.setButtonStyle(style)
        this.setLayoutGradient(style)
        this.adjustMargins(style)
    }

    /**
     * Cloning the live constraints first means only the four biases change when the set is written
     * back. A bias of 0.5 on both axes centres the title and button within their constraints.
     */
    private fun ContentNewsPictureCardCellBinding.alignCenter() {
        ConstraintSet().apply {
            clone(this@alignCenter.constraintLayout)
            setHorizontalBias(title.id, 0.5f)
            setVerticalBias(title.id, 0.5f)
            setHorizontalBias(button.id, 0.5f)
            setVerticalBias(button.id, 0.5f)
            applyTo(this@alignCenter.constraintLayout)
        }

    }

    /**
     * Horizontal bias 0 pins the views to the start side and vertical bias 1 pins them to the
     * bottom of their constrained span.
     */
    private fun ContentNewsPictureCardCellBinding.alignBottomLeft() {
        ConstraintSet().apply {
            clone(this@alignBottomLeft.constraintLayout)
            setHorizontalBias(title.id, 0f)
            setVerticalBias(title.id, 1f)

            setHorizontalBias(button.id, 0f)
            setVerticalBias(button.id, 1f)
            applyTo(this@alignBottomLeft.constraintLayout)
        }

    }

    /**
     * Both positions use the same title size, so only gravity, colour and shadow differ between
     * them.
     */
    private fun ContentNewsPictureCardCellBinding.setTitleStyle(style: PictureCardStyle) {

        this.title.apply {

            when (style.position) {
                PictureCardStyle.Position.CENTER,
                PictureCardStyle.Position.BOTTOM_LEFT -> {
                    // TextView.setTextSize(float) reads the value as sp, so this is 16sp.
                    textSize = TITLE_TEXTSIZE_CENTER.toFloat()

                    gravity = when (style.position) {
                        PictureCardStyle.Position.CENTER -> Gravity.CENTER_HORIZONTAL
                        PictureCardStyle.Position.BOTTOM_LEFT -> Gravity.START
                    }
                    setTextColor(
                        when (style.colorStyle) {
                            PictureCardStyle.ColorStyle.WHITE -> Color.WHITE
                            PictureCardStyle.ColorStyle.BLACK -> Color.BLACK
                        }
                    )

                    // White text gets a small shadow plus 2px of elevation and downward shift to
                    // stand out on the image. Black text sets a zero shadow radius, which removes
                    // the shadow layer, and resets elevation and shift to 0.
                    when (style.colorStyle) {
                        PictureCardStyle.ColorStyle.WHITE -> {
                            setShadowLayer(
                                1f,
                                0.5f,
                                0.5f,
                                Color.parseColor("#80000000")
                            )
                            elevation = 2f
                            translationY = 2f
                        }
                        PictureCardStyle.ColorStyle.BLACK -> {
                            setShadowLayer(
                                0f,
                                0f,
                                0f,
                                Color.parseColor("#00000000")
                            )
                            elevation = 0f
                            translationY = 0f
                        }
                    }
                }
            }
        }
    }

    /**
     * When displayButton is false, return@apply leaves only the apply block, so the button is just
     * hidden and none of its styling is touched.
     */
    private fun ContentNewsPictureCardCellBinding.setButtonStyle(style: PictureCardStyle) {
        this.button.apply {
            if (!style.displayButton) {
                this.visibility = View.GONE
                return@apply
            }
            this.visibility = View.VISIBLE

            // Clears shadow and lift before choosing the style. As a result, only the white
            // OUTLINE case ends up with a shadow and 8px lift, and a recycled button does not
            // carry it into the other cases.
            setShadowLayer(0f, 0f, 0f, Color.parseColor("#00000000"))
            elevation = 0f
            translationY = 0f
            // Text colour is always the opposite of the fill. For example, WHITE with SOLID gives
            // black text on the solid white drawable, and WHITE with OUTLINE gives white text on
            // the outline drawable.
            when (style.colorStyle) {
                PictureCardStyle.ColorStyle.WHITE -> {
                    when (style.buttonStyle) {
                        PictureCardStyle.ButtonStyle.SOLID -> {
                            setTextColor(Color.BLACK)
                            background = this@ContentListPictureCardAdapter.context.getDrawable(R.drawable.button_solid_white)
                        }
                        PictureCardStyle.ButtonStyle.OUTLINE -> {
                            setTextColor(Color.WHITE)
                            background = this@ContentListPictureCardAdapter.context.getDrawable(R.drawable.button_outline_white_with_shadow)

                            setShadowLayer(3f, 0f, 0f, Color.BLACK)
                            elevation = 8f
                            translationY = 8f
                        }
                    }
                }
                PictureCardStyle.ColorStyle.BLACK -> {
                    when (style.buttonStyle) {
                        PictureCardStyle.ButtonStyle.SOLID -> {
                            setTextColor(Color.WHITE)
                            background = this@ContentListPictureCardAdapter.context.getDrawable(R.drawable.button_solid_black)
                        }
                        PictureCardStyle.ButtonStyle.OUTLINE -> {
                            setTextColor(Color.BLACK)
                            background = this@ContentListPictureCardAdapter.context.getDrawable(R.drawable.button_outline_black)
                        }
                    }
                }
            }
        }
    }

    private fun ContentNewsPictureCardCellBinding.setLayoutGradient(style: PictureCardStyle) {
        this.gradientEffectView.apply {
            // Only WHITE with BOTTOM_LEFT shows the gradient view, for example to keep white text
            // readable at the bottom of the image. WHITE with CENTER, or any BLACK style, hides
            // it.
            this.visibility = if (style.colorStyle == PictureCardStyle.ColorStyle.WHITE && style.position == PictureCardStyle.Position.BOTTOM_LEFT) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun ContentNewsPictureCardCellBinding.adjustMargins(style: PictureCardStyle) {
        // CENTER puts 8dp above the button and BOTTOM_LEFT puts none. The value is converted to
        // pixels before it is assigned.
        val marginDp = when (style.position) {
            PictureCardStyle.Position.CENTER -> 8
            PictureCardStyle.Position.BOTTOM_LEFT -> 0
        }

        this.button.apply {
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = DisplayUtils.convertDpToPx(marginDp)

                // 新しいレイアウトパラメータをButtonに設定
                button.layoutParams = this
            }
        }
    }

    inner class DataViewHolder(binding: ContentNewsPictureCardCellBinding) :
        DataModelListAdapter<News, ContentNewsPictureCardCellBinding, NewsEmptyBinding>.DataViewHolder(binding) {
        /**
         * Runs the generic setup (image, ratio, clicks, label, margin) first, then the style
         * adjustments, and calls super.bind last.
         */
        override fun bind(news: News, position: Int) {
            binding?.news = news

            val posterImages = news.poster
            // Without a poster, the placeholder drawable is shown instead of loading a thumbnail.
            if (posterImages != null) {
                MGReImageLoader.load(context, posterImages.thumbnail)
                    .into(binding?.mainImage!!)
            } else {
                binding?.mainImage?.setImageResource(R.drawable.noimage)
            }

            // The page setting's ratio overrides the item's default. If both are null,
            // NO_IMAGE_ASPECT_RATIO is used, giving 0.75.
            val thumbnailRatio = newsPageSetting.thumbnailRatio
                ?: news.defaultThumbnailRatio

            binding?.mainImage?.apply {
                this.setAspectRatio(thumbnailRatio?.aspectRatio ?: NO_IMAGE_ASPECT_RATIO)
            }

            // The card and its button both report the same news and the position captured at bind
            // time to the listener.
            binding?.root?.setOnDebounceClickListener {
                listener.onDataClick(news, position)
            }

            binding?.button?.setOnDebounceClickListener {
                listener.onDataClick(news, position)
            }

            // isNew wins over isUpdate. If neither is set the label is hidden, which also clears a
            // label left over from a recycled row.
            if (news.isNew) {
                binding?.statusLabel?.apply {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.content_new)
                }

            } else if (news.isUpdate) {
                binding?.statusLabel?.apply {
                    visibility = View.VISIBLE
                    text = ResourceUtils.getString(R.string.content_update)
                }
            } else {
                binding?.statusLabel?.visibility = View.GONE
            }

            // Subtracts one row when a header is present, so the first data row is detected either
            // way. With a header, position 1 gives 0 and gets the default margin; without one,
            // position 0 does. All other rows are reset to 0.
            if (position - (if (this@ContentListPictureCardAdapter.headerData != null) 1 else 0) == 0) {
                (binding?.root?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                }
            } else {
                (binding?.root?.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = 0
                }
            }

            binding?.adjustByPictureCardStyle(news)

            super.bind(news, position)
        }
    }


    companion object {
        /**
         * Fallback ratio used only when neither the page setting nor the item supplies a thumbnail
         * ratio.
         */
        private const val NO_IMAGE_ASPECT_RATIO: Float = 3f / 4f

        /**
         * Read as sp by setTextSize in setTitleStyle.
         */
        private const val TITLE_TEXTSIZE_CENTER = 16
        private const val TITLE_TEXTSIZE_BOTTOM_LEFT = 16
    }
}
