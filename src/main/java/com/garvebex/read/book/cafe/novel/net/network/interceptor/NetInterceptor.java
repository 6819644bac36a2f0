/*
 * OkHttp interceptor that makes sure a user id exists before a request is sent. Requests whose
 * path ends in "208" pass through untouched. For any other request, a blank stored id starts an
 * asynchronous init POST to "/backend/208", and the calling thread then polls up to seven seconds
 * for the id. Within 30 s of the last time a blank id was seen, the body's encrypted "data" JSON
 * is decrypted and, if it lacks a userId, given the current id and token and encrypted again.
 * initRunning and initStartTime are static, so all interceptor instances share one in-flight init
 * call.
 */
package com.garvebex.read.book.cafe.novel.net.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlalor.codec.CodecUtil;
import com.torlalor.codec.proguardapp.user.UserInfoShadow;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.bean.request.BaseRequestParams;
import com.garvebex.read.book.cafe.novel.config.pay.UserAccountManager;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.ResponseCodeType;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.resources.activity.ActivityFloatIconDto;
import com.garvebex.read.book.cafe.novel.resources.user.UserCheckInfoBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class NetInterceptor implements Interceptor {
  private static final Charset UTF8 = Charset.forName("UTF-8");

  private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
  /**
   * A separate client without this interceptor, so the init call is never intercepted itself.
   */
  private static OkHttpClient okHttpClient = new OkHttpClient();

  public static interface InitCallback {
    public void success();

    public void fail();
  }

  private void initRequest(final InitCallback callback) {
    // Treats a run started more than 7000 ms ago as stale and clears the flag so a hung call
    // cannot block new ones; Math.abs also covers a clock set backwards.
    if (getInitRunning().get() && initStartTime != 0 &&
      Math.abs(System.currentTimeMillis() - initStartTime) > 7000) {
      getInitRunning().set(false);
    }
    // Only the caller that flips the flag sends the request; the others return at once and their
    // callback is never called.
    if (getInitRunning().compareAndSet(false, true)) {
      try {
        initStartTime = System.currentTimeMillis();
        // If both id and token are already present, the flag is reset and no request or callback
        // follows.
        if (isBlank(UserInfoManager.getUserInfo().userId) || isBlank(UserInfoManager.getUserInfo().token)) {

        } else {
          getInitRunning().set(false);
          return;
        }
        BaseRequestParams param = new BaseRequestParams();
        String dataStr = Utils.GSON.toJson(param);
        StringBuilder logsb = new StringBuilder();
        // The sent body has the form {"data": CodecUtil.encrypt(JSON of BaseRequestParams)}.
        String data = CodecUtil.encrypt(dataStr);
        JsonObject jso = new JsonObject();
        jso.addProperty("data", data);
        String body_json = jso.toString();
        RequestBody body = RequestBody.create(MEDIA_TYPE, body_json);
        String url = ServerEndpoint.url("/backend/208");
        Request.Builder builder = new Request.Builder().url(url).post(body);
        builder.addHeader("p", "1");
        Request request = builder.build();
        // Asynchronous; the flag stays set until a callback clears it or the 7-second check does.
        okHttpClient.newCall(request).enqueue(new Callback() {

          @Override
          public void onFailure(Call call, IOException e) {
            NetInterceptor.getInitRunning().set(false);
            callback.fail();
          }

          @Override
          public void onResponse(Call call, final Response response) throws IOException {
            boolean getsuccess = false;
            BufferedReader reader = null;
            try {
              reader = new BufferedReader(response.body().charStream());
              StringBuffer sb = new StringBuffer();
              String line = "";
              while ((line = reader.readLine()) != null) {
                sb.append(line);
              }
              final String jsonBody = sb.toString();
              JsonParser parse = new JsonParser();  //创建json解析器
              JsonObject json = parse.parse(jsonBody).getAsJsonObject();
              // The reply is also {"data": ...}; its decrypted JSON carries "code" and "source".
              String datastr = json.get("data").getAsString();
              String body = CodecUtil.decrypt(datastr);
              JsonParser ps = new JsonParser();  //创建json解析器
              JsonObject js = ps.parse(body).getAsJsonObject();
              // A missing "code" leaves 0, which counts as success only if the SUCCESS code is 0.
              int code = 0;
              if (js.has("code")) {
                code = js.get("code").getAsInt();
              }
              if (code == ResponseCodeType.SUCCESS.getCode()) {
                UserCheckInfoBean userCheckInfo = Utils.GSON.fromJson(js.get("source"), UserCheckInfoBean.class);
                // The reply is accepted only if both id and token are non-blank.
                if (null != userCheckInfo && Utils.isNotBlank(userCheckInfo.userId) && Utils.isNotBlank(userCheckInfo.token)) {
                  UserInfoManager.setUserCheckInfo(userCheckInfo);
                  getsuccess = true;
                  if (null != userCheckInfo.userAccount) {
                    UserAccountManager.getInstance().setUserAccountInfo(userCheckInfo.userAccount);
                  }
                  EventBus.getDefault().post(RefreshEvent.InitFinish);

                  // Stored user data is cleared before the new name and avatar are saved below;
                  // reversing the order would erase them.
                  if (!userCheckInfo.userId.equals(UserInfoShadow.getUserId()) || !userCheckInfo.token.equals(UserInfoShadow.getUserToken())) {
                    MMKVUserManager.getInstance().clearAllUserInfo();
                  }
                  UserInfoShadow.setUserId(userCheckInfo.userId);
                  UserInfoShadow.setUserToken(userCheckInfo.token);
                  if (Utils.isNotBlank(userCheckInfo.nickName)) {
                    MMKVUserManager.getInstance().saveUserName(userCheckInfo.nickName);
                  }
                  if (Utils.isNotBlank(userCheckInfo.headurl)) {
                    MMKVUserManager.getInstance().saveUserAvatar(userCheckInfo.headurl);
                  }
                  // An empty or missing list leaves the current MainActivity entries as they are.
                  if (null != userCheckInfo.activitys && !userCheckInfo.activitys.isEmpty()) {
                    List<ActivityFloatIconDto> activitys = MainActivity.activitys;
                    activitys.clear();
                    activitys.addAll(userCheckInfo.activitys);
                  }

                }
              }
            } catch (Throwable e) {
              // read or parse errors fall through to the cleanup below
            }
            // Cleared on every response path, including parse failures, and before any callback
            // runs.
            getInitRunning().set(false);
            if (null != reader) {
              try {
                reader.close();
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
            try {
              response.close();
            } catch (Exception e) {
              e.printStackTrace();
            }
            // success is reported only after an id and token were stored; any parse error or other
            // code reports fail.
            if (getsuccess) {
              callback.success();
            } else {
              callback.fail();
            }
          }
        });
      } catch (Throwable e) {
        // Errors while building the request are only logged; the flag stays set until the 7-second
        // check in a later call clears it.
        Log.e(TAG, " error", e);
      }
    }
  }

  private String TAG = LogUtils.Companion.getDEFAULT_TAG();

  private static AtomicBoolean initRunning = new AtomicBoolean(false);
  private static long initStartTime = 0;

  public static AtomicBoolean getInitRunning() {
    return initRunning;
  }

  private static boolean isBlank(String data) {
    return null == data || 0 == data.trim().length();
  }

  /**
   * 0 means a blank id has never been seen, which turns off the body rewrite below.
   */
  private static long lastUserIdAbsentTime = 0;

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    boolean proceeded = false;
    try {
      String path = request.url().uri().getPath();
      // Any path ending in those characters passes untouched, for example "/x/1208".
      if (path.endsWith("208")) {
        proceeded = true;
        return chain.proceed(request);
      } else {
        String userId = UserInfoManager.getUserInfo().userId;
        // The callbacks are empty; the outcome is picked up by polling the stored id below.
        if (TextUtils.isEmpty(userId == null ? "" : userId.trim())) {
          lastUserIdAbsentTime = System.currentTimeMillis();
          initRequest(new InitCallback() {

            @Override
            public void success() {

            }

            @Override
            public void fail() {

            }
          });
        }
        // Blocks the calling thread up to 7 × 1 s while the id is blank. An interrupt ends the
        // wait and the request is not sent.
        for (int index = 0; isBlank(UserInfoManager.getUserInfo().userId) && index < 7; index++) {
          try {
            Thread.sleep(1000);
          } catch (Throwable e) {
            // Restores the interrupt status before failing the call as an I/O error.
            if (e instanceof InterruptedException) {
              Thread.currentThread().interrupt();
              throw new InterruptedIOException();
            }
            try {
              e.printStackTrace();
            } catch (Throwable e1) {
              throw e1;
            }
          }
        }
        // Example: the id was last blank at t=0 and init finished at 2 s; a request at 20 s is
        // still checked, one at 31 s is not. Each later blank id restarts the window.
        if (lastUserIdAbsentTime != 0 && Math.abs(System.currentTimeMillis() - lastUserIdAbsentTime) < 30000) {
          RequestBody requestBody = request.body();
          Buffer requestbuffer = new Buffer();
          // A request with no body throws here; the catch below then sends the original request.
          requestBody.writeTo(requestbuffer);
          Charset charset = UTF8;

          MediaType contentType = requestBody.contentType();
          if (contentType != null) {
            // Uses the charset from Content-Type if it names one, else UTF-8.
            charset = contentType.charset(UTF8);
          }
          String bodyjson = requestbuffer.readString(charset);
          JSONObject json = new JSONObject(bodyjson);
          // A body without "data" throws a JSON error, which again leads to the unchanged request
          // being sent.
          final String data_str = json.getString("data");
          JSONObject secretJson = new JSONObject(CodecUtil.decrypt(data_str));
          // An existing non-blank userId is kept; only a missing or blank one is filled in.
          if (!secretJson.has("userId") || isBlank(secretJson.getString("userId"))) {
            secretJson.put("userId", UserInfoManager.getUserInfo().userId);
            secretJson.put("token", UserInfoManager.getUserInfo().token);
            String newDataStr = CodecUtil.encrypt(secretJson.toString());
            JSONObject jso = new JSONObject();
            jso.put("data", newDataStr);
            RequestBody newRequestBody = RequestBody.create(MEDIA_TYPE, jso.toString());
            // URL, method and headers are copied, and the new body carries MEDIA_TYPE as its
            // content type.
            request = new Request.Builder().url(request.url())
              .method(request.method(), newRequestBody).headers(request.headers())
              .build();
          }
        }
        proceeded = true;
        return chain.proceed(request);

      }
    } catch (Throwable e) {
      // Once proceed has been called, or on interruption, the error is rethrown rather than
      // retried; a checked non-I/O error is wrapped in IOException.
      if (proceeded || e instanceof InterruptedIOException) {
        if (e instanceof IOException) throw (IOException) e;
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        if (e instanceof Error) throw (Error) e;
        throw new IOException(e);
      }
      // Failures before proceeding, such as body parsing, are printed, and the request is sent
      // without the rewrite.
      e.printStackTrace();
      return chain.proceed(request);
    }
  }
}
