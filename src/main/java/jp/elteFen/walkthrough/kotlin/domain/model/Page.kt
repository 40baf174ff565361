package jp.elteFen.walkthrough.kotlin.domain.model

import jp.co.lanches.engagementanalytics.ScreenView

/**
 * What every walkthrough page shows: its button, analytics names and title.
 */
interface Page {
    val buttonItem: ButtonItem
    val screenName: String?
    val screenView: ScreenView?
    val title: String?
}
