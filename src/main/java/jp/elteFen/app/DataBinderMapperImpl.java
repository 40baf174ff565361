/*
 * Maps this module's layout resource ids and root-view tags to the matching ViewDataBinding
 * classes, and maps numeric ids to the names stored in InnerBrLookup. getDataBinder turns a layout
 * id into a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that
 * number and builds a binding only when the root view's tag equals the one "layout/<name>_0"
 * string that layout expects. getLayoutId runs the other way, from such a tag back to the resource
 * id, through InnerLayoutIdLookup. All tables are static, filled once in static initializers and
 * only read afterwards, so the constants, both layout tables and the switch must be kept in step
 * when a layout is added or removed.
 */
package jp.elteFen.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.elteFen.app.databinding.AccountBindingImpl;
import jp.elteFen.app.databinding.AccountConnectionBindingImpl;
import jp.elteFen.app.databinding.ActivityBaseWebBindingImpl;
import jp.elteFen.app.databinding.ActivityContentDetailBindingImpl;
import jp.elteFen.app.databinding.ActivityDevelopBindingImpl;
import jp.elteFen.app.databinding.ActivityMainBindingImpl;
import jp.elteFen.app.databinding.ActivityNotificationBindingImpl;
import jp.elteFen.app.databinding.ActivityRestoreBindingImpl;
import jp.elteFen.app.databinding.ActivitySplashBindingImpl;
import jp.elteFen.app.databinding.ActivityStoreDetailBindingImpl;
import jp.elteFen.app.databinding.ActivityStoreFavoritesBindingImpl;
import jp.elteFen.app.databinding.ActivityStoreMapBindingImpl;
import jp.elteFen.app.databinding.BannerCellBindingImpl;
import jp.elteFen.app.databinding.BannerLayoutBindingImpl;
import jp.elteFen.app.databinding.BannersLayoutBindingImpl;
import jp.elteFen.app.databinding.BarcodeCouponDialogBindingImpl;
import jp.elteFen.app.databinding.CellCouponActiveEmptyMessageBindingImpl;
import jp.elteFen.app.databinding.CellCouponInactiveEmptyMessageBindingImpl;
import jp.elteFen.app.databinding.CellItemCategoryBindingImpl;
import jp.elteFen.app.databinding.CellItemCategoryEmptyBindingImpl;
import jp.elteFen.app.databinding.CellItemCategoryGridBindingImpl;
import jp.elteFen.app.databinding.CellItemChildCategoryBindingImpl;
import jp.elteFen.app.databinding.CellItemChildCategoryEmptyBindingImpl;
import jp.elteFen.app.databinding.CellItemDetailSpecBindingImpl;
import jp.elteFen.app.databinding.CellItemJustEmptyBindingImpl;
import jp.elteFen.app.databinding.CellItemSearchResultsGridBindingImpl;
import jp.elteFen.app.databinding.CellItemSearchResultsLabelBindingImpl;
import jp.elteFen.app.databinding.CellNavigationAccountConnectionBindingImpl;
import jp.elteFen.app.databinding.CellNavigationItemBindingImpl;
import jp.elteFen.app.databinding.CellNavigationLabelBindingImpl;
import jp.elteFen.app.databinding.CellRelatedItemBindingImpl;
import jp.elteFen.app.databinding.CellThemeListContentBindingImpl;
import jp.elteFen.app.databinding.CellThemeListHeaderBindingImpl;
import jp.elteFen.app.databinding.CellThemeListMediaBindingImpl;
import jp.elteFen.app.databinding.CodePinActivityBindingImpl;
import jp.elteFen.app.databinding.CodePinBindingImpl;
import jp.elteFen.app.databinding.ContentListBindingImpl;
import jp.elteFen.app.databinding.ContentNewsCellBindingImpl;
import jp.elteFen.app.databinding.ContentNewsCellMultiColumnBindingImpl;
import jp.elteFen.app.databinding.ContentNewsDetailBindingImpl;
import jp.elteFen.app.databinding.ContentNewsPictureCardCellBindingImpl;
import jp.elteFen.app.databinding.CouponCellBindingImpl;
import jp.elteFen.app.databinding.FavoriteStoreCellBindingImpl;
import jp.elteFen.app.databinding.FavoriteStoresBindingImpl;
import jp.elteFen.app.databinding.FavoriteStoresEmptyBindingImpl;
import jp.elteFen.app.databinding.FragmentAppImageBindingImpl;
import jp.elteFen.app.databinding.FragmentContentBindingImpl;
import jp.elteFen.app.databinding.FragmentCouponActiveListBindingImpl;
import jp.elteFen.app.databinding.FragmentCouponContainerBindingImpl;
import jp.elteFen.app.databinding.FragmentCouponDetailBindingImpl;
import jp.elteFen.app.databinding.FragmentCouponInactiveListBindingImpl;
import jp.elteFen.app.databinding.FragmentIdPinBindingImpl;
import jp.elteFen.app.databinding.FragmentItemCategoryBindingImpl;
import jp.elteFen.app.databinding.FragmentItemChildCategoryBindingImpl;
import jp.elteFen.app.databinding.FragmentItemDetailBindingImpl;
import jp.elteFen.app.databinding.FragmentItemSearchResultsBindingImpl;
import jp.elteFen.app.databinding.FragmentStartupSelectBindingImpl;
import jp.elteFen.app.databinding.FragmentTermsBindingImpl;
import jp.elteFen.app.databinding.FragmentThemeListBindingImpl;
import jp.elteFen.app.databinding.FragmentWebviewBaseBindingImpl;
import jp.elteFen.app.databinding.GridCouponCellBindingImpl;
import jp.elteFen.app.databinding.InformationCellBindingImpl;
import jp.elteFen.app.databinding.InformationDetailBindingImpl;
import jp.elteFen.app.databinding.InformationDialogBindingImpl;
import jp.elteFen.app.databinding.InformationEmptyBindingImpl;
import jp.elteFen.app.databinding.InformationListBindingImpl;
import jp.elteFen.app.databinding.ItemDetailDescriptionBindingImpl;
import jp.elteFen.app.databinding.ItemDetailImagesBindingImpl;
import jp.elteFen.app.databinding.ItemDetailSpecBindingImpl;
import jp.elteFen.app.databinding.ItemDetailTitleBindingImpl;
import jp.elteFen.app.databinding.MediaViewerBindingImpl;
import jp.elteFen.app.databinding.MembershipBannerBindingImpl;
import jp.elteFen.app.databinding.MembershipBindingImpl;
import jp.elteFen.app.databinding.MembershipCardBindingImpl;
import jp.elteFen.app.databinding.MembershipCardEan13BindingImpl;
import jp.elteFen.app.databinding.MembershipCardQrBindingImpl;
import jp.elteFen.app.databinding.MembershipInformationBindingImpl;
import jp.elteFen.app.databinding.MembershipLoginBindingImpl;
import jp.elteFen.app.databinding.MembershipPaymentBindingImpl;
import jp.elteFen.app.databinding.MembershipPointBindingImpl;
import jp.elteFen.app.databinding.NewsCellBindingImpl;
import jp.elteFen.app.databinding.NewsDialogBindingImpl;
import jp.elteFen.app.databinding.NewsEmptyBindingImpl;
import jp.elteFen.app.databinding.PaymentInformationBindingImpl;
import jp.elteFen.app.databinding.PaymentNotificationBindingImpl;
import jp.elteFen.app.databinding.PointHistoryCellBindingImpl;
import jp.elteFen.app.databinding.PointHistoryEmptyBindingImpl;
import jp.elteFen.app.databinding.PointHistoryHeaderBindingImpl;
import jp.elteFen.app.databinding.PointHistoryListBindingImpl;
import jp.elteFen.app.databinding.PrefectureChoiceCellBindingImpl;
import jp.elteFen.app.databinding.PrefectureListBindingImpl;
import jp.elteFen.app.databinding.RelatedItemListHeaderBindingImpl;
import jp.elteFen.app.databinding.RestoreBindingImpl;
import jp.elteFen.app.databinding.StoreAreaBindingImpl;
import jp.elteFen.app.databinding.StoreAreaCellBindingImpl;
import jp.elteFen.app.databinding.StoreAreaEmptyBindingImpl;
import jp.elteFen.app.databinding.StoreAreaListHeaderBindingImpl;
import jp.elteFen.app.databinding.StoreDetailBindingImpl;
import jp.elteFen.app.databinding.StoreLocationCellBindingImpl;
import jp.elteFen.app.databinding.StoreLocationEmptyBindingImpl;
import jp.elteFen.app.databinding.StoreMapBindingImpl;
import jp.elteFen.app.databinding.StoreMapLocationInfoWindowBindingImpl;
import jp.elteFen.app.databinding.StoreSearchActivityBindingImpl;
import jp.elteFen.app.databinding.StoreSearchBindingImpl;
import jp.elteFen.app.databinding.StoreSearchCellBindingImpl;
import jp.elteFen.app.databinding.StoreSearchEmptyBindingImpl;
import jp.elteFen.app.databinding.StoreSearchSectionHeaderBindingImpl;
import jp.elteFen.app.databinding.VersionActivityBindingImpl;
import jp.elteFen.app.databinding.VersionBindingImpl;
import jp.elteFen.app.databinding.VideoPlayerBindingImpl;
import jp.elteFen.app.databinding.ViewAppImageBindingImpl;
import jp.elteFen.app.databinding.ViewContentButtonsBindingImpl;
import jp.elteFen.app.databinding.WalkthroughActivityBindingImpl;
import jp.elteFen.app.databinding.WalkthroughBlankViewBindingImpl;
import jp.elteFen.app.databinding.YouTubePlayerBindingImpl;

