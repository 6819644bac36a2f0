/*
 * Lets the user pick missed days to make up with their supplementary sign-in cards, shown across
 * two grids of four and three columns. Tapping a selectable day toggles its select flag and
 * adjusts a shared selection counter. After each tap, the dialog sets type to 1 if the card count
 * covers the selection and to 2 otherwise, and updates the right button and hint text to match.
 * setUiBeforShow wires both buttons to the DialogListener, and the right button reports the
 * current type. The listener must therefore be set before either button is tapped.
 */
package com.garvebex.read.book.cafe.novel.ui.libraries.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.libraries.signin.RetroactiveAdapter;
import com.garvebex.read.book.cafe.novel.adapter.libraries.signin.RetroactiveTwoAdapter;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.resources.libraries.signin.UserSigninDto;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.BaseDialog;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.DoubleSelectAnimation;
import com.garvebex.read.book.cafe.novel.ui.main.dialog.ViewFindUtils;

import java.util.List;

public class LibrariesRetroactiveDialog extends BaseDialog<LibrariesRetroactiveDialog> {
    private static final String TAG = "MakeMoneyTaskDialog";

    private Context mContext;
    private RecyclerView rv_sign;
    private RecyclerView rv_sign_two;
    private List<UserSigninDto.DaySignsBean> daySigns;
    private List<UserSigninDto.DaySignsBean> daySignsBeans;
    private TextView retroactive_num;
    /**
     * Counts selected days across both grids together, so the card check covers the combined
     * selection rather than each grid on its own.
     */
    private int use_code_num;
    private int signCard;
    private TextView dialogLeftBtn;
    private TextView dialogRightBtn;
    private DialogListener dialogListener;
    private TextView use_retroactive_code;
    /**
     * When cards are available, this stays at its default 0 until the first tap on a day.
     */
    private int type;//1:确定 2:补签卡不足

    /**
     * The lists are held by reference, so the select flags written on tap change the caller's own
     * DaySignsBean items.
     */
    public LibrariesRetroactiveDialog(@NonNull Context context, List<UserSigninDto.DaySignsBean> daySigns, List<UserSigninDto.DaySignsBean> daySignsBeans, int signCard) {
        super(context);
        this.mContext = context;
        this.daySigns = daySigns;
        this.daySignsBeans = daySignsBeans;
        this.signCard = signCard;
    }

