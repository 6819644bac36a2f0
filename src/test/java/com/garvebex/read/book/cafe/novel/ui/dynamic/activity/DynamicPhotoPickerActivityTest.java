/*
 * Opens the photo picker and the preview screen by intent once the main screen is up, with a fake
 * gallery installed. Given a size of one, the picker's grid holds a single cell that starts the
 * camera for a result. The test writes an 800 by 600 image to the output uri the camera intent
 * names, sends back RESULT_OK, and waits until the server's profile lists one file with the image-
 * prefix. The preview gets three gallery photos, opens on position 1, shows a save button on its
 * page and finishes when the photo is tapped.
 */
package com.garvebex.read.book.cafe.novel.ui.dynamic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.Gallery;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * The photo picker without crop (a camera photo goes up as an image, /118) and the photo preview. No caller
 * opens the picker without crop or the preview, so both are opened after the program's start with the extras their
 * code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicPhotoPickerActivityTest {

    @Test
    public void cameraPhotoWithoutCropIsUploadedAsAnImage() throws Exception {
        Gallery gallery = Gallery.install();
        Activity main = AccountTestSupport.startMain();
        Activity picker = AppTestSupport.launch(new Intent(main, DynamicPhotoPickerActivity.class)
                .putExtra("allcheckImageSize", 1)).get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView_image);
        // The only cell is the camera entry; tapping it starts an activity for result, which the
        // shadow records instead of launching.
        assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 1, 10000));
        // A RecyclerView has no child views until it is laid out, so layout comes before
        // getChildAt(0) is read.
        AccountTestSupport.layout(grid);
        AccountTestSupport.click(grid.getChildAt(0));

        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        // The image is written where the camera intent asked, so the picker finds a real 800 by
        // 600 file when the result comes back.
        gallery.write(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 800, 600);
        // The result carries an empty data intent, so the picker has to take the photo from the
        // output uri it set itself.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        assertTrue(AppTestSupport.waitUntil(() -> images().size() == 1, 10000));
        // The image- prefix shows the upload was filed on the server as an image.
        assertTrue(images().get(0).getAsString().startsWith("image-"));
    }

    private static JsonArray images() {
        try {
            // Wrapping the IOException lets images() be called inside waitUntil lambdas.
            return AppTestSupport.server().userProfile(UserUtils.getUserId()).getAsJsonArray("files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void previewPagesThroughPhotosAndClosesOnTap() throws Exception {
        Gallery gallery = Gallery.install();
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(gallery.add("a.png", 300, 200, 1L),
                gallery.add("b.png", 200, 300, 2L), gallery.add("c.png", 200, 200, 3L)));
        Activity main = AccountTestSupport.startMain();
        Activity preview = AppTestSupport.launch(new Intent(main, DynamicPhotoPreviewActivity.class)
                .putStringArrayListExtra("fileNameData", photos).putExtra("position", 1).putExtra("type", 1)).get();

        ViewPager pager = preview.findViewById(R.id.viewPager_photoPreview);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = pager.getChildAt(0);
        // The first page view the pager holds must show the save button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.textView_savePic).getVisibility());

        AccountTestSupport.click(page.findViewById(R.id.imageView_previewPhoto));
        // isFinishing is already true right after the tap, so the click handler calls finish()
        // directly.
        assertTrue(preview.isFinishing());
    }
}
