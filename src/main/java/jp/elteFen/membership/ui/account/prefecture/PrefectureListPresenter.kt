/*
 * Sets up the prefecture list and hands the tapped prefecture, which may be null, to the view's
 * finish.
 */
package jp.elteFen.membership.ui.account.prefecture

import jp.elteFen.datamodel.Prefecture

class PrefectureListPresenter(override val view: PrefectureListContract.View) : PrefectureListContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onDataClick(prefecture: Prefecture?) {
        view.finish(prefecture)
    }
}