    @Override
    public View onCreateView() {
        showAnim(new DoubleSelectAnimation());
        // The dialog cannot be dismissed by back or an outside touch; it closes only through the
        // listener's handling of the buttons.
        setCancelable(false);
        View view = View.inflate(mContext, R.layout.libraries_retroactive_dialog, null);
        dialogLeftBtn = ViewFindUtils.find(view, R.id.dialogLeftBtn);
        dialogRightBtn = ViewFindUtils.find(view, R.id.dialogRightBtn);
        rv_sign = ViewFindUtils.find(view, R.id.rv_sign);
        retroactive_num = ViewFindUtils.find(view, R.id.retroactive_num);
        rv_sign_two = ViewFindUtils.find(view, R.id.rv_sign_two);
        use_retroactive_code = ViewFindUtils.find(view, R.id.use_retroactive_code);
        rv_sign.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_sign_two.setLayoutManager(new GridLayoutManager(mContext, 3));

        //没有补签卡
        if (signCard == 0) {
            use_retroactive_code.setVisibility(View.INVISIBLE);
            retroactive_num.setText("0");
            type = 2;
            if (MMKVUserManager.getInstance()
                    .getIsShowVip() == 0) {
                //不展示会员入口
                dialogRightBtn.setVisibility(View.GONE);
            } else {
                //展示会员入口
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.open_membership_text));
            }

        } else {
            retroactive_num.setText("" + signCard);
        }
        RetroactiveAdapter retroactiveAdapter = new RetroactiveAdapter(R.layout.libraries_retroactive_item, signCard);
        rv_sign.setAdapter(retroactiveAdapter);
        retroactiveAdapter.setNewData(daySigns);
        retroactiveAdapter.notifyDataSetChanged();
        retroactiveAdapter.addChildClickViewIds(R.id.select);
        // Deselecting is always allowed; selecting is allowed only when the row's tv_state text
        // does not contain the main_unit_week string.
        retroactiveAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (daySigns.get(position).select) {
                daySigns.get(position).select = false;
                use_code_num--;
            } else {
                // indexOf returns -1 when the substring is absent, which is the only case where
                // the day becomes selected and the counter grows.
                if (((TextView) itemView.findViewById(R.id.tv_state)).getText().toString().indexOf(getContext().getString(R.string.main_unit_week)) == -1) {
                    daySigns.get(position).select = true;
                    use_code_num++;
                }
            }
            retroactiveAdapter.notifyDataSetChanged();
            // For example, with signCard 2, picking a third day makes use_code_num 3, so type
            // becomes 2; dropping one brings it back to 2 and restores Confirm with type 1.
            if (signCard >= use_code_num) {
                //补签卡足够支付
                if (use_code_num == 0) {
                    use_retroactive_code.setVisibility(View.INVISIBLE);
                } else {
                    use_retroactive_code.setVisibility(View.VISIBLE);
                }
                type = 1;
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.main_confirm_txt));
                use_retroactive_code.setText(getContext().getString(R.string.use_text) + use_code_num + getContext().getString(R.string.supplementary_card_unit_text));
            } else {
                //补签卡不足
                type = 2;
                setRetroactiveCodeView();
            }
        });
        // Mirrors the first grid's handler but updates daySignsBeans, and shares use_code_num and
        // type with it.
        RetroactiveTwoAdapter retroactiveTwoAdapter = new RetroactiveTwoAdapter(R.layout.libraries_retroactive_item, signCard);
        rv_sign_two.setAdapter(retroactiveTwoAdapter);
        retroactiveTwoAdapter.setNewData(daySignsBeans);
        retroactiveTwoAdapter.notifyDataSetChanged();
        retroactiveTwoAdapter.addChildClickViewIds(R.id.select);
        retroactiveTwoAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (daySignsBeans.get(position).select) {
                daySignsBeans.get(position).select = false;
                use_code_num--;
            } else {
                if (((TextView) itemView.findViewById(R.id.tv_state)).getText().toString().indexOf(getContext().getString(R.string.main_unit_week)) == -1) {
                    daySignsBeans.get(position).select = true;
                    use_code_num++;
                }
            }
            retroactiveTwoAdapter.notifyDataSetChanged();
            if (signCard >= use_code_num) {
                //补签卡足够支付
                if (use_code_num == 0) {
                    use_retroactive_code.setVisibility(View.INVISIBLE);
                } else {
                    use_retroactive_code.setVisibility(View.VISIBLE);
                }
                type = 1;
                dialogRightBtn.setVisibility(View.VISIBLE);
                dialogRightBtn.setText(getContext().getString(R.string.main_confirm_txt));
                use_retroactive_code.setText(getContext().getString(R.string.use_text) + use_code_num + getContext().getString(R.string.supplementary_card_unit_text));
            } else {
                //补签卡不足
                type = 2;
                setRetroactiveCodeView();
            }
        });
        return view;
    }

    /**
     * 补签卡不足时设置按钮和提示文字
     */
    private void setRetroactiveCodeView() {
        // When the VIP entry is off, only the button is hidden; the hint keeps whatever visibility
        // and text it had before.
        if (MMKVUserManager.getInstance()
                .getIsShowVip() == 0) {
            //不展示会员入口
            dialogRightBtn.setVisibility(View.GONE);
        } else {
            //展示会员入口
            dialogRightBtn.setVisibility(View.VISIBLE);
            dialogRightBtn.setText(getContext().getString(R.string.open_membership_text));
            use_retroactive_code.setVisibility(View.VISIBLE);
            // The hint differs between having no cards at all and having some cards but too few
            // for the current selection.
            if (signCard == 0) {
                use_retroactive_code.setText(getContext().getString(R.string.get_supplementary_hint_text));
            } else {
                use_retroactive_code.setText(getContext().getString(R.string.get_more_supplementary_hint_text));
            }
        }
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void setUiBeforShow() {
        // dialogListener is read when the click happens, so setDialogListener may be called after
        // construction as long as it comes before a tap.
        dialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.left();
            }
        });

        dialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver branches on type: 1 means confirm the selection, and 2 means there
                // are not enough cards (the membership path).
                dialogListener.right(type);
            }
        });
    }

    public interface DialogListener {
        void left();

        void right(int type);

        void close();
    }
}
