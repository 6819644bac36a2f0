// Stand-in for com.alibaba:arouter-api (cannot run under Robolectric; see launcher.ARouter).
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** A service reachable by route path; navigation() makes it once and calls init. */
public interface IProvider {

    /** Called once, with the application context, when the provider is first made. */
    void init(Context context);
}
