/*
 * A picked special category: the tapped position and the category code, which is turned into a
 * localized display name.
 */
package com.garvebex.read.book.cafe.novel.resources.category;

import android.content.Context;

import java.io.Serializable;

import com.garvebex.read.book.cafe.novel.R;

public class SpecialCategoryBean implements Serializable {

    /**
     * 点击的位置
     */
    public int pos;
    /**
     * 类别id
     * 1000001:限时折扣, 1000002:限时免费, 1000003:VIP免费
     */
    public int category;

    /**
     * Looks up the string resource for the three known codes through the given context; any other
     * code returns an empty string, and 1000002 uses the limited-time free sold string rather than
     * a module title.
     */
    public String getName(Context context) {
        switch (category) {
            default: return "";
            case 1000003:
                return context.getResources().getString(R.string.module_type_vipfree);
            case 1000001:
                return context.getResources().getString(R.string.module_type_timebase_discount);
            case 1000002:
                return  context.getResources().getString(R.string.sold_vip_limittime_free);
        }
    }
}
