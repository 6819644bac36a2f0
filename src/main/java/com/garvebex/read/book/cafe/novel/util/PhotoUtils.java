/*
 * Bitmap helpers. comp shrinks an image by sampling its dimensions, then hands off to
 * compressImage, which lowers JPEG quality until the data gets toward 100 KB. The other methods
 * download a bitmap over HTTP, scale one to an exact size, stack two images vertically, and write
 * a bitmap as a JPEG to external storage.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class PhotoUtils {

    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division gives whole KB, so the re-encode at quality 50 only happens above 1024
        // KB; for example, 2,000,000 bytes is 1953 KB and triggers it.
        if (baos.toByteArray().length / 1024 > 1024) { // 如果压缩后的数组比特数除以1024即kb>1mb
            baos.reset(); // 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The first decode reads only outWidth and outHeight and allocates no pixels. It consumes
        // isBm, which is why a fresh stream is made before the real decode.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // The sample size comes from the longer side: 1920x1080 gives 1920/480 = 4, and 1080x2400
        // gives 2400/800 = 3. A square image matches neither branch and stays at 1.
        if (w > h && w > ww) {// 宽度超过480px
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 高度超过800px
            be = (int) (newOpts.outHeight / hh);
        }

        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        // 压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * 将图片压缩到100KB以内
     */
    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);//目的压缩到指定大小(100KB)
        // Each pass re-encodes at the current quality and then lowers it by 10. The loop stops
        // once the data is at most 100 KB or after quality 0 has been tried, so the result can
        // still exceed 100 KB.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decodes the final JPEG bytes into a new Bitmap; the result carries the JPEG loss but
        // keeps the input's pixel dimensions.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /*
     * 根据url得到Bitmap
     */
    public static Bitmap getBitMap(String urls) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            url = new URL(urls);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return null;
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(8 * 1000);
            conn.setDoInput(true);
            conn.connect();

            InputStream ins = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(ins);
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    // 获取指定大小的bitmap
    public static Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Scale factors are computed per axis, so the aspect ratio is not kept: 200x100 to 100x100
        // gives 0.5 horizontally and 1.0 vertically.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * @description 两张图片按指定宽度合成一张
     */
    public static Bitmap newBitmap(int newWidth, Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap newBitmap = null;
        if (newWidth <= 0) {
            return null;
        } else {
            // Each height keeps its image's aspect ratio at the new width and is truncated by
            // integer division; for example, 400x300 at width 200 gives 150.
            int newHeight = bitmap1.getHeight() * newWidth / bitmap1.getWidth();

            int newHeight2 = bitmap2.getHeight() * newWidth / bitmap2.getWidth();
            newBitmap = Bitmap.createBitmap(newWidth, newHeight + newHeight2,
                    Bitmap.Config.ARGB_8888);
            Bitmap newBitmap1 = getNewSizeBitmap(bitmap1, newWidth, newHeight);
            Bitmap newBitmap2 = getNewSizeBitmap(bitmap2, newWidth, newHeight2);

            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(newBitmap1, 0, 0, null);
            // The second image starts right below the first, at y = newHeight.
            canvas.drawBitmap(newBitmap2, 0, newHeight, null);
        }

        return newBitmap;

    }

    /**
     * Writes to the root of external storage under a millisecond-timestamp name and asks the media
     * scanner to index the file, even when compress reported failure. Returns compress's result,
     * or false on an I/O error.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                Log.e("cafeno.success-000", String.valueOf(isSuccess));
                return true;
            } else {
                Log.e("cafeno.success===", String.valueOf(isSuccess));
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 两张bitmap合成一张图片，按照bitmp1的宽度
    public static Bitmap newBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap newBitmap = null;
        // When the widths differ, bitmap2 is scaled to bitmap1's width and keeps its ratio: with
        // bitmap1 300 wide and bitmap2 at 600x400, bitmap2 is drawn 200 high under bitmap1.
        if (bitmap2.getWidth() != bitmap1.getWidth()) {

            int newWidth = bitmap1.getWidth();
            int newHeight2 = bitmap2.getHeight() * newWidth / bitmap2.getWidth();
            newBitmap = Bitmap.createBitmap(newWidth, bitmap1.getHeight() + newHeight2,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);

            Bitmap newBitmap2 = getNewSizeBitmap(bitmap2, newWidth, newHeight2);

            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(newBitmap2, 0, bitmap1.getHeight(), null);

        } else {

            newBitmap = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight()
                            + bitmap2.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap1, 0, 0, null);
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        }

        return newBitmap;

    }
}
