/*
 * Shows a feedback conversation as a chat. Messages from the user use the right-aligned layout
 * with the current user's avatar. Operator replies use the left-aligned layout with the app's
 * round logo. Each bean's item type chooses its layout and the avatar branch.
 */
package com.garvebex.read.book.cafe.novel.adapter.user;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.type.FeedbackMessageType;
import com.garvebex.read.book.cafe.novel.resources.user.UserMyFeedBackBean;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.Date;

public class UserMyFeedBackQuickAdapter extends BaseMultiItemQuickAdapter<UserMyFeedBackBean, BaseViewHolder> {
    public UserMyFeedBackQuickAdapter() {
        // Each bean's item type must equal one of these two ids to get a layout.
        addItemType(FeedbackMessageType.User.getId(), R.layout.user_feedback_item_right);
        addItemType(FeedbackMessageType.Operator.getId(), R.layout.user_feedback_item_left);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserMyFeedBackBean item) {
        // createTime is taken as a count of milliseconds since the epoch. It is parsed only when
        // it is non-blank and all digits, so text like "-5" or "12:30" leaves the time view
        // unchanged rather than throwing.
        if (Utils.isNotBlank(item.createTime) && TextUtils.isDigitsOnly(item.createTime)) {
            helper.setText(R.id.time, new Date(Long.parseLong(item.createTime)).toLocaleString());
        }
        helper.setText(R.id.content, item.content);

        if (helper.getItemViewType() == FeedbackMessageType.Operator.getId()) {
            GlideLoadUtils.getInstance().glideLoad(getContext(), R.drawable.ic_logo_round, (ImageView) helper.getView(R.id.head), false);
        } else {
            // The avatar comes from the signed-in user's info, not from the message. A blank URL
            // leaves the image view as it is.
            String headUrl = UserInfoManager.getUserInfo().headurl;
            if (Utils.isNotBlank(headUrl)) {
                GlideLoadUtils.getInstance().glideLoad(getContext(), headUrl, (ImageView) helper.getView(R.id.head), false);
            }
        }
    }
}
