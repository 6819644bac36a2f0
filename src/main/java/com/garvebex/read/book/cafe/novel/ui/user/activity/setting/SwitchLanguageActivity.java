/*
 * Presents a bottom-anchored, full-width language picker and applies the user's choice.
 * attachBaseContext wraps the context with the saved language before anything else runs. onCreate
 * sets the layout, reads the window close animations and builds the list in initView, then fills
 * it in initData, which must come second because it uses the RecyclerView that initView sets up.
 * Choosing a row saves the language, notifies listeners over EventBus, reports a change_language
 * event and closes the picker with the theme's close animation.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlalor.codec.proguardapp.report.StatReportShadow;
import com.garvebex.read.book.cafe.novel.LanguageHelper;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.adapter.LineItemDecoration;
import com.garvebex.read.book.cafe.novel.adapter.user.SwitchLanguageAdapter;
import com.garvebex.read.book.cafe.novel.config.pay.UserInfoManager;
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager;
import com.garvebex.read.book.cafe.novel.resources.user.OpenedLanguageDto;
import com.garvebex.read.book.cafe.novel.statistic.EventReportManager;
import com.garvebex.read.book.cafe.novel.statistic.EventVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换语言
 */
public class SwitchLanguageActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView      iv_down;
    private RecyclerView   switch_language_RecyclerView;
    private SwitchLanguageAdapter switchLanguageAdapter;
    /**
     * The same list object is handed to the adapter, so the click handler's index i maps directly
     * to the LanguageItemBean at that row.
     */
    private ArrayList<SwitchLanguageAdapter.LanguageItemBean> mList;

    //Activity关闭动画效果
    protected int activityCloseEnterAnimation;
    /**
     * Resource ids of the theme's close animations, read in initView; each is 0 if the theme
     * defines none.
     */
    protected int activityCloseExitAnimation;

    @Override
    public void attachBaseContext(Context newBase) {
        // 获取保存的语言设置
        String language = MMKVDefaultManager.getInstance().getAppLanguage();
        // With no saved language the base context is used unchanged, so the device locale applies.
        if(Utils.isNotBlank(language)) {
            super.attachBaseContext(LanguageHelper.updateLanguage(newBase,language));
        }else{
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow finish to replace the exit transition; ids of 0
        // play no animation.
        overridePendingTransition(activityCloseEnterAnimation,activityCloseExitAnimation);
    }

    public int getLayoutId() {
        return R.layout.switch_language;
    }

    public void initData() {
        String language = MMKVDefaultManager.getInstance().getAppLanguage();
        // preSelected is used only in the report string, formatted as "<old>-<new>"; it falls back
        // to the system language when nothing is saved.
        String preSelected = Utils.isNotBlank(language)?language:LanguageHelper.getSystemLanguage();
        mList = new ArrayList<>();
        List<OpenedLanguageDto> collectionVos = UserInfoManager.getUserInfo().openedLanguageList;
        if(null!=collectionVos && !collectionVos.isEmpty()) {
            for(OpenedLanguageDto dto : collectionVos){
                SwitchLanguageAdapter.LanguageItemBean languageItemBean = new SwitchLanguageAdapter.LanguageItemBean(dto.language,dto.txt);
                mList.add(languageItemBean);
                // A row is marked only when a saved language exists and matches exactly, so the
                // system-language fallback never preselects a row; a null or empty opened list
                // leaves the picker empty.
                if(Utils.isNotBlank(language) && language.equals(dto.language)) {
                    languageItemBean.selected = true;
                }
            }
        }
        switchLanguageAdapter = new SwitchLanguageAdapter(R.layout.switch_language_item, mList);
        switch_language_RecyclerView.setAdapter(switchLanguageAdapter);
        //列表点击事件
        switchLanguageAdapter.addChildClickViewIds(R.id.tv_language, R.id.iv_language);
        switchLanguageAdapter.setOnItemChildClickListener((adapter, view, i)->{
            try {
                String selectedLanguage = mList.get(i).language;
                MMKVDefaultManager.getInstance().saveAppLanguage(selectedLanguage);
                // The returned context is not used here; other screens react to the SwitchLanguage
                // event posted below.
                LanguageHelper.updateLanguage(SwitchLanguageActivity.this,selectedLanguage);
                // A static field, so reports sent after this point carry the new language.
                StatReportShadow.language = selectedLanguage;
                EventBus.getDefault().post(RefreshEvent.SwitchLanguage);
                HashMap<String, Object> map = new HashMap<>();
                map.put("change", String.format("%s-%s",preSelected,selectedLanguage));
                EventReportManager.getInstance().reportEvent(SwitchLanguageActivity.this,new EventVo("change_language", map));
                this.finish();
            } catch (Throwable throwable) {
                LogUtils.loge(throwable.toString(), throwable);
            }
        });
    }

    public void initView() {
        //获取动画配置
        TypedArray ta = getTheme().obtainStyledAttributes(new int[] {
                android.R.attr.windowAnimationStyle
        });
        // windowAnimationStyle resolves to a style resource; its id, 0 if unset, is then used to
        // read the two close animations from that style.
        int windowAnimationStyleResId = ta.getResourceId(0, 0);
        // The first array is recycled before ta is reassigned, since each TypedArray must be
        // returned once.
        ta.recycle();
        ta = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] { android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation });
        activityCloseEnterAnimation = ta.getResourceId(0, 0);
        activityCloseExitAnimation = ta.getResourceId(1, 0);
        ta.recycle();
        // Anchoring the window to the bottom at full width and content height makes the picker
        // appear as a sheet along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        switch_language_RecyclerView = findViewById(R.id.switch_language_RecyclerView);
        switch_language_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch_language_RecyclerView.addItemDecoration(new LineItemDecoration(this, LinearLayout.VERTICAL, R.drawable.switch_language_list_line));
        iv_down = findViewById(R.id.iv_down);
        iv_down.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first because initView finds views by id and initData fills the
        // RecyclerView that initView configures.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    @Override
    public void onClick(View view) {
        // Only the down arrow closes the picker here, and finish also plays the stored close
        // animation.
        switch (view.getId()) {
            case R.id.iv_down:
                this.finish();
                break;
        }
    }
}
