/*
 * Stores analytics events locally, uploads them in batches and retries failed purchase
 * verifications. reportEvent queues one task on a single background thread. The task saves the
 * event, then uploads stored events, then resends every saved failed order, and each of those last
 * two steps runs at most once per server-time minute. addRetryOrder fills the order table, and a
 * successful retry deletes the row.
 */
package com.garvebex.read.book.cafe.novel.statistic;

import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torlalor.codec.proguardapp.report.StatReportShadow;
import com.garvebex.read.book.cafe.novel.ApplicationContext;
import com.garvebex.read.book.cafe.novel.bean.request.UserVerifyGoogleOrderRequest;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.database.AppDataBase;
import com.garvebex.read.book.cafe.novel.database.dao.EventReportDao;
import com.garvebex.read.book.cafe.novel.database.dao.VerifyFailOrderDao;
import com.garvebex.read.book.cafe.novel.database.dto.EventDto;
import com.garvebex.read.book.cafe.novel.database.dto.VerifyFailOrderDto;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件统计
 */
public class EventReportManager {


    /**
     * Created eagerly when the class loads, and its field initialisers fetch both DAOs from
     * AppDataBase at that moment.
     */
    private static EventReportManager instance = new EventReportManager();

    public static EventReportManager getInstance() {
        return instance;
    }

    private static final String TAG = "cafeno.EventReport";
    private static final String TAG_RETRY_ORDER = "cafeno.retryOrder";
    private static final Gson forceExposeAnnotationGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Leaves characters like <, > and = unescaped; used for log lines and the stored param JSON.
     */
    public static final Gson disableHtmlEscapingGson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * These hold minute numbers (server seconds / 60) of the last upload and the last retry pass.
     * They are read and written only inside threadPool tasks, which its single thread runs one at
     * a time.
     */
    private long lastEventReportMinute = 0;
    private long lastVerifyOrderMinute = 0;

    /**
     * One worker thread keeps saves, uploads and retries in submission order.
     */
    private ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private EventReportDao eventReportDao = AppDataBase.getInstance().getEventReportDao();
    private VerifyFailOrderDao verifyFailOrderDao = AppDataBase.getInstance().getVerifyFailOrderDao();

    private EventReportManager() {
    }

    /**
     * 添加待重新验证的订单
     */
    public void addRetryOrder(VerifyFailOrderDto order) {
        // Saves on the worker thread. In this class the order is retried only later, from a
        // reportEvent task.
        threadPool.submit(() -> verifyFailOrderDao.saveOrderInfo(order));
    }

    /**
     * release resource
     */
    public void onTerminate() {
        // After shutdown, queued tasks still run but new submits are rejected, which reportEvent
        // catches and addRetryOrder does not.
        threadPool.shutdown();
    }

    /**
     * Example: events at server seconds 125 and 170 both fall in minute 2, so only the first
     * triggers an upload, provided the last upload minute was not already 2.
     */
    public void reportEvent(Context context, EventVo message) {
        try {
            LogUtils.logi(disableHtmlEscapingGson.toJson(message));
            threadPool.submit(() -> {
                try {
                    EventDto eventDto = new EventDto(message.event_name, disableHtmlEscapingGson.toJson(message.param), ServerTimeUtils.getServerTimeInSecond());
                    eventReportDao.saveEventInfo(eventDto);
                    long serverTimeInSecond = ServerTimeUtils.getServerTimeInSecond();
                    long currentMinute = serverTimeInSecond / 60;
                    if (currentMinute != lastEventReportMinute) {
                        uploadEventReport(serverTimeInSecond);
                        // Set only after uploadEventReport returns, so a thrown error lets the
                        // next event try again, while an upload that fails in its callback still
                        // uses up this minute.
                        lastEventReportMinute = currentMinute;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    long currentMinute = ServerTimeUtils.getServerTimeInSecond() / 60;
                    if (currentMinute != lastVerifyOrderMinute) {
                        List<VerifyFailOrderDto> orderList = verifyFailOrderDao.getOrderList();
                        if (orderList != null && !orderList.isEmpty()) {
                            for (VerifyFailOrderDto dto : orderList) {
                                retryVerifyOrder(dto);
                            }
                        }
                        // Marked even when retries fail; failed orders stay stored and are tried
                        // again in a later minute.
                        lastVerifyOrderMinute = currentMinute;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds a verification request from the stored order with recheck set. On success the row
     * is deleted by orderNo; on failure it is only logged and left for the next pass.
     */
    private void retryVerifyOrder(final VerifyFailOrderDto order) {
        try {
            UserVerifyGoogleOrderRequest request = new UserVerifyGoogleOrderRequest();
            request.recheck = true;
            request.orderType = order.orderType;
            request.googleProduct = order.googleProduct;
            request.receipt = order.receipt;
            request.outOrderNo = order.outOrderNo;
            request.orderNo = order.orderNo;

            UserHttpClient.getInstance().verifyGoogleOrderRetry(request, new OrderRetryCallback() {
                @Override
                public void onSuccess() {
                    try {
                        verifyFailOrderDao.deleteOrder(order.orderNo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onfail() {
                    LogUtils.loge("重试订单失败："+disableHtmlEscapingGson.toJson(order));
                }
            });
        } catch (Throwable e) {
            Log.e(TAG_RETRY_ORDER, "event_log error", e);

        }
    }

    /**
     * Sends every stored event before maxTime as one JSON array. That range is deleted when the
     * callback reports success, or when the batch exceeds 500 rows even if the upload failed.
     * Example: 600 rows with a failed upload are dropped, while 300 are kept.
     */
    private void uploadEventReport( long maxTime) {
        List<EventDto> reportEventList = eventReportDao.getEventBefore(maxTime);
        if (reportEventList != null && !reportEventList.isEmpty()) {
            StatReportShadow.reportEvent(forceExposeAnnotationGson.toJson(reportEventList), success -> {
                //如果上报成功或者超过500条，则删除上报的数据
                if (success || reportEventList.size() > 500) {
                    eventReportDao.deleteEventBefore(maxTime);
                }
            });
        }
    }


    /**
     * Sends straight to the AppsFlyer SDK on the caller's thread, without storing or queuing.
     */
    public static void reportAppsflyer(String AppsflyeversEventId, Map<String, Object> params) {
        AppsFlyerLib.getInstance().logEvent(ApplicationContext.Companion.context(), AppsflyeversEventId, params);
    }


    /**
     * Picks the event name from isCoin and success, so isCoin false with success true gives
     * BuyMemberSuccess. It then reports price, sku, productType under pos, the user id, and
     * currency under info when it is not blank.
     */
    public static void reportPay(Context context, boolean success, String sku, boolean isCoin, String price, String productType, String currency) {
        String eventName = "";
        if (isCoin) {
            if (success) {
                eventName = EventDefine.BuyCoinsSuccess;
            } else {
                eventName = EventDefine.BuyCoinsFail;
            }
        } else {
            if (success) {
                eventName = EventDefine.BuyMemberSuccess;
            } else {
                eventName = EventDefine.BuyMemberFail;
            }
        }


        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("price", price);
        eventValue.put("sku", sku);
        eventValue.put("pos", productType);
        if(Utils.isNotBlank(currency)){
            eventValue.put("info",currency);
        }
        eventValue.put("userId", UserInfoManager.getUserInfo().userId);
        getInstance().reportEvent(context, new EventVo(eventName, eventValue));
    }


}
