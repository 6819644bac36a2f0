/*
 * Lets a user pick the book categories they like, or skip the step. initData requests all
 * categories, and the 70001 response reaches setAdapter. That method merges the male and female
 * lists into UserPreferenceBean items, collects those already flagged as liked, and shows them in
 * a three-column grid. Tapping an item's picture toggles its liked flag and rebuilds mChecklist,
 * and the finish button's selected state tracks whether anything is liked. Finish sends the liked
 * ids, and on the 5011 success, as with the skip button, it opens MainActivity and closes this
 * screen.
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
import com.garvebex.read.book.cafe.novel.MainActivity;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.user.UserPreferenceSettingQuickAdapter;
import com.garvebex.read.book.cafe.novel.commonlib.utils.JsonUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.category.AllCategoryBean;
import com.garvebex.read.book.cafe.novel.resources.category.CategoryBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPreferenceBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserPreferenceJumpActivity extends BaseActivity {

    @BindView(R.id.recyclerView_preference_setting)
    RecyclerView recyclerViewPreferenceSetting;
    @BindView(R.id.textView_finishBtn)
    TextView textViewFinishBtn;
    @BindView(R.id.viewPreferenceBg)
    ImageView viewPreferenceBg;
    @BindView(R.id.imageview_PreferenceHeadBg)
    ImageView imageviewPreferenceHeadBg;

    /**
     * The liked items of mList are rebuilt into this list after each toggle; it stays null until
     * the first category response arrives.
     */
    private ArrayList<UserPreferenceBean> mChecklist;
    private UserPreferenceSettingQuickAdapter userPreferenceSettingQuickAdapter;
    private List<UserPreferenceBean> mList;
    private String mCategoryIds;

    @Override
    public int getLayoutId() {
        return R.layout.user_preference_activity;
    }

    @Override
    public void initData() {
        //获取全部分类
        UserHttpClient.getInstance().getAllCategory(mContext, listCompositeDisposable, this, false);
    }

    @Override
    public void initView() {
        //加载背景
        GlideLoadUtils.getInstance().glidePreferenceBgLoad(this, R.drawable.user_shape_solid_2a2a2a, viewPreferenceBg);
        //设置Layout
        recyclerViewPreferenceSetting.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is created only once, here. setAdapter uses it without a null check, so
        // initView must run before the category response is handled.
        if (userPreferenceSettingQuickAdapter == null) {
            userPreferenceSettingQuickAdapter = new UserPreferenceSettingQuickAdapter(R.layout.user_preference_setting_item, mList);
        }
        recyclerViewPreferenceSetting.setAdapter(userPreferenceSettingQuickAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean showToolBar() {
        return false;
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map params) {
        // Any response whose JSON form is blank is ignored for both request codes.
        if (Utils.isNotBlank(JsonUtils.bean2Json(data))) {

            switch (requestCode) {
                //获取分类列表
                case 70001:
                    setAdapter(data);
                    break;
                //更新用户喜好类型
                case 5011:
                    LogUtils.logi("damiaomiao12");
                    startActivity(MainActivity.class);
                    finish();
                    break;
            }
        }
    }

    private void setAdapter(Object data) {
        // The response (getAllCategory) holds the male and female category lists; both are turned
        // back into JSON and parsed into beans.
        AllCategoryBean allCategory = (AllCategoryBean) data;
        // Male categories come first, then female ones, and this sets the grid order.
        List<CategoryBean> categories = new ArrayList<>(allCategory.maleCategory);
        categories.addAll(allCategory.femaleCategory);
        // Round-tripping through JSON turns CategoryBean entries into UserPreferenceBean objects,
        // so fields are matched by their JSON names.
        mList = JsonUtils.json2ArrayByFastJson(JsonUtils.bean2Json(categories), UserPreferenceBean.class);
        mChecklist = new ArrayList<>();
        for (UserPreferenceBean bean : mList) {
            if (bean.isLike()) {
                mChecklist.add(bean);
            }
        }
        // The selected state is only a visual cue: onViewClicked checks mChecklist itself, so an
        // unselected finish button still responds, with a toast.
        textViewFinishBtn.setSelected(mChecklist.size() > 0);
        //设置子点击事件
        userPreferenceSettingQuickAdapter.addChildClickViewIds(R.id.frameLayout_preferencePic);
        //点击事件
        userPreferenceSettingQuickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position indexes mList directly, which holds because the adapter is given mList
                // as its data.
                mList.get(position).setLike(!mList.get(position).isLike());
                if (mChecklist != null) {
                    mChecklist.clear();
                }
                for (UserPreferenceBean bean : mList) {
                    if (bean.isLike()) {
                        mChecklist.add(bean);
                    }
                }
                textViewFinishBtn.setSelected(mChecklist.size() > 0);
                // The whole list is refreshed, so every item is redrawn to show the toggled state.
                userPreferenceSettingQuickAdapter.setNewData(mList);
                userPreferenceSettingQuickAdapter.notifyDataSetChanged();
            }
        });
        userPreferenceSettingQuickAdapter.setList(mList);
    }

    @OnClick({R.id.textView_finishBtn, R.id.textView_jump})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.textView_finishBtn) {
            // An empty selection is refused with a toast instead of sending an empty id string.
            if (mChecklist != null && mChecklist.size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mChecklist.size(); i++) {
                    sb.append(mChecklist.get(i).getCategoryId() + ",");
                }
                // Drops the trailing comma: ids 3 and 7 build "3,7," and become "3,7".
                mCategoryIds = sb.substring(0, sb.length() - 1).toString();
                //更新用户喜好类型
                UserHttpClient.getInstance().updateUserReadHobby(this, listCompositeDisposable, this, false, mCategoryIds);
            } else {
                ToastUtils.showShort(R.string.please_select_like_read_type);
            }
        } else if (id == R.id.textView_jump) {
            // Skipping opens MainActivity without sending any preference update.
            startActivity(MainActivity.class);
            finish();
        }
    }
}
