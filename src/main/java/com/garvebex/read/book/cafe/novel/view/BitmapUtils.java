/*
 * Turns bitmaps and picked image uris into local files. saveFile writes a bitmap as a JPEG.
 * getImageAbsolutePath handles a uri in order: the file scheme, then three platform document
 * providers, then a plain content uri. The providers and the content uri are queried for the DATA
 * column through queryData. When none of these finds a path, copyToCache streams the uri's bytes
 * into the same cache "images" folder that saveFile uses, and returns the copy's path.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.garvebex.read.book.cafe.novel.ApplicationContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image file helpers of the photo picker and profile screens.
 */
public class BitmapUtils {

    /**
     * Saves the bitmap as a JPEG in the app's cache folder. Returns null when writing fails.
     */
    public static File saveFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The folder comes from the application context, not a caller's context; if it cannot be
        // created, the result is null.
        File dir = new File(ApplicationContext.Companion.context().getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // JPEG quality is 90 of 100; the file is returned once the stream closes without an
            // IOException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Path of the file behind a file, media or document uri. A content uri without a readable path
     * is copied into the cache folder and that copy's path is returned; null when that fails too.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file uri's path is returned as it is, without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // For a document id such as "primary:DCIM/a.jpg", this gives "primary" and
                // "DCIM/a.jpg", which resolves under the external storage root; other volumes fall
                // through to the copy.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return new File(Environment.getExternalStorageDirectory(), split[1]).getPath();
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The downloads document id must be a number, for example "42", which is
                    // appended as the row id; a non-numeric id goes to the copy.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    String path = queryData(context, contentUri, null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException ignored) {
                    // not a numeric id: fall through to the copy below
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // For a media document id such as "image:17", the part before the colon picks the
                // video or audio table, any other type stays on images, and the part after the
                // colon is matched against _ID.
                String[] split = docId.split(":");
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                String path = queryData(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split.length > 1 ? split[1] : ""});
                if (path != null) {
                    return path;
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String path = queryData(context, uri, null, null);
            // A reported path that does not exist on disk falls through to the copy.
            if (path != null && new File(path).exists()) {
                return path;
            }
        }
        // Reached by any uri the branches above left unresolved, including uris of other schemes.
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads only the DATA column of the first row; no row, no such column, or a provider
        // exception all give null.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException ignored) {
            // the provider has no data column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // openInputStream can return null; try-with-resources closes both streams on every exit.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
