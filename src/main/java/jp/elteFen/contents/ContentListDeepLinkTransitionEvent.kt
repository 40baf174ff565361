package jp.elteFen.contents

import jp.elteFen.datamodel.NewsSegment

/**
 * A news deep link asks the news tab to show the first page of this segment.
 */
data class ContentListDeepLinkTransitionEvent(val segment: NewsSegment)

/**
 * A news deep link asks the news container of bottom tab [bottomTabIndex] to show the page of [tabId].
 */
data class ContentListDeepLinkTabTransitionEvent(val bottomTabIndex: Int, val tabId: Int)