/**
 * Holds no instance fields; each method reads only the static tables, so separate instances of
 * this mapper give identical answers for the same arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run from 1 to 115 with no gaps, in the alphabetical order of the
   * layout names. They start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold. getDataBinder therefore reads any result above 0 as a layout this module knows, and
   * 0 as "not ours".
   */
  private static final int LAYOUT_ACCOUNT = 1;

  /**
   * account and account_connection get separate numbers, 1 and 2. Lookup is by exact resource id
   * and then by exact tag string, so sharing a name prefix never makes one layout stand in for the
   * other.
   */
  private static final int LAYOUT_ACCOUNTCONNECTION = 2;

  private static final int LAYOUT_ACTIVITYBASEWEB = 3;

  private static final int LAYOUT_ACTIVITYCONTENTDETAIL = 4;

  private static final int LAYOUT_ACTIVITYDEVELOP = 5;

  /**
   * R.layout.activity_main is stored with this value in the static block. An id equal to
   * R.layout.activity_main therefore reaches case LAYOUT_ACTIVITYMAIN, which accepts only a root
   * view tagged "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 7;

  /**
   * activity_restore (8) and restore (93) are unrelated entries for this class. Each has its own
   * number, its own switch case and its own binding class, ActivityRestoreBindingImpl and
   * RestoreBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYRESTORE = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSTOREFAVORITES = 11;

  private static final int LAYOUT_ACTIVITYSTOREMAP = 12;

  /**
   * banner_cell, banner_layout and banners_layout take three consecutive numbers, 13 to 15.
   * banner_layout and banners_layout differ by one letter, so their tag literals in the switch
   * must match the layout names character for character.
   */
  private static final int LAYOUT_BANNERCELL = 13;

  private static final int LAYOUT_BANNERLAYOUT = 14;

  private static final int LAYOUT_BANNERSLAYOUT = 15;

  private static final int LAYOUT_BARCODECOUPONDIALOG = 16;

  private static final int LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE = 17;

  private static final int LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE = 18;

  private static final int LAYOUT_CELLITEMCATEGORY = 19;

  private static final int LAYOUT_CELLITEMCATEGORYEMPTY = 20;

  private static final int LAYOUT_CELLITEMCATEGORYGRID = 21;

  private static final int LAYOUT_CELLITEMCHILDCATEGORY = 22;

  private static final int LAYOUT_CELLITEMCHILDCATEGORYEMPTY = 23;

  private static final int LAYOUT_CELLITEMDETAILSPEC = 24;

  private static final int LAYOUT_CELLITEMJUSTEMPTY = 25;

  private static final int LAYOUT_CELLITEMSEARCHRESULTSGRID = 26;

  private static final int LAYOUT_CELLITEMSEARCHRESULTSLABEL = 27;

  private static final int LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION = 28;

  private static final int LAYOUT_CELLNAVIGATIONITEM = 29;

  private static final int LAYOUT_CELLNAVIGATIONLABEL = 30;

  private static final int LAYOUT_CELLRELATEDITEM = 31;

  private static final int LAYOUT_CELLTHEMELISTCONTENT = 32;

  private static final int LAYOUT_CELLTHEMELISTHEADER = 33;

  private static final int LAYOUT_CELLTHEMELISTMEDIA = 34;

  /**
   * code_pin (35) sorts before code_pin_activity (36) because the shorter name is a prefix of the
   * longer one. The two are independent layouts with independent cases.
   */
  private static final int LAYOUT_CODEPIN = 35;

  private static final int LAYOUT_CODEPINACTIVITY = 36;

  private static final int LAYOUT_CONTENTLIST = 37;

  private static final int LAYOUT_CONTENTNEWSCELL = 38;

  private static final int LAYOUT_CONTENTNEWSCELLMULTICOLUMN = 39;

  private static final int LAYOUT_CONTENTNEWSDETAIL = 40;

  private static final int LAYOUT_CONTENTNEWSPICTURECARDCELL = 41;

  private static final int LAYOUT_COUPONCELL = 42;

  /**
   * favorite_store_cell (43) comes before favorite_stores (44) because '_' has a lower character
   * code than 's'. Any renumbering must keep every value unique and between 1 and the capacity of
   * the lookup table.
   */
  private static final int LAYOUT_FAVORITESTORECELL = 43;

  private static final int LAYOUT_FAVORITESTORES = 44;

  private static final int LAYOUT_FAVORITESTORESEMPTY = 45;

  private static final int LAYOUT_FRAGMENTAPPIMAGE = 46;

  private static final int LAYOUT_FRAGMENTCONTENT = 47;

  private static final int LAYOUT_FRAGMENTCOUPONACTIVELIST = 48;

  private static final int LAYOUT_FRAGMENTCOUPONCONTAINER = 49;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 50;

  private static final int LAYOUT_FRAGMENTCOUPONINACTIVELIST = 51;

  private static final int LAYOUT_FRAGMENTIDPIN = 52;

  private static final int LAYOUT_FRAGMENTITEMCATEGORY = 53;

  private static final int LAYOUT_FRAGMENTITEMCHILDCATEGORY = 54;

  private static final int LAYOUT_FRAGMENTITEMDETAIL = 55;

  private static final int LAYOUT_FRAGMENTITEMSEARCHRESULTS = 56;

  private static final int LAYOUT_FRAGMENTSTARTUPSELECT = 57;

  private static final int LAYOUT_FRAGMENTTERMS = 58;

  private static final int LAYOUT_FRAGMENTTHEMELIST = 59;

  private static final int LAYOUT_FRAGMENTWEBVIEWBASE = 60;

  private static final int LAYOUT_GRIDCOUPONCELL = 61;

  private static final int LAYOUT_INFORMATIONCELL = 62;

  private static final int LAYOUT_INFORMATIONDETAIL = 63;

  private static final int LAYOUT_INFORMATIONDIALOG = 64;

  private static final int LAYOUT_INFORMATIONEMPTY = 65;

  private static final int LAYOUT_INFORMATIONLIST = 66;

  private static final int LAYOUT_ITEMDETAILDESCRIPTION = 67;

  private static final int LAYOUT_ITEMDETAILIMAGES = 68;

  private static final int LAYOUT_ITEMDETAILSPEC = 69;

  private static final int LAYOUT_ITEMDETAILTITLE = 70;

  private static final int LAYOUT_MEDIAVIEWER = 71;

  /**
   * membership is the first of nine membership layouts, numbered 72 to 80. Each has its own
   * binding class and its own exact tag, so the bare membership case accepts only
   * "layout/membership_0".
   */
  private static final int LAYOUT_MEMBERSHIP = 72;

  private static final int LAYOUT_MEMBERSHIPBANNER = 73;

  private static final int LAYOUT_MEMBERSHIPCARD = 74;

  private static final int LAYOUT_MEMBERSHIPCARDEAN13 = 75;

  private static final int LAYOUT_MEMBERSHIPCARDQR = 76;

  private static final int LAYOUT_MEMBERSHIPINFORMATION = 77;

  private static final int LAYOUT_MEMBERSHIPLOGIN = 78;

  private static final int LAYOUT_MEMBERSHIPPAYMENT = 79;

  private static final int LAYOUT_MEMBERSHIPPOINT = 80;

  private static final int LAYOUT_NEWSCELL = 81;

  private static final int LAYOUT_NEWSDIALOG = 82;

  private static final int LAYOUT_NEWSEMPTY = 83;

  private static final int LAYOUT_PAYMENTINFORMATION = 84;

  private static final int LAYOUT_PAYMENTNOTIFICATION = 85;

  private static final int LAYOUT_POINTHISTORYCELL = 86;

  private static final int LAYOUT_POINTHISTORYEMPTY = 87;

  private static final int LAYOUT_POINTHISTORYHEADER = 88;

  private static final int LAYOUT_POINTHISTORYLIST = 89;

  private static final int LAYOUT_PREFECTURECHOICECELL = 90;

  private static final int LAYOUT_PREFECTURELIST = 91;

  private static final int LAYOUT_RELATEDITEMLISTHEADER = 92;

  /**
   * Value 93 belongs to the layout named plain "restore". It is distinct from
   * LAYOUT_ACTIVITYRESTORE even though both names end in restore.
   */
  private static final int LAYOUT_RESTORE = 93;

  private static final int LAYOUT_STOREAREA = 94;

  private static final int LAYOUT_STOREAREACELL = 95;

  private static final int LAYOUT_STOREAREAEMPTY = 96;

  private static final int LAYOUT_STOREAREALISTHEADER = 97;

  private static final int LAYOUT_STOREDETAIL = 98;

  private static final int LAYOUT_STORELOCATIONCELL = 99;

  private static final int LAYOUT_STORELOCATIONEMPTY = 100;

  private static final int LAYOUT_STOREMAP = 101;

  private static final int LAYOUT_STOREMAPLOCATIONINFOWINDOW = 102;

  /**
   * store_search (103) is followed by store_search_activity (104), store_search_cell (105),
   * store_search_empty (106) and store_search_section_header (107). All five share a prefix but
   * are matched only by full id and full tag.
   */
  private static final int LAYOUT_STORESEARCH = 103;

  private static final int LAYOUT_STORESEARCHACTIVITY = 104;

  private static final int LAYOUT_STORESEARCHCELL = 105;

  private static final int LAYOUT_STORESEARCHEMPTY = 106;

  private static final int LAYOUT_STORESEARCHSECTIONHEADER = 107;

  /**
   * version (108) and version_activity (109) are handled like the other prefix pairs. The shorter
   * name gets the lower number and its own case building VersionBindingImpl.
   */
  private static final int LAYOUT_VERSION = 108;

  private static final int LAYOUT_VERSIONACTIVITY = 109;

  private static final int LAYOUT_VIDEOPLAYER = 110;

  private static final int LAYOUT_VIEWAPPIMAGE = 111;

  private static final int LAYOUT_VIEWCONTENTBUTTONS = 112;

  private static final int LAYOUT_WALKTHROUGHACTIVITY = 113;

  private static final int LAYOUT_WALKTHROUGHBLANKVIEW = 114;

  /**
   * 115 is the highest internal number. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP,
   * the size hint of InnerLayoutIdLookup.sKeys and the number of cases in the single-view switch.
   * A new layout would take 116 and need a matching entry in each of those places.
   */
  private static final int LAYOUT_YOUTUBEPLAYER = 115;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search over primitive ints, so lookups do no boxing.
   * The initial capacity of 115 is exactly the number of entries the static block puts in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(115);

  static {
    // Filled once when this class is initialized, before any getDataBinder call can read it. Each
    // resource id appears once. Putting the same key twice would keep only the later number and
    // leave the earlier layout's case unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.account, LAYOUT_ACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.account_connection, LAYOUT_ACCOUNTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_content_detail, LAYOUT_ACTIVITYCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_develop, LAYOUT_ACTIVITYDEVELOP);
    // Worked entry: the key R.layout.activity_main maps to 6. getDataBinder with that id looks up
    // 6, enters case LAYOUT_ACTIVITYMAIN and builds ActivityMainBindingImpl only for the tag
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_store_favorites, LAYOUT_ACTIVITYSTOREFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.activity_store_map, LAYOUT_ACTIVITYSTOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.banner_cell, LAYOUT_BANNERCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.banner_layout, LAYOUT_BANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.banners_layout, LAYOUT_BANNERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.barcode_coupon_dialog, LAYOUT_BARCODECOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_coupon_active_empty_message, LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_coupon_inactive_empty_message, LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_category, LAYOUT_CELLITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_category_empty, LAYOUT_CELLITEMCATEGORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_category_grid, LAYOUT_CELLITEMCATEGORYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_child_category, LAYOUT_CELLITEMCHILDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_child_category_empty, LAYOUT_CELLITEMCHILDCATEGORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_detail_spec, LAYOUT_CELLITEMDETAILSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_just_empty, LAYOUT_CELLITEMJUSTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_search_results_grid, LAYOUT_CELLITEMSEARCHRESULTSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_item_search_results_label, LAYOUT_CELLITEMSEARCHRESULTSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_navigation_account_connection, LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_navigation_item, LAYOUT_CELLNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_navigation_label, LAYOUT_CELLNAVIGATIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_related_item, LAYOUT_CELLRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_theme_list_content, LAYOUT_CELLTHEMELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_theme_list_header, LAYOUT_CELLTHEMELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.cell_theme_list_media, LAYOUT_CELLTHEMELISTMEDIA);
    // code_pin and code_pin_activity are two keys with two values, 35 and 36. Swapping these
    // values would send each layout to the other's case, and every correctly tagged view would
    // then be rejected with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.code_pin, LAYOUT_CODEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.code_pin_activity, LAYOUT_CODEPINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.content_list, LAYOUT_CONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.content_news_cell, LAYOUT_CONTENTNEWSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.content_news_cell_multi_column, LAYOUT_CONTENTNEWSCELLMULTICOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.content_news_detail, LAYOUT_CONTENTNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.content_news_picture_card_cell, LAYOUT_CONTENTNEWSPICTURECARDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.coupon_cell, LAYOUT_COUPONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.favorite_store_cell, LAYOUT_FAVORITESTORECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.favorite_stores, LAYOUT_FAVORITESTORES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.favorite_stores_empty, LAYOUT_FAVORITESTORESEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_app_image, LAYOUT_FRAGMENTAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_coupon_active_list, LAYOUT_FRAGMENTCOUPONACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_coupon_container, LAYOUT_FRAGMENTCOUPONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_coupon_inactive_list, LAYOUT_FRAGMENTCOUPONINACTIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_id_pin, LAYOUT_FRAGMENTIDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_item_category, LAYOUT_FRAGMENTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_item_child_category, LAYOUT_FRAGMENTITEMCHILDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_item_detail, LAYOUT_FRAGMENTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_item_search_results, LAYOUT_FRAGMENTITEMSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_startup_select, LAYOUT_FRAGMENTSTARTUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_theme_list, LAYOUT_FRAGMENTTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.fragment_webview_base, LAYOUT_FRAGMENTWEBVIEWBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.grid_coupon_cell, LAYOUT_GRIDCOUPONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.information_cell, LAYOUT_INFORMATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.information_detail, LAYOUT_INFORMATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.information_dialog, LAYOUT_INFORMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.information_empty, LAYOUT_INFORMATIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.information_list, LAYOUT_INFORMATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.item_detail_description, LAYOUT_ITEMDETAILDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.item_detail_images, LAYOUT_ITEMDETAILIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.item_detail_spec, LAYOUT_ITEMDETAILSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.item_detail_title, LAYOUT_ITEMDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.media_viewer, LAYOUT_MEDIAVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership, LAYOUT_MEMBERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_banner, LAYOUT_MEMBERSHIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_card, LAYOUT_MEMBERSHIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_card_ean13, LAYOUT_MEMBERSHIPCARDEAN13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_card_qr, LAYOUT_MEMBERSHIPCARDQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_information, LAYOUT_MEMBERSHIPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_login, LAYOUT_MEMBERSHIPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_payment, LAYOUT_MEMBERSHIPPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.membership_point, LAYOUT_MEMBERSHIPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.news_cell, LAYOUT_NEWSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.news_dialog, LAYOUT_NEWSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.news_empty, LAYOUT_NEWSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.payment_information, LAYOUT_PAYMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.payment_notification, LAYOUT_PAYMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.point_history_cell, LAYOUT_POINTHISTORYCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.point_history_empty, LAYOUT_POINTHISTORYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.point_history_header, LAYOUT_POINTHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.point_history_list, LAYOUT_POINTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.prefecture_choice_cell, LAYOUT_PREFECTURECHOICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.prefecture_list, LAYOUT_PREFECTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.related_item_list_header, LAYOUT_RELATEDITEMLISTHEADER);
    // The plain restore layout maps to 93. Its counterpart activity_restore was put earlier with
    // 8, so the two resource ids never share a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.restore, LAYOUT_RESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_area, LAYOUT_STOREAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_area_cell, LAYOUT_STOREAREACELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_area_empty, LAYOUT_STOREAREAEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_area_list_header, LAYOUT_STOREAREALISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_detail, LAYOUT_STOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_location_cell, LAYOUT_STORELOCATIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_location_empty, LAYOUT_STORELOCATIONEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_map, LAYOUT_STOREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_map_location_info_window, LAYOUT_STOREMAPLOCATIONINFOWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_search, LAYOUT_STORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_search_activity, LAYOUT_STORESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_search_cell, LAYOUT_STORESEARCHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_search_empty, LAYOUT_STORESEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.store_search_section_header, LAYOUT_STORESEARCHSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.version, LAYOUT_VERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.version_activity, LAYOUT_VERSIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.video_player, LAYOUT_VIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.view_app_image, LAYOUT_VIEWAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.view_content_buttons, LAYOUT_VIEWCONTENTBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.walkthrough_activity, LAYOUT_WALKTHROUGHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.walkthrough_blank_view, LAYOUT_WALKTHROUGHBLANKVIEW);
    // Last entry, value 115. After this block the table holds 115 keys, and any id not among them
    // returns 0 from get, which both getDataBinder methods treat as "not this module's layout".
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.elteFen.app.R.layout.you_tube_player, LAYOUT_YOUTUBEPLAYER);
  }

  /**
   * Builds the binding for a single inflated root view. A lookup result of zero means the id is
   * not one of this module's layouts, and the method returns null without touching the view. For a
   * known id, the root view's tag must be present and must equal the one string that layout
   * expects, otherwise an exception is thrown. Example: R.layout.activity_main gives 6, and a view
   * tagged "layout/activity_main_0" yields a new ActivityMainBindingImpl built with the given
   * component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. Any id not put in the static block therefore
    // falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored number lies between 1 and 115, so testing for greater than 0 only separates
    // found from not found.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a view passed with a foreign
      // id is never inspected.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // case runs. The per-layout IllegalArgumentException below covers only a tag that is present
      // but different.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, compared by calling equals on the string literal. A tag
      // of any other type, or a string that differs by even one character, is rejected. There is
      // no default branch: every number the lookup can return has a case, and every case either
      // returns or throws.
      switch(localizedLayoutId) {
        // Rejection example: passing a view tagged "layout/account_connection_0" together with
        // R.layout.account selects this case. The equals test fails, and the message reads "The
        // tag for account is invalid. Received: layout/account_connection_0".
        case  LAYOUT_ACCOUNT: {
          if ("layout/account_0".equals(tag)) {
            // Each call constructs a new binding object; nothing is cached in this class, so
            // binding the same view twice gives two separate instances.
            return new AccountBindingImpl(component, view);
          }
          // Throwing here, instead of returning null, keeps a caller from treating a mismatched
          // view as simply unbound. The message appends the tag through string concatenation, so
          // it shows the tag's toString() value.
          throw new IllegalArgumentException("The tag for account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCONNECTION: {
          if ("layout/account_connection_0".equals(tag)) {
            return new AccountConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEWEB: {
          if ("layout/activity_base_web_0".equals(tag)) {
            return new ActivityBaseWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTDETAIL: {
          if ("layout/activity_content_detail_0".equals(tag)) {
            return new ActivityContentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOP: {
          if ("layout/activity_develop_0".equals(tag)) {
            return new ActivityDevelopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_develop is invalid. Received: " + tag);
        }
        // For the main activity layout the same rule holds as everywhere else: the resource id
        // chooses the case, and the tag only confirms it. A view carrying "layout/activity_main_0"
        // but passed with another layout's id is rejected by that other case, not routed here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORE: {
          if ("layout/activity_restore_0".equals(tag)) {
            return new ActivityRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREDETAIL: {
          if ("layout/activity_store_detail_0".equals(tag)) {
            return new ActivityStoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREFAVORITES: {
          if ("layout/activity_store_favorites_0".equals(tag)) {
            return new ActivityStoreFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOREMAP: {
          if ("layout/activity_store_map_0".equals(tag)) {
            return new ActivityStoreMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store_map is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERCELL: {
          if ("layout/banner_cell_0".equals(tag)) {
            return new BannerCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_cell is invalid. Received: " + tag);
        }
        // banner_layout and banners_layout differ by one letter. A view tagged
        // "layout/banners_layout_0" passed with R.layout.banner_layout lands here, fails the
        // equals test and is rejected, not bound with BannerLayoutBindingImpl.
        case  LAYOUT_BANNERLAYOUT: {
          if ("layout/banner_layout_0".equals(tag)) {
            return new BannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERSLAYOUT: {
          if ("layout/banners_layout_0".equals(tag)) {
            return new BannersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banners_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCODECOUPONDIALOG: {
          if ("layout/barcode_coupon_dialog_0".equals(tag)) {
            return new BarcodeCouponDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_coupon_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE: {
          if ("layout/cell_coupon_active_empty_message_0".equals(tag)) {
            return new CellCouponActiveEmptyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_active_empty_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE: {
          if ("layout/cell_coupon_inactive_empty_message_0".equals(tag)) {
            return new CellCouponInactiveEmptyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_coupon_inactive_empty_message is invalid. Received: " + tag);
        }
        // cell_item_category, cell_item_category_empty and cell_item_category_grid share a prefix,
        // but each case needs its full tag ending in "_0". A prefix never selects the wrong
        // binding class.
        case  LAYOUT_CELLITEMCATEGORY: {
          if ("layout/cell_item_category_0".equals(tag)) {
            return new CellItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMCATEGORYEMPTY: {
          if ("layout/cell_item_category_empty_0".equals(tag)) {
            return new CellItemCategoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_category_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMCATEGORYGRID: {
          if ("layout/cell_item_category_grid_0".equals(tag)) {
            return new CellItemCategoryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_category_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMCHILDCATEGORY: {
          if ("layout/cell_item_child_category_0".equals(tag)) {
            return new CellItemChildCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_child_category is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMCHILDCATEGORYEMPTY: {
          if ("layout/cell_item_child_category_empty_0".equals(tag)) {
            return new CellItemChildCategoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_child_category_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMDETAILSPEC: {
          if ("layout/cell_item_detail_spec_0".equals(tag)) {
            return new CellItemDetailSpecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_detail_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMJUSTEMPTY: {
          if ("layout/cell_item_just_empty_0".equals(tag)) {
            return new CellItemJustEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_just_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMSEARCHRESULTSGRID: {
          if ("layout/cell_item_search_results_grid_0".equals(tag)) {
            return new CellItemSearchResultsGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_search_results_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLITEMSEARCHRESULTSLABEL: {
          if ("layout/cell_item_search_results_label_0".equals(tag)) {
            return new CellItemSearchResultsLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_item_search_results_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION: {
          if ("layout/cell_navigation_account_connection_0".equals(tag)) {
            return new CellNavigationAccountConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_navigation_account_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNAVIGATIONITEM: {
          if ("layout/cell_navigation_item_0".equals(tag)) {
            return new CellNavigationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_navigation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNAVIGATIONLABEL: {
          if ("layout/cell_navigation_label_0".equals(tag)) {
            return new CellNavigationLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_navigation_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLRELATEDITEM: {
          if ("layout/cell_related_item_0".equals(tag)) {
            return new CellRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_related_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTHEMELISTCONTENT: {
          if ("layout/cell_theme_list_content_0".equals(tag)) {
            return new CellThemeListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_theme_list_content is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTHEMELISTHEADER: {
          if ("layout/cell_theme_list_header_0".equals(tag)) {
            return new CellThemeListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_theme_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTHEMELISTMEDIA: {
          if ("layout/cell_theme_list_media_0".equals(tag)) {
            return new CellThemeListMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_theme_list_media is invalid. Received: " + tag);
        }
        // The tag "layout/code_pin_0" cannot be confused with "layout/code_pin_activity_0" in the
        // next case. CodePinBindingImpl is built only when both the id and the exact shorter tag
        // agree.
        case  LAYOUT_CODEPIN: {
          if ("layout/code_pin_0".equals(tag)) {
            return new CodePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for code_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_CODEPINACTIVITY: {
          if ("layout/code_pin_activity_0".equals(tag)) {
            return new CodePinActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for code_pin_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLIST: {
          if ("layout/content_list_0".equals(tag)) {
            return new ContentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNEWSCELL: {
          if ("layout/content_news_cell_0".equals(tag)) {
            return new ContentNewsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_news_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNEWSCELLMULTICOLUMN: {
          if ("layout/content_news_cell_multi_column_0".equals(tag)) {
            return new ContentNewsCellMultiColumnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_news_cell_multi_column is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNEWSDETAIL: {
          if ("layout/content_news_detail_0".equals(tag)) {
            return new ContentNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNEWSPICTURECARDCELL: {
          if ("layout/content_news_picture_card_cell_0".equals(tag)) {
            return new ContentNewsPictureCardCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_news_picture_card_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONCELL: {
          if ("layout/coupon_cell_0".equals(tag)) {
            return new CouponCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_cell is invalid. Received: " + tag);
        }
        // favorite_store_cell and favorite_stores are separate cases with separate tags. An id for
        // one paired with a view tagged for the other always ends in this method's
        // IllegalArgumentException.
        case  LAYOUT_FAVORITESTORECELL: {
          if ("layout/favorite_store_cell_0".equals(tag)) {
            return new FavoriteStoreCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_store_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESTORES: {
          if ("layout/favorite_stores_0".equals(tag)) {
            return new FavoriteStoresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_stores is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVORITESTORESEMPTY: {
          if ("layout/favorite_stores_empty_0".equals(tag)) {
            return new FavoriteStoresEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favorite_stores_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPIMAGE: {
          if ("layout/fragment_app_image_0".equals(tag)) {
            return new FragmentAppImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENT: {
          if ("layout/fragment_content_0".equals(tag)) {
            return new FragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONACTIVELIST: {
          if ("layout/fragment_coupon_active_list_0".equals(tag)) {
            return new FragmentCouponActiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_active_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONCONTAINER: {
          if ("layout/fragment_coupon_container_0".equals(tag)) {
            return new FragmentCouponContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONDETAIL: {
          if ("layout/fragment_coupon_detail_0".equals(tag)) {
            return new FragmentCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONINACTIVELIST: {
          if ("layout/fragment_coupon_inactive_list_0".equals(tag)) {
            return new FragmentCouponInactiveListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_inactive_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDPIN: {
          if ("layout/fragment_id_pin_0".equals(tag)) {
            return new FragmentIdPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMCATEGORY: {
          if ("layout/fragment_item_category_0".equals(tag)) {
            return new FragmentItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMCHILDCATEGORY: {
          if ("layout/fragment_item_child_category_0".equals(tag)) {
            return new FragmentItemChildCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_child_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMDETAIL: {
          if ("layout/fragment_item_detail_0".equals(tag)) {
            return new FragmentItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMSEARCHRESULTS: {
          if ("layout/fragment_item_search_results_0".equals(tag)) {
            return new FragmentItemSearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPSELECT: {
          if ("layout/fragment_startup_select_0".equals(tag)) {
            return new FragmentStartupSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMELIST: {
          if ("layout/fragment_theme_list_0".equals(tag)) {
            return new FragmentThemeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWBASE: {
          if ("layout/fragment_webview_base_0".equals(tag)) {
            return new FragmentWebviewBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview_base is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDCOUPONCELL: {
          if ("layout/grid_coupon_cell_0".equals(tag)) {
            return new GridCouponCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_coupon_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIONCELL: {
          if ("layout/information_cell_0".equals(tag)) {
            return new InformationCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIONDETAIL: {
          if ("layout/information_detail_0".equals(tag)) {
            return new InformationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIONDIALOG: {
          if ("layout/information_dialog_0".equals(tag)) {
            return new InformationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIONEMPTY: {
          if ("layout/information_empty_0".equals(tag)) {
            return new InformationEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_INFORMATIONLIST: {
          if ("layout/information_list_0".equals(tag)) {
            return new InformationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for information_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILDESCRIPTION: {
          if ("layout/item_detail_description_0".equals(tag)) {
            return new ItemDetailDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILIMAGES: {
          if ("layout/item_detail_images_0".equals(tag)) {
            return new ItemDetailImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILSPEC: {
          if ("layout/item_detail_spec_0".equals(tag)) {
            return new ItemDetailSpecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_spec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILTITLE: {
          if ("layout/item_detail_title_0".equals(tag)) {
            return new ItemDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAVIEWER: {
          if ("layout/media_viewer_0".equals(tag)) {
            return new MediaViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_viewer is invalid. Received: " + tag);
        }
        // Only "layout/membership_0" passes here. Views tagged for membership_banner,
        // membership_card or the other membership layouts are handled only through their own
        // resource ids and cases.
        case  LAYOUT_MEMBERSHIP: {
          if ("layout/membership_0".equals(tag)) {
            return new MembershipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPBANNER: {
          if ("layout/membership_banner_0".equals(tag)) {
            return new MembershipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPCARD: {
          if ("layout/membership_card_0".equals(tag)) {
            return new MembershipCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_card is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPCARDEAN13: {
          if ("layout/membership_card_ean13_0".equals(tag)) {
            return new MembershipCardEan13BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_card_ean13 is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPCARDQR: {
          if ("layout/membership_card_qr_0".equals(tag)) {
            return new MembershipCardQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_card_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPINFORMATION: {
          if ("layout/membership_information_0".equals(tag)) {
            return new MembershipInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_information is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPLOGIN: {
          if ("layout/membership_login_0".equals(tag)) {
            return new MembershipLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPAYMENT: {
          if ("layout/membership_payment_0".equals(tag)) {
            return new MembershipPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPPOINT: {
          if ("layout/membership_point_0".equals(tag)) {
            return new MembershipPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for membership_point is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSCELL: {
          if ("layout/news_cell_0".equals(tag)) {
            return new NewsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSDIALOG: {
          if ("layout/news_dialog_0".equals(tag)) {
            return new NewsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSEMPTY: {
          if ("layout/news_empty_0".equals(tag)) {
            return new NewsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTINFORMATION: {
          if ("layout/payment_information_0".equals(tag)) {
            return new PaymentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTNOTIFICATION: {
          if ("layout/payment_notification_0".equals(tag)) {
            return new PaymentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTHISTORYCELL: {
          if ("layout/point_history_cell_0".equals(tag)) {
            return new PointHistoryCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_history_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTHISTORYEMPTY: {
          if ("layout/point_history_empty_0".equals(tag)) {
            return new PointHistoryEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_history_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTHISTORYHEADER: {
          if ("layout/point_history_header_0".equals(tag)) {
            return new PointHistoryHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POINTHISTORYLIST: {
          if ("layout/point_history_list_0".equals(tag)) {
            return new PointHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for point_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFECTURECHOICECELL: {
          if ("layout/prefecture_choice_cell_0".equals(tag)) {
            return new PrefectureChoiceCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prefecture_choice_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFECTURELIST: {
          if ("layout/prefecture_list_0".equals(tag)) {
            return new PrefectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prefecture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDITEMLISTHEADER: {
          if ("layout/related_item_list_header_0".equals(tag)) {
            return new RelatedItemListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_item_list_header is invalid. Received: " + tag);
        }
        // Builds RestoreBindingImpl for the restore layout. ActivityRestoreBindingImpl is reached
        // only through R.layout.activity_restore and the tag "layout/activity_restore_0".
        case  LAYOUT_RESTORE: {
          if ("layout/restore_0".equals(tag)) {
            return new RestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREAREA: {
          if ("layout/store_area_0".equals(tag)) {
            return new StoreAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_area is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREAREACELL: {
          if ("layout/store_area_cell_0".equals(tag)) {
            return new StoreAreaCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_area_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREAREAEMPTY: {
          if ("layout/store_area_empty_0".equals(tag)) {
            return new StoreAreaEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_area_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREAREALISTHEADER: {
          if ("layout/store_area_list_header_0".equals(tag)) {
            return new StoreAreaListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_area_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREDETAIL: {
          if ("layout/store_detail_0".equals(tag)) {
            return new StoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATIONCELL: {
          if ("layout/store_location_cell_0".equals(tag)) {
            return new StoreLocationCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_location_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_STORELOCATIONEMPTY: {
          if ("layout/store_location_empty_0".equals(tag)) {
            return new StoreLocationEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_location_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREMAP: {
          if ("layout/store_map_0".equals(tag)) {
            return new StoreMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_map is invalid. Received: " + tag);
        }
        case  LAYOUT_STOREMAPLOCATIONINFOWINDOW: {
          if ("layout/store_map_location_info_window_0".equals(tag)) {
            return new StoreMapLocationInfoWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_map_location_info_window is invalid. Received: " + tag);
        }
        // store_search and store_search_activity each need their own literal. A view tagged
        // "layout/store_search_activity_0" is rejected here, even though its tag starts with the
        // same characters as this one.
        case  LAYOUT_STORESEARCH: {
          if ("layout/store_search_0".equals(tag)) {
            return new StoreSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESEARCHACTIVITY: {
          if ("layout/store_search_activity_0".equals(tag)) {
            return new StoreSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESEARCHCELL: {
          if ("layout/store_search_cell_0".equals(tag)) {
            return new StoreSearchCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESEARCHEMPTY: {
          if ("layout/store_search_empty_0".equals(tag)) {
            return new StoreSearchEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_STORESEARCHSECTIONHEADER: {
          if ("layout/store_search_section_header_0".equals(tag)) {
            return new StoreSearchSectionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_search_section_header is invalid. Received: " + tag);
        }
        // VersionBindingImpl is built only for "layout/version_0". The tag
        // "layout/version_activity_0" belongs to the next case and its id.
        case  LAYOUT_VERSION: {
          if ("layout/version_0".equals(tag)) {
            return new VersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version is invalid. Received: " + tag);
        }
        case  LAYOUT_VERSIONACTIVITY: {
          if ("layout/version_activity_0".equals(tag)) {
            return new VersionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYER: {
          if ("layout/video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPIMAGE: {
          if ("layout/view_app_image_0".equals(tag)) {
            return new ViewAppImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTENTBUTTONS: {
          if ("layout/view_content_buttons_0".equals(tag)) {
            return new ViewContentButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_content_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKTHROUGHACTIVITY: {
          if ("layout/walkthrough_activity_0".equals(tag)) {
            return new WalkthroughActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKTHROUGHBLANKVIEW: {
          if ("layout/walkthrough_blank_view_0".equals(tag)) {
            return new WalkthroughBlankViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_blank_view is invalid. Received: " + tag);
        }
        // The last case. Since every case above returns or throws, control never leaves the switch
        // normally when the lookup result was positive.
        case  LAYOUT_YOUTUBEPLAYER: {
          if ("layout/you_tube_player_0".equals(tag)) {
            return new YouTubePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for you_tube_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for a resource id this module did not
    // register.
    return null;
  }

  /**
   * Handles layouts whose root is given as several views. It returns null at once for a null or
   * empty array, reads the tag of the first view only, and throws if that tag is missing. The
   * switch has no cases, so for every id, known or not, the result is null unless the missing-tag
   * exception fires.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the length before reading views[0] avoids an ArrayIndexOutOfBoundsException on an
    // empty array. A null array also yields null here instead of a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the id is not one of this module's
    // layouts, and the method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is consulted; later views in the array are not examined. A
      // null first element would throw NullPointerException on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, the switch does nothing for any number. Control always continues to the
      // final return null after the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag test in getDataBinder: turns a root-view tag into the resource id of its
   * layout. Example: "layout/store_map_0" gives R.layout.store_map, and that id with a view
   * carrying the same tag makes getDataBinder build StoreMapBindingImpl. Any other string,
   * including one without the "_0" suffix such as "layout/store_map", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. Because of this early return, a null tag
    // never triggers initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that holder class's static initializer.
    // The 115-entry map is therefore built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit check. 0 serves
    // as the "unknown" result here, just as it does for INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for localId. For example, 25 gives "viewModel" and 0
   * gives "_all". SparseArray.get returns null for any id outside 0 to 26, and that null is passed
   * straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys here is what first initializes that holder class and fills its
    // table. No other method in this class touches it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this module relies on: the base-adapters mapper from androidx data binding
   * first, then the one in jp.elteFen.core. Each call creates new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh ArrayList sized for the two mappers added below. A caller may change the returned
    // list without affecting what later calls return.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.elteFen.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first access to sKeys, which happens only in
   * convertBrIdToString. Ids run from 0 to 26 with no gaps. The names are sorted by character
   * code, so "_all" comes first and "viewModel" precedes "vieweeSize", because uppercase 'M' sorts
   * before lowercase 'e'.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 equals the number of ids put below. SparseArray keys are primitive ints, so a
     * lookup does not box the id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is stored like any other id, so convertBrIdToString(0) returns "_all" rather than
      // null.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "banner");
      sKeys.put(3, "codePin");
      sKeys.put(4, "coupon");
      sKeys.put(5, "editable");
      sKeys.put(6, "emptyListMessage");
      sKeys.put(7, "history");
      sKeys.put(8, "information");
      sKeys.put(9, "item");
      sKeys.put(10, "itemCategory");
      sKeys.put(11, "label");
      sKeys.put(12, "member");
      sKeys.put(13, "membershipCard");
      sKeys.put(14, "news");
      sKeys.put(15, "page");
      sKeys.put(16, "point");
      sKeys.put(17, "prefectureChoice");
      sKeys.put(18, "restore");
      sKeys.put(19, "sectionHeader");
      sKeys.put(20, "spec");
      sKeys.put(21, "store");
      sKeys.put(22, "storeLocation");
      sKeys.put(23, "storePrefecture");
      sKeys.put(24, "version");
      sKeys.put(25, "viewModel");
      // 26 is the highest id stored. convertBrIdToString(27), or any negative id, returns null.
      sKeys.put(26, "vieweeSize");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used only by getLayoutId. It has one entry per layout,
   * 115 in all. Its keys are the same tag strings the single-view switch compares against, so each
   * tag resolves to the id whose case accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys force a HashMap with boxed Integer values. Its contents are fixed by the static
     * block below and are only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(115);

    static {
      // Example entry: "layout/account_0" maps to R.layout.account, whose internal number is 1.
      // Case LAYOUT_ACCOUNT accepts that same tag, so the round trip from tag to id to binding
      // closes.
      sKeys.put("layout/account_0", jp.elteFen.app.R.layout.account);
      sKeys.put("layout/account_connection_0", jp.elteFen.app.R.layout.account_connection);
      sKeys.put("layout/activity_base_web_0", jp.elteFen.app.R.layout.activity_base_web);
      sKeys.put("layout/activity_content_detail_0", jp.elteFen.app.R.layout.activity_content_detail);
      sKeys.put("layout/activity_develop_0", jp.elteFen.app.R.layout.activity_develop);
      sKeys.put("layout/activity_main_0", jp.elteFen.app.R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", jp.elteFen.app.R.layout.activity_notification);
      sKeys.put("layout/activity_restore_0", jp.elteFen.app.R.layout.activity_restore);
      sKeys.put("layout/activity_splash_0", jp.elteFen.app.R.layout.activity_splash);
      sKeys.put("layout/activity_store_detail_0", jp.elteFen.app.R.layout.activity_store_detail);
      sKeys.put("layout/activity_store_favorites_0", jp.elteFen.app.R.layout.activity_store_favorites);
      sKeys.put("layout/activity_store_map_0", jp.elteFen.app.R.layout.activity_store_map);
      sKeys.put("layout/banner_cell_0", jp.elteFen.app.R.layout.banner_cell);
      sKeys.put("layout/banner_layout_0", jp.elteFen.app.R.layout.banner_layout);
      sKeys.put("layout/banners_layout_0", jp.elteFen.app.R.layout.banners_layout);
      sKeys.put("layout/barcode_coupon_dialog_0", jp.elteFen.app.R.layout.barcode_coupon_dialog);
      sKeys.put("layout/cell_coupon_active_empty_message_0", jp.elteFen.app.R.layout.cell_coupon_active_empty_message);
      sKeys.put("layout/cell_coupon_inactive_empty_message_0", jp.elteFen.app.R.layout.cell_coupon_inactive_empty_message);
      sKeys.put("layout/cell_item_category_0", jp.elteFen.app.R.layout.cell_item_category);
      sKeys.put("layout/cell_item_category_empty_0", jp.elteFen.app.R.layout.cell_item_category_empty);
      sKeys.put("layout/cell_item_category_grid_0", jp.elteFen.app.R.layout.cell_item_category_grid);
      sKeys.put("layout/cell_item_child_category_0", jp.elteFen.app.R.layout.cell_item_child_category);
      sKeys.put("layout/cell_item_child_category_empty_0", jp.elteFen.app.R.layout.cell_item_child_category_empty);
      sKeys.put("layout/cell_item_detail_spec_0", jp.elteFen.app.R.layout.cell_item_detail_spec);
      sKeys.put("layout/cell_item_just_empty_0", jp.elteFen.app.R.layout.cell_item_just_empty);
      sKeys.put("layout/cell_item_search_results_grid_0", jp.elteFen.app.R.layout.cell_item_search_results_grid);
      sKeys.put("layout/cell_item_search_results_label_0", jp.elteFen.app.R.layout.cell_item_search_results_label);
      sKeys.put("layout/cell_navigation_account_connection_0", jp.elteFen.app.R.layout.cell_navigation_account_connection);
      sKeys.put("layout/cell_navigation_item_0", jp.elteFen.app.R.layout.cell_navigation_item);
      sKeys.put("layout/cell_navigation_label_0", jp.elteFen.app.R.layout.cell_navigation_label);
      sKeys.put("layout/cell_related_item_0", jp.elteFen.app.R.layout.cell_related_item);
      sKeys.put("layout/cell_theme_list_content_0", jp.elteFen.app.R.layout.cell_theme_list_content);
      sKeys.put("layout/cell_theme_list_header_0", jp.elteFen.app.R.layout.cell_theme_list_header);
      sKeys.put("layout/cell_theme_list_media_0", jp.elteFen.app.R.layout.cell_theme_list_media);
      // code_pin and code_pin_activity get separate keys here too.
      // getLayoutId("layout/code_pin_0") returns R.layout.code_pin and never the activity layout's
      // id.
      sKeys.put("layout/code_pin_0", jp.elteFen.app.R.layout.code_pin);
      sKeys.put("layout/code_pin_activity_0", jp.elteFen.app.R.layout.code_pin_activity);
      sKeys.put("layout/content_list_0", jp.elteFen.app.R.layout.content_list);
      sKeys.put("layout/content_news_cell_0", jp.elteFen.app.R.layout.content_news_cell);
      sKeys.put("layout/content_news_cell_multi_column_0", jp.elteFen.app.R.layout.content_news_cell_multi_column);
      sKeys.put("layout/content_news_detail_0", jp.elteFen.app.R.layout.content_news_detail);
      sKeys.put("layout/content_news_picture_card_cell_0", jp.elteFen.app.R.layout.content_news_picture_card_cell);
      sKeys.put("layout/coupon_cell_0", jp.elteFen.app.R.layout.coupon_cell);
      sKeys.put("layout/favorite_store_cell_0", jp.elteFen.app.R.layout.favorite_store_cell);
      sKeys.put("layout/favorite_stores_0", jp.elteFen.app.R.layout.favorite_stores);
      sKeys.put("layout/favorite_stores_empty_0", jp.elteFen.app.R.layout.favorite_stores_empty);
      sKeys.put("layout/fragment_app_image_0", jp.elteFen.app.R.layout.fragment_app_image);
      sKeys.put("layout/fragment_content_0", jp.elteFen.app.R.layout.fragment_content);
      sKeys.put("layout/fragment_coupon_active_list_0", jp.elteFen.app.R.layout.fragment_coupon_active_list);
      sKeys.put("layout/fragment_coupon_container_0", jp.elteFen.app.R.layout.fragment_coupon_container);
      sKeys.put("layout/fragment_coupon_detail_0", jp.elteFen.app.R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_coupon_inactive_list_0", jp.elteFen.app.R.layout.fragment_coupon_inactive_list);
      sKeys.put("layout/fragment_id_pin_0", jp.elteFen.app.R.layout.fragment_id_pin);
      sKeys.put("layout/fragment_item_category_0", jp.elteFen.app.R.layout.fragment_item_category);
      sKeys.put("layout/fragment_item_child_category_0", jp.elteFen.app.R.layout.fragment_item_child_category);
      sKeys.put("layout/fragment_item_detail_0", jp.elteFen.app.R.layout.fragment_item_detail);
      sKeys.put("layout/fragment_item_search_results_0", jp.elteFen.app.R.layout.fragment_item_search_results);
      sKeys.put("layout/fragment_startup_select_0", jp.elteFen.app.R.layout.fragment_startup_select);
      sKeys.put("layout/fragment_terms_0", jp.elteFen.app.R.layout.fragment_terms);
      sKeys.put("layout/fragment_theme_list_0", jp.elteFen.app.R.layout.fragment_theme_list);
      sKeys.put("layout/fragment_webview_base_0", jp.elteFen.app.R.layout.fragment_webview_base);
      sKeys.put("layout/grid_coupon_cell_0", jp.elteFen.app.R.layout.grid_coupon_cell);
      sKeys.put("layout/information_cell_0", jp.elteFen.app.R.layout.information_cell);
      sKeys.put("layout/information_detail_0", jp.elteFen.app.R.layout.information_detail);
      sKeys.put("layout/information_dialog_0", jp.elteFen.app.R.layout.information_dialog);
      sKeys.put("layout/information_empty_0", jp.elteFen.app.R.layout.information_empty);
      sKeys.put("layout/information_list_0", jp.elteFen.app.R.layout.information_list);
      sKeys.put("layout/item_detail_description_0", jp.elteFen.app.R.layout.item_detail_description);
      sKeys.put("layout/item_detail_images_0", jp.elteFen.app.R.layout.item_detail_images);
      sKeys.put("layout/item_detail_spec_0", jp.elteFen.app.R.layout.item_detail_spec);
      sKeys.put("layout/item_detail_title_0", jp.elteFen.app.R.layout.item_detail_title);
      sKeys.put("layout/media_viewer_0", jp.elteFen.app.R.layout.media_viewer);
      // The bare membership key is one of nine membership entries. Every entry maps to a distinct
      // resource id, so no two tags resolve to the same layout.
      sKeys.put("layout/membership_0", jp.elteFen.app.R.layout.membership);
      sKeys.put("layout/membership_banner_0", jp.elteFen.app.R.layout.membership_banner);
      sKeys.put("layout/membership_card_0", jp.elteFen.app.R.layout.membership_card);
      sKeys.put("layout/membership_card_ean13_0", jp.elteFen.app.R.layout.membership_card_ean13);
      sKeys.put("layout/membership_card_qr_0", jp.elteFen.app.R.layout.membership_card_qr);
      sKeys.put("layout/membership_information_0", jp.elteFen.app.R.layout.membership_information);
      sKeys.put("layout/membership_login_0", jp.elteFen.app.R.layout.membership_login);
      sKeys.put("layout/membership_payment_0", jp.elteFen.app.R.layout.membership_payment);
      sKeys.put("layout/membership_point_0", jp.elteFen.app.R.layout.membership_point);
      sKeys.put("layout/news_cell_0", jp.elteFen.app.R.layout.news_cell);
      sKeys.put("layout/news_dialog_0", jp.elteFen.app.R.layout.news_dialog);
      sKeys.put("layout/news_empty_0", jp.elteFen.app.R.layout.news_empty);
      sKeys.put("layout/payment_information_0", jp.elteFen.app.R.layout.payment_information);
      sKeys.put("layout/payment_notification_0", jp.elteFen.app.R.layout.payment_notification);
      sKeys.put("layout/point_history_cell_0", jp.elteFen.app.R.layout.point_history_cell);
      sKeys.put("layout/point_history_empty_0", jp.elteFen.app.R.layout.point_history_empty);
      sKeys.put("layout/point_history_header_0", jp.elteFen.app.R.layout.point_history_header);
      sKeys.put("layout/point_history_list_0", jp.elteFen.app.R.layout.point_history_list);
      sKeys.put("layout/prefecture_choice_cell_0", jp.elteFen.app.R.layout.prefecture_choice_cell);
      sKeys.put("layout/prefecture_list_0", jp.elteFen.app.R.layout.prefecture_list);
      sKeys.put("layout/related_item_list_header_0", jp.elteFen.app.R.layout.related_item_list_header);
      // The tag "layout/restore_0" resolves to R.layout.restore. "layout/activity_restore_0", put
      // earlier, resolves to R.layout.activity_restore.
      sKeys.put("layout/restore_0", jp.elteFen.app.R.layout.restore);
      sKeys.put("layout/store_area_0", jp.elteFen.app.R.layout.store_area);
      sKeys.put("layout/store_area_cell_0", jp.elteFen.app.R.layout.store_area_cell);
      sKeys.put("layout/store_area_empty_0", jp.elteFen.app.R.layout.store_area_empty);
      sKeys.put("layout/store_area_list_header_0", jp.elteFen.app.R.layout.store_area_list_header);
      sKeys.put("layout/store_detail_0", jp.elteFen.app.R.layout.store_detail);
      sKeys.put("layout/store_location_cell_0", jp.elteFen.app.R.layout.store_location_cell);
      sKeys.put("layout/store_location_empty_0", jp.elteFen.app.R.layout.store_location_empty);
      sKeys.put("layout/store_map_0", jp.elteFen.app.R.layout.store_map);
      sKeys.put("layout/store_map_location_info_window_0", jp.elteFen.app.R.layout.store_map_location_info_window);
      sKeys.put("layout/store_search_0", jp.elteFen.app.R.layout.store_search);
      sKeys.put("layout/store_search_activity_0", jp.elteFen.app.R.layout.store_search_activity);
      sKeys.put("layout/store_search_cell_0", jp.elteFen.app.R.layout.store_search_cell);
      sKeys.put("layout/store_search_empty_0", jp.elteFen.app.R.layout.store_search_empty);
      sKeys.put("layout/store_search_section_header_0", jp.elteFen.app.R.layout.store_search_section_header);
      sKeys.put("layout/version_0", jp.elteFen.app.R.layout.version);
      sKeys.put("layout/version_activity_0", jp.elteFen.app.R.layout.version_activity);
      sKeys.put("layout/video_player_0", jp.elteFen.app.R.layout.video_player);
      sKeys.put("layout/view_app_image_0", jp.elteFen.app.R.layout.view_app_image);
      sKeys.put("layout/view_content_buttons_0", jp.elteFen.app.R.layout.view_content_buttons);
      sKeys.put("layout/walkthrough_activity_0", jp.elteFen.app.R.layout.walkthrough_activity);
      sKeys.put("layout/walkthrough_blank_view_0", jp.elteFen.app.R.layout.walkthrough_blank_view);
      // Last entry. A new layout needs a key here spelled exactly like its literal in the switch;
      // otherwise getLayoutId returns 0 for a tag that getDataBinder would accept.
      sKeys.put("layout/you_tube_player_0", jp.elteFen.app.R.layout.you_tube_player);
    }
  }
}
