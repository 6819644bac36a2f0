/*
 * A fake MediaStore provider serves the app's gallery and camera requests from a test folder.
 * install grants the storage and camera permissions, makes a DCIM folder under the app's files
 * directory and registers the provider for the MediaStore authority. add writes a real PNG there
 * and appends a row that query lists. insert hands out a content Uri, and write puts a PNG behind
 * such a Uri so reading it opens that file. Rows live only in this instance's memory.
 */
package com.garvebex.read.book.cafe.novel.ui.user;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** The device's photo gallery (MediaStore images): pictures in a folder, listed, and read back where the camera wrote. */
public final class Gallery extends ContentProvider {
    private final File dir;
    /**
     * Each row follows query's column order: id, file path, bucket "Camera", time taken.
     */
    private final List<Object[]> rows = new ArrayList<>();

    private Gallery(File dir) {
        this.dir = dir;
    }

    public static Gallery install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        Gallery gallery = new Gallery(dir);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its context and the MediaStore authority before it is
        // registered.
        gallery.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, gallery);
        return gallery;
    }

    /** Adds a picture taken at the given time; returns its path. */
    public String add(String name, int width, int height, long taken) throws IOException {
        File file = new File(dir, name);
        picture(file, width, height);
        // The id is the row count before the add, plus one, so the third picture gets id 3.
        rows.add(new Object[] {rows.size() + 1, file.getPath(), "Camera", taken});
        return file.getPath();
    }

    public void write(Uri uri, int width, int height) throws IOException {
        // The file name comes from the Uri's last segment, so .../media/101 becomes IMG_101.png.
        File file = new File(dir, "IMG_" + uri.getLastPathSegment() + ".png");
        picture(file, width, height);
        // The supplier opens a new stream on each request, so the app can read the same Uri more
        // than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                // A Supplier cannot throw checked exceptions, so a missing file is rethrown
                // unchecked.
                throw new UncheckedIOException(e);
            }
        });
    }

    private static void picture(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 120, 200));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ImageIO.write(image, "png", file);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored: every call returns all rows in the
        // order they were added.
        MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN});
        rows.forEach(cursor::addRow);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Values are ignored and no row is added. With two pictures added this gives .../102, and
        // repeated inserts without an add return the same Uri.
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(100 + rows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is removed; the call reports zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
