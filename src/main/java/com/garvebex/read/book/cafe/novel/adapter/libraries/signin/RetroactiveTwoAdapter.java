/*
 * Binds the retroactive sign-in rows for Friday to Sunday, with positions 0 to 2 standing for
 * those days. Unsigned rows first show repair_text. The day name then replaces it from today's
 * position onward. Signed rows, and unsigned rows on Monday to Thursday, get all three names.
 */
package com.garvebex.read.book.cafe.novel.adapter.libraries.signin;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;

import java.util.Calendar;

/**
 * 补签
 */
public class RetroactiveTwoAdapter extends BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder> {
    public RetroactiveTwoAdapter(int layoutResId, int currentTab) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserSigninDto.DaySignsBean item) {
        // The Calendar weekday runs from Sunday as 1 to Saturday as 7, so Sunday (1) is the last
        // day of this block, not the first.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        if (item.isSign == 0) {
            helper.setText(R.id.tv_state, getContext().getString(R.string.repair_text));
            // Worked example: on Saturday (7), position 0 keeps repair_text, and positions 1 and 2
            // show the Saturday and Sunday names. On Sunday (1), only position 2 is renamed.
            if (week == 6) {
                setText(helper, week);
            } else if (week == 7) {
                setText(helper, week);
            } else if (week == 1) {
                setText(helper, week);
            } else {
                // On Monday to Thursday, the whole Friday-to-Sunday block still lies ahead, so
                // every row gets its day name, just as signed rows do.
                setText(helper, 6);
            }
        } else {
            setText(helper, 6);
        }

        if (item.select) {
            helper.setVisible(R.id.select, true);
        } else {
            helper.setGone(R.id.select, true);
        }
    }

    /**
     * Uses position 0 for Friday, 1 for Saturday and 2 for Sunday. Positions before today's day,
     * and any past 2, keep whatever text they already have.
     */
    private void setText(BaseViewHolder helper, int week) {
        if (week == 6) {
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.friday_text));
            } else if (helper.getAdapterPosition() == 1) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.saturday_text));
            } else if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
            }
        } else if (week == 7) {
            if (helper.getAdapterPosition() == 1) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.saturday_text));
            } else if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
            }
        } else if (week == 1) {
            if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.sunday_text));
            }
        }
    }
}
