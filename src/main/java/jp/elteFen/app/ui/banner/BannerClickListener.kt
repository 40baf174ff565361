/*
 * Receives the banner whose image was tapped in a BannersView.
 */
package jp.elteFen.app.ui.banner

import jp.elteFen.datamodel.Banner

interface BannerClickListener {
    fun onBannerClicked(banner: Banner)
}
