/*
 * Builds the ordered item lists for the navigation drawer from the constants of the nested
 * SideMenuList enum: one list for the default state and one for a logged-in user. Each enum
 * constant wraps one NavigationItemListener. That listener is a section label, an external URL
 * link, a page identified by an SsoKey, or an app module that itself implements the listener
 * interface. The two static getters only read these prebuilt listeners, in a fixed order, so the
 * drawer order is the order written in each method. All labels and URLs are read from string
 * resources when the enum is first loaded, before either list can be returned.
 */
package jp.elteFen.navigation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.elteFen.app.R;
import jp.elteFen.app.ui.version.VersionModule;
import jp.elteFen.core.EAPAppModule;
import jp.elteFen.core.toolkit.log.EAPLogger;
import jp.elteFen.core.toolkit.str.ResourceUtils;
import jp.elteFen.core.ui.navigation.NavigationItemListener;
import jp.elteFen.datamodel.SsoKey;
import jp.elteFen.information.InformationModule;
import jp.elteFen.membership.MembershipPointListSideModule;
import jp.elteFen.membership.RecoveryModule;
import jp.elteFen.membership.ui.DisplayModule;
import jp.elteFen.membership.ui.account.LogoutModule;
import jp.elteFen.membership.ui.detail.MembershipDetailModule;
import jp.elteFen.store.ui.favorite.FavoriteStoresModule;

/**
 * Holds no instance state; callers use only its static getters and the nested enum.
 */
public class SideMenu {

    /**
     * Returns the drawer items for the default state. Each label entry, such as LabelMyMenu, is
     * followed by the items of its section, so moving an entry past a label moves it into another
     * section. This list includes ItemDisplayMenu and ends with ItemRecoveryMenu.
     */
    public static List<NavigationItemListener> getNavigationDrawerDefaultItems() {
        // Arrays.asList returns a fixed-size list, and copying it into an ArrayList lets callers
        // add or remove entries. Each call builds a new list, but its elements are the same
        // enum-held listener objects on every call and in both lists.
        return new ArrayList<>(Arrays.asList(
                SideMenuList.ItemInformationMenu.getListener(),

                SideMenuList.LabelMyMenu.getListener(),
                SideMenuList.ItemFavoriteProductAdd.getListener(),
                SideMenuList.ItemFavoriteProductEdit.getListener(),
                SideMenuList.ItemPushInfoNew.getListener(),
                SideMenuList.ThemeMedia.getListener(),
                SideMenuList.ItemPaymentHistory.getListener(),
                SideMenuList.ItemPaymentDeposit.getListener(),
                SideMenuList.ItemStoreReservation.getListener(),
                SideMenuList.ItemOnLineReservation.getListener(),
                SideMenuList.ItemEventAnswerQa.getListener(),
                SideMenuList.ItemEventQaHistory.getListener(),

                SideMenuList.LabelOfficialSiteMenu.getListener(),
                SideMenuList.OfficialSiteMenu.getListener(),
                SideMenuList.HomepageMenu.getListener(),
                SideMenuList.CafeMenu.getListener(),
                SideMenuList.BookStoreMenu.getListener(),
                SideMenuList.AnimateTimesMenu.getListener(),
                SideMenuList.AnimateGamesMenu.getListener(),
                SideMenuList.AnimateCDMenu.getListener(),
                SideMenuList.SoreosuMenu.getListener(),

                SideMenuList.TermsConditionsMenu.getListener(),
                SideMenuList.TermsConditions.getListener(),

                SideMenuList.LabelAppMenu.getListener(),
                SideMenuList.ItemTermsMenu.getListener(),
                SideMenuList.ItemHelpHowToUseMenu.getListener(),
                SideMenuList.ItemDisplayMenu.getListener(),
                SideMenuList.ItemVersionMenu.getListener(),

                SideMenuList.LabelPaymentMenu.getListener(),
                SideMenuList.ItemPaymentTerms.getListener(),
                SideMenuList.ItemPaymentFAQ.getListener(),
                SideMenuList.ItemFundSettlement.getListener(),

                SideMenuList.LabelSettingTitleMenu.getListener(),
                SideMenuList.ItemRecoveryMenu.getListener()
        ));
    }

