/*
 * Declares the callbacks SplashActivity implements as the splash view and the calls it makes on
 * its presenter.
 */
package jp.elteFen.app.ui.splash;

import android.content.Context;
import android.location.Location;

import jp.elteFen.core.EAPError;
import jp.elteFen.core.presentation.BasePresenter;
import jp.elteFen.core.presentation.BaseView;

public class SplashContract {
    public interface View extends BaseView {
        /**
         * 位置情報が使用しない場合や 位置情報が使用不可能もしくは 近距離店舗が見つからない場合のイベント
         */
        void moveNextEvent();

        void startActivityEvent();

        void showXPtkErrorDialog(EAPError xptkError);

        void moveMemberShipMenu();
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * SplashActivity passes the stored auth token together with false.
         */
        void getLoginUserInfo(String ecAuthToken, Boolean flag);

        void getLotteryNumber();

        void getStoreNear(Location location);

        boolean isLocationEnabled(Context context);

        /**
         * SplashActivity emits 2 when this returns true and 0 otherwise.
         */
        boolean shouldDisplayAccountInfoFirst();
    }
}
