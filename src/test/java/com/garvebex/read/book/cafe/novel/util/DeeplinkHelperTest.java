/*
 * Feeds view intents to the launcher screen and follows them through the main screen to see which
 * book screen opens. openedFromMain launches the splash screen with the link, waits for it to
 * start the main screen, launches that, and returns what the main screen starts, or null if it
 * starts nothing. The cases cover a book id in the link's query, an app-link bundle whose
 * target_url carries the book and chapter, and a link with no book id.
 */
package com.garvebex.read.book.cafe.novel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.ui.main.UserSplashActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link to the launcher opens the linked book through the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkHelperTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
    }

    /** Starts the launcher with the intent, follows it to the main screen, and returns what the main screen opens. */
    private static Intent openedFromMain(Intent link) throws Exception {
        // setClass points the link straight at the splash screen, so no intent-filter matching is
        // involved.
        Activity splash = AppTestSupport.launch(link.setClass(RuntimeEnvironment.getApplication(), UserSplashActivity.class)).get();
        // peekNextStartedActivity does not remove the intent, so getNextStartedActivity below
        // still returns it.
        assertTrue(AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = AppTestSupport.launch(next).get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void linkWithBookOpensBookDetail() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("novelreader://open?bookId=1001&adowner=fb_ad_36"));

        Intent opened = openedFromMain(link);

        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        BookBean book = (BookBean) opened.getSerializableExtra("BUNDLE_NAME");
        assertEquals("1001", book.getBookId());
        // Only the prefix of the book's source tag is checked.
        assertTrue(book.getFrom().startsWith("deeplink.intent1."));
    }

    @Test
    public void appLinkWithChapterOpensTheReaderAtThatChapter() throws Exception {
        Bundle appLink = new Bundle();
        // The book id and chapter come from target_url inside the "al_applink_data" bundle, not
        // from the intent's own data URI.
        appLink.putString("target_url", "https://links.example/book?bookId=1002&chapter=3");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("novelreader://open")).putExtra("al_applink_data", appLink);

        Intent opened = openedFromMain(link);

        assertEquals(ReaderBookActivity.class.getName(), opened.getComponent().getClassName());
        ReadeBookBean book = (ReadeBookBean) opened.getSerializableExtra("BUNDLE_NAME");
        assertEquals("1002", book.getBookId());
        // Chapter 3 in the link becomes sort 3 in the reader's book bean.
        assertEquals(3, book.getSort());
    }

    @Test
    public void linkWithoutBookStaysOnTheMainScreen() throws Exception {
        // A chapter without a book id makes the main screen start nothing.
        assertNull(openedFromMain(new Intent(Intent.ACTION_VIEW, Uri.parse("novelreader://open?chapter=2&adowner=x"))));
    }
}
