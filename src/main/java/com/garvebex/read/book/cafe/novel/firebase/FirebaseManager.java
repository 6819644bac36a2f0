/*
 * Registers the device with Firebase Cloud Messaging and passes its token to the backend. init
 * turns on auto-init and, only when Play services report success, calls getToken, which requests
 * the token asynchronously and subscribes to one fixed topic. The token then reaches
 * sendAndSaveToken, which always stores it locally but uploads it only when a user id is set;
 * otherwise it parks the token in needUploadDeviceToken. This object is the upload's
 * SubscriberListener, and a successful upload clears the parked token.
 */
package com.garvebex.read.book.cafe.novel.firebase;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garvebex.read.book.cafe.novel.commonlib.network.SubscriberListener;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;

import io.reactivex.internal.disposables.ListCompositeDisposable;

import java.util.Map;

public class FirebaseManager implements SubscriberListener {
    private static final String TAG = "cafeno.firebase";
    /**
     * Created on first use by getComp and handed to every token upload as its disposable
     * container.
     */
    private static ListCompositeDisposable listCompositeDisposable;
    /**
     * Holds a token that was stored while no user id was set and so was not uploaded; onSuccessful
     * resets it to null after any successful upload.
     */
    public static String needUploadDeviceToken = null;
    private static FirebaseManager instance = new FirebaseManager();
    private FirebaseManager() {

    }

    private static ListCompositeDisposable getComp(){
        if (listCompositeDisposable == null) {
            listCompositeDisposable = new ListCompositeDisposable();
        }
        return listCompositeDisposable;
    }

    public static FirebaseManager getInstance(){
        if (instance == null){
            synchronized (FirebaseManager.class){
                if (instance == null){
                    instance = new FirebaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only ConnectionResult.SUCCESS counts as available; every other status is logged and yields
     * false.
     */
    private boolean isGoolgePlayServiceAvailable(Context context){
        int statueCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (statueCode == ConnectionResult.SUCCESS){
            return true;
        } else {
            Log.i(TAG, "device is not support google play service");
            return false;
        }
    }

    /**
     * Both calls only start asynchronous tasks, so each try catches only exceptions thrown while
     * starting them. A failed token task is ignored, and the subscribe result is only logged.
     */
    public void getToken(Context con){
        try {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()){
                            String token = task.getResult();
                            Log.i(TAG, "getToken firbase token :"+token);
                            sendAndSaveToken(con, token);
                        }
                    });
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        try {
            FirebaseMessaging.getInstance().subscribeToTopic("cafenovel_book")
                    .addOnCompleteListener(task -> {
                        String msg = "message subscribe success";
                        if (!task.isSuccessful()) {
                            msg = "message subscribe fail";
                        }
                        Log.d(TAG, msg);
                    });
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public void init(Context con){
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
            //如果有服务者，则获取token。
            if (isGoolgePlayServiceAvailable(con)){
                getToken(con);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }


    /**
     * A null or empty token is ignored. Otherwise the token is saved locally before the user
     * check. For example, with an empty userId and token "abc", "abc" is stored and parked, and no
     * request is made.
     */
    public void sendAndSaveToken(Context con,String token){
        if (TextUtils.isEmpty(token)){
            return ;
        }
        try {
            MMKVUserManager.getInstance().saveDeviceToken(token);
            //上传token。
            if (TextUtils.isEmpty(UserInfoManager.getUserInfo().userId)){
                needUploadDeviceToken = token;
                return;
            }
            // With this as the listener, the result arrives in onSuccessful or onFail; onFail does
            // nothing, so a failed upload leaves needUploadDeviceToken unchanged.
            UserHttpClient.getInstance().updateDeviceToken(con, getComp(),this,token,0);
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

    @Override
    public void onSuccessful(Object object, int searchType, Map map) {
        // 如果修改成功，则清空
        needUploadDeviceToken = null;
    }

    @Override
    public void onFail(String info, int code, int searchType, Map map) {

    }
}
