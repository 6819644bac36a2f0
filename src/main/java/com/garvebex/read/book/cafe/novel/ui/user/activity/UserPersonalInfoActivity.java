/*
 * Edits the user's profile: initData requests it, and the 5034 reply fills the avatar, background,
 * name, sex and bio. Each edit starts a UserHttpClient call, and the reply comes back to
 * onSuccessful or onFail, keyed by apiCode. mType records which edit was started last, so the
 * shared 5028 update reply can show the matching result. Images are picked and cropped in
 * DynamicPhotoPickerActivity under request codes 1100 and 1101, then compressed and uploaded in
 * onActivityResult. Sex is chosen in UserSexDialog, which calls back checkMale or checkFemale.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.RefreshEvent;
import com.garvebex.read.book.cafe.novel.config.tool.SoftKeyboardUtils;
import com.garvebex.read.book.cafe.novel.config.tool.Utils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.user.UserPersonalInfoBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.garvebex.read.book.cafe.novel.ui.user.dialog.UserSexDialog;
import com.garvebex.read.book.cafe.novel.view.BitmapUtils;
import com.garvebex.read.book.cafe.novel.view.HomeContract;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserPersonalInfoActivity extends BaseActivity implements HomeContract.UserSexView {

    @BindView(R.id.editText_input_userName)
    EditText editTextInputUserName;
    @BindView(R.id.editText_input_des)
    EditText editTextInputDes;
    @BindView(R.id.imageView_userHead)
    ShapeableImageView imageViewUserHead;
    @BindView(R.id.imageView_personalBg)
    ImageView imageViewPersonalBg;
    @BindView(R.id.textView_input_desLimit)
    TextView textViewInputDesLimit;
    @BindView(R.id.textView_personalSex)
    TextView textViewPersonalSex;
    @BindView(R.id.relativeLayout_personalSex)
    RelativeLayout relativeLayoutPersonalSex;
    @BindView(R.id.textView_save_des)
    TextView textViewSaveDes;
    @BindView(R.id.textView_save_name)
    TextView textViewSaveName;
    @BindView(R.id.imageView_editIcon)
    ImageView imageViewEditIcon;

    /**
     * Set just before each request and read when a 5028 reply arrives, so it reflects the most
     * recent action; 1 and 3 have no branch in that switch.
     */
    private int mType = 1;//1头像，2背景，3昵称，4男，5女，6简介
    private UserSexDialog userSexDialog;
    /**
     * URLs returned by the avatar (5035) and background (5037) replies.
     */
    private String mHeadImage, mBgImage;

    /**
     * Null until the 5034 reply arrives, which is why the click handlers check it before comparing
     * against stored values.
     */
    private UserPersonalInfoBean userPersonalInfoBean;


    @Override
    public int getLayoutId() {
        return R.layout.user_personal_info_activity;
    }

    @Override
    public boolean immersiveToolBar() {
        return false;
    }

    @Override
    public void initData() {
        UserHttpClient.getInstance()
                .getUserPersonalInfo(this, listCompositeDisposable,
                        this, true);
    }

    @Override
    public void initView() {
        // This replaces every other system UI flag with the light-status-bar flag alone, giving
        // dark status icons over the light F9F9F9 bar color.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_F9F9F9));

        setToolBar(R.drawable.ic_return, getString(R.string.personal_data),
                "", 0, "");

        editTextInputDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // Counter for the bio field; 12 characters show "12/200" in dark gray, and an
                    // empty field shows "0/200" in light gray. The 200 is display text only.
                    if (s.length() > 0) {
                        int len = s.length();
                        textViewInputDesLimit.setText(len + "/200");
                        textViewInputDesLimit.setTextColor(0xFF333333);
                    } else {
                        textViewInputDesLimit.setText("0/200");
                        textViewInputDesLimit.setTextColor(0xFF999999);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bio save button is marked selected and darkened only while Utils.isNotBlank
                // accepts the field's text.
                if (Utils.isNotBlank(editTextInputDes.getText().toString())) {
                    textViewSaveDes.setSelected(true);
                    textViewSaveDes.setTextColor(0xFF222222);
                } else {
                    textViewSaveDes.setSelected(false);
                    textViewSaveDes.setTextColor(0xFFFFFFFF);
                }
            }
        });
    }

    /**
     * Requires userPersonalInfoBean to be non-null; its only caller, the 5034 branch, checks this
     * first. isApprove picks whether the name can be edited.
     */
    private void setPersonalInfo(int isApprove) {
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, userPersonalInfoBean.headUrl, imageViewUserHead);
        GlideLoadUtils.getInstance().glideLoad(this, userPersonalInfoBean.backgroundUrl, imageViewPersonalBg, false);
        editTextInputUserName.setText(userPersonalInfoBean.userName);
        // Moves the cursor to the end of the loaded name.
        editTextInputUserName.setSelection(editTextInputUserName.getText().toString().length());

        // Only sex 2 shows women; any other value, including 0, shows man.
        textViewPersonalSex.setText(getString(userPersonalInfoBean.sex == 2 ? R.string.women : R.string.man));

        editTextInputDes.setText(userPersonalInfoBean.personalDes);

        // isApprove 1 or 4 locks the name field: it cannot take focus, the save button is hidden,
        // and the edit icon is shown. Any other value leaves the field editable.
        if (isApprove == 1 || isApprove == 4) {
            editTextInputUserName.setFocusable(false);
            editTextInputUserName.setFocusableInTouchMode(false);
            editTextInputUserName.setClickable(false);
            textViewSaveName.setVisibility(View.GONE);
            imageViewEditIcon.setVisibility(View.VISIBLE);
        } else {
            editTextInputUserName.setFocusable(true);
            editTextInputUserName.setFocusableInTouchMode(true);
            editTextInputUserName.setClickable(true);
            textViewSaveName.setVisibility(View.VISIBLE);
            imageViewEditIcon.setVisibility(View.GONE);
            // While editing is allowed, a non-blank name shows the save button and a blank one
            // shows the edit icon instead.
            editTextInputUserName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (Utils.isNotBlank(editTextInputUserName.getText().toString())) {
                        imageViewEditIcon.setVisibility(View.GONE);
                        textViewSaveName.setVisibility(View.VISIBLE);
                    } else {
                        imageViewEditIcon.setVisibility(View.VISIBLE);
                        textViewSaveName.setVisibility(View.GONE);
                    }

                }
            });
        }

        textViewSaveName.setText(getResources().getString(R.string.user_personal_info_activity_text_3));

    }

    @OnClick({R.id.imageView_editIcon, R.id.relativeLayout_personalHead,
            R.id.relativeLayout_personalHome, R.id.relativeLayout_personalSex,
            R.id.textView_save_des, R.id.textView_save_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_editIcon:
                SoftKeyboardUtils.showSoftKeyboard(editTextInputUserName);
                break;
            case R.id.relativeLayout_personalHead:
                // Avatar and background share one picker; a single image is allowed, and crop mode
                // 1 or 2 plus request code 1100 or 1101 let onActivityResult tell the results
                // apart.
                mType = 1;
                Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                intent.putExtra("allcheckImageSize", 1);
                intent.putExtra("isheadcrop", 1);
                startActivityForResult(intent, 1100);
                break;
            case R.id.relativeLayout_personalHome:
                mType = 2;
                Intent intent1 = new Intent(this, DynamicPhotoPickerActivity.class);
                intent1.putExtra("isheadcrop", 2);
                intent1.putExtra("allcheckImageSize", 1);
                startActivityForResult(intent1, 1101);
                break;
            case R.id.relativeLayout_personalSex:
                // The dialog is built once and reused, and its preset sex comes from the profile
                // only at that moment. If the profile has not loaded yet, nothing is preselected.
                if (userSexDialog == null) {
                    userSexDialog = new UserSexDialog(this, this);
                    if (userPersonalInfoBean != null) {
                        userSexDialog.setSexCheck(userPersonalInfoBean.sex);
                    }
                }
                userSexDialog.show();
                break;
            case R.id.textView_save_des://保存简介
                mType = 6;
                if (TextUtils.isEmpty(editTextInputDes.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_profile_tips);
                } else {
                    // A request is sent only when the text differs from the loaded bio or no
                    // profile is loaded. For example, loaded "hi" and typed "hi" only shows the
                    // success toast. The int argument is 0 here, against 1 in checkMale and 2 in
                    // checkFemale.
                    if (userPersonalInfoBean == null
                            || !editTextInputDes.getText().toString().equals(userPersonalInfoBean.personalDes)) {
                        SoftKeyboardUtils.hideSoftKeyboard(this);
                        UserHttpClient.getInstance()
                                .updateUserInfo(this, listCompositeDisposable,
                                        this, false, 0,
                                        editTextInputDes.getText().toString(), "");
                    } else {
                        SoftKeyboardUtils.hideSoftKeyboard(this);
                        ToastUtils.showShort(R.string.success_saved_profile_tips);
                    }
                }
                break;
            case R.id.textView_save_name:
                SoftKeyboardUtils.hideSoftKeyboard(this);
                mType = 3;
                // Names need at least two characters: "A" gets the format-error toast, while "Al"
                // goes on.
                if (editTextInputUserName.getText().toString().length() > 1) {
                    // A name equal to the stored one is reported as saved without a request;
                    // otherwise updateUserName sends it and the 5036 reply confirms.
                    if (userPersonalInfoBean != null && Utils.isNotBlank(userPersonalInfoBean.userName)
                            && editTextInputUserName.getText().toString().equals(userPersonalInfoBean.userName)) {
                        ToastUtils.showShort(R.string.save_nickname_success_tips);
                    } else {
                        UserHttpClient.getInstance()
                                .updateUserName(this, listCompositeDisposable,
                                        this, false, editTextInputUserName.getText().toString());
                    }
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                } else {
                    ToastUtils.showShort(R.string.nickname_format_wrong);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches read the cropped image's Uri from the "cropUri" extra, resolve it to a
        // file path, compress it, and upload the result. A cancelled pick or a missing Uri does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1100 && data != null) {//头像
            Uri headUri = data.getParcelableExtra("cropUri");
            if (headUri != null) {
                String tempFilePath = BitmapUtils.getImageAbsolutePath(this, headUri);
                File file = com.garvebex.read.book.cafe.novel.commonlib.utils.BitmapUtils.compressImage(tempFilePath);
                UserHttpClient.getInstance()
                        .userHeadUpload(this, getComp(), this, true, file);
            }
        } else if (resultCode == RESULT_OK && requestCode == 1101 && data != null) {//背景
            Uri bgUri = data.getParcelableExtra("cropUri");
            if (bgUri != null) {
                String tempFilePath = BitmapUtils.getImageAbsolutePath(this, bgUri);
                File homeFile = com.garvebex.read.book.cafe.novel.commonlib.utils.BitmapUtils.compressImage(tempFilePath);
                UserHttpClient.getInstance()
                        .userHomeBgUpload(this, getComp(), this, true, homeFile);
            }
        }
    }

    @Override
    public void onSuccessful(Object t, int apiCode, Map map) {
        switch (apiCode) {
            //更新用户信息
            case 5028:
                // Uses mType to tell which updateUserInfo call this reply belongs to, since sex
                // and bio saves share code 5028.
                switch (mType) {
                    case 2://保存背景图片地址
                        ToastUtils.showShort(R.string.uploaded_background_pic_personal_homepage_success_tips);
                        break;
                    case 4://男
                        textViewPersonalSex.setText(R.string.man);
                        break;
                    case 5://女
                        textViewPersonalSex.setText(R.string.women);
                        break;
                    case 6:
                        ToastUtils.showShort(R.string.success_saved_profile_tips);
                        // Stores the bio locally and copies it into the bean, so saving the same
                        // text again skips the request, then posts REFRESH_USERINFO for other
                        // listeners.
                        MMKVUserManager.getInstance().saveUserDes(editTextInputDes.getText().toString());
                        if (userPersonalInfoBean != null) {
                            userPersonalInfoBean.personalDes = editTextInputDes.getText().toString();
                        }
                        EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);
                        break;
                }
                break;
            //获取用户个人数据
            case 5034:
                // Any reply, even null, replaces the cached profile, but the views are filled only
                // for a non-null one.
                userPersonalInfoBean = (UserPersonalInfoBean) t;
                if (userPersonalInfoBean != null) {
                    setPersonalInfo(userPersonalInfoBean.isApprove);
                }
                break;
            case 5035:
                ToastUtils.showShort(getString(R.string.upload_head_portrait_success_tips));

                mHeadImage = (String) t;
                // Shows the uploaded avatar URL right away, with no reload of the profile.
                GlideLoadUtils.getInstance().glideLoad(this, mHeadImage, imageViewUserHead, false);
                break;
            case 5037:
                ToastUtils.showShort(R.string.uploaded_background_pic_personal_homepage_success_tips);
                mBgImage = (String) t;

                // A blank URL skips the local save, the refresh broadcast and the image reload;
                // only the toast appears.
                if (Utils.isNotBlank(mBgImage)) {
                    MMKVUserManager.getInstance().saveUserBackgroundUrl(mBgImage);
                    EventBus.getDefault().post(RefreshEvent.REFRESH_USERINFO);

                    GlideLoadUtils.getInstance().glideLoad(this, mBgImage, imageViewPersonalBg, false);
                }
                break;
            case 5036:
                ToastUtils.showShort(R.string.save_nickname_success_tips);
                if (userPersonalInfoBean != null) {
                    // Caching the returned name makes a later save of the same name skip the
                    // request.
                    userPersonalInfoBean.userName = (String) t;
                }
                break;
        }
    }

    @Override
    public void onFail(String msg, int apiCode, int rCode, Map map) {
        // Only avatar-upload and name-save failures show the server message; other failures stay
        // silent.
        switch (apiCode) {
            case 5035:
            case 5036:
                ToastUtils.showShort(msg);
                break;
        }
    }

    @Override
    public void checkMale() {
        // Closes the dialog, then sets mType to 4 before the request so the 5028 reply updates the
        // label to man. The current bio text is sent along with sex 1. checkFemale does the same
        // with 5 and 2.
        if (userSexDialog != null) {
            userSexDialog.cancel();
        }
        mType = 4;
        UserHttpClient.getInstance()
                .updateUserInfo(this, listCompositeDisposable,
                        this, false, 1,
                        editTextInputDes.getText().toString(), "");
    }

    @Override
    public void checkFemale() {
        if (userSexDialog != null) {
            userSexDialog.cancel();
        }
        mType = 5;
        UserHttpClient.getInstance()
                .updateUserInfo(this, listCompositeDisposable,
                        this, false, 2,
                        editTextInputDes.getText().toString(), "");
    }
}
