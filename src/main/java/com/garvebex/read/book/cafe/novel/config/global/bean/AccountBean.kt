/*
 * Holds the signed-in account's profile, membership and balance fields as one data-binding
 * observable, loading most of them from MMKV key-value storage when the object is first used. Each
 * setter updates the in-memory field and writes it back under the key it was read from, then
 * notifies bound views with a numeric property id. Nullable fields are written only when the new
 * value is non-null. The login type and the two balance strings come from UserInfoManager and
 * NumberToStringUtils instead, and their setters write nothing to storage. clear() resets the
 * session fields through these setters, so storage and bindings both follow.
 */
package com.garvebex.read.book.cafe.novel.config.global.bean

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.NumberToStringUtils
import com.garvebex.read.book.cafe.novel.config.tool.keyvalue.MmkvKeyValueMgr
import com.garvebex.read.book.cafe.novel.resources.type.LoginType
import java.io.Serializable

object AccountBean : BaseObservable(), Serializable {
    /**
     * Read once at initialization, and a null from storage falls back to an empty string, so the
     * getter never returns null.
     */
    private var _accountId: String = MmkvKeyValueMgr.get("accountId", "") ?: ""

    @Bindable
    fun getAccountId(): String = _accountId

    @Bindable
    fun setAccountId(accountId: String) {
        this._accountId = accountId
        MmkvKeyValueMgr.put("accountId", accountId)
        // Listeners learn which property changed only from this literal number, not from a name,
        // so it has to match the id the binding layer uses for accountId.
        notifyPropertyChanged(1)
    }

    private var _beenInvited: Boolean? = MmkvKeyValueMgr.get("beenInvited", false)

    @Bindable
    fun getBeenInvited(): Boolean? = _beenInvited

    @Bindable
    fun setBeenInvited(beenInvited: Boolean?) {
        this._beenInvited = beenInvited
        // A null argument changes the in-memory field but leaves the stored value alone, so the
        // previous non-null value is read back after a restart.
        beenInvited?.let { MmkvKeyValueMgr.put("beenInvited", it) }
        notifyPropertyChanged(2)
    }

    private var _feedAdType: Int = MmkvKeyValueMgr.get("feedAdType", 0) ?: 0

    @Bindable
    fun getFeedAdType(): Int = _feedAdType

    @Bindable
    fun setFeedAdType(feedAdType: Int) {
        this._feedAdType = feedAdType
        MmkvKeyValueMgr.put("feedAdType", feedAdType)
        notifyPropertyChanged(4)
    }

    /**
     * Unlike the non-null fields, no fallback is applied here, so this field and its getter may
     * hold null if storage returns null.
     */
    private var _freePostCardNum: Int? = MmkvKeyValueMgr.get("freePostCardNum", 0)

    /**
     * 免费邮寄明信片次数
     */
    @Bindable
    fun getFreePostCardNum(): Int? = _freePostCardNum

    /**
     * 免费邮寄明信片次数
     */
    @Bindable
    fun setFreePostCardNum(freePostCardNum: Int?) {
        this._freePostCardNum = freePostCardNum
        freePostCardNum?.let { MmkvKeyValueMgr.put("freePostCardNum", it) }
        notifyPropertyChanged(5)
    }

    private var _invitationCode: String? = MmkvKeyValueMgr.get("invitationCode", "")

    @Bindable
    fun getInvitationCode(): String? = _invitationCode

    @Bindable
    fun setInvitationCode(invitationCode: String?) {
        this._invitationCode = invitationCode
        invitationCode?.let { MmkvKeyValueMgr.put("invitationCode", it) }
        notifyPropertyChanged(6)
    }

    /**
     * Seeded from the user info record, not from MMKV, and setLoginType does not persist, so a
     * changed value lasts only until the next process start.
     */
    private var _loginType: Int = UserInfoManager.getUserInfo().loginType

    @Bindable
    fun getLoginType(): Int = _loginType

    @Bindable
    fun setLoginType(loginType: Int) {
        this._loginType = loginType
        notifyPropertyChanged(7)
    }

    private var _memberType: Int = MmkvKeyValueMgr.get("memberType", 0) ?: 0

    @Bindable
    fun getMemberType(): Int = _memberType

    @Bindable
    fun setMemberType(memberType: Int) {
        this._memberType = memberType
        MmkvKeyValueMgr.put("memberType", memberType)
        notifyPropertyChanged(8)
    }

    private var _membershipExpiration: Long = MmkvKeyValueMgr.get("membershipExpiration", 0L) ?: 0L

    @Bindable
    fun getMembershipExpiration(): Long = _membershipExpiration

    @Bindable
    fun setMembershipExpiration(membershipExpiration: Long) {
        this._membershipExpiration = membershipExpiration
        MmkvKeyValueMgr.put("membershipExpiration", membershipExpiration)
        notifyPropertyChanged(9)
    }

    private var _newUser: Boolean = MmkvKeyValueMgr.get("newUser", false) ?: false

    @Bindable
    fun getNewUser(): Boolean = _newUser

    @Bindable
    fun setNewUser(newUser: Boolean) {
        this._newUser = newUser
        // This setter only persists the value and sends no property-change notice for newUser.
        MmkvKeyValueMgr.put("newUser", newUser)
    }

    private var _readingGuideState: Int =
        MmkvKeyValueMgr.get("readingGuideState", 0) ?: 0

