/*
 * Builds analytics payloads from device info, identifiers and the attribution values in
 * PreferenceStore, and posts each one to the stat server as a single encoded form field.
 * initDeviceInfo fills the static model, locale and timezone fields that the reports read, so it
 * should run first or those fields go out empty. reportEvent sends a general event and passes the
 * outcome to a callback. reportAid is skipped in release builds once a send has been accepted that
 * day. reportAidAdowner and reportAidChannel keep sending until the server accepts one, then set a
 * flag that stops further sends. All sends run asynchronously on one shared client, and errors are
 * logged rather than thrown.
 */
package stats;

import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.google.gson.JsonObject;
import com.garvebex.read.book.cafe.novel.commonlib.network.ServerEndpoint;
import com.torlalor.codec.identity.DeviceIdStore;
import com.torlalor.codec.proguardapp.config.CodecConfig;
import com.torlalor.codec.proguardapp.config.Contexthandler;
import com.torlalor.codec.proguardapp.report.StatReportShadow;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import codec.StringCodec;
import event.EventCallback;

/**
 * 统计
 */
public class StatReport {

    /**
     * Shared by every report so requests reuse one connection pool and dispatcher; enqueue
     * callbacks run on OkHttp's background threads, not the caller's.
     */
    public static OkHttpClient client = new OkHttpClient();

    /**
     * 设备型号
     */
    public static String model = "";
    /**
     * Empty until initDeviceInfo runs.
     */
    public static String locale = "";
    public static String timezone = "";


