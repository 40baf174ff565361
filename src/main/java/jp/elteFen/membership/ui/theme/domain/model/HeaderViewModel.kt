/*
 * Display data for the theme list header row. Its text defaults to a string resource that is read
 * each time an instance is built.
 */
package jp.elteFen.membership.ui.theme.domain.model

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.membership.ui.theme.ThemeListAdapter

data class HeaderViewModel(val text: String = ResourceUtils.getString(R.string.theme_list_header_text)) : BaseViewModel {

    override val viewType = ThemeListAdapter.ViewType.Header

    companion object {
        fun newInstance(): HeaderViewModel {
            return HeaderViewModel()
        }
    }
}
