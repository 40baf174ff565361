/*
 * Common type for theme list row models, each naming its ThemeListAdapter view type.
 */
package jp.elteFen.membership.ui.theme.domain.model

import jp.elteFen.membership.ui.theme.ThemeListAdapter

interface BaseViewModel {
    val viewType: ThemeListAdapter.ViewType
}
