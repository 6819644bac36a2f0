/*
 * Shows a three-column grid of reading categories the user can mark as liked, and sends the chosen
 * category ids to the server. initData asks UserHttpClient for the user's categories and attaches
 * an adapter. A reply with request code 5009 goes to setAdapter, which turns it into
 * UserPreferenceBean items, collects the liked ones into mChecklist and wires item taps. The tap
 * listener and the finish button share mList and mChecklist: each tap flips one item's like flag
 * and rebuilds mChecklist, and the finish button sends a request only while mChecklist is
 * non-empty. A 5011 reply closes the screen.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserPreferenceSettingQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserPreferenceBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPreferenceSettingActivity extends BaseActivity {

    @BindView(R.id.recyclerView_preference_setting)
    RecyclerView recyclerViewPreferenceSetting;

    @BindView(R.id.textView_finishBtn)
    TextView textViewFinishBtn;

    @BindView(R.id.viewPreferenceBg)
    ImageView viewPreferenceBg;

    @BindView(R.id.imageview_PreferenceHeadBg)
    ImageView imageviewPreferenceHeadBg;

    /**
     * Created in initData before any data arrives; setAdapter later fills it and installs the
     * child-click listener.
     */
    private UserPreferenceSettingQuickAdapter userPreferenceSettingQuickAdapter;
    /**
     * Category list from the latest 5009 reply, null until then; its positions match the adapter
     * positions used by the tap listener.
     */
    private List<UserPreferenceBean> mList;
    private String mCategoryIds;
    /**
     * Liked subset of mList, rebuilt after every change so its order follows mList; null until the
     * first reply, which the finish button checks for.
     */
    private ArrayList<UserPreferenceBean> mChecklist;

    @Override
    public int getLayoutId() {
        return R.layout.user_preference_setting_activity;
    }

    @Override
    public void initView() {
        recyclerViewPreferenceSetting.setLayoutManager(new GridLayoutManager(this, 3));
        GlideLoadUtils.getInstance().glidePreferenceBgLoad(this, R.drawable.user_shape_solid_2a2a2a, viewPreferenceBg);
    }

    @Override
    public void initData() {
        // The reply comes back later through onSuccessful, with this activity as the callback.
        UserHttpClient.getInstance().checkUserCategory(mContext, listCompositeDisposable, this, true);
        // The null check keeps the same adapter if initData runs again.
        if (null == userPreferenceSettingQuickAdapter) {
            userPreferenceSettingQuickAdapter = new UserPreferenceSettingQuickAdapter(R.layout.user_preference_setting_item, mList);
        }
        recyclerViewPreferenceSetting.setAdapter(userPreferenceSettingQuickAdapter);
    }

    private void setAdapter(Object object) {
        // Round-trips the reply through JSON to turn the untyped object into a typed list.
        mList = JsonUtils.json2ArrayByFastJson(JsonUtils.bean2Json(object), UserPreferenceBean.class);
        mChecklist = new ArrayList<>();
        for (UserPreferenceBean bean : mList) {
            if (bean.isLike()) {
                mChecklist.add(bean);
            }
        }
        // The finish button's selected state mirrors whether anything is liked: two liked
        // categories select it, none unselect it.
        if (mChecklist.size() > 0) {
            textViewFinishBtn.setSelected(true);
        } else {
            textViewFinishBtn.setSelected(false);
        }
        // Only taps on an item's picture frame toggle its like flag.
        userPreferenceSettingQuickAdapter.addChildClickViewIds(R.id.frameLayout_preferencePic);
        userPreferenceSettingQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                mList.get(position).setLike(!mList.get(position).isLike());
                // Rebuilt from scratch so unliked items drop out and the order keeps following
                // mList.
                if (null != mChecklist)
                    mChecklist.clear();
                for (UserPreferenceBean bean : mList) {
                    if (bean.isLike()) {
                        mChecklist.add(bean);
                    }
                }
                if (mChecklist.size() > 0) {
                    textViewFinishBtn.setSelected(true);
                } else {
                    textViewFinishBtn.setSelected(false);
                }
                // Gives the adapter the updated list and redraws every item so the tapped one
                // shows its new state.
                userPreferenceSettingQuickAdapter.setNewData(mList);
                userPreferenceSettingQuickAdapter.notifyDataSetChanged();
            }
        });
        userPreferenceSettingQuickAdapter.setList(mList);
    }

    @Override
    public void onSuccessful(Object object, int requestCode, Map ex) {
        // A reply whose JSON form is blank is ignored for every request code.
        if (!Utils.isNotBlank(JsonUtils.bean2Json(object))) {
            return;
        }
        switch (requestCode) {
            // category list loaded
            case 5009:
                setAdapter(object);
                break;
            // reading preferences saved
            case 5011:
                finish();
                break;
        }

    }

    @OnClick({R.id.imageView_back, R.id.textView_finishBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.textView_finishBtn:
                // Covers both the time before the first reply, when the list is null, and the case
                // where nothing is liked.
                if (mChecklist != null && mChecklist.size() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < mChecklist.size(); i++) {
                        sb.append(mChecklist.get(i).getCategoryId() + ",");
                    }
                    // Drops the trailing comma: ids 3 and 7 build "3,7," and send "3,7". The size
                    // check guarantees there is a character to drop.
                    mCategoryIds = sb.substring(0, sb.length() - 1).toString();
                    // A successful save returns with code 5011, and onSuccessful then closes the
                    // screen.
                    UserHttpClient.getInstance().updateUserReadHobby(this, listCompositeDisposable, this, false, mCategoryIds);
                } else {
                    ToastUtils.showShort(R.string.please_select_like_read_type);
                }
                break;
        }
    }

    @Override
    public boolean showToolBar() {
        // Returns false to BaseActivity; leaving the screen goes through the imageView_back case
        // in onViewClicked.
        return false;
    }
}
