/*
 * Binds the retroactive sign-in rows for Monday to Thursday, with positions 0 to 3 standing for
 * those four days in order. Each bind reads today's weekday from Calendar, where Sunday is 1 and
 * Monday is 2. An unsigned day first shows repair_text. If that day is today or later in the week,
 * setText then replaces it with the day's name. A signed day always shows its name. A check view
 * is shown or hidden from the item's select flag.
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
public class RetroactiveAdapter extends BaseQuickAdapter<UserSigninDto.DaySignsBean, BaseViewHolder> {
    public RetroactiveAdapter(int layoutResId, int currentTab) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserSigninDto.DaySignsBean item) {
        // The weekday is read again on every bind, so rows bound on either side of midnight can
        // use different days.
        int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Worked example for an unsigned item on Wednesday (4): positions 0 and 1 keep
        // repair_text, and positions 2 and 3 become the Wednesday and Thursday names. From Friday
        // to Sunday, no branch matches, so every unsigned row keeps repair_text.
        if (item.isSign == 0) {
            helper.setText(R.id.tv_state, getContext().getString(R.string.repair_text));
            if (week == 2) {
                setText(helper, week);
            } else if (week == 3) {
                setText(helper, week);
            } else if (week == 4) {
                setText(helper, week);
            } else if (week == 5) {
                setText(helper, week);
            }
        } else {
            // Passing 2 takes the widest branch, so signed rows at positions 0 to 3 always get
            // their weekday name.
            setText(helper, 2);
        }

        if (item.select) {
            helper.setVisible(R.id.select, true);
        } else {
            helper.setGone(R.id.select, true);
        }
    }

    /**
     * Labels a row with its weekday only when its position is on or after the given weekday, where
     * position 0 is Monday. Rows before that day, and positions past 3, are left untouched.
     */
    private void setText(BaseViewHolder helper, int week) {
        if (week == 2) {
            if (helper.getAdapterPosition() == 0) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.monday_text));
            } else if (helper.getAdapterPosition() == 1) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.tuesday_text));
            } else if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
            } else if (helper.getAdapterPosition() == 3) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
            }
        } else if (week == 3) {
            if (helper.getAdapterPosition() == 1) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.tuesday_text));
            } else if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
            } else if (helper.getAdapterPosition() == 3) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
            }
        } else if (week == 4) {
            if (helper.getAdapterPosition() == 2) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.wednesday_text));
            } else if (helper.getAdapterPosition() == 3) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
            }
        } else if (week == 5) {
            if (helper.getAdapterPosition() == 3) {
                helper.setText(R.id.tv_state, getContext().getString(R.string.thursday_text));
            }
        }
    }
}
