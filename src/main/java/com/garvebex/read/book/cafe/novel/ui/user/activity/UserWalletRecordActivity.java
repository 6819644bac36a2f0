/*
 * Shows three wallet record pages in a ViewPager under three tab labels: reward is page 0,
 * consumption page 1 and recharge page 2. A tab click and a page swipe both end in the same
 * set*Title method. That method stores the index in mCurPos, moves the pager and restyles all
 * three labels so only the active one is bold and highlighted. The starting page comes from the
 * intent's "pos" extra and is applied after the page listener is attached.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserWalletRecordFragmentPagerAdapter;
import com.garvebex.read.book.cafe.novel.config.tool.ParseToolKt;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;

import java.util.Map;

/**
 * 钱包记录
 */
public class UserWalletRecordActivity extends BaseActivity {
    @BindView(R.id.textView_recharge)
    TextView textViewCharge;
    @BindView(R.id.textView_consumption)
    TextView textViewConsume;
    @BindView(R.id.textView_reward)
    TextView textViewReward;
    @BindView(R.id.viewPager_user_wallet_record)
    ViewPager viewPagerUserWalletRecord;

    //用于判断选中哪一个的记录
    private int mCurPos;

    /**
     * 充值记录
     */
    private void setChargeTitle() {
        // All three labels are restyled on every switch, so the label that was active before loses
        // its bold and highlight colour.
        mCurPos = 2;
        viewPagerUserWalletRecord.setCurrentItem(2);
        setTextView(textViewCharge, 14, true, getResources().getColor(R.color.color_FF458EE8), 0);
        setTextView(textViewReward, 14, false, getResources().getColor(R.color.color_DE000000), 0);
        setTextView(textViewConsume, 14, false, getResources().getColor(R.color.color_DE000000), 0);
    }

    /**
     * 消费记录
     */
    private void setConsumeTitle() {
        mCurPos = 1;
        viewPagerUserWalletRecord.setCurrentItem(1);
        setTextView(textViewCharge, 14, false, getResources().getColor(R.color.color_DE000000), 0);
        setTextView(textViewReward, 14, false, getResources().getColor(R.color.color_DE000000), 0);
        setTextView(textViewConsume, 14, true, getResources().getColor(R.color.color_FF458EE8), 0);
    }

    /**
     * 打赏记录
     */
    private void setRewardTitle() {
        mCurPos = 0;
        viewPagerUserWalletRecord.setCurrentItem(0);
        setTextView(textViewCharge, 14, false, getResources().getColor(R.color.color_DE000000), 0);
        setTextView(textViewReward, 14, true, getResources().getColor(R.color.color_FF458EE8), 0);
        setTextView(textViewConsume, 14, false, getResources().getColor(R.color.color_DE000000), 0);
    }

    @OnClick({R.id.textView_recharge, R.id.textView_reward, R.id.textView_consumption})
    public void onViewClicked(View view) {
        // A click on the tab already shown is ignored by the mCurPos checks, so nothing is
        // restyled and the pager is not reset.
        switch (view.getId()) {
            case R.id.textView_recharge:
                //充值记录
                if (mCurPos != 2) {
                    setChargeTitle();
                }
                break;
            case R.id.textView_consumption:
                //消费记录
                if (mCurPos != 1) {
                    setConsumeTitle();
                }
                break;
            case R.id.textView_reward:
                //打赏记录
                if (mCurPos != 0) {
                    setRewardTitle();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_wallet_record_activity;
    }

    @Override
    public void initView() {
        if (null != getIntent()) {
            // Without a "pos" extra the screen opens on page 0 (reward); the value is passed
            // unchecked to setCurrentItem at the end of this method, and ViewPager clamps it to
            // the adapter's range.
            mCurPos = getIntent().getIntExtra("pos", 0);
        }
        setToolBar(R.drawable.ic_return, getString(R.string.record), "", 0, "");
        viewPagerUserWalletRecord.setAdapter(new UserWalletRecordFragmentPagerAdapter(getSupportFragmentManager()));
        // With a limit of 3, up to three pages on each side of the current one stay attached, so
        // swiping between the record tabs keeps their fragments.
        viewPagerUserWalletRecord.setOffscreenPageLimit(3);
        viewPagerUserWalletRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe lands here and maps the index to the same title method a tab click uses;
                // a position above 2 leaves the labels unchanged.
                mCurPos = position;
                if (mCurPos == 0) {
                    setRewardTitle();
                } else if (mCurPos == 1) {
                    setConsumeTitle();
                } else if (mCurPos == 2) {
                    setChargeTitle();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs only after the listener is added, so a change of page made here reaches
        // onPageSelected.
        viewPagerUserWalletRecord.setCurrentItem(mCurPos);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The superclass gets a fresh Bundle rather than outState, so whatever it saves is not
        // kept in outState and does not come back on recreation.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public void onSuccessful(Object o, int requestApiId, Map map) {

    }


    private void setTextView(TextView textView, int siZe, boolean isBlod, int color, int imgHead) {
        // The size is passed through sp2px and applied as raw pixels, so callers pass 14 and the
        // pixel value depends on the device.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ParseToolKt.sp2px(siZe, this));
        if (isBlod) {
            // Fake bold thickens the stroke of the current typeface rather than switching to a
            // bold font.
            textView.getPaint().setFakeBoldText(true);
        } else {
            textView.getPaint().setFakeBoldText(false);
        }
        textView.setTextColor(color);
        // imgHead fills the top compound drawable slot; every caller passes 0, which clears any
        // top drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, imgHead, 0, 0);
    }
}
