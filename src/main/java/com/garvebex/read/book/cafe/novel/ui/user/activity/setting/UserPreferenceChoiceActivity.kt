/*
 * Lets the user pick one of two reading preferences, stored as 1 or 2, and submit it. The two
 * category views call selectBoyView or selectGirlView, which set mPreferenceId and move the icon
 * to the chosen view. The finish button stores the value in UserInfoManager, then sends it through
 * UserHttpClient with this activity as the callback. Both callbacks act only on code 70002:
 * onSuccessful copies each recognized returned setting into UserInfoManager. Both then finish the
 * screen, starting MainActivity first only while isFinish is false.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting

import android.view.View
import android.widget.TextView
import com.garvebex.read.book.cafe.novel.MainActivity
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.bean.request.UserSettings
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.QuickClickUtils
import com.garvebex.read.book.cafe.novel.config.tool.showToast
import com.garvebex.read.book.cafe.novel.net.UserHttpClient
import com.garvebex.read.book.cafe.novel.resources.type.UserSettingType
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity

class UserPreferenceChoiceActivity : BaseActivity<View>(), View.OnClickListener {
    var userPreference_categoryBoy: TextView? = null
    var userPreference_categoryGirl: TextView? = null

    var textView_finishBtn: TextView? = null

    /**
     * Starts at 1, so submitting without tapping either option sends 1.
     */
    var mPreferenceId: Int = 1
    /**
     * Set to true by the finish button before the request goes out; both callbacks read it to
     * decide whether to open MainActivity before finishing.
     */
    var isFinish: Boolean = false

    /**
     * Records choice 1; selectGirlView records 2. Only the chosen option shows its icon.
     */
    private fun selectBoyView() {
        this.mPreferenceId = 1
        if (userPreference_categoryBoy != null)
            userPreference_categoryBoy!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_boy, 0, 0)

        if (userPreference_categoryGirl != null)
            userPreference_categoryGirl!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    private fun selectGirlView() {
        this.mPreferenceId = 2
        if (userPreference_categoryGirl != null)
            userPreference_categoryGirl!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_girl, 0, 0)

        if (userPreference_categoryBoy != null)
            userPreference_categoryBoy!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_preference_choice_activity
    }

    override fun initData() {

    }

    override fun initView() {
        userPreference_categoryBoy = findViewById(R.id.userPreference_categoryBoy)
        userPreference_categoryGirl = findViewById(R.id.userPreference_categoryGirl)
        textView_finishBtn = findViewById(R.id.textView_finishBtn)

        setToolBar(R.drawable.ic_return,
                getString(R.string.preferences_setting),
                "",
                0,
                "")

        if (userPreference_categoryBoy != null) userPreference_categoryBoy!!.setOnClickListener(this)
        if (userPreference_categoryGirl != null) userPreference_categoryGirl!!.setOnClickListener(this)
        if (textView_finishBtn != null) textView_finishBtn!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.userPreference_categoryBoy -> selectBoyView()
            R.id.userPreference_categoryGirl -> selectGirlView()
            R.id.textView_finishBtn -> {
                // The submit runs only when QuickClickUtils.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (QuickClickUtils.isFastClick()) {
                    this.isFinish = true

                    // The request body holds a single entry keyed by the Preference type's id;
                    // choosing the second option sends the Preference id mapped to 2.
                    val userSettings = UserSettings()
                    val settings: MutableMap<String, Int> = HashMap()
                    userSettings.settings = settings
                    settings[UserSettingType.Preference.id] = this.mPreferenceId

                    // Written locally before the request is sent, so the local value is already
                    // set whatever the server replies.
                    UserInfoManager.setSettings(UserSettingType.Preference, this.mPreferenceId)

                    // Passing this as the callback routes the outcome to onSuccessful or onFail
                    // below; listCompositeDisposable is inherited from BaseActivity.
                    UserHttpClient.getInstance().userSettings(this@UserPreferenceChoiceActivity,
                            listCompositeDisposable,
                            this@UserPreferenceChoiceActivity, false, userSettings)
                }
            }
        }
    }

    /**
     * The hint is shown for every failure, but the screen closes only when httpcode is 70002; any
     * other failure leaves the user here to try again.
     */
    override fun onFail(errorHint: String?, httpcode: Int, responseCode: Int, parm: Map<*, *>?) {
        showToast(errorHint)
        if (httpcode == 70002) {
            if (!this.isFinish) {
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
                LogUtils.logi("damiaomiao11")
                startActivity(MainActivity::class.java)
            }
            finish()
        }
    }

    override fun onSuccessful(o: Any?, requestCode: Int, parm: Map<*, *>) {
        // Any requestCode other than 70002 is ignored.
        if (requestCode == 70002) {
            // The result is cast unchecked to a map from setting id to value; ids
            // UserSettingType.getById doesn't recognize are skipped, so a reply holding the
            // Preference id mapped to 2 plus an unknown key stores only Preference = 2.
            for ((key, value) in (o as Map<String, Int>)) {
                val userSettingType: UserSettingType? = UserSettingType.getById(key)
                if (userSettingType != null) {
                    UserInfoManager.setSettings(userSettingType, value)
                }
            }
            LogUtils.logi("damiaomiao10")
            if (!this.isFinish) {
                startActivity(MainActivity::class.java)
            }
            finish()
        }
    }
}