    /**
     * Returns the drawer items for a logged-in user. Compared with the default list, it adds
     * ItemUserInfoEdit after ItemPaymentDeposit and ItemFavoriteShopsMenu at the end of the
     * my-menu section. It also drops ItemDisplayMenu from the app section and puts LogoutMenu in
     * place of ItemRecoveryMenu under the settings label. A change meant for both states has to be
     * made in both methods.
     */
    public static List<NavigationItemListener> getNavigationDrawerLoginUserItems() {
        return new ArrayList<>(Arrays.asList(
                SideMenuList.ItemInformationMenu.getListener(),

                SideMenuList.LabelMyMenu.getListener(),
                SideMenuList.ItemFavoriteProductAdd.getListener(),
                SideMenuList.ItemFavoriteProductEdit.getListener(),
                SideMenuList.ItemPushInfoNew.getListener(),
                SideMenuList.ThemeMedia.getListener(),
                SideMenuList.ItemPaymentHistory.getListener(),
                SideMenuList.ItemPaymentDeposit.getListener(),
                SideMenuList.ItemUserInfoEdit.getListener(),
                SideMenuList.ItemStoreReservation.getListener(),
                SideMenuList.ItemOnLineReservation.getListener(),
                SideMenuList.ItemEventAnswerQa.getListener(),
                SideMenuList.ItemEventQaHistory.getListener(),
                SideMenuList.ItemFavoriteShopsMenu.getListener(),

                SideMenuList.LabelOfficialSiteMenu.getListener(),
                SideMenuList.OfficialSiteMenu.getListener(),
                SideMenuList.HomepageMenu.getListener(),
                SideMenuList.CafeMenu.getListener(),
                SideMenuList.BookStoreMenu.getListener(),
                SideMenuList.AnimateTimesMenu.getListener(),
                SideMenuList.AnimateGamesMenu.getListener(),
                SideMenuList.AnimateCDMenu.getListener(),
                SideMenuList.SoreosuMenu.getListener(),

                SideMenuList.TermsConditionsMenu.getListener(),
                SideMenuList.TermsConditions.getListener(),

                SideMenuList.LabelAppMenu.getListener(),
                SideMenuList.ItemTermsMenu.getListener(),
                SideMenuList.ItemHelpHowToUseMenu.getListener(),
                SideMenuList.ItemVersionMenu.getListener(),

                SideMenuList.LabelPaymentMenu.getListener(),
                SideMenuList.ItemPaymentTerms.getListener(),
                SideMenuList.ItemPaymentFAQ.getListener(),
                SideMenuList.ItemFundSettlement.getListener(),

                SideMenuList.LabelSettingTitleMenu.getListener(),
                SideMenuList.LogoutMenu.getListener()
        ));
    }


    /**
     * Each constant builds its listener once, in its constructor, when the enum class is
     * initialized. The argument types pick the constructor: one String makes a label; String,
     * String, TransitionType, int makes a URL link; String, TransitionType, SsoKey, int makes a
     * key-based page; and an EAPAppModule reuses that module. The order of declaration here does
     * not set the drawer order; the getter methods do.
     */
    public enum SideMenuList {
        // お知らせ
        ItemInformationMenu(InformationModule.INSTANCE),

