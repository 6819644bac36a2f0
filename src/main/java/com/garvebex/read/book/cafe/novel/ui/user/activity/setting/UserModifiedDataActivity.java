/*
 * Lets the user change their avatar and nickname. On open it shows the cached avatar and name from
 * MMKVUserManager and requests user info through UserHttpClient. Tapping the avatar or its label
 * opens DynamicPhotoPickerActivity, and onActivityResult compresses the picked file and uploads
 * it. Results come back through onSuccessful and onFail, keyed by request code: an upload success
 * shows the returned image, a name-update success closes the screen, and a name-update failure
 * toasts the server message.
 */
package com.garvebex.read.book.cafe.novel.ui.user.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvebex.read.book.cafe.novel.R;
import com.garvebex.read.book.cafe.novel.commonlib.utils.BitmapUtils;
import com.garvebex.read.book.cafe.novel.config.tool.ToastUtils;
import com.garvebex.read.book.cafe.novel.config.tool.SoftKeyboardUtils;
import com.garvebex.read.book.cafe.novel.localstorage.MMKVUserManager;
import com.garvebex.read.book.cafe.novel.net.UserHttpClient;
import com.garvebex.read.book.cafe.novel.resources.dynamic.DynamicPhotoPickerCheckBean;
import com.garvebex.read.book.cafe.novel.ui.base.BaseActivity;
import com.garvebex.read.book.cafe.novel.ui.dynamic.activity.DynamicPhotoPickerActivity;
import com.garvebex.read.book.cafe.novel.widget.GlideLoadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

@Route(path = "/yueapp/userInfoModify")
public class UserModifiedDataActivity extends BaseActivity {
    @BindView(R.id.imageViewUserHead)
    ImageView imageViewUserHead;
    @BindView(R.id.textView_Modify_the_picture)
    TextView textViewModifyThePicture;
    @BindView(R.id.editText_input_userName)
    EditText editTextInputUserName;
    @BindView(R.id.textView_confirmBtn)
    TextView textViewConfirmBtn;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Request code for the picker; onActivityResult reacts only when the result carries this code
     * together with RESULT_OK, so a cancelled pick changes nothing.
     */
    public final int REQUESR_USER_HEAD_CODE = 1103;

    /**
     * Holds the picker's most recent result; only its first entry is ever read.
     */
    private ArrayList<DynamicPhotoPickerCheckBean> mCheckImageList;

    @Override
    public int getLayoutId() {
        return R.layout.user_modified_data_activity;
    }

    @Override
    public void initData() {
        //加载用户头像
        GlideLoadUtils.getInstance().glideMyUserHeadLoad(this, MMKVUserManager.getInstance().getUserAvatar(), imageViewUserHead);
        //显示用户名称
        editTextInputUserName.setText(MMKVUserManager.getInstance().getUserName());
    }

    @Override
    public void initView() {
        //获取用户信息
        UserHttpClient.getInstance().getUserInfo(this, listCompositeDisposable, this, false, "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUESR_USER_HEAD_CODE) {
            if (data != null) {
                mCheckImageList = data.getParcelableArrayListExtra("checkImageList");
                // Only the first picked image is used. A missing or empty list uploads nothing, and
                // so does a camera photo, which the picker hands back as an uploaded url, not a file.
                if (mCheckImageList != null && mCheckImageList.size() > 0 && mCheckImageList.get(0).getCheckFileName() != null) {
                    String mPath = mCheckImageList.get(0).getCheckFileName();
                    // The file returned by BitmapUtils.compressImage, not the picked path itself,
                    // is what gets uploaded.
                    File file = BitmapUtils.compressImage(mPath);
                    //上传用户头像
                    UserHttpClient.getInstance().userHeadUpload(this, getComp(), this, true, file);
                }
            }
        }
    }

    @Override
    public void onFail(String errorMsg, int requestCode, int errorCode, Map extra) {
        // Super runs first for whatever shared failure handling BaseActivity has; only the
        // name-update code adds a toast with the server's message.
        super.onFail(errorMsg, requestCode, errorCode, extra);
        //更新用户名称
        if (requestCode == 5036) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void onSuccessful(Object data, int requestCode, Map params) {
        switch (requestCode) {
            //上传用户头像
            case 5035:
                ToastUtils.showShort(R.string.upload_head_portrait_success_tips);
                // The upload result is cast to a String URL, so any other type of data here would
                // throw ClassCastException.
                String imageUrl = (String) data;
                // Loads the new avatar from the returned URL into the header view, replacing the
                // cached image that initData showed.
                GlideLoadUtils.getInstance().glideLoad(this, imageUrl, imageViewUserHead, false);
                break;
            //更新用户名称
            case 5036:
                // The screen closes only on a successful name update; on failure it stays open
                // with the typed name still in the field.
                finish();
                break;
        }
    }

    @OnClick({R.id.imageViewUserHead, R.id.textView_Modify_the_picture, R.id.textView_confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewUserHead:
            case R.id.textView_Modify_the_picture:
                // One image, without crop: the picker hands back "checkImageList".
                Intent intent = new Intent(this, DynamicPhotoPickerActivity.class);
                intent.putExtra("allcheckImageSize", 1);
                startActivityForResult(intent, REQUESR_USER_HEAD_CODE);
                break;
            case R.id.textView_confirmBtn:
                String name = editTextInputUserName.getText().toString();
                // A name needs at least two characters: "A" is rejected with a toast, while "Al"
                // is sent. Spaces count, so two spaces also pass.
                if (name.length() > 1) {
                    //更新用户名称
                    UserHttpClient.getInstance().updateUserName(this, listCompositeDisposable, this, false, editTextInputUserName.getText().toString());
                    //隐藏软键盘
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                } else {
                    ToastUtils.showShort(R.string.nickname_format_wrong);
                }
                break;
        }
    }
}
