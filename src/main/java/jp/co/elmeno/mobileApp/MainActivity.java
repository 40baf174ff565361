/*
 * Runs the main screen: a header bar scaled from a 750-pixel design, a navigation drawer, a
 * five-entry bottom tab strip, and a container whose content switches between WebFragment pages, a
 * news list and outside-link dialogs. Header icon taps, tab callbacks, drawer items, the back key
 * and the page's JavaScript bridge all lead into navigateTo, setHeader and setMenuIcon, which are
 * usually called as a group so the header matches the page. onCreate builds the layout, then
 * either shows the one-time tutorial or opens the starting tab, and last runs registerDevice,
 * which chains the device-id, Firebase token and device-start requests to fill notice data on
 * MyApplication. Shared flags (suppressTabCallback, reselectTab, noticeRead, brightnessOverridden)
 * coordinate these paths, and bridge calls that touch views are first posted to the UI thread.
 */
package jp.co.elmeno.mobileApp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.k;
import android.support.v4.app.p;
import android.support.v4.h.u;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.d;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.iid.FirebaseInstanceId;

import jp.co.elmeno.mobileApp.constants.TitleType;
import jp.co.elmeno.mobileApp.layout.LayoutHelper;
import jp.co.elmeno.mobileApp.model.DeviceResponse;
import jp.co.elmeno.mobileApp.util.ApiCallbacks;
import jp.co.elmeno.mobileApp.util.ApiClient;
import jp.co.elmeno.mobileApp.util.ImageUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the host for the drawer and web-page callbacks and for three empty interface methods;
 * all page changes go through the fragment chains built on d().
 */