    /**
     * 设备型号
     */
    public static String getDeviceModel() {
        // Joins manufacturer and model, dropping a repeated manufacturer prefix from the model,
        // compared case-insensitively.
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;

        // An empty manufacturer falls back to the brand, and an empty brand falls back to
        // "UNKNOWN".
        if (manufacturer != null && manufacturer.isEmpty()) {
            manufacturer = Build.BRAND;
            if (manufacturer != null && manufacturer.isEmpty()) {
                manufacturer = "UNKNOWN";
            }
        }

        // With manufacturer "Maker", model "maker-X1" drops six characters (name plus separator)
        // to give "Maker X1". Model "MakerX1" drops five characters, also giving "Maker X1". Model
        // "X1" is kept as is, again giving "Maker X1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase() + " ") ||
                model.toLowerCase().startsWith(manufacturer.toLowerCase() + "_") ||
                model.toLowerCase().startsWith(manufacturer.toLowerCase() + "-")) {
            model = model.substring(manufacturer.length() + 1);
        } else if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model = model.substring(manufacturer.length());
        }

        return manufacturer + " " + model;
    }

    public static boolean hasContent(String text){
        return isNotBlank(text);
    }

    public static boolean isNotBlank(String text){
        // True only when something is left after trim(); isBlank is its exact opposite, so null
        // and "  " both count as blank.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isBlank(String text){
        return text == null || "".equals(text.trim());
    }

    /**
     * 时区
     */
    public static String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getID();
    }

    /**
     * 语言+国家
     */
    public static String getLocale() {
        // Joins language and country with an underscore, e.g. "en_US"; a locale with no country
        // gives "en_".
        return String.format("%s_%s", Locale.getDefault().getLanguage(), Locale.getDefault().getCountry());
    }

    /**
     * 初始化设备信息
     */
    public static void initDeviceInfo() {
        // If one step throws, it and the steps after it keep their previous values (empty strings
        // at start), and the caller does not crash.
        try {
            model = getDeviceModel();
            timezone = getTimeZoneId();
            locale = getLocale();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 记录事件
     */
    public static void reportEvent(String map, EventCallback callback) {
        // The map argument goes out unchanged as the "map" field. The callback gets false on a
        // network failure and true for any response, whatever its status or body. It is not called
        // at all if building the request throws.
        try {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(Contexthandler.getAppContext());
            JsonObject json = new JsonObject();
            json.addProperty("action", "event_log");//事件类型
            json.addProperty("cid", 1);
            json.addProperty("slang", locale);//地区
            json.addProperty("language", StatReportShadow.language);//语言
            json.addProperty("userId", DeviceIdStore.getInstance().getUserId());//uid
            json.addProperty("adowner", preferenceStore.getAdowner());//广告追踪code
            try {
                // The device id lookup has its own catch, so a failure there sends an empty aid
                // instead of dropping the whole report.
                Pair<String, Boolean> deviceId = DeviceIdStore.getInstance().getDeviceId();
                json.addProperty("aid", deviceId.first);
            } catch (Throwable t) {
                json.addProperty("aid", "");
            }
            json.addProperty("ver", StatReportShadow.versionCode);//版本号
            json.addProperty("timezone", timezone);//时区
            json.addProperty("pkg_name", StatReportShadow.packageName);//包名
            json.addProperty("osver", StatReportShadow.osVersion);//系统版本
            json.addProperty("model_code", model);//设备代号
            json.addProperty("ch", preferenceStore.getChannel());//获取渠道
            json.addProperty("sub_ch", preferenceStore.getSubChannel());  //获取子渠道
            json.addProperty("map", map);//事件
            json.addProperty("referrer", preferenceStore.getReferrer());//referrer来源
            json.addProperty("return_ch", 1);
            json.addProperty("install_source", StatReportShadow.installSource);//应用市场

            String content = json.toString();
            // Debug builds log the JSON before and after encoding; release builds log neither.
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "event_log:: " + content);
            // The server receives only this encoded string, as the single form field
            // "requestdata".
            content = StringCodec.encode(content);
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "event_log:: " + content);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("requestdata", content);
            FormBody requestBody = builder.build();
            Request request = new Request.Builder().url(ServerEndpoint.url("/stat/event/post.php")).post(requestBody).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("nove.StatReport", "onFailure: " + e.getMessage());
                    callback.onResult(false);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // The body is closed unread, so the server's reply is not checked here.
                    response.close();
                    callback.onResult(true);
                }
            });
        } catch (Throwable t) {
            Log.e("nove.StatReport", "event_log error", t);
        }
    }


    public static void reportAid() {
        // In release builds nothing is sent once a send has been accepted on the current calendar
        // day; debug builds send on every call.
        try {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(Contexthandler.getAppContext());

            String lastReportDate = DeviceIdStore.getInstance().getStatAidSigBase();
            // Formatted as year-month-day in the device's default time zone, so the once-per-day
            // rule follows the local calendar. The callback captures this value, so the stored
            // date is the day the request was built, even if the reply arrives after midnight.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            if (CodecConfig.release && (today.equals(lastReportDate))) {
                return;
            }

            JsonObject json = new JsonObject();
            json.addProperty("type", "aid_sig_base");//类型
            json.addProperty("cid", 1);
            json.addProperty("slang", locale);//地区
            json.addProperty("language", StatReportShadow.language);//语言
            json.addProperty("userId", DeviceIdStore.getInstance().getUserId());//uid
            json.addProperty("adowner", preferenceStore.getAdowner());//广告追踪code
            try {
                Pair<String, Boolean> deviceId = DeviceIdStore.getInstance().getDeviceId();
                json.addProperty("aid", deviceId.first);
                // new_user holds the Boolean from the id lookup, but the fallback stores the
                // number 0, so the field's JSON type differs between the two paths.
                json.addProperty("new_user", deviceId.second);
            } catch (Throwable t) {
                json.addProperty("aid", "");
                json.addProperty("new_user", 0);
            }
            json.addProperty("ver", StatReportShadow.versionCode);//版本号
            json.addProperty("osver", StatReportShadow.osVersion);//系统版本
            json.addProperty("gaid", StatReportShadow.advertisingId);//广告id
            json.addProperty("referrer", preferenceStore.getReferrer());//referrer来源
            json.addProperty("model", model);//设备类型(包括厂商)
            json.addProperty("return_ch", 1);
            json.addProperty("install_source", StatReportShadow.installSource);//应用市场
            String content = json.toString();
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_base:: " + content);
            content = StringCodec.encode(content);
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_base:: " + content);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("requestdata", content);
            FormBody requestBody = builder.build();
            Request request = new Request.Builder().url(ServerEndpoint.url("/stat/analysis/post.php")).post(requestBody).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("nove.StatReport", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    BufferedReader br = null;
                    try {
                        // The reply is read whole into one string; readLine drops line breaks,
                        // which JSON parsing tolerates.
                        br = new BufferedReader(response.body().charStream());
                        String line;
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }

                        String out = sb.toString();
                        if (!CodecConfig.release) {
                            Log.i("nove.StatReport", out);
                        }
                        JSONObject json = new JSONObject(sb.toString());
                        if (json.has("code")) {
                            int code = json.getInt("code");
                            if (code == 0) {
                                // Only a reply with code 0 records today, so a failed or rejected
                                // send is retried on the next call the same day.
                                DeviceIdStore.getInstance().setStatAidSigBase(today);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // br and response are closed in separate try blocks, so a failure closing
                        // one still lets the other close.
                        try {
                            if (br != null) {
                                br.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            response.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        } catch (Throwable t) {
            Log.e("nove.StatReport", "aid_sig_base error", t);
        }
    }


    public static void reportAidAdowner(String adowner) {
        // After an accepted send, the reported flag stops every later call at this first check.
        try {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(Contexthandler.getAppContext());

            if (preferenceStore.isAdownerReported()) {
                return;
            }

            // A non-blank argument is sent and stored; a blank one falls back to the stored code.
            // If both are blank, nothing is sent and the flag stays unset, so a later call can
            // still report.
            String adc = "";
            if (isBlank(adowner)) {
                adc = preferenceStore.getAdowner();
            } else {
                adc = adowner;
                preferenceStore.setAdowner(adc);//开始记录adowner
            }
            if (isBlank(adc)) {
                return;
            }

            JsonObject json = new JsonObject();
            json.addProperty("type", "aid_sig_adowner");//类型
            json.addProperty("cid", 1);
            json.addProperty("slang", locale);//地区
            json.addProperty("language", StatReportShadow.language);//语言
            json.addProperty("userId", DeviceIdStore.getInstance().getUserId());//uid
            json.addProperty("ver", StatReportShadow.versionCode);//版本号
            json.addProperty("version", StatReportShadow.versionName);//版本名称
            json.addProperty("osver", StatReportShadow.osVersion);//系统版本
            json.addProperty("model", model);//设备类型(包括厂商)
            json.addProperty("adowner", adc);
            json.addProperty("referrer", preferenceStore.getReferrer());//referrer来源

            try {
                Pair<String, Boolean> deviceId = DeviceIdStore.getInstance().getDeviceId();
                json.addProperty("aid", deviceId.first);
            } catch (Throwable t) {
                json.addProperty("aid", "");
            }
            String content = json.toString();
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_adowner:: " + content);
            content = StringCodec.encode(content);
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_adowner:: " + content);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("requestdata", content);
            FormBody requestBody = builder.build();
            Request request = new Request.Builder().url(ServerEndpoint.url("/stat/analysis/post.php")).post(requestBody).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("nove.StatReport", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    BufferedReader br = null;
                    try {
                        br = new BufferedReader(response.body().charStream());
                        String line;
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String out = sb.toString();
                        if (!CodecConfig.release) {
                            Log.i("nove.StatReport", out);
                        }
                        JSONObject json = new JSONObject(out);
                        if (json.has("code")) {
                            int code = json.getInt("code");
                            if (code == 0) {
                                // The flag is set only when a stored code exists, so an accepted
                                // reply while no code is stored leaves reporting open.
                                if (hasContent(preferenceStore.getAdowner())) {
                                    preferenceStore.setAdownerReported(true);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        if (!CodecConfig.release) {
                            t.printStackTrace();
                        }
                    } finally {
                        try {
                            if (br != null) {
                                br.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            response.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            });
        } catch (Throwable t) {
            Log.e("nove.StatReport", "aid_sig_base error", t);
        }
    }


    public static void reportAidChannel(String referrer) {
        // Works like reportAidAdowner but for the referrer, and the accepted reply also carries
        // the channel values used by later event reports.
        try {
            PreferenceStore preferenceStore = PreferenceStore.getInstance(Contexthandler.getAppContext());

            if (preferenceStore.isChannelReported()) {
                return;
            }

            // Same choice as for the ad owner: a non-blank argument is sent and stored, otherwise
            // the stored referrer is used, and with neither nothing is sent.
            String rr = "";
            if (isBlank(referrer)) {
                rr = preferenceStore.getReferrer();
            } else {
                rr = referrer;
                preferenceStore.setReferrer(rr);//开始记录referrer
            }
            if (isBlank(rr)) {
                return;
            }

            JsonObject json = new JsonObject();
            json.addProperty("type", "aid_sig_ch");
            json.addProperty("cid", 1);
            json.addProperty("slang", locale);//地区
            json.addProperty("language", StatReportShadow.language);//语言
            json.addProperty("userId", DeviceIdStore.getInstance().getUserId());//uid
            json.addProperty("adowner", preferenceStore.getAdowner());//广告追踪code
            // Fixed channel values are sent here rather than the stored ones; the channel to store
            // comes back in the server's reply.
            json.addProperty("ch", "gp_new");
            json.addProperty("sub_ch", "");

            try {
                Pair<String, Boolean> deviceId = DeviceIdStore.getInstance().getDeviceId();
                json.addProperty("aid", deviceId.first);
                json.addProperty("new_user", deviceId.second);
            } catch (Throwable t) {
                json.addProperty("aid", "");
                json.addProperty("new_user", 0);
            }
            json.addProperty("ver", StatReportShadow.versionCode);//版本号
            json.addProperty("version", StatReportShadow.versionName);//版本名称
            json.addProperty("osver", StatReportShadow.osVersion);//系统版本
            json.addProperty("gaid", StatReportShadow.advertisingId);//广告id
            json.addProperty("model", model);//设备类型(包括厂商)
            json.addProperty("nolog", 0);
            json.addProperty("referrer", rr);//referrer来源
            json.addProperty("return_ch", 1);
            json.addProperty("install_source", StatReportShadow.installSource);//应用市场
            String content = json.toString();
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_base:: " + content);
            content = StringCodec.encode(content);
            if (!CodecConfig.release)
                Log.i("nove.StatReport", "aid_sig_base:: " + content);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("requestdata", content);
            FormBody requestBody = builder.build();
            Request request = new Request.Builder().url(ServerEndpoint.url("/stat/analysis/post.php")).post(requestBody).build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("nove.StatReport", "onFailure: " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    BufferedReader br = null;
                    try {
                        br = new BufferedReader(response.body().charStream());
                        String line;
                        StringBuilder sb = new StringBuilder();
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        String out = sb.toString();
                        if (!CodecConfig.release) {
                            Log.i("nove.StatReport", out);
                        }
                        JSONObject json = new JSONObject(out);
                        // Both code and msg must be present; a reply without msg is ignored even
                        // when code is 0.
                        if (json.has("code") && json.has("msg")) {
                            int code = json.getInt("code");
                            if (code == 0) {
                                if (hasContent(preferenceStore.getReferrer())) {
                                    // The flag is set before msg is decoded, so if decoding or
                                    // parsing fails the send counts as done while the stored
                                    // channel stays unchanged.
                                    preferenceStore.setChannelReported(true);
                                }
                                // msg holds an encoded JSON object. Its ch and sub_ch, when
                                // present, replace the stored values that reportEvent sends as ch
                                // and sub_ch.
                                String msg = StringCodec.decode(json.getString("msg"));
                                json = new JSONObject(msg);
                                if (json.has("ch")) {
                                    preferenceStore.setChannel(json.getString("ch"));
                                }
                                if (json.has("sub_ch")) {
                                    preferenceStore.setSubChannel(json.getString("sub_ch"));
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // Debug builds print the error; release builds drop it silently.
                        if (!CodecConfig.release) {
                            t.printStackTrace();
                        }
                    } finally {
                        try {
                            if (br != null) {
                                br.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            response.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Throwable t) {
            Log.e("nove.StatReport", "aid_sig_base error", t);
        }
    }
}
