/*
 * Shows an error panel in the reader and passes the user's actions to a callback supplied by the
 * caller. Construction inflates the panel and looks up its views. refreshByErrorCode then makes
 * the panel visible, picks the message and the buttons to show from the error code, and installs
 * the touch and click handlers. Each handler reads the callback when the event fires, so
 * setCallback may be called before or after refreshByErrorCode.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.ViewGoneAndShowUtils;

/**
 * [中文名]
 * 书籍错误及无章节列表
 */
public class BookReadErrorLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Checked for null inside every handler; with no callback set, touches and clicks do nothing
     * beyond being consumed.
     */
    ReadErrCallback mCallback;
    private TextView error_msg;
    private View error_layout;
    private TextView retryTv;
    private View imageView_Back;
    private TextView textView_catalogView;

    public BookReadErrorLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public BookReadErrorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookReadErrorLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(){
        // Inflating with this as the root attaches the panel as a child, so the findViewById calls
        // below find its views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.readercore_layout_book_error_handle_item,this);
        error_msg = view.findViewById(R.id.error_msg);
        error_layout = view.findViewById(R.id.error_layout);
        retryTv = view.findViewById(R.id.retryTv);
        imageView_Back=view.findViewById(R.id.imageView_Back);
        textView_catalogView= view.findViewById(R.id.textView_catalogView);
        // Skips this layout's own drawing pass; the inflated children still draw.
        setWillNotDraw(true);
    }

    /**
     * Does nothing; the buttons use the lambdas set in refreshByErrorCode.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * The code -1 shows the message from text_0 and hides the catalog and retry buttons. Any other
     * code, such as 0 or 500, shows text_4 with both buttons. hideBack only controls the back
     * view.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void refreshByErrorCode(int errorCode, String error,boolean hideBack){
        ViewGoneAndShowUtils.getInstance().visible(this);
        if (hideBack){
            ViewGoneAndShowUtils.getInstance().gone(imageView_Back);
        }else {
            ViewGoneAndShowUtils.getInstance().visible(imageView_Back);
        }
        if (errorCode == -1){
            //无章节列表
            error_msg.setText(R.string.readercore_layout_book_error_handle_item_text_0);
            ViewGoneAndShowUtils.getInstance().gone(textView_catalogView);
            ViewGoneAndShowUtils.getInstance().gone(retryTv);
        }else {
            error_msg.setText(R.string.readercore_layout_book_error_handle_item_text_4);
            ViewGoneAndShowUtils.getInstance().visible(textView_catalogView);
            ViewGoneAndShowUtils.getInstance().visible(retryTv);
        }


        // Returning true for every event consumes all touches on the panel, so they do not reach
        // views beneath it. onTouch fires only on ACTION_UP, once per gesture. Each call replaces
        // the previous listener instead of adding another.
        error_layout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP){
                if (mCallback != null) {
                    mCallback.onTouch();
                }
            }
            return true;
        });

        // Setting these listeners again on each refresh replaces the earlier ones, so repeated
        // refreshes do not trigger duplicate callbacks.
        retryTv.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.refreshData();
            }
        });

        textView_catalogView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.toCatalog();
            }
        });

        imageView_Back.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onQuict();
            }
        });



    }

    public void setCallback(ReadErrCallback callback) {
        this.mCallback = callback;
    }


    /**
     * Actions the panel reports: retry, catalog, back, and a finger lift on the panel.
     */
    public interface ReadErrCallback {
        /**
         * 重新刷新数据
         */
        void refreshData();

        /**
         * 网络设置
         */
        void toNetSetting();

        /**
         * 目录
         */
        void toCatalog();

        /**
         * 退出
         */
        void onQuict();

        /**
         * Called when a touch on error_layout ends with ACTION_UP.
         */
        void onTouch();
    }

}
