/*
 * Exercises the personal info screen against the app's server: the sex dialog, description and
 * name saves, and avatar and background uploads through the app's own picker and crop screens.
 * Every test starts through openPersonalInfo, which waits until the name field shows the server's
 * userName, so edits begin from a loaded profile. Results are checked on the server through
 * serverProfile, which re-reads the profile on each call. The image tests link three activities by
 * hand. The info screen starts the picker for a result, the picker starts the crop screen, and
 * cropAndReturn passes the crop result to the picker and returns the picker's answer, which the
 * test hands back to the info screen.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.report.UserUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.ui.user.AccountTestSupport;
import com.garvebex.read.book.cafe.novel.ui.user.Gallery;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Personal info (sex, description, avatar, background) with the photo picker, crop and upload. Nothing in
 * the program opens the personal info screen (the picker only names it in its result), so it is opened after the
 * program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPersonalInfoActivityTest {

    /** Opens personal info after the program's start and waits for the profile the server sends (/128). */
    private Activity openPersonalInfo() throws Exception {
        // The main screen serves as the context for the intent; personal info is launched directly
        // with it.
        Activity main = AccountTestSupport.startMain();
        Activity info = AppTestSupport.launch(new Intent(main, UserPersonalInfoActivity.class)).get();
        // The expected name is read from the server, not local storage, so the wait proves the
        // screen shows the profile it was sent.
        String name = AppTestSupport.server().userProfile(UserUtils.getUserId()).get("userName").getAsString();
        EditText nameField = info.findViewById(R.id.editText_input_userName);
        assertTrue(AppTestSupport.waitUntil(() -> name.equals(nameField.getText().toString()), 10000));
        return info;
    }

    /**
     * Wraps IOException as UncheckedIOException so waitUntil lambdas can call this without a
     * throws clause.
     */
    private static JsonObject serverProfile() {
        try {
            return AppTestSupport.server().userProfile(UserUtils.getUserId());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void sexAndDescriptionAreSavedOnTheServer() throws Exception {
        Activity info = openPersonalInfo();

        AccountTestSupport.click(info.findViewById(R.id.relativeLayout_personalSex));
        // The latest dialog is the sex chooser the row click just opened.
        Dialog sex = ShadowDialog.getLatestDialog();
        AccountTestSupport.click(sex.findViewById(R.id.textView_female));
        TextView sexText = info.findViewById(R.id.textView_personalSex);
        assertTrue(AppTestSupport.waitUntil(() -> info.getString(R.string.women).equals(sexText.getText().toString()), 10000));
        // Checked on the server as well as on the label, so the choice was sent, not just shown.
        assertEquals(2, serverProfile().get("sex").getAsInt());

        ((EditText) info.findViewById(R.id.editText_input_des)).setText("Reads mysteries at night");
        // "Reads mysteries at night" is 24 characters, so the counter reads 24/200 straight after
        // setText, before any save.
        assertEquals("24/200", ((TextView) info.findViewById(R.id.textView_input_desLimit)).getText().toString());
        AccountTestSupport.click(info.findViewById(R.id.textView_save_des));
        assertTrue(AppTestSupport.waitUntil(
                () -> info.getString(R.string.success_saved_profile_tips).equals(AccountTestSupport.lastToast()), 10000));
        // By the time the success toast shows, the server must already hold the new text.
        assertEquals("Reads mysteries at night", serverProfile().get("personalDes").getAsString());
    }

    @Test
    public void descriptionChangedBackToTheLoadedOneIsSaved() throws Exception {
        // Saves A, reopens the screen, saves B, then saves A again. The last save must reach the
        // server even though A is the text the screen loaded on opening.
        Activity first = openPersonalInfo();
        ((EditText) first.findViewById(R.id.editText_input_des)).setText("Reads mysteries at night");
        AccountTestSupport.click(first.findViewById(R.id.textView_save_des));
        assertTrue(AppTestSupport.waitUntil(() -> "Reads mysteries at night".equals(serverProfile().get("personalDes").getAsString()), 10000));
        // Finishing the first screen makes the second launch a fresh one that loads the
        // description from the server.
        first.finish();

        // Opened again, the screen loads the saved description.
        Activity info = AppTestSupport.launch(new Intent(first, UserPersonalInfoActivity.class)).get();
        EditText des = info.findViewById(R.id.editText_input_des);
        assertTrue(AppTestSupport.waitUntil(() -> "Reads mysteries at night".equals(des.getText().toString()), 10000));
        des.setText("Writes poems by day");
        AccountTestSupport.click(info.findViewById(R.id.textView_save_des));
        // The B save is confirmed through local storage before switching back. The final wait then
        // requires the server's description to read A after that.
        assertTrue(AppTestSupport.waitUntil(() -> "Writes poems by day".equals(MMKVUserManager.getInstance().getUserDes()), 10000));
        des.setText("Reads mysteries at night");
        AccountTestSupport.click(info.findViewById(R.id.textView_save_des));
        assertTrue(AppTestSupport.waitUntil(() -> "Reads mysteries at night".equals(serverProfile().get("personalDes").getAsString()), 10000));
    }

    @Test
    public void nameIsSentOnlyWhenChanged() throws Exception {
        Activity info = openPersonalInfo();
        EditText name = info.findViewById(R.id.editText_input_userName);
        String before = name.getText().toString();

        // An unchanged name is reported saved without a request.
        AccountTestSupport.click(info.findViewById(R.id.textView_save_name));
        // No waitUntil here: the toast is asserted right after the click, which holds only because
        // this path answers without waiting on the server.
        assertEquals(info.getString(R.string.save_nickname_success_tips), AccountTestSupport.lastToast());

        // Appending the user id makes the new name differ from the loaded one, so the save takes
        // the changed-name path.
        String changed = "Quiet Reader " + UserUtils.getUserId();
        name.setText(changed);
        AccountTestSupport.click(info.findViewById(R.id.textView_save_name));
        assertTrue(AppTestSupport.waitUntil(() -> changed.equals(serverProfile().get("userName").getAsString()), 10000));
        // Checks that a name had been loaded, so the unchanged save above really compared against
        // a name that was there.
        assertTrue(before.length() > 0);
    }

    @Test
    public void avatarPickedFromGalleryIsCroppedUploadedAndServedBack() throws Exception {
        // The photos are registered before the screen opens so the picker finds them when it
        // queries the gallery.
        Gallery gallery = Gallery.install();
        gallery.add("beach.png", 400, 300, 1000L);
        gallery.add("park.png", 640, 480, 2000L);
        Activity info = openPersonalInfo();

        AccountTestSupport.click(info.findViewById(R.id.relativeLayout_personalHead));
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The avatar row starts the picker with 1100; cropAndReturn later checks that the crop
        // screen reuses the same code.
        assertEquals(1100, pick.requestCode);
        Activity picker = AppTestSupport.launch(pick.intent).get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView_image);
        // The camera tile and the two photos, newest first.
        assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 3, 10000));
        // Forces a layout pass so getChildAt returns the grid's rows.
        AccountTestSupport.layout(grid);
        // Position 0 is the camera tile, so child 1 is the first photo.
        AccountTestSupport.click(grid.getChildAt(1).findViewById(R.id.imageView_photoCheckBox));
        assertTrue(((TextView) picker.findViewById(R.id.textView_confirmText)).getText().toString().endsWith("(1/1)"));
        AccountTestSupport.click(picker.findViewById(R.id.textView_confirmText));

        Intent pickResult = cropAndReturn(picker, 1100);
        // Delivers the picker's answer to the info screen as the result of its 1100 request, which
        // starts the upload.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, pickResult);

        assertTrue(AppTestSupport.waitUntil(
                () -> info.getString(R.string.upload_head_portrait_success_tips).equals(AccountTestSupport.lastToast()), 10000));
        // The image is read back from the server's headUrl. Equal sides prove the crop made it
        // square, though the sources were 400x300 and 640x480.
        BufferedImage served = ImageIO.read(new URL(serverProfile().get("headUrl").getAsString()));
        assertEquals(served.getWidth(), served.getHeight());
    }

    @Test
    public void backgroundTakenWithTheCameraIsCroppedUploadedAndServedBack() throws Exception {
        // No photos are added, so the grid holds only the camera tile, expected as a count of 1 at
        // position 0.
        Gallery gallery = Gallery.install();
        Activity info = openPersonalInfo();

        AccountTestSupport.click(info.findViewById(R.id.relativeLayout_personalHome));
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(1101, pick.requestCode);
        Activity picker = AppTestSupport.launch(pick.intent).get();
        RecyclerView grid = picker.findViewById(R.id.recyclerView_image);
        assertTrue(AppTestSupport.waitUntil(() -> grid.getAdapter().getItemCount() == 1, 10000));
        AccountTestSupport.layout(grid);
        AccountTestSupport.click(grid.getChildAt(0));

        // Tapping the camera tile starts an image capture for a result instead of selecting a
        // photo.
        IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera app writes its photo where it was told.
        gallery.write(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 1080, 720);
        // RESULT_OK comes with an empty intent, so the picker has to read the photo from the
        // EXTRA_OUTPUT address it supplied.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        Intent pickResult = cropAndReturn(picker, 1101);
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, pickResult);

        assertTrue(AppTestSupport.waitUntil(() -> info.getString(R.string.uploaded_background_pic_personal_homepage_success_tips)
                .equals(AccountTestSupport.lastToast()), 10000));
        // The camera photo is 1080x720, a ratio of 1.5. The assertion expects about 2.15, so the
        // served image must be the cropped one; 0.05 allows for rounding.
        BufferedImage served = ImageIO.read(new URL(serverProfile().get("backgroundUrl").getAsString()));
        // The camera crop keeps 540:251.
        assertEquals(540.0 / 251.0, served.getWidth() / (double) served.getHeight(), 0.05);
    }

    /** The picker has started the crop screen: crop, hand the result back, and return what the picker answers. */
    private static Intent cropAndReturn(Activity picker, int requestCode) throws Exception {
        // Precondition: the picker has already started the crop screen for a result; otherwise
        // this would be the wrong intent or null.
        IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(requestCode, crop.requestCode);
        Activity cropper = AppTestSupport.launch(crop.intent).get();
        // The gallery crop names its button; the camera crop keeps the crop screen's own "OK".
        View cropButton = AccountTestSupport.viewWithText(cropper.getWindow().getDecorView(),
                cropper.getString(R.string.main_confirm_txt));
        // Falls back to the platform's OK text when no button carries the app's confirm text.
        if (cropButton == null) {
            cropButton = AccountTestSupport.viewWithText(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok));
        }
        AccountTestSupport.click(cropButton);
        // The crop screen must have set RESULT_OK before its result intent is passed unchanged to
        // the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // Receiving the crop result makes the picker finish with its own RESULT_OK, whose intent
        // is what the caller forwards.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }
}
