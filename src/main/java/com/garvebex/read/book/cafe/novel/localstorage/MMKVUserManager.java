/*
 * Singleton over the MMKV store "config_user", created on first use. It holds the user's profile
 * strings, VIP and behaviour flags, the messaging device token, a per-day read flag and per-user
 * values. Keys that include UserUtils.getUserId() resolve differently once the user id changes;
 * all other keys are shared across users. saveUserInfo and saveUserConduct copy server beans into
 * these keys, and saveUserConduct then posts refresh events.
 */
package com.garvebex.read.book.cafe.novel.localstorage;

import com.torlalor.codec.proguardapp.user.UserInfoShadow;
import com.tencent.mmkv.MMKV;
import com.garvebex.read.book.cafe.novel.config.global.bean.AccountBean;
import com.garvebex.read.book.cafe.novel.config.tool.DateTimeUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.resources.user.UserConductBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalHomeHeadBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class MMKVUserManager {
    private String KEY_USER_MMKV = "config_user";

    private MMKV mMMKV;

    private static volatile MMKVUserManager sManager;

    private MMKVUserManager() {
        mMMKV = MMKV.mmkvWithID(KEY_USER_MMKV);
    }

    public static MMKVUserManager getInstance() {
        if (sManager == null) {
            synchronized (MMKVUserManager.class) {
                if (sManager == null) {
                    sManager = new MMKVUserManager();
                }
            }
        }
        return sManager;
    }

    /**
     * 保存用户名
     *
     * @param userName
     */
    public void saveUserName(String userName) {
        mMMKV.edit().putString("userName", userName).apply();
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return mMMKV.getString("userName", "");
    }

    /**
     * 获取用户头像
     */
    public String getUserAvatar() {
        return mMMKV.getString("userAvatar", "");
    }

    /**
     * Returns 0 when the setting was never saved.
     */
    public int getUserPushSettingOpen() {
        return mMMKV.getInt("isPushSettingOpen", 0);
    }

    /**
     * 保存用户头像
     *
     * @param userAvatar
     */
    public void saveUserAvatar(String userAvatar) {
        mMMKV.edit().putString("userAvatar", userAvatar).apply();
    }


    /**
     * 保存用户描述
     *
     * @param userDes
     */
    public void saveUserDes(String userDes) {
        mMMKV.edit().putString("userDes", userDes).apply();
    }

    /**
     * 获取用户描述
     */
    public String getUserDes() {
        return mMMKV.getString("userDes", "");
    }


    public void saveDeviceToken(String deviceToken) {
        mMMKV.edit().putString("firebase_deviceToken", deviceToken).apply();
    }

    /**
     * Returns "" until a token has been saved; push receipts send this value as their client id.
     */
    public String getDeviceToken() {
        return mMMKV.getString("firebase_deviceToken", "");
    }

    public void saveUserPushSettingOpen(int open){
        mMMKV.edit().putInt("isPushSettingOpen", open).apply();
    }

    public void savePageLoaderMap(String bookId,String pageLoaderMap){
        // The key joins the current user id and the book id. For example, user 42 and book 7 give
        // "userId_42_bookId7", so each user keeps separate data per book.
        mMMKV.edit().putString("userId_"+ UserUtils.getUserId()+"_bookId"+bookId, pageLoaderMap).apply();
    }

    public String getPageLoaderMap(String bookId){
        return mMMKV.getString("userId_"+ UserUtils.getUserId()+"_bookId"+bookId,"");
    }

    /**
     * Clears the user id and token and the account, blanks the profile strings and sets
     * isShowVip to 0. It does not touch the device token, the push setting, the login type or the
     * keys scoped by user id.
     */
    public void clearAllUserInfo() {
        UserInfoShadow.setUserId("");
        UserInfoShadow.setUserToken("");
        AccountBean.INSTANCE.clear();
        // Blanked fields are written as "" rather than removed, so their getters return "" just as
        // for keys that were never set.
        saveUserName("");
        saveUserAvatar("");
        saveUserDes("");
        saveUserBackgroundUrl("");
        saveUserPlusVipEndDes("");
        saveUserPremiumVipEndDes("");
        saveIsShowVip(0);
    }

    public void saveUserPremiumVipEndDes(String premiumvipEndDes) {
        mMMKV.edit().putString("premiumvipEndDes", premiumvipEndDes).apply();
    }

    public void saveUserPlusVipEndDes(String plusvipEndDes) {
        mMMKV.edit().putString("plusvipEndDes", plusvipEndDes).apply();
    }

    /**
     * getIsShowVip and getUserIsShowVip read the same "isShowVip" key, which saveIsShowVip,
     * saveUserIsShowVip and clearAllUserInfo all write.
     */
    public int getIsShowVip(){
        return mMMKV.getInt("isShowVip",0);
    }

    public void saveIsShowVip(int isShow){
        mMMKV.edit().putInt("isShowVip",isShow).apply();
    }

    public void saveUserBackgroundUrl(String backgroundUrl) {
        mMMKV.edit().putString("userBackgroundUrl", backgroundUrl).apply();
    }

    /**
     * Each local day gets its own "read_today_" key in yyMMdd form; keys from earlier days stay
     * stored.
     */
    public void setReadToday(){
        mMMKV.putBoolean("read_today_"+getTodayDateStr(),true);
    }

    public String getTodayDateStr(){
        // SimpleDateFormat uses the device's default time zone, so "today" follows the local
        // calendar.
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        String dateStr = format.format(new Date());
        return dateStr;
    }

    public boolean getReadToday(){
        return mMMKV.getBoolean("read_today_"+getTodayDateStr(),false);
    }

    /**
     * The Integer is unboxed, so null throws NullPointerException. The value is stored under the
     * current user id, and the getters return -1 when nothing was saved for that user, which is
     * distinct from a saved 0.
     */
    public void saveSurplusPopupFree(Integer surplusPopupFree){
        mMMKV.edit().putInt("surplusPopupFree"+UserUtils.getUserId(),surplusPopupFree).apply();
    }

    public void saveSurplusAdvertisFree(Integer surplusAdvertisFree){
        mMMKV.edit().putInt("surplusAdvertisFree"+UserUtils.getUserId(),surplusAdvertisFree).apply();
    }

    public int getSurplusPopupFree(){
        return mMMKV.getInt("surplusPopupFree"+UserUtils.getUserId(),-1);
    }

    public int getSurplusAdvertisFree(){
        return mMMKV.getInt("surplusAdvertisFree"+UserUtils.getUserId(),-1);
    }

    /**
     * The Integer is unboxed here too, so null throws NullPointerException.
     */
    public void saveNewUserState(Integer  newUserState){
        mMMKV.edit().putInt("newUserState",newUserState).apply();
    }

    /**
     * saveUserInfo writes -1 here when the bean has no login type.
     */
    public void saveLoginType(int type){
        mMMKV.edit().putInt("loginType",type).apply();
    }

    /**
     * conductBean must be non-null. Each null flag is stored as 0, and both refresh events are
     * posted only after all five writes, so their receivers read the new values.
     */
    public void saveUserConduct(UserConductBean conductBean) {
        MMKVUserManager.getInstance().saveUserIsRegTimeOver(conductBean.isRegTimeOver());//是否注册时间过后一段时间
        MMKVUserManager.getInstance().saveUserIsReadPayChapter(conductBean.isReadPayChapter());//是否读过付费章节
        MMKVUserManager.getInstance().saveUserIsShowCoinVip(conductBean.isShowCoinVip());//是否显示金币vip
        MMKVUserManager.getInstance().saveUserIsShowVip(conductBean.isShowVip());//是否显示vip
        MMKVUserManager.getInstance().saveUserIsCoinDiscount(conductBean.isCoinDiscount());//是否显示金币折扣
        EventBus.getDefault().post(RefreshEvent.REFRESH_VIPINFO);
        EventBus.getDefault().post(RefreshEvent.REFRESH_MY_HEADINFO);
    }

    /**
     * A null bean is ignored. A blank premium due time is stored as "", a null isShow as 0, and a
     * null loginType as -1.
     */
    public void saveUserInfo(UserPersonalHomeHeadBean userInfo) {
        if (userInfo != null) {
            UserInfoShadow.setUserId(userInfo.userId);
            MMKVUserManager.getInstance().saveUserName(userInfo.userName);//保存用户名
            MMKVUserManager.getInstance().saveUserAvatar(userInfo.headimgurl);//保存用户头像
            MMKVUserManager.getInstance().saveUserDes(userInfo.personalDes);//保存简介
            MMKVUserManager.getInstance().saveUserBackgroundUrl(userInfo.backgroundUrl);
            MMKVUserManager.getInstance().saveUserPremiumVipEndDes(Utils.isNotBlank(userInfo.premiumDueTime) ? DateTimeUtils.formateDate(userInfo.premiumDueTime) : "");
            MMKVUserManager.getInstance().saveIsShowVip(userInfo.isShow != null ? userInfo.isShow:0);
            if (userInfo.loginType!=null){
                MMKVUserManager.getInstance().saveLoginType(userInfo.loginType);
            }else {
                MMKVUserManager.getInstance().saveLoginType(-1);
            }
        }
    }

    /**
     * These flags read 0 when never saved, the same value the setters store for null.
     */
    public int getUserIsRegTimeOver() {
        return mMMKV.getInt("isRegTimeOver", 0);
    }

    public int getUserIsShowCoinVip() {
        return mMMKV.getInt("isShowCoinVip", 0);
    }

    public int getUserIsReadPayChapter() {
        return mMMKV.getInt("isReadPayChapter", 0);
    }

    public int getUserIsCoinDiscount() {
        return mMMKV.getInt("isCoinDiscount", 0);
    }

    public int getUserIsShowVip() {
        return mMMKV.getInt("isShowVip", 0);

    }

    public void saveUserIsShowVip(Integer state) {
        mMMKV.edit().putInt("isShowVip", state != null ? state : 0).apply();
    }

    public void saveUserIsRegTimeOver(Integer state) {
        mMMKV.edit().putInt("isRegTimeOver",state !=null ?state:0).apply();
    }

    public void saveUserIsReadPayChapter(Integer state){
        mMMKV.edit().putInt("isReadPayChapter",state !=null ?state:0).apply();
    }

    public void saveUserIsShowCoinVip(Integer state) {
        mMMKV.edit().putInt("isShowCoinVip",state !=null ?state:0).apply();
    }

    public void saveUserIsCoinDiscount(Integer state) {
        mMMKV.edit().putInt("isCoinDiscount",state !=null ?state:0).apply();
    }
}