        // マイメニュー
        LabelMyMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_mymenu_title)),
        // お気に入り店舗一覧
        ItemFavoriteShopsMenu(FavoriteStoresModule.INSTANCE),
        // ポイントメニュー
        ItemPointListMenu(MembershipPointListSideModule.INSTANCE),

        /*
         * 公式サイト
         */
        LabelOfficialSiteMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_officialsite_title)),

        /**
         * Every URL-based constant in this enum uses the CHROME transition. The last argument is a
         * string resource id, passed to NavigationDrawerItem.init together with the label and the
         * resolved URL.
         */
        OfficialSiteMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_officialsite),
                // 公式サイトURL
                ResourceUtils.INSTANCE.getString(R.string.official_site_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_official_site),

        HomepageMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_homepage),
                // ホームページURL
                ResourceUtils.INSTANCE.getString(R.string.homepage_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_homepage),

        CafeMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_cafe),
                // カフェURL
                ResourceUtils.INSTANCE.getString(R.string.cafe_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_cafe),

        BookStoreMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_book_store),
                // BOOKストアURL
                ResourceUtils.INSTANCE.getString(R.string.book_store_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_book_store),

        AnimateTimesMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_animate_times),
                // タイムズURL
                ResourceUtils.INSTANCE.getString(R.string.animate_times_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_animate_times),

        AnimateGamesMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_animate_games),
                // GAMES URL
                ResourceUtils.INSTANCE.getString(R.string.animate_games_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_animate_games),

        AnimateCDMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_cd),
                // CD URL
                ResourceUtils.INSTANCE.getString(R.string.cd_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_cd),

        SoreosuMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_soreosu),
                ResourceUtils.INSTANCE.getString(R.string.soreosu_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_soreosu),

        /*
         * 公式サイト利用規約
         */
        TermsConditionsMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_terms_conditions_menu_title)),

        /**
         * This entry and ItemTermsMenu read different URL resources and resource ids:
         * terms_conditions_url with the official-terms id here, and terms_url with the
         * service-terms id there.
         */
        TermsConditions(ResourceUtils.INSTANCE.getString(R.string.sidemenu_terms_conditions_title),
                // 会員利用規約
                ResourceUtils.INSTANCE.getString(R.string.terms_conditions_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_official_terms),

        /*
         * アプリ
         */
        LabelAppMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_app_menu_title)),

        ItemTermsMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_terms),
                // 利用規約
                ResourceUtils.INSTANCE.getString(R.string.terms_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_service_terms),

        ItemHelpHowToUseMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_help_how_to_use),
                ResourceUtils.INSTANCE.getString(R.string.help_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_help),

        /**
         * A module constant uses the singleton module object itself as the listener, so the drawer
         * item and the module are the same instance. No label is passed from this enum.
         */
        ItemVersionMenu(VersionModule.INSTANCE),

        /* その他の設定 */
        LabelSettingTitleMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_other_title)),
        ItemMembershipDetailMenu(MembershipDetailModule.INSTANCE),
        ItemDisplayMenu(DisplayModule.INSTANCE),
        ItemRecoveryMenu(RecoveryModule.INSTANCE),
        /**
         * LogoutModule is obtained through its companion's getInstance rather than an INSTANCE
         * field, but it goes through the same module constructor.
         */
        LogoutMenu(LogoutModule.Companion.getInstance()),

        /*
         * My menu
         */
        // お気に入り作品・キャラクター登録
        ItemFavoriteProductAdd(ResourceUtils.INSTANCE.getString(R.string.sidemenu_favorite_product_add),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.ANIMATE_TITLE,
                R.string.ga_sidemenu_label_favorite_work_add),

        // お気に入り作品・キャラクター編集
        ItemFavoriteProductEdit(ResourceUtils.INSTANCE.getString(R.string.sidemenu_favorite_product_list),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.FAVORITE,
                R.string.ga_sidemenu_label_favorite_work),

        // お気に入り登録情報
        ItemPushInfoNew(ResourceUtils.INSTANCE.getString(R.string.sidemenu_pushinfo_new),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.PUSHINFO_NEW,
                R.string.ga_sidemenu_label_favorite_new),
        /**
         * Passes null as the SsoKey. Because the second argument is a TransitionType, this still
         * resolves to the key-based constructor, which calls init with a null URL and a null key
         * and sets the THEME_MEDIA transition.
         */
        ThemeMedia(ResourceUtils.INSTANCE.getString(R.string.sidemenu_theme_media),
                NavigationDrawerItem.TransitionType.THEME_MEDIA,
                null,
                R.string.ga_sidemenu_theme_media_index),

        // ユーザー情報編集
        ItemUserInfoEdit(ResourceUtils.INSTANCE.getString(R.string.sidemenu_user_info_edit),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.CUSTOMER_EDIT,
                R.string.ga_sidemenu_label_registered_account),

        // 店舗で受け取り履歴
        ItemStoreReservation(ResourceUtils.INSTANCE.getString(R.string.sidemenu_store_reservation),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.STORE_RECIEVE_LIST,
                R.string.ga_sidemenu_label_reserve_at_store),

        // オンライン予約
        ItemOnLineReservation(ResourceUtils.INSTANCE.getString(R.string.sidemenu_on_line_reservation),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.ORDER_HISTORY,
                R.string.ga_sidemenu_label_reserve_at_ec),

        // アンケート受付
        ItemEventAnswerQa(ResourceUtils.INSTANCE.getString(R.string.sidemenu_event_answer_qa),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.ENTRY_LIST,
                R.string.ga_sidemenu_label_enquete),

        // アンケート回答履歴
        ItemEventQaHistory(ResourceUtils.INSTANCE.getString(R.string.sidemenu_event_qa_history),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.ENTRY_HISTORY,
                R.string.ga_sidemenu_label_enquete_history),

        /* イベント名：支払い履歴 */
        ItemPaymentHistory(ResourceUtils.INSTANCE.getString(R.string.sidemenu_payment_history),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.PAYMENT_HISTORY,
                R.string.ga_sidemenu_label_payment_history),
        /* イベント名：入金 */
        ItemPaymentDeposit(ResourceUtils.INSTANCE.getString(R.string.sidemenu_payment_deposit),
                NavigationDrawerItem.TransitionType.WEB_VIEW,
                SsoKey.PAYMENT_CHARGE,
                R.string.ga_sidemenu_label_payment_deposit),

        /*
         * 決済関連
         */
        LabelPaymentMenu(ResourceUtils.INSTANCE.getString(R.string.sidemenu_payment_title)),
        /* イベント名：入金・決済規約 */
        ItemPaymentTerms(ResourceUtils.INSTANCE.getString(R.string.sidemenu_payment_terms),
                ResourceUtils.INSTANCE.getString(R.string.payment_terms_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_payment_terms),
        /* イベント名：よくあるご質問 */
        ItemPaymentFAQ(ResourceUtils.INSTANCE.getString(R.string.sidemenu_payment_faq),
                ResourceUtils.INSTANCE.getString(R.string.payment_faq_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_payment_faq),
        /* イベント名：立替内容 */
        ItemFundSettlement(ResourceUtils.INSTANCE.getString(R.string.sidemenu_fund_settlement),
                ResourceUtils.INSTANCE.getString(R.string.fund_settlement_url),
                NavigationDrawerItem.TransitionType.CHROME,
                R.string.ga_sidemenu_label_fund_settlement),
        /**
         * The semicolon ends the constant list. The trailing comma before it is legal Java, so new
         * constants can be added above it without touching this line.
         */
        ;

        /**
         * Assigned only in the constructors and never replaced afterward, so each constant always
         * returns the same listener. It stays null when the module constructor gets a module that
         * does not implement NavigationItemListener.
         */
        private NavigationItemListener mItem;

        /**
         * Makes a label-only entry, used for section headers such as LabelMyMenu, with no URL, key
         * or transition.
         */
        SideMenuList(final String label) {
            mItem = NavigationDrawerItem.init(label);
        }

        SideMenuList(final String label,
                     final String urlString,
                     final NavigationDrawerItem.TransitionType transitionType,
                     final int resId) {
            // init takes the label, URL and resource id. The transition is set on the next line,
            // before the item is stored in mItem, so the item is fully configured before
            // getListener can return it.
            NavigationDrawerItem navigationDrawerItem = NavigationDrawerItem.init(label, urlString, resId);
            navigationDrawerItem.setMoveType(transitionType);
            mItem = navigationDrawerItem;
        }

        SideMenuList(final String label,
                     final NavigationDrawerItem.TransitionType transitionType,
                     final SsoKey ssoKey,
                     final int resId) {
            // Passes null in the URL slot of the four-argument init, so these items carry an
            // SsoKey instead of a direct address.
            NavigationDrawerItem navigationDrawerItem = NavigationDrawerItem.init(label, null, ssoKey, resId);
            navigationDrawerItem.setMoveType(transitionType);
            mItem = navigationDrawerItem;
        }

        SideMenuList(EAPAppModule module) {
            // The instanceof check guards the cast, so a module of the wrong type cannot cause a
            // ClassCastException here.
            if (module instanceof NavigationItemListener) {
                mItem = (NavigationItemListener) module;
            } else {
                // Logs the module's class name and leaves mItem null. getListener then returns
                // null for this constant, and a getter that lists it would hold a null entry. A
                // null module would throw NullPointerException at getClass during enum
                // initialization.
                EAPLogger.e("NOT NavigationItemListener module;" + module.getClass().getName());
            }
        }

        /**
         * Returns the listener built at class initialization; nothing is rebuilt per call.
         */
        public NavigationItemListener getListener() {
            return mItem;
        }
    }
}
