package com.garvebex.read.book.cafe.novel.ui.user.activity.setting

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.config.tool.DateTimeUtils
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.main.WebHtmlActivity
import java.util.Date

class AboutUsActivity : BaseActivity<Any>(), View.OnClickListener {
    var textView_versionCode: TextView? = null
    var textView_versionBody: TextView? = null

    var textView_yhsyxy: TextView? = null
    var textView_yszc: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.about_us_activity
    }

    override fun initData() {

    }

    override fun initView() {
        textView_versionCode = findViewById(R.id.textView_versionCode)
        textView_versionBody = findViewById(R.id.textView_versionBody)

        textView_yhsyxy = findViewById(R.id.textView_yhsyxy)
        textView_yszc = findViewById(R.id.textView_yszc)

        setToolBar(R.drawable.ic_return,
                getString(R.string.about_cafe_text),
                "",
                0,
                "")

        // Each view is filled only if findViewById found it, so a layout without one of these ids
        // leaves that spot empty instead of throwing.
        if (textView_versionCode != null) textView_versionCode!!.text = "V" + Utils.getVersionName(ApplicationContext.context())
        if (textView_versionBody != null) textView_versionBody!!.text = "Copyright " + DateTimeUtils.formatDateYear(Date())

        if (textView_yhsyxy != null) textView_yhsyxy!!.setOnClickListener(this)
        if (textView_yszc != null) textView_yszc!!.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id; a null view or any other id matches no branch and does
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView_yhsyxy -> {
                // WebHtmlActivity gets the address under the extra key webUrl and the localized
                // heading under title; the second branch differs only in path and string.
                startActivity(Intent(this, WebHtmlActivity::class.java)
                        .putExtra("webUrl", ServerEndpoint.url("/web/items.html"))
                        .putExtra("title", getString(R.string.user_agreement_text)))
            }

            R.id.textView_yszc -> {
                startActivity(Intent(this, WebHtmlActivity::class.java)
                        .putExtra("webUrl", ServerEndpoint.url("/web/privacy.html"))
                        .putExtra("title", getString(R.string.user_privacy_statement_text)))
            }
        }
    }

    /**
     * This screen sends no request, so the result callback has nothing to handle.
     */
    override fun onSuccessful(o: Any?, requestCode: Int, parm: Map<*, *>) {
    }
}
