/*
 * Builds a reusable title bar by inflating titlebar_layout into this LinearLayout and caching its
 * child views in init, which every constructor calls. Callers fill it through the setters for left
 * text, title and subtitle, or reach the left, middle, right and root containers directly to add
 * or hide content. Taps on the left container or the close view finish the hosting Activity.
 */
package com.garvebex.read.book.cafe.novel.commonlib.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.DisplayUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;

/**
 * @className: TitlebarView
 */
public class TitlebarView extends LinearLayout implements View.OnClickListener {

    private FrameLayout mRoot;
    private TextView mLeftText;
    private TextView mLeftBack;
    private TextView mMiddText;
    private TextView mLeftClose;
    private TextView mMiddSubText;
    private LinearLayout mMiddle;
    //左右两边通用的一个容器
    private FrameLayout mRight;
    private FrameLayout mLeft;

    public TitlebarView(Context context) {
        super(context);
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Casts the context to Activity, so the bar must be created with an Activity context; any
     * other context throws ClassCastException when the left side is tapped.
     */
    private void back() {
       ((Activity)getContext()).finish();
    }

    private void init() {
        // Inflating with attachToRoot true makes the layout's views children of this bar, so the
        // findViewById lookups below can find them and must run after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.titlebar_layout,this,true);
        mLeftText = findViewById(R.id.back_title);
        mLeftClose = findViewById(R.id.left_close);
        mMiddText = findViewById(R.id.main_title);
        mMiddSubText = findViewById(R.id.sub_title);
        mRight = findViewById(R.id.right);
        mLeft = findViewById(R.id.left);
        mMiddle = findViewById(R.id.middle);
        mRoot = findViewById(R.id.title_root);
        // Reads the same id as mLeftText, so getBack and getLeftBack return one and the same view.
        mLeftBack = findViewById(R.id.back_title);
        // The listener is on the whole left container, so a tap anywhere in it, not only on the
        // back text, reaches onClick.
        findViewById(R.id.left).setOnClickListener(this);
        findViewById(R.id.left_close).setOnClickListener(this);
    }

    public FrameLayout getRootContainer(){
        return mRoot;
    }

    public LinearLayout getMiddleContainer(){
        return mMiddle;
    }

    public TextView getBack(){
        return mLeftText;
    }

    public TextView getLeftBack() {
        return mLeftBack;
    }

    public TextView getLeftClose() {
        return mLeftClose;
    }

    /**
     * 返回左边布局的个控件使用
     */
    public FrameLayout getLeftContainer(){
        return mLeft;
    }

    public FrameLayout getRightContainer(){
        return mRight;
    }

    /**
     * 隐藏左边布局的布局
     */
    public void goneLeftContainer(){
        DisplayUtils.gone(mLeft);
    }

    public void goneRightContainer(){
        DisplayUtils.gone(mRight);
    }

    public void initStatusHeight() {
        // Layout params exist only once a parent has supplied them; before that the method returns
        // without change. The cast assumes the parent gives LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (layoutParams == null)
            return;
        layoutParams.topMargin = DisplayUtils.getStatusBarHeight(getContext());
        // Setting the params back is what makes the new top margin apply on the next layout pass.
        setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left || i == R.id.left_close) {
            back();
        }
    }


    public void setBgColor(int color){
        setBackgroundColor(color);
    }

    public void setLeftText(CharSequence charSequence) {
        mLeftText.setText(charSequence);
    }

    /**
     * 设置副标题
     */
    public void setSubTitle(CharSequence sub) {
        mMiddSubText.setText(sub);
    }

    public void setTitle(CharSequence title) {
        // Text that Utils.isNotBlank rejects is ignored and the previous title stays shown, unlike
        // setSubTitle, which sets whatever it receives.
        if (Utils.isNotBlank(title))
            mMiddText.setText(title);
    }
}
