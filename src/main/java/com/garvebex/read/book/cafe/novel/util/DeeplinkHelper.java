/*
 * Holds one pending deep link in a static field and turns it into a screen launch. gotoDeeplink
 * brings up MainActivity and leaves the link in place. gotoBook opens either a book's detail page
 * or the reader at a chapter, then clears the link, so a link is launched at most once.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.bean.DeepLinkBean;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.reading.BookBean;
import com.garvebex.read.book.cafe.novel.resources.libraries.bookdetails.ReadeBookBean;
import com.garvebex.read.book.cafe.novel.ui.readercore.BookDetailActivity;
import com.garvebex.read.book.cafe.novel.ui.readercore.ReaderBookActivity;

public class DeeplinkHelper {

    public static final String BOOKID = "bookId";
    public static final String CHAPTER = "chapter";
    /*来源头*/
    public static final String FROM = "from";
    public static final String ADOWNER = "adowner";

    public static DeepLinkBean deepLinkBean;

    public static boolean gotoBook(Context context) {
        try {
            // Requires a book id that is not null, not empty and not only whitespace; for example
            // "  " fails the trim check, so the method returns false and leaves deepLinkBean set.
            if (deepLinkBean != null && !TextUtils.isEmpty(deepLinkBean.bookId) && !"".equals(deepLinkBean.bookId.trim())) {
                // A chapter sort below 1, such as 0, opens the detail page; a value of 1 or more
                // opens the reader at that chapter.
                if (deepLinkBean.chapterSort < 1) {
                    BookBean bookBean = new BookBean();
                    bookBean.setBookId(deepLinkBean.bookId);
                    // The source tag gets a prefix, so a from value of "ad" becomes "deeplink.ad".
                    bookBean.setFrom("deeplink." + deepLinkBean.from);

                    Intent intent = new Intent(context, BookDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_NAME", bookBean);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    ReadeBookBean readeBookBean = new ReadeBookBean();
                    readeBookBean.setBookId(deepLinkBean.bookId);
                    readeBookBean.setSort(deepLinkBean.chapterSort);

                    bundle.putSerializable("BUNDLE_NAME", readeBookBean);
                    Intent intent = new Intent(context, ReaderBookActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }

                deepLinkBean = null;
                return true;
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            deepLinkBean = null;
            return false;
        }
    }

    public static boolean gotoDeeplink(Context context) {
        if (deepLinkBean != null) {
            Intent intent = new Intent(context, MainActivity.class);
            LogUtils.logi("damiaomiao14");
            // The new-task flag lets this launch work from a non-Activity context. deepLinkBean is
            // not cleared here, so a later gotoBook call can still consume it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
