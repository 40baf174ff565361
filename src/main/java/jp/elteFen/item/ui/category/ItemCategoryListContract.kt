/*
 * Declares the View and Presenter pair for the category list. The View exposes its loaded state,
 * reset, refresh indicator and onDidLoad for results, plus two navigation targets for a tapped
 * category: its child list or its search results. The Presenter receives lifecycle, refresh and
 * cell-click events and reports the display type. It also receives API results as an
 * ApiSingleReceiver, while the View receives API errors as an ApiErrorReceiver.
 */
package jp.elteFen.item.ui.category

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.ItemCategory

/**
 * [ItemCategoryListFragment]<->[ItemCategoryListPresenter]間のインターフェース
 *
 */
object ItemCategoryListContract {
    /**
     * [ItemCategoryListFragment]が実装する
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        /**
         * 画面表示設定
         */
        fun setupViews()

        /**
         * 取得済みチェック
         */
        val isLoaded: Boolean

        /**
         * データをリセット
         */
        fun reset()

        /**
         * Pull To Refreshの更新中表示
         *
         * @param refreshing 更新中か
         */
        fun setRefreshing(refreshing: Boolean)

        /**
         * データ取得完了
         *
         * @param itemCategoryList [ItemCategory]一覧
         */
        fun onDidLoad(itemCategoryList: List<ItemCategory>)

        /**
         * 子カテゴリの一覧に画面遷移
         *
         * @param category [ItemCategory]データ
         */
        fun moveToChildCategoryList(category: ItemCategory)

        /**
         * アイテムの検索結果に画面遷移
         *
         * @param category [ItemCategory]データ
         */
        fun moveToSearchResults(category: ItemCategory)
    }

    /**
     * [ItemCategoryListPresenter]が実装する
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        /**
         * These four hooks are bare entry points, and this interface fixes no order among them.
         */
        fun onStart()
        fun onReturnToForeground()
        fun onViewCreated()
        fun onRefresh()

        /**
         * アイテムリストのcell（アイテムカテゴリ）がクリックされたとき
         * @param data アイテムカテゴリ
         */
        fun onDataClick(data: ItemCategory)

        /**
         * リストの表示形式を取得
         *
         * @return [ItemCategoryListPresenter.ItemCategoryDisplayType]
         */
        val listType: ItemCategoryListPresenter.ItemCategoryDisplayType
    }
}
