/*
 * Shows two reader toggles: auto-subscribe, kept in UserInfoManager and sent to the server, and
 * the everbright state, kept only by SettingManager. initData reads both states into the check
 * images and dereferences them with !!, so initView must have bound the views first. A click flips
 * the matching flag and the image's selected state. The auto-subscribe toggle also swaps its label
 * and posts the new 0 or 1 value, while the other toggle only saves locally. onSuccessful copies
 * each recognized setting from a 70002 reply into UserInfoManager and refreshes isAutoSubscribe.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.localstorage.SettingManager
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity

class UserReadSettingActivity : BaseActivity<Any>(), View.OnClickListener {
    var textView_autoRead: TextView? = null

    var imageView_auto_read_check: ImageView? = null
    var imageView_readLight_check: ImageView? = null

    /**
     * Mirrors the SUBSCRIBE setting, where 1 means on.
     */
    private var isAutoSubscribe: Boolean = false

    private var isReadLight = false

    override fun getLayoutId(): Int {
        return R.layout.user_read_setting_activity
    }

    override fun initData() {
        // Only a stored value of exactly 1 counts as on; any other value leaves the toggle off.
        this.isAutoSubscribe = (UserInfoManager.getUserSettingOpenType(UserSettingType.SUBSCRIBE, 0) == 1)
        if (this.isAutoSubscribe) textView_autoRead?.setText(R.string.user_read_setting_activity_text_1)
        else textView_autoRead?.setText(R.string.user_read_setting_activity_text_3)

        isReadLight = SettingManager.getInstance().everbrightState

        // These !! calls throw if initView has not assigned the images yet, unlike the ?. used for
        // the label above.
        imageView_auto_read_check!!.setSelected(isAutoSubscribe)
        imageView_readLight_check!!.setSelected(isReadLight)
    }

    override fun initView() {
        setToolBar(R.drawable.ic_return,
                getString(R.string.reader_setting),
                "",
                0,
                "")


        imageView_auto_read_check = findViewById(R.id.imageView_auto_read_check)
        imageView_readLight_check = findViewById(R.id.imageView_readLight_check)
        textView_autoRead = findViewById(R.id.textView_autoRead)

        if (imageView_auto_read_check != null) imageView_auto_read_check!!.setOnClickListener(this)
        if (imageView_readLight_check != null) imageView_readLight_check!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageView_auto_read_check -> {
                // Flips the state, keeping the flag, the image's selected state and the label text
                // in step.
                if (!this.isAutoSubscribe) {
                    this.isAutoSubscribe = true
                    imageView_auto_read_check!!.setSelected(true)
                    textView_autoRead?.setText(R.string.user_read_setting_activity_text_1)
                } else {
                    this.isAutoSubscribe = false
                    imageView_auto_read_check!!.setSelected(false)
                    textView_autoRead?.setText(R.string.user_read_setting_activity_text_3)
                }

                // Converted to the 0 or 1 form the stored setting uses; turning the toggle on
                // sends the SUBSCRIBE id mapped to 1.
                val autoSubscribe = if (this.isAutoSubscribe) 1 else 0

                val userSettings = UserSettings()
                val settings: MutableMap<String, Int> = HashMap()
                userSettings.settings = settings
                settings[UserSettingType.SUBSCRIBE.id] = autoSubscribe
                // Stored locally before the request is sent; nothing in this class reverts it if
                // the request fails.
                UserInfoManager.setSettings(UserSettingType.SUBSCRIBE, autoSubscribe)
                UserHttpClient.getInstance().userSettings(this, listCompositeDisposable, this, false, userSettings)
            }
            R.id.imageView_readLight_check -> {
                if (!isReadLight) {
                    isReadLight = true
                    imageView_readLight_check!!.setSelected(true)
                } else {
                    isReadLight = false
                    imageView_readLight_check!!.setSelected(false)
                }
                // This toggle never reaches the server; its new state is saved only through
                // SettingManager.
                SettingManager.getInstance().saveEverbrightState(isReadLight)
            }
        }
    }

    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<*, *>?) {
        // Failure handling is left to BaseActivity; the toggled UI and local values stay as the
        // click left them.
        super.onFail(errorHint, httpcode, responseCode, parm)
    }

    override fun onSuccessful(o: Any, requestCode: Int, parm: Map<*, *>) {
        if (requestCode == 70002) {

            // The result is cast unchecked to a map from setting id to value; ids getById doesn't
            // recognize are skipped.
            for ((key, value1) in (o as MutableMap<String, Int>)) {
                val userSettingType = UserSettingType.getById(key)
                if (userSettingType != null) {
                    UserInfoManager.setSettings(userSettingType, value1)
                    // Only the flag is refreshed here; the check image and label keep what the
                    // last click or initData set.
                    if (UserSettingType.SUBSCRIBE == userSettingType) {
                        isAutoSubscribe = value1 == 1
                    }
                }
            }

        }
    }
}