    @Bindable
    fun getReadingGuideState(): Int = _readingGuideState

    @Bindable
    fun setReadingGuideState(readingGuideState: Int) {
        this._readingGuideState = readingGuideState
        // Like setNewUser, this setter persists the value without notifying listeners.
        MmkvKeyValueMgr.put("readingGuideState", readingGuideState)
    }

    /**
     * Formatted balance text taken from NumberToStringUtils at load time. Only setSbBalance
     * refreshes it, and it stores nothing in MMKV.
     */
    private var _sbBalance: String = NumberToStringUtils.getUserSbNum()

    @Bindable
    fun getSbBalance(): String = _sbBalance

    /** The passed value is ignored; the balance is re-read from [NumberToStringUtils]. */
    @Bindable
    fun setSbBalance(sbBalance: String) {
        _sbBalance = NumberToStringUtils.getUserSbNum()
        notifyPropertyChanged(13)
    }

    private var _userAvatar: String? = MmkvKeyValueMgr.get("userAvatar", "")
    @Bindable
    fun getUserAvatar(): String? = _userAvatar

    @Bindable
    fun setUserAvatar(userAvatar: String?) {
        this._userAvatar = userAvatar
        userAvatar?.let { MmkvKeyValueMgr.put("userAvatar", it) }
        notifyPropertyChanged(14)
    }

    private var _userFirstBind: Boolean = MmkvKeyValueMgr.get("userFirstBind", false) ?: false

    @Bindable
    fun getUserFirstBind(): Boolean = _userFirstBind

    @Bindable
    fun setUserFirstBind(userFirstBind: Boolean) {
        this._userFirstBind = userFirstBind
        MmkvKeyValueMgr.put("userFirstBind", userFirstBind)
        notifyPropertyChanged(15)
    }

    private var _userNickname: String? = MmkvKeyValueMgr.get("userNickname", "")

    @Bindable
    fun getUserNickname(): String? = _userNickname

    @Bindable
    fun setUserNickname(userNickname: String?) {
        this._userNickname = userNickname
        userNickname?.let { MmkvKeyValueMgr.put("userNickname", it) }
        notifyPropertyChanged(16)
    }

    private var _userSite: Int = MmkvKeyValueMgr.get("userSite", 0) ?: 0

    @Bindable
    fun getUserSite(): Int = _userSite

    @Bindable
    fun setUserSite(userSite: Int) {
        this._userSite = userSite
        MmkvKeyValueMgr.put("userSite", userSite)
        notifyPropertyChanged(17)
    }

    /**
     * Zero here is both the value when nothing is stored and the value written by clear().
     */
    private var _userStartupBeginTime: Long = MmkvKeyValueMgr.get("userStartupBeginTime", 0L) ?: 0L

    @Bindable
    fun getUserStartupBeginTime(): Long = _userStartupBeginTime

    @Bindable
    fun setUserStartupBeginTime(userStartupBeginTime: Long) {
        this._userStartupBeginTime = userStartupBeginTime
        MmkvKeyValueMgr.put("userStartupBeginTime", userStartupBeginTime)
        notifyPropertyChanged(18)
    }

    private var _userToken: String? = MmkvKeyValueMgr.get("userToken", "")

    @Bindable
    fun getUserToken(): String? = _userToken

    @Bindable
    fun setUserToken(userToken: String?) {
        this._userToken = userToken
        userToken?.let { MmkvKeyValueMgr.put("userToken", it) }
        notifyPropertyChanged(19)
    }

    private var _wechatName: String? = MmkvKeyValueMgr.get("wechatName", "")

    @Bindable
    fun getWechatName(): String? = _wechatName

    @Bindable
    fun setWechatName(wechatName: String?) {
        this._wechatName = wechatName
        wechatName?.let { MmkvKeyValueMgr.put("wechatName", it) }
        notifyPropertyChanged(21)
    }

    /**
     * Formatted balance text taken from NumberToStringUtils at load time. Only setYbbBalance
     * refreshes it.
     */
    private var _ybbBalance: String = NumberToStringUtils.getUserYbbNum()

    @Bindable
    fun getYbbBalance(): String = _ybbBalance

    /** The passed value is ignored; the balance is re-read from [NumberToStringUtils]. */
    @Bindable
    fun setYbbBalance(ybbBalance: String) {
        _ybbBalance = NumberToStringUtils.getUserYbbNum()
        notifyPropertyChanged(22)
    }


    /**
     * Resets the account to a guest state through the setters, so each field is persisted where
     * its setter persists and announced where its setter notifies. Empty strings are passed
     * instead of null so the nullable setters actually overwrite their stored values. feedAdType,
     * membershipExpiration, readingGuideState and the two balances are not reset and keep their
     * values.
     */
    fun clear() {
        setAccountId("")
        // The guest id is kept in memory only, because setLoginType writes nothing to storage.
        // After a restart the value is re-read from UserInfoManager.
        setLoginType(LoginType.GUEST.id)
        setUserNickname("")
        setUserAvatar("")
        setUserSite(0)
        setUserFirstBind(false)
        setInvitationCode("")
        setWechatName("")
        setUserToken("")
        setBeenInvited(false)
        setFreePostCardNum(0)
        setUserStartupBeginTime(0L)
        setMemberType(0)
        // Stored as false, but its setter sends no change notice, so bound views are not told of
        // this reset.
        setNewUser(false)
    }
}
