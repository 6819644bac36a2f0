/*
 * A clickable text span whose type code selects both its colour and its click action. Type 3 opens
 * the privacy page and type 4 the agreement page, both in WebHtmlActivity, with a URL built by
 * ServerEndpoint and a localized title. Any other type does nothing when clicked.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;
import com.garvebex.read.book.cafe.novel.ui.main.WebHtmlActivity;

public class CustomeClickableSpan extends ClickableSpan {
    private Context mContext;
    private int mType;
    private String mText;

    public CustomeClickableSpan(Context context, int type, String text) {
        super();
        this.mContext = context;
        this.mType = type;
        this.mText = text;
    }

    @Override
    public void onClick(View view) {
        // The stored context must be able to start an activity, since it launches the web page
        // directly.
        if (mType == 3) {//privacy statemen
            //隐私声明
            mContext.startActivity(new Intent(mContext, WebHtmlActivity.class)
                    .putExtra("webUrl", ServerEndpoint.url("/web/privacy.html"))
                    .putExtra("title", mContext.getString(R.string.user_privacy_statement_text)));
        } else if (mType == 4) {//agreement
            //协议
            mContext.startActivity(new Intent(mContext, WebHtmlActivity.class)
                    .putExtra("webUrl", ServerEndpoint.url("/web/items.html"))
                    .putExtra("title", mContext.getString(R.string.user_agreement_text)));

        }

    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        if (mType == 1){
            // Type 1 draws in opaque dark grey; every other type, including the clickable 3 and 4,
            // uses the blue colour resource.
            ds.setColor(0xff333333);
        }else {
            ds.setColor(mContext.getResources().getColor(R.color.color_3385FD));
        }
        ds.setUnderlineText(false); // 不显示下划线
    }
}
