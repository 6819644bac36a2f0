/*
 * Shows or hides a book's sale tag on a TextView. A non-blank activity tag takes priority over the
 * sold type, and only the VIP-free and time-limited VIP-free types get a tag of their own.
 */
package com.garvebex.read.book.cafe.novel.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.resources.type.SoldType;

public class SoldTypeHelper {

    public static void setSoldTypeTagInBookList(Context context, Integer soldTypeId, String activityTag, TextView view, boolean isBookDetail) {
        if (view == null) {
            return;
        }
        SoldType soldType = SoldType.getById(soldTypeId);
        // Hidden when there is neither a known sold type nor an activity tag; a null view returns
        // before anything is touched.
        if (soldType == null && Utils.isBlank(activityTag)) {
            view.setVisibility(View.GONE);
        } else {
            if (Utils.isNotBlank(activityTag)) {
                view.setText(activityTag);
                view.setBackgroundResource(R.drawable.sold_type_bg_discount_timelimit);
                view.setTextColor(context.getResources().getColor(R.color.color_FFFFFFFF));
                view.setVisibility(View.VISIBLE);
            } else if (SoldType.VipFree == soldType) {
                view.setText(R.string.sold_vip_free);
                view.setBackgroundResource(R.drawable.sold_type_bg_vipfree);
                view.setTextColor(context.getResources().getColor(R.color.color_FFD483));
                view.setVisibility(View.VISIBLE);
            } else if (SoldType.VipFreeSpecialTime == soldType) {
                // isBookDetail changes only this text; the background and text color are the same
                // on both screens.
                view.setText(isBookDetail ? R.string.sold_vip_limittime_free_bookdetail : R.string.sold_vip_limittime_free);
                view.setBackgroundResource(R.drawable.sold_type_bg_vipfree_timelimit);
                view.setTextColor(context.getResources().getColor(R.color.color_DE000000));
                view.setVisibility(View.VISIBLE);
            } else {
                // Any other sold type without an activity tag is hidden.
                view.setVisibility(View.GONE);
            }
        }
    }

}
