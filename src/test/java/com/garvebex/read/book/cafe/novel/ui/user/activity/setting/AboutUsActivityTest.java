/*
 * Opens About us from the settings screen and checks the version text it shows. Then, for each
 * legal page in the table, it taps the page's link and checks that WebHtmlActivity asked its
 * WebView for the server's address of that path. It also fetches that address over HTTP to confirm
 * the page's heading. fetch asserts status 200 and decodes the body as UTF-8.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.garvebex.read.book.cafe.novel.AppTestSupport;
import com.garvebex.read.book.cafe.novel.MainTestSupport;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.ScreenSteps;
import com.garvebex.read.book.cafe.novel.ui.main.WebHtmlActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About us (settings row 1) and its web pages, loaded from the server the novel.server setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AboutUsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
    }

    @Test
    public void aboutShowsTheVersionAndItsPagesLoadFromTheStandInServer() throws Exception {
        Activity settings = UserSettingActivityTest.settings(MainTestSupport.startMain());
        ScreenSteps.tapRow(settings.findViewById(R.id.recyclerView_setting), "About us", R.id.constraint_setting);
        Activity about = ScreenSteps.next(settings);
        assertTrue(AppTestSupport.visibleTexts(about.getWindow().getDecorView()).contains("V1.3.8"));

        // Expected addresses are built as this origin plus each path, e.g. origin +
        // "/web/privacy.html".
        String origin = AppTestSupport.server().url();
        String[][] pages = {{"textView_yhsyxy", "/web/items.html", "Terms of Use"}, {"textView_yszc", "/web/privacy.html", "Privacy Policy"}};
        for (String[] page : pages) {
            // The table names views as strings, so each id is looked up by name at runtime with
            // getIdentifier.
            ScreenSteps.tap(about.findViewById(about.getResources().getIdentifier(page[0], "id", about.getPackageName())));
            Activity web = ScreenSteps.next(about);
            assertEquals(WebHtmlActivity.class, web.getClass());
            // Only the address the WebView was asked to load is read here; the page content is
            // checked by fetching it separately.
            String loaded = shadowOf((WebView) web.findViewById(R.id.webView_commentWebView)).getLastLoadedUrl();
            assertEquals(origin + page[1], loaded);
            assertTrue(fetch(loaded).contains("<h1>" + page[2] + "</h1>"));
        }
    }

    /** What a browser gets for the page's address. */
    private static String fetch(String address) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = http.getInputStream()) {
            // getInputStream has already thrown for error statuses, so this assertion also rules
            // out other non-200 successes such as 204.
            assertEquals(200, http.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
