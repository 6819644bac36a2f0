/*
 * Records uncaught exceptions as small text files on external storage and uploads them later. init
 * stores the context, sets the crash folder and installs the singleton as the default handler.
 * uncaughtException then passes the throwable to handleException, whose writeToSDcard strips
 * platform stack frames, names the file by the MD5 of the trimmed trace and marks it unreported in
 * MMKVCrashLogManager before the process is killed. The static reportCrashLog sends each
 * unreported file through UserHttpClient and deletes it once the upload calls back.
 * MMKVCrashLogManager is the shared state tying the writer and the reporter together.
 */
package com.garvebex.read.book.cafe.novel.config.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvebex.read.book.cafe.novel.localstorage.MMKVCrashLogManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.statistic.ServerTimeUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeoutException;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    public final String TAG = CrashHandler.class.getSimpleName();

    /**
     * Created eagerly when the class loads, and getInstance returns this one object, so init and
     * uncaughtException share its context and saved default handler.
     */
    private static CrashHandler INSTANCE = new CrashHandler();

    /**
     * Upper bound in characters on the stack text kept per crash; writeToSDcard stops collecting
     * once the text passes it and then cuts the result down to it.
     */
    private static final int maxChar = 2000;
    /**
     * Set only by init; until then reportCrashLog and writeToSDcard build a File from null and
     * fail inside their catch paths.
     */
    private static String crashLogSaveFolderPath = null;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }


    /**
     * Uploads each crash file in the folder whose name is not yet marked reported. Reading stops
     * at the first line Utils.isNotBlank rejects, and each kept line is trimmed. A file is deleted
     * and its name marked reported only inside the callback handed to UserHttpClient, so a file
     * whose upload never calls back stays for the next run.
     */
    public final static void reportCrashLog() {
        try {
            File crashLogSaveFolder = new File(crashLogSaveFolderPath);
            if (crashLogSaveFolder.exists()) {
                if (!crashLogSaveFolder.isDirectory()) {
                    crashLogSaveFolder.delete();
                }
                MMKVCrashLogManager persistent = MMKVCrashLogManager.getInstance();

                File[] files = crashLogSaveFolder.listFiles();
                for (File file : files) {
                    try {
                        final String name = file.getName();
                        final File f = file;
                        if (!persistent.isReported(name)) {
                            if (file.exists() && file.isFile()) {
                                StringBuilder sb = new StringBuilder();
                                BufferedReader br = new BufferedReader(new FileReader(file));
                                String line = null;
                                while (Utils.isNotBlank(line = br.readLine())) {
                                    sb.append(line.trim()).append("\n");
                                }
                                br.close();
                                String error = sb.toString();
                                UserHttpClient.getInstance().reportCrashLog(error, () -> {
                                    persistent.setReported(name, true);
                                    f.delete();
                                });
                            }
                        }
                    } catch (Throwable t) {
                        // A failure on one file is logged here so the remaining files are still
                        // tried.
                        LogUtils.loge("" + t, t);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.loge("", e);
        } finally {
            // Runs even when the scan fails; once more than 100 names are recorded, every record
            // is dropped.
            if (MMKVCrashLogManager.getInstance().getTotal() > 100) {
                MMKVCrashLogManager.getInstance().clearAll();
            }
        }

    }

    /**
     * Writes one crash file for the throwable and needs init to have run, since it uses the saved
     * context and folder path.
     */
    private void writeToSDcard(@NonNull final Throwable throwable) throws Exception {
        File crashLogSaveFolder = new File(crashLogSaveFolderPath);
        if (!crashLogSaveFolder.exists()) {
            crashLogSaveFolder.mkdirs();
        }
        if (!crashLogSaveFolder.isDirectory()) {
            crashLogSaveFolder.delete();
        }
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String error = stringWriter.toString();
        if (error == null) error = "";
        String[] errors = error.split("\n");
        StringBuilder errorBuilder = new StringBuilder();
        for (int i = 0; i < errors.length; i++) {
            if (Utils.isNotBlank(errors[i])) {
                String temp = errors[i].trim();
                // Frames from platform packages are skipped; for example "at
                // android.os.Handler.dispatchMessage" is dropped while frames from the app's own
                // packages are kept.
                if (temp.startsWith("at android.") || temp.startsWith("at androidx.") || temp.startsWith("at com.android.")) {
                    continue;
                }
                errorBuilder.append(temp).append("\n");
                // The check follows the append, so the text can pass 2000 characters by up to one
                // line, for example reaching 2060; the substring below then cuts it back to
                // exactly 2000.
                if (errorBuilder.length() > maxChar) {
                    break;
                }
            }
        }
        error = errorBuilder.toString();
        if (error.length() > maxChar) {
            error = error.substring(0, maxChar);
        }
        final String md5 = MD5Util.md5(error);
        // The hash doubles as a dedupe key: a condensed trace whose hash is already recorded
        // produces no new file.
        if (MMKVCrashLogManager.getInstance().exist(md5)) {
            return;
        }
        File exceptionFile = new File(crashLogSaveFolderPath + File.separator + md5);
        PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(exceptionFile, false)));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first line carries the server time rather than the device clock, followed by
        // "|"-prefixed header lines and the trace.
        pw.println(sdf.format(new Date(ServerTimeUtils.getServerTime())) + "|");
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.println("|VName:" + info.versionName);
        pw.println("|OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
        pw.println("|Vendor:" + Build.MANUFACTURER);
        pw.println("|Model:" + Build.MODEL);
        pw.println("|CPU ABI:" + Build.CPU_ABI);
        pw.println("|" + error);
        pw.close();
        // Recording the name as not reported is what lets reportCrashLog pick the file up on a
        // later call.
        MMKVCrashLogManager.getInstance().setReported(md5, false);
    }


    /**
     * 处理异常，保存至SD卡
     *
     * @param throwable 异常
     * @return true 处理成功 false 异常为空，未处理
     */
    public boolean handleException(@Nullable Throwable throwable) {
        // Returns false only for a null throwable; any failure while writing the file is printed
        // and swallowed, so a non-null throwable yields true.
        if (throwable == null)
            return false;

        LogUtils.loge("", throwable);
        try {
            writeToSDcard(throwable);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return true;
    }

    /**
     * Must run before any crash is handled or reported: it points the crash folder at "crash"
     * under the app's external files directory and installs this object as the default handler
     * after saving the previous one. If getExternalFilesDir returns null, the exception is
     * swallowed and no handler is installed.
     */
    public void init(Context context) {
        try {
            mContext = context;
            File externalFilesDir = mContext.getExternalFilesDir(null);
            crashLogSaveFolderPath = externalFilesDir.getAbsolutePath() + File.separator + "crash";
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);

        } catch (Throwable e) {
        }
    }

    @Override
    public void uncaughtException(@Nullable Thread thread, @NonNull Throwable throwable) {
        throwable.printStackTrace();
        // A TimeoutException on the FinalizerWatchdogDaemon thread is only printed: the method
        // returns without writing a log or ending the process.
        if (thread != null && TextUtils.equals(thread.getName(), "FinalizerWatchdogDaemon") && throwable instanceof TimeoutException) {
            return;
        }

        //处理异常，true则自己处理，false委托给系统进行处理
        if (!handleException(throwable) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
            return;
        }
        try {
            // After the log is written the thread pauses 1200 ms and then kills its own process,
            // instead of passing the crash to the saved default handler.
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            //sleep异常,未处理
        }
        //退出
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public interface Callback {
        void onReportSuccess();
    }
}
