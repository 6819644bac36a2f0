package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvebex.read.book.cafe.novel.config.tool.CrashHandler;
import com.torlalor.codec.proguardapp.report.StatReportShadow;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start of the program: ApplicationContext.onCreate runs every init step. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationContextTest {

    @Test
    public void onCreateRunsEveryStepAndTakesTheCodecLibraryFailureBranch() {
        ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();
        // The native codec library is not on this host: the code's own failure branch tells the user.
        assertEquals(app.getString(R.string.load_lib_fail), ShadowToast.getTextOfLatestToast());
        // The steps after it still ran.
        assertEquals(LanguageHelper.getSystemLanguage(), StatReportShadow.language);
        assertTrue(ApplicationContext.Companion.isAppBackground());
        assertNotNull(RxJavaPlugins.getErrorHandler());
        assertNotNull(ARouter.getInstance().build("/app/main_home").navigation());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
