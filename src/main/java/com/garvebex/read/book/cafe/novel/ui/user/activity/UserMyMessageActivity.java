/*
 * Shows the user's messages in a ViewPager under a toolbar and opens on the page given by the
 * "pos" intent extra. mCurPos tracks the selected page: initView seeds it, and the page-change
 * listener and the click handler keep it current. Static helpers let other classes read or set it
 * and call the title methods. Network replies arrive in onSuccessful, keyed by apiCode, and
 * changeReadState reports a page as read using mCurPos plus one.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserMyMessageFragmentPagerAdapter;
import com.garvebex.read.book.cafe.novel.config.tool.ParseToolKt;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserMessageReadBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.Map;

public class UserMyMessageActivity extends BaseActivity {

    @BindView(R.id.viewPager_my_message)
    ViewPager viewPagerMyMessage;
    /**
     * Index of the selected pager page; onPageSelected writes it, and changeReadState and
     * onViewClicked read it.
     */
    private int mCurPos;

    @Override
    public int getLayoutId() {
        return R.layout.user_my_message_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra falls back to page 0.
            mCurPos = getIntent().getIntExtra("pos", 0);
        }

        toolBar.setToolBarBg(R.color.white);
        setToolBar(R.drawable.ic_return, getString(R.string.my_message), "", 0, "");

        viewPagerMyMessage.setAdapter(new UserMyMessageFragmentPagerAdapter(getSupportFragmentManager()));
        viewPagerMyMessage.setOffscreenPageLimit(1);

        // Registered before the setCurrentItem call below, so the initial jump already reaches
        // onPageSelected.
        viewPagerMyMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurPos = position;
                if (mCurPos == 0) {
                    setMessageTitle();
                } else if (mCurPos == 1) {
                    setNoticeTitle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Calling setCurrentItem for the page the pager already shows (0) fires no onPageSelected,
        // so page 0 sets its title directly. Any other index goes through the listener; for
        // example, pos 1 ends in setNoticeTitle.
        if (mCurPos == 0) {
            setMessageTitle();
        } else {
            viewPagerMyMessage.setCurrentItem(mCurPos);
        }
    }

    private void setMessageTitle() {

    }

    private void setNoticeTitle() {

    }

    /**
     * Converts textSize from sp to pixels first and applies it with COMPLEX_UNIT_PX, so the size
     * is scaled only once. drawableRes goes above the text, and 0 leaves that slot empty.
     */
    private void setTextView(TextView view, int textSize, boolean isBold, int textColor, int drawableRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParseToolKt.sp2px(textSize, this));
        view.getPaint().setFakeBoldText(isBold);
        view.setTextColor(textColor);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass gets a new empty Bundle instead of outState, so nothing it writes is kept
        // in outState.
        super.onSaveInstanceState(new Bundle());
    }

    /**
     * Acts only on a visible badge and hides it afterwards, so a second call sends no request. The
     * number sent is mCurPos + 1: page 0 sends 1 and page 1 sends 2.
     */
    private void changeReadState(ImageView img) {
        if (img != null && img.getVisibility() == View.VISIBLE) {
            int pos = mCurPos + 1;
            UserHttpClient.getInstance()
                    .changeMessageRead(this, listCompositeDisposable,
                            this, pos);
            img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessful(Object t, int apiCode, Map map) {
        // Only codes 5069 and 5070 are matched; any other apiCode passes through without effect.
        switch (apiCode) {
            case 5069:
                if (map != null) {
                    int mType = (int) map.get("messageType");
                }
                break;
            case 5070:
                final UserMessageReadBean mMessageCenterBean = (UserMessageReadBean) t;
                break;
        }

    }

    /**
     * Static accessors for mCurPos; setCurPos changes only the field and does not move the pager.
     */
    public static int getCurPos(UserMyMessageActivity activity) {
        return activity.mCurPos;
    }

    public static void setCurPos(UserMyMessageActivity activity, int pos) {
        activity.mCurPos = pos;
    }

    public static void updateMessageTitle(UserMyMessageActivity activity) {
        activity.setMessageTitle();
    }

    public static void updateNoticeTitle(UserMyMessageActivity activity) {
        activity.setNoticeTitle();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_message:
                // Switches only when the target page differs; onPageSelected then updates mCurPos
                // and the title.
                if (mCurPos != 0) {
                    viewPagerMyMessage.setCurrentItem(0);
                }
                break;
            case R.id.textView_notice:
                if (mCurPos != 1) {
                    viewPagerMyMessage.setCurrentItem(1);
                }
                break;
        }
    }
}
