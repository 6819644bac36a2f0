/*
 * Binds message-notice rows and handles taps on them. Recheck-order messages show a fixed success
 * text and their creation time. Each bind reattaches the click listener. Tapping a book-type
 * message opens BookDetailActivity for that book, and taps on other or unknown content types do
 * nothing. Rows always inflate user_message_notice_item.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.type.MessageContentType;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyMessageBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.view.HomeContract;

import java.util.Date;
import java.util.List;

public class UserMyMessageQuickAdapter extends BaseQuickAdapter<UserMyMessageBean, BaseViewHolder> {

    private HomeContract.MyMessageItemClickView mView;
    private int mAction;

    public UserMyMessageQuickAdapter(int layoutResId, @Nullable List<UserMyMessageBean> data, HomeContract.MyMessageItemClickView v, int action) {
        super(layoutResId, data);
        mView = v;
        mAction = action;

    }

    /**
     * The content type is resolved when the row is tapped. getById returning null means an
     * unrecognised id, and the tap is ignored.
     */
    private void setItemClick(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        helper.getView(R.id.constraintLayout_message_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageContentType contentType = MessageContentType.getById(item.contentType);
                if (contentType == null) {
                    return;
                }
                switch (contentType) {
                    case Book:
                        //故事类型的跳转
                        BookBean bean = new BookBean();
                        bean.setBookId(item.contentId);
                        bean.setFrom("message");
                        Intent intent = new Intent(getContext(), BookDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("BUNDLE_NAME", bean);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserMyMessageBean item) {
        // The listener is reattached on each bind, so a recycled row always opens the item it
        // currently shows.
        setItemClick(helper, item);
        // Only recheck-order messages get text here. A creation time that is not all digits leaves
        // the bottom line unset.
        if (item.contentType == MessageContentType.RecheckOrder.getId()) {
            helper.setText(R.id.textView_recordTop, getContext().getResources().getString(R.string.main_pay_recheck_order_success));
            if (Utils.isNotBlank(item.createTime) && TextUtils.isDigitsOnly(item.createTime)) {
                helper.setText(R.id.textView_recordBottom, new Date(Long.parseLong(item.createTime)).toLocaleString());
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        return new BaseViewHolder(inflater.inflate(R.layout.user_message_notice_item, parent, false));
    }
}
