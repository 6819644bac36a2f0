/*
 * Hosts UserVipFragment under a toolbar titled with the premium_vip string. start packs the source
 * page, card, VIP type and tag into the launching intent as extras.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garvebex.read.book.cafe.novel.R
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity
import com.garvebex.read.book.cafe.novel.ui.user.fragment.UserVipFragment

class UserVipActivity : BaseActivity<Any>() {

  override fun getLayoutId(): Int = R.layout.user_vip_activity

  override fun initData() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
  }

  override fun onSuccessful(o: Any, requestCode: Int, parm: Map<*, *>) {

  }

  override fun initView() {
    setToolBar(R.drawable.ic_return, getString(R.string.premium_vip),"",0,"")

    // Each call of initView adds a new fragment instance with the "UserVipFragment" tag.
    supportFragmentManager.beginTransaction()
      .add(R.id.user_vip_activity, UserVipFragment(), "UserVipFragment")
      .commitAllowingStateLoss()
  }

  companion object {
    @JvmOverloads
    fun start(context: Context, from_page: String? = null, from_card: String? = null, vipType: String = "", vipTag: Int = -1){
      val intent = Intent(context, UserVipActivity::class.java)
      intent.putExtra("from_page", from_page ?: "")
      intent.putExtra("from_card", from_card ?: "")
      intent.putExtra("vipType", vipType)
      intent.putExtra("vip_tag", vipTag)
      context.startActivity(intent)
    }
  }
}
