/*
 * Consumes one pending push message held in a static field. gotoPushMsg opens the screen the
 * message type selects, reports the click to the server and to event analytics, and clears the
 * message in a finally block. jump resolves the numeric type through PushMessageType and uses the
 * target as a book id or an activity id, depending on the type. Payment screens open only when the
 * user is logged in or the user info allows paying without login; otherwise the login screen
 * opens.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.bean.PushMsgBean;
import com.garvebex.read.book.cafe.novel.bean.request.PushMsgFeedbackRequest;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.type.PushMessageType;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;
import com.garvebex.read.book.cafe.novel.ui.activity.ActivityDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.libraries.activity.SignInActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserLoginActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyFeedBackActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserMyWalletActivity;
import com.garvebex.read.book.cafe.novel.ui.user.activity.UserVipActivity;

import java.util.HashMap;

public class PushMessageHelper {

    /**
     * Pending message read by both methods; jump reads it with no null check of its own and relies
     * on the check in gotoPushMsg.
     */
    public static PushMsgBean pushMsgBean;

    public static final String key_msgid = "novel_msg_id";
    public static final String key_msgtype = "novel_msg_type";
    public static final String key_msgtarget = "novel_msg_target";

    public static boolean gotoPushMsg(Context context) {
        try {
            if (pushMsgBean != null) {
                // Navigation runs first. jump catches its own errors, so a failed launch still
                // sends the feedback and the event below.
                jump(context);

                PushMsgFeedbackRequest pushMsgFeedbackRequest = new PushMsgFeedbackRequest();
                pushMsgFeedbackRequest.msgid2 = pushMsgBean.msgId;
                // Sends feedback of type 2 carrying the message id and this device's push token.
                pushMsgFeedbackRequest.type = 2;

                pushMsgFeedbackRequest.pushClientId = MMKVUserManager.getInstance().getDeviceToken();
                UserHttpClient.getInstance().usermessage_pushfeedback(pushMsgFeedbackRequest);

                HashMap<String, String> param = new HashMap<>();
                param.put("op", "点击推送");
                param.put("msgId", "" + pushMsgBean.msgId);
                EventReportManager.getInstance().reportEvent(context, new EventVo("PushMessage", param));

                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after return true and after an exception, so a message
            // can't be opened again unless pushMsgBean is set anew.
            pushMsgBean = null;
        }
        return false;
    }

    private static void jump(Context context) {
        int msgType = pushMsgBean.msgType;
        String target = pushMsgBean.target;

        try {
            Intent intent;
            Bundle bundle;
            PushMessageType pushMessageType = PushMessageType.getById(msgType);
            // An unrecognized type id gives null here, so nothing opens, but gotoPushMsg still
            // reports the click.
            if (pushMessageType == null) return;
            LogUtils.logi("damiaomiao.jump:" + pushMessageType);
            switch (pushMessageType) {
                case BookDetail: {
                    BookBean bookBean = new BookBean();
                    // For book detail the target string is the book id, and the source is tagged
                    // PushMsg.
                    bookBean.setBookId(target);
                    bookBean.setFrom("PushMsg");

                    intent = new Intent(context, BookDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_NAME", bookBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    break;
                }
                case Library: {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("flag", 2);
                    LogUtils.logi("damiaomiao15");
                    context.startActivity(intent);
                    break;
                }
                case Sign: {
                    intent = new Intent(context, SignInActivity.class);
                    context.startActivity(intent);
                    break;
                }
                case BuyPremiunVip: {
                    Intent vipActivity;
                    // Opens the VIP page when logged in or when the user info allows paying
                    // without login; otherwise the user is sent to log in first.
                    if (UserUtils.isLogin() || UserInfoManager.getUserInfo().allowNoLoginPay) {
                        vipActivity = new Intent(context, UserVipActivity.class);
                    } else {
                        vipActivity = new Intent(context, UserLoginActivity.class);
                    }
                    context.startActivity(vipActivity);
                    break;
                }
                case BuyCoin:
                case SpecialChargeCoin: {
                    Intent coinActivity;
                    if (UserUtils.isLogin() || UserInfoManager.getUserInfo().allowNoLoginPay) {
                        coinActivity = new Intent(context, UserMyWalletActivity.class);
                        // Only the wallet route forwards the raw type id, under
                        // extraPushMessageType, so the wallet receives which of the two coin types
                        // led there.
                        coinActivity.putExtra(extraPushMessageType, msgType);
                    } else {
                        coinActivity = new Intent(context, UserLoginActivity.class);
                    }
                    context.startActivity(coinActivity);
                    break;
                }
                case FeedbackReply: {
                    intent = new Intent(context, UserMyFeedBackActivity.class);
                    context.startActivity(intent);
                    break;
                }

                case Activity: {
                    // A target that is not an integer is logged and leaves activityId at 0, and an
                    // id of 0 opens nothing.
                    int activityId = 0;
                    try {
                        activityId = Integer.parseInt(target);
                    } catch (Exception e) {
                        LogUtils.loge(target, e);
                    }

                    if (activityId != 0) {
                        intent = new Intent(context, ActivityDetailActivity.class);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("from", "push");
                        context.startActivity(intent);
                    }
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    // 推送消息类型在 intent extra 中的 key
    public static String extraPushMessageType = "extraPushMessage.type";

}