public class MainActivity extends android.support.v7.app.e implements u.e, NavigationDrawerFragment.NavigationDrawerCallbacks,WebFragment.Callbacks{
	DrawerLayout drawerLayout;
	public int currentTab=0;
    private static String TAG = "MainActivity";
    private boolean suppressTabCallback;
    private boolean reselectTab;
    private boolean loggedIn;
    private int tabPosition;
    private boolean webBackRequested = false;
	/**
	 * Bound to the thread that creates the activity (the UI thread in onCreate), so bridge and
	 * click code posts navigation here to run it on that thread.
	 */
	public Handler handler = new Handler();
	/**
	 * True while lighton_tag's forced full brightness is in effect; every restore path checks it
	 * so savedBrightness is written back only once.
	 */
	private boolean brightnessOverridden;
	/**
	 * Window brightness captured before the first override; it is not updated by later overrides,
	 * so the original level survives repeated calls.
	 */
	private float savedBrightness;
	/**
	 * Posted with a delay from a bridge thread, so it hops to the UI thread before changing window
	 * attributes.
	 */
	private Runnable restoreBrightnessTask = new Runnable() {
		@Override
		public void run() {
			runOnUiThread(new Runnable() {
				public void run() {
					restoreScreenBrightness();
				}
			});
		}
	};
	/**
	 * Blocking error dialog shown when device registration fails and no device id exists; its only
	 * button closes the app through j().finish().
	 */
	public static final class NetworkErrorDialog extends android.support.v4.app.e{
		@Override
		public Dialog d(){
			// The message is a network-failure notice asking the user to retry where there is
			// signal; the single button is labelled as an app exit.
			d.a_2 builder=new d.a_2(j());
			builder.a.r=false;
			builder.a("ネットワーク接続に失敗しました。電波の届く場所で実行してください");
			builder.a("アプリ終了",new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialogInterface,int which){
					dialogInterface.cancel();
					dialogInterface.dismiss();
					// Closing the host ends the app, since there is no way to dismiss this dialog
					// and continue.
					j().finish();
				}
			});
			// Both this flag and the setCancelable call on f are set before building, so back
			// presses and outside taps do not leave the dialog.
			this.c=false;
			if(f!=null){
				f.setCancelable(false);
			}
			return builder.a();
		}
	}
	private boolean initialized = true;
	private MyApplication app;
	private SharedPreferences prefs;
	private LinearLayout toolBar;
	private LayoutHelper layoutHelper;
	private ImageView menuButton;
	private ImageView titleIcon;
	private ImageView icon1, icon2;
	private ImageView newIconView;
	private TabLayout tabLayout;

	/**
	 * Receives app broadcasts and reveals the new-message badge (newIconView); it is registered in
	 * onCreate and unregistered in onDestroy.
	 */
	final class DisplayMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter also matches the "receive" action, but that action leaves the badge
            // unchanged.
            if (action.equals("jp.co.elmeno.mobileApp.DISPLAY_MESSAGE")) {
                newIconView.setVisibility(View.VISIBLE);
            }
        }
    }
    private DisplayMessageReceiver displayMessageReceiver;
    /**
     * Shows or hides one header icon slot and binds its tap: a known file name maps to an index,
     * the index to a page, and unknown names fall through to script or news actions.
     */
    private void setHeaderIcon(ImageView icon, final String iconName){
    	// Captured once here and used later inside the click listener.
    	final k fragmentManager=d();
    	// Null or empty hides the slot with GONE, so the remaining icons close the gap.
    	if(iconName==null||iconName.equals("")){
    		icon.setVisibility(View.GONE);
    	}else{
    		icon.setVisibility(View.VISIBLE);
    		int iconId=-1;
    		// Maps the icon file name to a page index; any name not listed gets -1, which leaves
    		// both URLs null and sends taps to the last branch.
    		switch(iconName){
    		case"h_favorite.png":iconId=0;break;
    		case"h_find_store.png":iconId=1;break;
    		case"h_notice.png":iconId=2;break;
    		case"h_add.png":iconId=3;break;
    		case"h_find_item.png":iconId=4;break;
    		case"h_comp.png":iconId=5;break;
    		case"h_calendar.png":iconId=6;break;
    		case"h_help.png":iconId=7;break;
    		case"h_ticket_his.png":iconId=8;break;
    		case"h_ticket_inf.png":iconId=9;break;
    		case"h_onlyshop_his.png":iconId=10;break;
    		case"h_onlyshp_inf.png":iconId=11;break;	
    		case"h_watch.png":iconId=12;break;
    		case"h_event_his.png":iconId=13;break;
    		case"h_event_inf.png":iconId=14;break;
    		case"h_cafe_his.png":iconId=15;break;
    		case"h_cafe_top.png":iconId=16;break;
    		case"h_product_hist.png":iconId=17;break;
    		case"h_charge.png":iconId=18;break;
    		case"":iconId=19;break;
    		default:iconId=-1;break;
    		}
    		// url holds a relative path taken from resources; url_outsite holds a full address
    		// opened directly.
    		String url=null;
    		String url_outsite=null;
    		// Index 5 is absent here, so h_comp.png ends up with both URLs null and its taps do
    		// nothing.
    		switch(iconId){
    		case 0:url=getString(R.string.url_favorite_news);break;
    		case 1:url=getString(R.string.url_shop_search);break;
    		case 2:url=getString(R.string.url_information);break;
    		case 3:url=getString(R.string.url_myalert_regist);break;
    		case 4:url=getString(R.string.url_product_new_search);break;
    		case 6:url=getString(R.string.url_calendar);break;
    		case 7:url=getString(R.string.url_help);break;
    		case 8:url=getString(R.string.url_ticket_hist);break;
    		case 9:url=getString(R.string.url_ticket);break;
    		case 10:url=getString(R.string.url_onlyshop_hist);break;
    		case 11:url=getString(R.string.url_onlyshop);break;
    		case 12:url=getString(R.string.url_watch_list);break;
    		case 13:url=getString(R.string.url_event_hist);break;
    		case 14:url=getString(R.string.url_event_list);break;
    		case 15:url=getString(R.string.url_cafe_hist);break;
    		// The cafe icon is the only one that opens a full outside address rather than a
    		// resource path.
    		case 16:url_outsite="https://www.dining.example/";break;
    		case 17:url=getString(R.string.url_h_product_hist);break;
    		case 18:url=getString(R.string.url_charge);break;
    		case 19:return;
    		}
    		// Full URLs open as-is, relative paths are resolved by the web fragment
    		final String primaryUrl=url_outsite;
    		final String secondaryUrl=url;
    		// Replaces any earlier listener, so a slot reused for a different icon only performs
    		// the latest action.
    		icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// The full address wins over the path; in this branch the header is also
                	// switched to the cafe title with the menu button.
                	if(primaryUrl!=null){
                        fragmentManager.a()
                                .a(R.id.container, WebFragment.newInstance(primaryUrl,(Bundle)null))
                                .b();
                		setHeader("t_cafe_top", "", "");
                		setMenuIcon("h_menu.png");
                	} else if (secondaryUrl != null) {
                        fragmentManager.a()
                                .a(R.id.container, WebFragment.newInstanceForPath(secondaryUrl))
                                .b();
                    } else {
                        // These names are not in the switch, so they reach this branch and call a
                        // function in the page loaded in the container's top_web view.
                        if (iconName.equals("h_favorite_plus.png")) {
                            // Assumes the container currently holds a fragment whose view has a
                            // top_web WebView; the cast runs on every tap of this icon.
                            android.support.v4.app.f fragment = fragmentManager.a(R.id.container);
                            ((WebView)fragment.S.findViewById(R.id.top_web)).loadUrl("javascript:onClickFavorite();");
                            return;
                        }
                        if (iconName.equals("h_share.png")) {
                            android.support.v4.app.f fragment = fragmentManager.a(R.id.container);
                            ((WebView)fragment.S.findViewById(R.id.top_web)).loadUrl("javascript:onClickShare();");
                            return;
                        }
                        if (iconName.equals("h_news.png")) {
                        	// Posted rather than run inline so the news page change happens after
                        	// the click handling returns.
                        	handler.post(new Runnable() {
                    			@Override
                                public void run() {
                                	navigateTo(PAGE_NEWS, null);
                                }

                			});
                        	return;
                        }
                    }
                }

			});
    	}
    }
    /**
     * Sets the left header button: h_menu.png toggles the drawer, h_back.png steps back in the web
     * page, and any other value hides the button.
     */
    private void setMenuIcon(final String iconName){
    	// The constant comes first in equals so a null iconName picks the hide branch instead of
    	// throwing.
    	if("h_menu.png".equals(iconName)){
    		// 98 by 70 is the icon size on the 750-wide design; margin 10 sets it off from the
    		// edge.
    		layoutHelper.setImage(menuButton,R.drawable.h_menu,98,70);
    		layoutHelper.setMargin(menuButton,10);
    		menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                	handler.post(new Runnable() {
                		@Override
                        public void run() {
                			navigateTo(PAGE_MYMENU, null);
                        }

                	});
                }
    		});
    		menuButton.setVisibility(View.VISIBLE);
    	}else if("h_back.png".equals(iconName)){
    		layoutHelper.setImage(menuButton,R.drawable.h_back,98,70);
    		layoutHelper.setMargin(menuButton,10);
    		// The back listener looks up the container fragment at tap time, since the page can
    		// change after the icon is set.
    		menuButton.setOnClickListener(new View.OnClickListener() {
    			@Override
                public void onClick(View view) {
    				k fragmentManager = d();
                    android.support.v4.app.f fragment = fragmentManager.a(R.id.container);
                    if(fragment instanceof WebFragment){
                        final WebFragment webFragment=(WebFragment)fragment;
                        // When goBack() returns true, the screen falls back to the member page
                        // with the home title and menu button.
                        if(webFragment.goBack()){
                        	handler.post(new Runnable() {
                        		@Override
                                public void run() {
                        			navigateTo(PAGE_MEMBER, null);
                        			setHeader("t_home", "", "");
                            		setMenuIcon("h_menu.png");
                                }

                        	});
                        }
                    }
                }
    		});
    		menuButton.setVisibility(View.VISIBLE);
    	}else{
    		// INVISIBLE rather than GONE keeps the button's space, so the title does not shift
    		// sideways.
    		menuButton.setVisibility(View.INVISIBLE);
    	}
    }
    /**
     * Places the tutorial page over the whole root layout with tag "Tutorial", then records
     * preferenceKey so onCreate skips the tutorial on later launches.
     */
    private void showTutorial(String tutorialUrl, Bundle args, String preferenceKey) {
        // The "Tutorial" tag and name used here are what navigateTo checks to clear the tutorial
        // before opening another page.
        p t=d().a();
        t.a(R.id.root_layout,WebFragment.newInstance(tutorialUrl,args),"Tutorial");
        t.a("Tutorial");
        t.b();
        // commit() writes synchronously, so the flag is stored before the user can leave the
        // tutorial.
        prefs.edit().putBoolean(preferenceKey, true).commit();
    }
    /**
     * True when the server reports no unread notices; it decides whether setHeader shows the
     * notice badge on a notice icon.
     */
    boolean noticeRead;
    /**
     * Redraws the header for a page: loads each icon drawable by name, binds their actions, sets
     * the notice badge, and picks a title image matched against TitleType.
     */
    private void setHeader(String pageId, String icon1,String icon2){
    	// "h_notice.png" splits on the dot into "h_notice", the drawable name passed to
    	// getIdentifier.
    	if(icon1!=null&&!icon1.equals("")){
    		// Only the part before the first dot is used, so a name without an extension still
    		// resolves.
    		String fileName[]=icon1.split("\\.");
    		int iconId=getResources().getIdentifier(fileName[0], "drawable", getPackageName());
    		layoutHelper.setImage(this.icon1,iconId,98,70);
    		layoutHelper.setMargin(this.icon1,0);
    	}
    	if(icon2!=null&&!icon2.equals("")){
    		String fileName[]=icon2.split("\\.");
    		int iconId=getResources().getIdentifier(fileName[0], "drawable", getPackageName());
    		layoutHelper.setImage(this.icon2,iconId,98,70);
    		layoutHelper.setMargin(this.icon2,0);
    	}
    	// Runs after the images are set; for null or empty names it hides the slot instead.
    	setHeaderIcon(this.icon1,icon1);
    	setHeaderIcon(this.icon2,icon2);
    	// This is the header's notice badge, separate from newIconView; it is hidden first and
    	// shown again only for an unread notice icon.
    	ImageView v = (ImageView)findViewById(R.id.main_activity_new_icon);
    	v.setVisibility(View.INVISIBLE);
    	// Either slot showing a name starting with h_notice counts, so the badge follows the icon
    	// into whichever slot it occupies.
    	if (((icon1 != null && icon1.startsWith("h_notice")) || (icon2 != null && icon2.startsWith("h_notice")))
    			&& !noticeRead) {
    		v.setVisibility(View.VISIBLE);
    	}
    	// A null or empty pageId keeps the current title image.
    	if(pageId!=null&&!pageId.equals("")){
    		String iconName=pageId+this.getString(R.string.key_png);
    		Pattern pattern=null;
    		Matcher matcher=null;
    		boolean hit=false;
    		// Each TitleType constant is used as a regular expression and searched anywhere in
    		// pageId, so a partial match is enough.
    		for(TitleType idv:TitleType.values()){
    			// A pattern is compiled on every loop pass; the list is walked in declaration
    			// order and stops at the first hit.
    			pattern=Pattern.compile(idv.toString());
    			matcher=pattern.matcher(pageId);
    			if(matcher.find()){
    				iconName=pageId+this.getString(R.string.key_png);
    				hit=true;
    				break;
    			}
    		}
    		// A pageId that matches no TitleType gets the home title, so an unknown id never loads
    		// a missing drawable.
    		if(!hit){
    			iconName="t_home"+this.getString(R.string.key_png);
    		}
    		// As with the icons, everything before the first dot of the built name is the drawable
    		// name.
    		String fileName[]=iconName.split("\\.");
    		int iconId=getResources().getIdentifier(fileName[0], "drawable", getPackageName());
    		// The title uses the 282 by 88 design size, matching the 88-unit toolbar height set in
    		// onCreate.
    		layoutHelper.setImage(titleIcon,iconId,282,88);
    	}
    }
    /**
     * Writes savedBrightness back to the window and clears the override flag; callers must be on
     * the UI thread.
     */
    private void restoreScreenBrightness() {
		WindowManager.LayoutParams layout = getWindow().getAttributes();
		layout.screenBrightness = savedBrightness;
		getWindow().setAttributes(layout);
		brightnessOverridden = false;
	}
    /**
     * Page ids for navigateTo; the tutorial uses 1001, apart from the 101 to 109 page range.
     */
    public static final int PAGE_TUTORIAL = 1001;
    public static final int PAGE_MEMBER = 101;
    public static final int PAGE_NEWS = 102;
    public static final int PAGE_NEWS_DETAIL = 103;
    public static final int PAGE_MYMENU = 104;
    public static final int PAGE_PRODUCT_HIST = 107;
    public static final int PAGE_MYKEYWORD = 105;
    public static final int PAGE_NEW_ARRIVAL = 106;
    public static final int PAGE_EFT_LIST = 108;
    public static final int PAGE_SHOP = 109;
    /**
     * Central page switch: clears any open tutorial or news detail, then builds the requested page
     * in R.id.container; PAGE_MYMENU only toggles the drawer, and unknown ids change nothing after
     * the clearing step.
     */
    public final void navigateTo(int pageId, Bundle bundle) {
    	// Removing the tutorial and news detail first means a new page never shows under them.
    	if(d().a("Tutorial") instanceof WebFragment) {
    		d().b("Tutorial");
    	}
    	if(d().a("NewsDetail")!=null){
    		d().b("NewsDetail");
    	}
        String url = null;
        // Most cases only swap the container and leave the header to the caller; PAGE_NEWS sets
        // its own header.
        switch (pageId) {
            case PAGE_MEMBER:
                d().a()
                        .b(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_member)), null)
                        .b();
                break;
            case PAGE_PRODUCT_HIST:
                d().a()
                        .b(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_product_hist)), null)
                        .b();
                break;
            case PAGE_MYKEYWORD:
                d().a()
                        .b(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_my_keyword)), null)
                        .b();
                break;
            case PAGE_NEW_ARRIVAL:
                d().a()
                        .b(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_shop_present)), null)
                        .b();
                break;
            case PAGE_EFT_LIST:
                d().a()
                        .b(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_eft_list)), null)
                        .b();
                break;
            // Unlike the other tab pages, the shop opens a full address through newInstance rather
            // than a resource path.
            case PAGE_SHOP:
                d().a()
                        .b(R.id.container, WebFragment.newInstance("https://www.retailer.example/shop/", (Bundle) null), null)
                        .b();
                break;
            // Bundle keys: "Tag" filters the list and "Back" asks to keep an existing list; a null
            // bundle means no tag and no reuse.
            case PAGE_NEWS: {
                boolean back = false;
                String tag = null;
                if (bundle != null) {
                    tag = bundle.getString("Tag", null);
                    back = bundle.getBoolean("Back", false);
                }
                // The "NewsList" tag given below is what lets a later Back request find the list.
                android.support.v4.app.f newsFragment = d().a("NewsList");
                // Example: goto_news sends Back=true, so an existing list is kept as-is;
                // goto_news_ontag sends no Back flag, so a fresh list for the tag is built.
                if (!back || newsFragment == null) {
                    d().a()
                            .b(R.id.container, NewsListFragment.newInstance(tag),"NewsList")
                            .b();
                }
                // The news header is applied even when the old list is kept, so the header always
                // matches.
                setHeader("t_news_tv", "h_watch.png", "h_favorite.png");
                setMenuIcon("h_menu.png");
                break;
            }
            // The drawer is opened or closed depending on drawerLayout.e(); the early return skips
            // the final cases.
            case PAGE_MYMENU:
                if (drawerLayout.e()) {
                    drawerLayout.c();
                } else {
                    drawerLayout.b();
                }
                return;
            case PAGE_NEWS_DETAIL: {
                // Both parts come from resources: host name followed by the detail path.
                url = getString(R.string.host_name) + getString(R.string.url_news_detail);
                // When a web page already fills the container, the detail is swapped in without a
                // tag; otherwise it is added with the "NewsDetail" tag and name.
                if (d().a(R.id.container) instanceof WebFragment) {
                	d().a()
                	.a(R.id.container, WebFragment.newInstance(url, bundle))
                	.b();
                } else {
                	// Tagging it "NewsDetail" lets the next navigateTo find and remove it before
                	// showing another page.
                	p t=d().a();
                    t.a(R.id.container,WebFragment.newInstance(url, bundle),"NewsDetail");
                    t.a("NewsDetail");
                    t.b();
                }
                break;
            }
            // Runs on first launch from onCreate; showTutorial also saves PREF_TUTORIAL_APP, so
            // this happens once per install unless the preference is cleared.
            case PAGE_TUTORIAL: {
                url = getString(R.string.host_name) + getString(R.string.url_tutorial_app);
                showTutorial(url, bundle, PREF_TUTORIAL_APP);
                break;
            }
        }
    }
    /**
     * Chains three server steps: request a device id, send it with the Firebase token, then start
     * a device session whose reply fills notice data on MyApplication and the header badge.
     */
    private void registerDevice() {
        final MyApplication application = (MyApplication) getApplication();
        // Shared failure handler for every step; it shows the blocking network dialog only when no
        // device id is stored yet, so later failures stay silent.
        final ApiCallbacks.ErrorListener startedCallback = new ApiCallbacks.ErrorListener() {
            @Override
            public void onError() {
                if (TextUtils.isEmpty(application.getDeviceId())) {
                    new NetworkErrorDialog().a(d(),"dialog");
                }
            }
        };
        // Handles the device-start reply; nothing is updated unless result, status and status code
        // "1" are all present.
        final ApiCallbacks.ResultListener dataCallback = new ApiCallbacks.ResultListener() {
            @Override
            public void onResult(Object data) {
                DeviceResponse deviceRegistrationData = (DeviceResponse) data;

                if (deviceRegistrationData.result != null && deviceRegistrationData.result.status != null
                        && TextUtils.equals(deviceRegistrationData.result.status.code, "1")) {
                    // status is already known to be non-null here, so this always takes value.
                    application.extraString = deviceRegistrationData.result.status == null ? null :
                            deviceRegistrationData.result.status.value;

                    // A missing notice block counts as zero unread notices; count is parsed as a
                    // decimal integer.
                    application.extraInt = deviceRegistrationData.result == null
                            || deviceRegistrationData.result.notice == null ? 0 :
                            Integer.parseInt(deviceRegistrationData.result.notice.count);
                    // Example: a count of 3 sets noticeRead false and shows the badge; a count of
                    // 0 sets it true and hides it.
                    noticeRead = application.extraInt != 0 ? false : true;
                    // The reply handler may run off the UI thread, so the badge change is posted
                    // to it.
                    runOnUiThread(new Runnable() {
						@Override
						public void run() {
							((ImageView)findViewById(R.id.main_activity_new_icon))
							.setVisibility(noticeRead ? View.INVISIBLE : View.VISIBLE);
						}
                    });
                    // extraText is overwritten on every successful reply, so a reply without text
                    // clears any earlier value.
                    if (deviceRegistrationData.getExtraText() != null) {
                    	application.extraText = deviceRegistrationData.getExtraText();
                    } else {
                    	application.extraText = null;
                    }
                }
            }
        };
        // Sends device id and app version to the device-start path; it is the next step after a
        // token upload and is also called directly when the id or token is missing.
        final ApiCallbacks.ResultListener sessionRequest = new ApiCallbacks.ResultListener() {
            @Override
            public void onResult(Object data) {
                String url = application.getString(R.string.host_name) +
                        application.getString(R.string.get_device_start_path);
                // Parameter names come from resources, so the server field names can change
                // without code edits.
                Map<String, String> param = new HashMap<String, String>();
                param.put(application.getString(R.string.get_device_id_param1), application.getDeviceId());
                param.put(application.getString(R.string.get_device_id_param2), application.appVersion);
                // A synchronous exception from post is routed to the same failure handler as a
                // failed request.
                try {
                    ApiClient.post(url, param, new ApiClient.DeviceStartHandler(dataCallback, startedCallback, application));
                } catch (Exception e) {
                    new Exception(application.getString(R.string.error_network));
                    startedCallback.onError();
                }
            }
        };
        // First step: on a device id result, the Firebase token is fetched, then either uploaded
        // or skipped before the session request.
        ApiClient.requestDeviceId(application, new ApiCallbacks.ResultListener() {
            @Override
            public void onResult(Object data) {
                FirebaseInstanceId instanceID = FirebaseInstanceId.a();
                instanceID.a(com.google.firebase.iid.p.a(instanceID.c), "*")
                        .a(new com.google.android.gms.g.e() {
                            @Override
                            public void a(Object result) {
                                // The token result's a() value is stored as the FCM token before
                                // anything reads it.
                                final com.google.firebase.iid.a_2 tokenResult = (com.google.firebase.iid.a_2) result;
                                // The stored values are read and the request is built on the UI
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        application.setFcmToken(tokenResult.a());
                                        String deviceId = application.getDeviceId();
                                        String ver = application.appVersion;
                                        String GCMRegId = application.getFcmToken();

                                        // With no device id, or no token below, the token upload
                                        // is skipped and the session request still runs.
                                        if (deviceId == null || deviceId.length() == 0) {
                                            sessionRequest.onResult(null);
                                            return;
                                        }
                                        if (GCMRegId == null || GCMRegId.length() == 0) {
                                            sessionRequest.onResult(null);
                                            return;
                                        }
                                        // Host name plus the token path; the upload handler is
                                        // given sessionRequest as its result listener.
                                        String url = application.getString(R.string.host_name) +
                                                application.getString(R.string.set_device_token_path);
                                        Map<String, String> param = new HashMap<>();
                                        param.put(application.getString(R.string.set_device_token_param1),
                                                deviceId);
                                        param.put(application.getString(R.string.set_device_token_param2),
                                                ver);
                                        param.put(application.getString(R.string.set_device_token_param3),
                                                GCMRegId);
                                        try {
                                            ApiClient.post(url, param, new ApiClient.DeviceTokenHandler(sessionRequest, startedCallback, application));
                                        } catch (Exception e) {
                                            new Exception(application.getString(R.string.error_network));
                                            startedCallback.onError();
                                        }
                                    }
                                });
                            }
                        });
            }
        }, startedCallback);
    }
	/**
	 * Rebuilds the tab strip and makes it visible; callers set suppressTabCallback around this so
	 * the rebuild does not navigate.
	 */
	private void showBottomMenu2(){
		setupTabLayout();
		tabLayout.setVisibility(View.VISIBLE);
	}
	/**
	 * Sets up the bottom tab strip and its single listener; tab index 0 to 4 maps to keyword,
	 * shop, member, electronic list pages and an outside store link.
	 */
	private void setupTabLayout() {
		TabLayout t=(TabLayout)findViewById(R.id.tab_layout);
		// t.a(t.a(), false) is called five times, once for each tab that receives a footer icon
		// below.
		t.a(t.a(),false);
		t.a(t.a(),false);
		t.a(t.a(),false);
		t.a(t.a(),false);
		t.a(t.a(), false);
		t.a(0).a(R.drawable.footer_keyword);
		t.a(1).a(R.drawable.footer_shop);
		t.a(2).a(R.drawable.footer_card);
		t.a(3).a(R.drawable.footer_efty);
		t.a(4).a(R.drawable.footer_product);
		// t.v is cleared before the new listener is added, so a rebuild does not keep the listener
		// from an earlier call.
		t.v.clear();
		// Callbacks a and c run the same index-to-page mapping; b has an empty body.
		t.a(new TabLayout.c(){
			@Override
			public void a(TabLayout.f f){
				// suppressTabCallback is true only while code itself changes the tab strip, so
				// programmatic changes never open a page.
				if(!suppressTabCallback){
	                reselectTab = true;
					// Saving the index lets onActivityResult re-run this tab later.
					tabPosition = f.e;
					// A tab choice clears the drawer's highlighted item so the two menus never
					// show different pages.
					navigationDrawer.uncheckSelectedItem();
					// Each page change is posted to the handler so it runs after the tab event is
					// fully handled; tabs 0, 2 and 3 use the home title, tab 1 the store title.
					if (f.e == 0) {
						handler.post(new Runnable() {
	                        @Override
	                        public void run() {
	                            navigateTo(PAGE_MYKEYWORD, null);
	                            setHeader("t_home", "", "");
	                            setMenuIcon("h_menu.png");
	                        }

	                    });
	                } else if (f.e == 1) {
	                    handler.post(new Runnable() {
	                        @Override
	                        public void run() {
	                            navigateTo(PAGE_SHOP, null);
	                            setHeader("t_find_store_top", "", "");
	                            setMenuIcon("h_menu.png");
	                        }

	                    });
	                } else if (f.e == 2) {
	                    handler.post(new Runnable() {
	                        @Override
	                        public void run() {
	                            navigateTo(PAGE_MEMBER, null);
	                            setHeader("t_home", "", "");
	                            setMenuIcon("h_menu.png");
	                        }

	                    });
	                } else if (f.e == 3) {
	                    handler.post(new Runnable() {
	                        @Override
	                        public void run() {
	                            navigateTo(PAGE_EFT_LIST, null);
	                            setHeader("t_home", "", "");
	                            setMenuIcon("h_menu.png");
	                        }

	                    });
	                } else if (f.e == 4) {
	                    // Tab 4 opens no page in the app; it shows the outside-link dialog for the
	                    // web store address instead.
	                    handler.post(new Runnable() {
	                        @Override
	                        public void run() {
	                            OutsideLinkDialog d = OutsideLinkDialog.newInstance(
	                                    "https://www.webstore.example/sphone/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_searchproduct");
	                            d.a(d(),"dialog");
	                        }

	                    });
	                }
				}
				// Selecting a tab in this callback also ends any forced full brightness; callback
				// c does not do this.
				if (brightnessOverridden) {
					restoreScreenBrightness();
					brightnessOverridden = false;
				}
			}
			@Override
			public void c(TabLayout.f f){
                // Same guard as in callback a, here as an early return.
                if (suppressTabCallback) {
                    return;
                }
				// reselectTab goes back to true so a later onActivityResult returns to this tab.
				reselectTab=true;
				tabPosition = f.e;
				navigationDrawer.uncheckSelectedItem();
				if (f.e == 0) {
					handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(PAGE_MYKEYWORD, null);
                            setHeader("t_home", "", "");
                            setMenuIcon("h_menu.png");
                        }

                    });
                } else if (f.e == 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(PAGE_SHOP, null);
                            setHeader("t_find_store_top", "", "");
                            setMenuIcon("h_menu.png");
                        }

                    });
                } else if (f.e == 2) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(PAGE_MEMBER, null);
                            setHeader("t_home", "", "");
                            setMenuIcon("h_menu.png");
                        }

                    });
                } else if (f.e == 3) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            navigateTo(PAGE_EFT_LIST, null);
                            setHeader("t_home", "", "");
                            setMenuIcon("h_menu.png");
                        }

                    });
                } else if (f.e == 4) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            OutsideLinkDialog d = OutsideLinkDialog.newInstance(
                                    "https://www.webstore.example/sphone/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_searchproduct");
                            d.a(d(),"dialog");
                        }

                    });
                }
            
			}
			@Override
			public void b(TabLayout.f f){
			}
		});
		// Stored after setup so hideBottomMenu, showBottomMenu and onActivityResult can reach it.
		tabLayout = t;
	}
    /**
     * Preference key that records the tutorial as seen; read in onCreate and written in
     * showTutorial.
     */
    private static final String PREF_TUTORIAL_APP = "KEY_TUTORIAL_APP";

	/**
	 * Set in onCreate from R.id.navigation_drawer; the tab listener and drawer handler use it to
	 * keep the drawer's checked item in step.
	 */
	private NavigationDrawerFragment navigationDrawer;
	/**
	 * The three interface methods below have empty bodies.
	 */
	@Override
	public final void a(int i) {
    }

	@Override
	public final void a(int i, float f) {
    }

	@Override
	public final void b(int i) {
    }
	/**
	 * Handles a drawer choice: rebuilds the tab strip without navigation, keeps the drawer row
	 * checked, then opens a web page, an outside link or the logout page by position.
	 */
	@Override
	public void onNavigationDrawerItemSelected(int position) {
		// Guard on, so the tab strip rebuild below does not fire tab navigation.
		suppressTabCallback = true;
		tabLayout.b();
		showBottomMenu2();
		suppressTabCallback = false;
		// The drawer's list may not exist yet, so the checked row is set only when it does.
		if (navigationDrawer.drawerListView != null) {
			navigationDrawer.drawerListView.setItemChecked(navigationDrawer.currentSelectedPosition, true);
		}
		// Used for the container swaps below; positions 5 to 11 use dialogs instead and position
		// 12 has no action.
		k fragmentManager=d();
        // Pages opened from the drawer set reselectTab false, so onActivityResult stays on them
        // instead of jumping back to the last tab.
        if (position == 0) {
        	reselectTab = false;
            // Positions 0 and 2 build full addresses from the host name and use newInstance;
            // positions 1, 3 and 13 pass bare paths to newInstanceForPath.
            String url = getString(R.string.host_name) + "/2_autologin.php?p=5";
            fragmentManager.a().a(R.id.container, WebFragment.newInstance(url,(Bundle)null)).b();
            setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
        } else if (position == 1) {
        	reselectTab = false;
        	String url = "/2_a_setting_list.php?x=1";
            fragmentManager.a().a(R.id.container, WebFragment.newInstanceForPath(url)).b();
            setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
        } else if (position == 2) {
        	reselectTab = false;
            String url = getString(R.string.host_name) + "/2_autologin.php?p=6";
            fragmentManager.a().a(R.id.container, WebFragment.newInstance(url,(Bundle)null)).b();
            setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
        } else if (position == 3) {
        	reselectTab = false;
        	String url = "/2_a_change_mobile.php";
            fragmentManager.a().a(R.id.container, WebFragment.newInstanceForPath(url)).b();
            setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
        } else if (position == 4) {
        	reselectTab = false;
        	// Position 4 opens a full outside address inside the app rather than in a dialog.
        	String url = "https://www.members.example/faqs/view";
        	fragmentManager.a().a(R.id.container, WebFragment.newInstance(url,(Bundle)null)).b();
        	setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
        } else if (position == 5) {
        	// Position 5 is the only dialog given a second, custom message from resources.
        	OutsideLinkDialog d = OutsideLinkDialog.newInstance(
        			"https://twitter.com/example_info/", getString(R.string.message_outside)
        			);
        	d.a(d(),"dialog");
        } else if (position == 6) {
        	OutsideLinkDialog d = OutsideLinkDialog.newInstance(
        			"https://www.webstore.example/sphone/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
        	d.a(d(),"dialog");
		} else if (position == 7) {
			OutsideLinkDialog d = OutsideLinkDialog.newInstance(
                    "https://www.members.example/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
        	d.a(d(),"dialog");
		} else if (position == 8) {
			OutsideLinkDialog d = OutsideLinkDialog.newInstance(
	                "https://www.dining.example/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
			d.a(d(),"dialog");
		} else if (position == 9) {
			OutsideLinkDialog d = OutsideLinkDialog.newInstance(
	                "https://www.books.example/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
			d.a(d(),"dialog");
		} else if (position == 10) {
			OutsideLinkDialog d = OutsideLinkDialog.newInstance(
	                "https://www.costume.example/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
			d.a(d(),"dialog");
		} else if (position == 11) {
			OutsideLinkDialog d = OutsideLinkDialog.newInstance(
	                "https://www.news-site.example/?utm_source=mobileapp&utm_medium=apply&utm_campaign=mobileapp_menu"
        			);
			d.a(d(),"dialog");
		} else if (position == 13) {
			// Position 13 loads the logout page in the container with the home header.
			reselectTab = false;
			String url="/2_usr_logout.php";
			fragmentManager.a().a(R.id.container,WebFragment.newInstanceForPath(url)).b();
			setHeader("t_home", "", "");
            setMenuIcon("h_menu.png");
		}
	}
	/**
	 * Called by a web page to set the header: 10 gives home with menu, 20 gives cafe with menu,
	 * and any other id gives home with the back button.
	 */
	@Override
	public void onHeaderSelected(int pageId) {
		if(pageId==10){
			setHeader("t_home","","");
			setMenuIcon("h_menu.png");
		}else if(pageId==20){
			setHeader("t_cafe_top","","");
			setMenuIcon("h_menu.png");
		}else{
			setHeader("t_home","","");
			setMenuIcon("h_back.png");
		}
	}
	/**
	 * Lets a web page end forced brightness early; without an active override it does nothing.
	 */
	@Override
	public void dismissBrightnessOverride() {
		if (!brightnessOverridden) {
			return;
		}
		restoreScreenBrightness();
		brightnessOverridden = false;
	}
	
    /**
     * After another activity returns, re-runs the saved tab unless a drawer page has set
     * reselectTab false.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        if (reselectTab) {
            tabLayout.a(tabPosition).a();
        }
    }
    /**
     * Builds the screen, scales the toolbar, wires header controls, drawer and tabs, chooses the
     * first page and starts device registration; the steps rely on this order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // All flags get fixed starting values, since they decide what the first tab event and
        // badge show.
        suppressTabCallback = false;
        reselectTab = true;
        loggedIn = false;
        brightnessOverridden = false;
        noticeRead = true;

        // Stored because onPause, onResume, onDestroy and the bridge use the application object
        // later.
        app = (MyApplication)getApplication();
    	app.isInForeground = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        
        // Broadcasts with either action reach the receiver while the activity exists; onDestroy
        // unregisters it.
        IntentFilter intent_filter = new IntentFilter();
        intent_filter.addAction("jp.co.elmeno.mobileApp.receive");
        intent_filter.addAction("jp.co.elmeno.mobileApp.DISPLAY_MESSAGE");
        displayMessageReceiver = new DisplayMessageReceiver();
        registerReceiver(displayMessageReceiver, intent_filter);
        
        // The full display size gives the screen dimensions stored on LayoutHelper.
        Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        
        layoutHelper=new LayoutHelper(this);
        
        // Stored as statics on LayoutHelper, so every instance sees the last measured size.
        int height=size.y;
        int width=size.x;
        LayoutHelper.screenHeight=height;
        LayoutHelper.screenWidth=width;
        
        // Scale factor relative to a 750px wide layout
        double br=(double)width;
        // Example: a 1080-pixel-wide screen gives 1080 / 750 = 1.44.
        layoutHelper.scale=br/750.0;
        
		//ツールバー
		toolBar=(LinearLayout)findViewById(R.id.main_activity_tool_bar);
		// The helper keeps the toolbar, so code that only sees the helper can still reach it.
		layoutHelper.toolBar=toolBar;
		
		// Loaded with the helper's context, the h_animate image becomes the toolbar background.
		Drawable toolBarImage=ImageUtils.loadDrawable(layoutHelper.context, R.drawable.h_animate);
		ImageUtils.setBackground(toolBar, toolBarImage);
		
		// With scale 1.44, width is (int)1080.0 = 1080 and height is (int)126.72 = 126 pixels,
		// keeping the 750 by 88 design ratio.
		layoutHelper.toolBarWidth=(int)(layoutHelper.scale*750);
		layoutHelper.toolBarHeight=(int)(layoutHelper.scale*88);
		LinearLayout.LayoutParams toolBarParams=new LinearLayout.LayoutParams(layoutHelper.toolBarWidth, layoutHelper.toolBarHeight);
		toolBar.setLayoutParams(toolBarParams);
		toolBar.setGravity(Gravity.LEFT);
		// drawerLayout must be set before any PAGE_MYMENU request, since that case reads it.
		drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
		// The drawer is found by its id and set up with the same drawer layout, so its item
		// choices reach onNavigationDrawerItemSelected.
		navigationDrawer=(NavigationDrawerFragment)
				d().a(R.id.navigation_drawer);
		navigationDrawer.setUp((DrawerLayout)findViewById(R.id.drawer_layout));
		
		//タイトルアイコン
		titleIcon=(ImageView)findViewById(R.id.main_activity_title);	
		// Tapping the title always returns to the member page without changing the header.
		titleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	navigateTo(PAGE_MEMBER, null);
            }
		});
		//メニューボタン
		menuButton=(ImageView)findViewById(R.id.main_activity_menu);
		//アイコン1・アイコン2
		icon1=(ImageView)findViewById(R.id.main_activity_icon1);
		icon2=(ImageView)findViewById(R.id.main_activity_icon2);
		
		// The message badge starts hidden and is shown only by DisplayMessageReceiver.
		newIconView=(ImageView)findViewById(R.id.new_icon);
		newIconView.setVisibility(View.INVISIBLE);
	
		// The menu button needs layoutHelper, which is already built at this point.
		setMenuIcon("h_menu.png");
		
		// Tabs must exist before tabPosition is used below.
		setupTabLayout();
		 reselectTab = true;
         // A launch with the KICKOFF_FROM_NORIFY extra set true starts on tab 0 (keyword page);
         // any other launch starts on tab 2 (member page).
         if (!getIntent().getBooleanExtra("KICKOFF_FROM_NORIFY", false)) {
             tabPosition = 2;
         } else {
             tabPosition = 0;
         }
         // First launch shows the tutorial instead of opening a tab; later launches open the
         // starting tab directly.
         if (!prefs.getBoolean(PREF_TUTORIAL_APP, false)) {
             navigateTo(PAGE_TUTORIAL, null);
         } else {
             tabLayout.a(tabPosition).a();
         }

		 // Clears the drawer highlight so no drawer row appears chosen on the starting page.
		 navigationDrawer.uncheckSelectedItem();
		 // Registration runs last, after the views that its badge update needs exist.
		 registerDevice();
    }
    /**
     * The receiver registered in onCreate is released here.
     */
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	app.isInForeground = true;
    	unregisterReceiver(displayMessageReceiver);
    }
    /**
     * Back key: steps back in the web page's history, else goes back one step in the container,
     * else asks to exit; other keys first end any forced brightness.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final k fragmentManager = d();
            // Only the fragment in R.id.container is checked, so a full-screen tutorial is not
            // handled here.
            android.support.v4.app.f fragment = fragmentManager.a(R.id.container);
            if (fragment instanceof WebFragment) {
                final WebFragment webFragment = (WebFragment)fragment;
                // A null webView counts as no history and falls through to the next checks.
                if (webFragment.webView != null && webFragment.webView.canGoBack()) {
                	webFragment.goBack();
                }else {
                    // A nonzero d().d() is followed by d().b() and the news header, since news
                    // detail is the page this code adds with a back-stack name in the container.
                    if (fragmentManager.d() != 0) {
                        fragmentManager.b();
                        setHeader("t_news_tv", "h_watch.png", "h_favorite.png");
                        setMenuIcon("h_menu.png");
                    } else {
                        // A fragment with nothing to go back to opens the exit dialog instead of
                        // closing the app at once.
                        ExitConfirmDialog exitConfirmDialog=new ExitConfirmDialog();
                        exitConfirmDialog.a(d(),"dialog");
                    }
                }
            } else {
                ExitConfirmDialog exitConfirmDialog=new ExitConfirmDialog();
                exitConfirmDialog.a(d(),"dialog");
            }
            // Returning false for the back key after handling it keeps the key from reaching other
            // handling here.
            return false;
        }
        // For other keys, ending the forced brightness happens before normal key handling.
        if (!brightnessOverridden) {
        	return super.onKeyDown(keyCode,event);
		}
		restoreScreenBrightness();
		brightnessOverridden = false;
        return super.onKeyDown(keyCode,event);
    }
    /**
     * Asks whether to quit; the no button closes the dialog and the yes button also calls finish()
     * on j().
     */
    public static final class ExitConfirmDialog extends android.support.v4.app.e {
        @Override
        public Dialog d() {
            android.support.v7.app.d.a_2 builder = new
                    android.support.v7.app.d.a_2(j());
            // The question asks whether to exit the app; the buttons read no and yes.
            builder.a("アプリを終了しますか？");
            builder.b("いいえ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    dialog.dismiss();
                }

            });
            builder.a("はい", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    dialog.dismiss();
                    j().finish();
                }

            });
            return builder.a();
        }
    }
    
	/**
	 * action_settings is consumed without doing anything.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
    /**
     * With the screen paused, app.displayMessage is false; onResume sets it back to true.
     */
    @Override
    public void onPause() {
    	super.onPause();
    	app.displayMessage = false;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	app.displayMessage = true;
    }
    
    /**
     * Any touch the views do not consume ends forced brightness; it always returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (!brightnessOverridden) {
			return false;
		}
		restoreScreenBrightness();
		brightnessOverridden = false;
		return false;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    }
    /**
     * Methods exposed to page scripts; they run on a bridge thread, so those that touch views or
     * navigate post to the handler or the UI thread.
     */
    public class JavaScript {
        @JavascriptInterface
        public void gotoTop() {
            // Posting puts the member page change on the UI thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    navigateTo(PAGE_MEMBER, null);
                }
            });
        }

        @JavascriptInterface
        public void hideCover() {
            // Only a WebFragment in the container can hide its cover; other content is left alone.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.support.v4.app.f fragment = d().a(R.id.container);
                    if (fragment instanceof WebFragment) {
                        WebFragment webFragment = (WebFragment) fragment;
                        webFragment.hideCover();
                    }
                }
            });
        }

        /**
         * Toggles the drawer from the page, as the menu button does.
         */
        @JavascriptInterface
        public void slide_menu() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    navigateTo(PAGE_MYMENU, null);
                }
            });
        }

        /**
         * Back=true lets navigateTo keep an existing news list, so returning from a page keeps the
         * list's state.
         */
        @JavascriptInterface
        public void goto_news() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    params.putBoolean("Back", true);
                    navigateTo(PAGE_NEWS, params);
                }
            });
        }

        /**
         * param is "id" or "id,p"; it becomes the id and p entries of the news detail bundle.
         */
        @JavascriptInterface
        public void goto_news_detail(final String param) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The -1 limit keeps trailing empty fields, so "12," gives id "12" and p "".
                    String options[] = param.split(",", -1);
                    String id = null;
                    // Example: "12,3" gives id "12" and p "3"; "12" gives id "12" and p null.
                    if (options.length > 0) id = options[0];
                    String p = null;
                    if (options.length >= 2) p = options[1];
                    Bundle params = new Bundle();
                    params.putString("id", id);
                    params.putString("p", p);
                    navigateTo(PAGE_NEWS_DETAIL, params);
                }
            });
        }
        /**
         * Returns "latitude,longitude" from a low-power coarse provider, or "0,0" when no enabled
         * provider or no fix is found; the caller's thread is blocked while it polls.
         */
        @SuppressLint("NewApi")
		@JavascriptInterface
        public String getLocation() {
            LocationManager locationManager =
                    (LocationManager) getSystemService(LOCATION_SERVICE);
            // Coarse accuracy and low power favour a network provider.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setSpeedRequired(false);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(false);
            // true limits the choice to enabled providers; the check below still rejects one that
            // is disabled.
            String providerName = locationManager.getBestProvider(criteria, true);
            if (providerName == null || !locationManager.isProviderEnabled(providerName)) {
                return "0,0";
            }
            // The listener does nothing itself; registering it asks the provider for updates so
            // that a last known location appears.
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            };
            // Zero time and distance ask for updates as often as the provider gives them, for the
            // short polling window.
            locationManager.requestLocationUpdates(providerName, 0, 0, listener);
            Location location = null;
            // Poll the last known location for up to about 3.6 seconds
            for (int i = 0; i < 6; i++) {
                // Each pass waits 600 ms before reading the last known location and stops at the
                // first non-null result.
                try {
                    Thread.sleep(600);
                    location = locationManager.getLastKnownLocation(providerName);
                    if (location != null) break;
                } catch (InterruptedException e) {
                    // An interrupt ends polling early and uses whatever location was found so far.
                    break;
                }
            }
            // Updates are removed on every path after polling, so the provider does not keep
            // running.
            locationManager.removeUpdates(listener);
            if (location == null) {
                return "0,0";
            }
            // Values are joined with a comma in Java's default double format, e.g. "35.0,139.0".
            return location.getLatitude() + "," + location.getLongitude();
        }

        /**
         * Hides the tab strip with GONE so the page can use the freed space.
         */
        @JavascriptInterface
        public void hideBottomMenu() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tabLayout.b();
                    tabLayout.setVisibility(View.GONE);
                }
            });
        }

        /**
         * Rebuilds and shows the tab strip with the guard on, so no tab page opens.
         */
        @JavascriptInterface
        public void showBottomMenu() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Guard and rebuild run together on the UI thread, so a tab event cannot slip
                    // between them.
                    suppressTabCallback = true;
                    tabLayout.b();
                    showBottomMenu2();
                    suppressTabCallback = false;
                }
            });
        }

        /**
         * The empty bridge methods let pages call them without errors.
         */
        @JavascriptInterface
        public void visibleRecommend() {
        }

        /**
         * Lets a page set its title, menu button and both icons in one call, with the same order
         * as native callers use.
         */
        @JavascriptInterface
        public void header(final String pageId, final String menuIcon, final String headerIcon1, final String headerIcon2) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	// setHeader goes first so the icons and badge are set before the menu button.
                	setHeader(pageId,headerIcon1,headerIcon2);
                	setMenuIcon(menuIcon);
                }
            });
        }

        @JavascriptInterface
        public void setHeaderMenu(int footerNumber) {
        }

        /**
         * Opens a fresh news list filtered by tag with the news header and records
         * webBackRequested.
         */
        @JavascriptInterface
        public void goto_news_ontag(final String tag) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bundle params = new Bundle();
                    // Without a "Back" key, navigateTo always builds a new list for this tag.
                    params.putString("Tag", tag);
                    navigateTo(PAGE_NEWS, params);
                    setHeader("t_news_tv", "h_watch.png", "h_favorite.png");
                    setMenuIcon("h_menu.png");
                    webBackRequested = true;
                }
            });
        }

        @JavascriptInterface
        public void gotoMyMenu() {
        }

        /**
         * Loads the search result detail address in the container with userId as the second
         * argument.
         */
        @JavascriptInterface
        public void gotoMainAnimateOnline(final String userId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    d().a()
                            .a(R.id.container, WebFragment.newInstance(getString(R.string.search_result_detail_url), userId))
                            .b();
                }
            });
        }

        @JavascriptInterface
        public void gotoMainAlert() {
        }

        @JavascriptInterface
        public void gotoMyAlertHistory(String value) {
        }

        @JavascriptInterface
        public void hideTopMenu() {
        }

        @JavascriptInterface
        public void showTopMenu() {
        }

        /**
         * Marks the user logged in, saves that through the application with prefs, and
         * re-registers the device; onlogincall does the same.
         */
        @JavascriptInterface
        public void onlogin(String value) {
            loggedIn = true;
            app.setLoggedIn(prefs, loggedIn);
            registerDevice();
        }
        
        @JavascriptInterface
        public void onlogincall() {
            loggedIn = true;
            app.setLoggedIn(prefs, loggedIn);
            registerDevice();
        }

        /**
         * Logout saves the logged-out state, re-registers, and hides the notice badge by setting
         * noticeRead true.
         */
        @JavascriptInterface
        public void onlogout() {
            loggedIn = false;
            app.setLoggedIn(prefs, loggedIn);
            registerDevice();
            // Set before the posted update, so the badge reads the new value; a later registration
            // reply can change it again.
            noticeRead = true;
            
            runOnUiThread(new Runnable() {
				@Override
				public void run() {
					((ImageView)findViewById(R.id.main_activity_new_icon))
					.setVisibility(noticeRead ? View.INVISIBLE : View.VISIBLE);
				}
            });
        }
        
        /**
         * Shows the maintenance page from its resource path in the container.
         */
        @JavascriptInterface
        public void gotoMaintenance() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	d().a()
                    .a(R.id.container, WebFragment.newInstanceForPath(getString(R.string.url_maintenance)))
                    .b();
                }
            });
        }
        /**
         * Reloads the current web page, as long as the container holds a WebFragment.
         */
        @JavascriptInterface
        public void retry() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.support.v4.app.f fragment = d().a(R.id.container);
                    if (fragment instanceof WebFragment) {
                        WebFragment webFragment = (WebFragment) fragment;
                        webFragment.webView.reload();
                    }
                }
            });
        }
        /**
         * The device id and FCM token are returned directly to the page script, with no thread
         * switch.
         */
        @JavascriptInterface
        public String getDeviceId() {
            return app.getDeviceId();
        }
        @JavascriptInterface
        public String getGCMRegId() {
            return app.getFcmToken();
        }
        /**
         * Forces the window to full brightness for a few seconds and records the previous level
         * once, so several quick calls restore the first saved value.
         */
        @JavascriptInterface
        public void lighton_tag() {
			runOnUiThread(new Runnable() {
				public void run() {
					final WindowManager.LayoutParams param = getWindow().getAttributes();
					// Saving only when no override is active stops a second call from storing 1.0
					// as the level to restore.
					if (!brightnessOverridden) {
						savedBrightness = param.screenBrightness;
					}
					// 1.0 is the maximum window brightness value.
					param.screenBrightness = 1.0F;
					getWindow().setAttributes(param);
					brightnessOverridden = true;
				}
			});
			// Restore the previous brightness after five seconds
			Handler handler = new Handler();
			handler.postDelayed(restoreBrightnessTask, 5000);
        }
        /**
         * Opens the share dialog with the given parameters and code.
         */
        @JavascriptInterface
        public void open_sharewindow(final String params, String gacode) {
            ShareDialog.newInstance(params, gacode).a(d(),"dialog");
        }
        
        /**
         * Opens params in an installed app when packageName is installed, otherwise opens the
         * store page for that package; null arguments do nothing.
         */
        @SuppressLint("NewApi")
		@SuppressWarnings("deprecation")
		@JavascriptInterface
        public void checkMarket(final String params, final String packageName) {
            if (params != null && packageName != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A lookup failure leaves hasPackage false, which sends the user to the
                        // store page.
                        boolean hasPackage = false;
                        try {
                            ApplicationInfo ai = getPackageManager().
                                    getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                            // An ApplicationInfo returned for the package counts as installed.
                            if (ai != null) {
                                hasPackage = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Both intents use new-task and multiple-task flags, so the target
                            // opens in its own task.
                            if (hasPackage) {
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(params));
                                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(sendIntent);
                            } else {
                                Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(sendIntent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

    }
}
