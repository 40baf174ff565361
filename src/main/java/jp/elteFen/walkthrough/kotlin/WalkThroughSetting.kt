/*
 * Holds fixed walkthrough page configurations, each pairing a button type and label with an
 * analytics screen name, a ScreenView and, on most pages, a title. All strings are resolved from
 * resources once, when the object is first initialized, and are then kept as stored values, so
 * later resource changes such as a locale switch are not picked up. The start page hides its
 * button, the image pages use an outlined next button, the terms page has a DISABLE accept button
 * and the PIN page has a SOLID OK button. pageConfigList is the only member that overrides the
 * interface.
 */
package jp.elteFen.walkthrough.kotlin

import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.walkthrough.kotlin.domain.model.AppImagePageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonItem
import jp.elteFen.walkthrough.kotlin.domain.model.ButtonType
import jp.elteFen.walkthrough.kotlin.domain.model.ConfirmCodePinPageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.PageImageItem
import jp.elteFen.walkthrough.kotlin.domain.model.PageItem
import jp.elteFen.walkthrough.kotlin.domain.model.StartupSelectPageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.TermsPageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.elteFen.walkthrough.kotlin.domain.model.WalkThroughSettingInterface

object WalkThroughSetting : WalkThroughSettingInterface {
    /**
     * The button is GONE and no title string is passed, unlike every other page here.
     */
    val startPageConfig: StartupSelectPageConfig = StartupSelectPageConfig(
        page = PageItem(
            ButtonItem(ButtonType.GONE),
            ResourceUtils.getString(R.string.ga_walkthrough_00),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_00_ea)),
        )
    )
    /**
     * The three image pages differ only in their drawable, analytics names and appeal title; they
     * all share the same next-button text and OUTLINE type.
     */
    val appImagePage1Config: AppImagePageConfig = AppImagePageConfig(
        PageImageItem(
            R.drawable.merit01,
            ButtonItem(ButtonType.OUTLINE, ResourceUtils.getString(R.string.walkthrough_button_start_next_text)),
            ResourceUtils.getString(R.string.ga_walkthrough_01),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_01_ea)),
            ResourceUtils.getString(R.string.walk_through_appeal_title_01),
        ),
    )
    val appImagePage2Config: AppImagePageConfig = AppImagePageConfig(
        PageImageItem(
            R.drawable.merit02,
            ButtonItem(ButtonType.OUTLINE, ResourceUtils.getString(R.string.walkthrough_button_start_next_text)),
            ResourceUtils.getString(R.string.ga_walkthrough_02),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_02_ea)),
            ResourceUtils.getString(R.string.walk_through_appeal_title_02),
        ),
    )
    val appImagePage3Config: AppImagePageConfig = AppImagePageConfig(
        PageImageItem(
            R.drawable.merit03,
            ButtonItem(ButtonType.OUTLINE, ResourceUtils.getString(R.string.walkthrough_button_start_next_text)),
            ResourceUtils.getString(R.string.ga_walkthrough_03),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_03_ea)),
            ResourceUtils.getString(R.string.walk_through_appeal_title_03),
        ),
    )
    /**
     * The accept button is built with the DISABLE type, unlike the OUTLINE and SOLID buttons of
     * the other pages.
     */
    val termsPageConfig: TermsPageConfig = TermsPageConfig(
        PageItem(
            ButtonItem(ButtonType.DISABLE, ResourceUtils.getString(R.string.button_accept_text)),
            ResourceUtils.getString(R.string.ga_walkthrough_04),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_04_ea)),
            ResourceUtils.getString(R.string.walkthrough_terms_title),
        ),
    )
    val confirmCodePinPageConfig: ConfirmCodePinPageConfig = ConfirmCodePinPageConfig(
        PageItem(
            ButtonItem(ButtonType.SOLID, ResourceUtils.getString(R.string.button_start_ok)),
            ResourceUtils.getString(R.string.ga_walkthrough_05),
            ScreenView(ResourceUtils.getString(R.string.ga_walkthrough_05_ea)),
            ResourceUtils.getString(R.string.walkthrough_ids_title),
        ),
    )
    /**
     * The list holds exactly three configs, in this order: terms, start selection, then PIN
     * confirmation. The three image page configs are not part of it.
     */
    override val pageConfigList: List<WalkThroughPageConfig> = listOf(
        termsPageConfig,
        startPageConfig,
        confirmCodePinPageConfig
    )
}
