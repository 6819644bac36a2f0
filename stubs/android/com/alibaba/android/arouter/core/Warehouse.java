// Stand-in for com.alibaba:arouter-api (cannot run under Robolectric; see launcher.ARouter). The
// real library fills its warehouse from classes that arouter-compiler generates and that it finds
// by scanning the APK. Here the table is written by hand from the @Route annotations of the app.
// A new @Route needs a line here.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Route path to class name, and the providers made so far. */
public final class Warehouse {
    private static final String APP = "com.garvebex.read.book.cafe.novel.";

    /** Path to the fully qualified name of the annotated class. */
    public static final Map<String, String> routes;

    static {
        Map<String, String> m = new HashMap<>();
        m.put("/app/main_home", APP + "ui.bookstore.fragment.MainHomeFragment");
        m.put("/app/main_category", APP + "ui.user.activity.MainCategoryFragment");
        m.put("/app/main_bookshelf", APP + "ui.shelf.fragment.MainLibraryFragment");
        m.put("/app/main_mine", APP + "ui.user.fragment.MainMeFragment");
        m.put("/yueapp/H5", APP + "ui.main.WebHtmlActivity");
        m.put("/yueapp/HelpFeed", APP + "ui.user.activity.UserHelpFeedBackActivity");
        m.put("/yueapp/MyFeed", APP + "ui.user.activity.UserMyFeedBackActivity");
        m.put("/yueapp/MyWallet", APP + "ui.user.activity.UserMyWalletActivity");
        m.put("/yueapp/userInfoModify", APP + "ui.user.activity.setting.UserModifiedDataActivity");
        routes = Collections.unmodifiableMap(m);
    }

    /** Providers already made, by class. */
    public static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private Warehouse() {
    }
}
