package com.garvebex.read.book.cafe.novel.view.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crop frame with a fixed aspect ratio: a 600x300 picture shown in a 400x400 view sits at
 * (0,100)-(400,300), half its own size.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

    @Test
    public void frameStartsAsTheLargestFrameOfTheRatioIn90PercentOfThePicture() {
        CropImageView square = shown(1, 1);
        assertSize(270, 270, square.getCroppedImage());

        // The dynamic banner's ratio is wider than the picture: the width limits it.
        CropImageView banner = shown(540, 251);
        assertSize(540, 251, banner.getCroppedImage());
    }

    @Test
    public void movedFrameStopsAtThePictureEdgeAndADraggedCornerKeepsTheRatioInside() {
        CropImageView view = shown(1, 1);
        // The square frame (110,60)-(290,240) is dragged far up and left: it stops at (0,100).
        drag(view, 200, 150, -1000, -1000);
        // Its lower right corner, now at (180,280), is dragged far out: the picture's bottom stops it.
        drag(view, 180, 280, 1000, 1000);
        assertSize(300, 300, view.getCroppedImage());
    }

    private static CropImageView shown(int aspectX, int aspectY) {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(view);
        view.layout(0, 0, 400, 400);
        view.setAspectRatio(aspectX, aspectY);
        view.setImageBitmap(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888));
        return view;
    }

    private static void drag(CropImageView view, float fromX, float fromY, float toX, float toY) {
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            float x = step[1] == 0 ? fromX : toX;
            float y = step[1] == 0 ? fromY : toY;
            MotionEvent event = MotionEvent.obtain(0, 0, step[0], x, y, 0);
            view.onTouchEvent(event);
            event.recycle();
        }
    }

    private static void assertSize(int width, int height, Bitmap cropped) {
        assertEquals(width + "x" + height, cropped.getWidth() + "x" + cropped.getHeight());
    }
}
