/*
 * Collects a feedback or complaint text, a phone number and up to three images, then uploads them
 * as one multipart request. init reads the "type" and "id" extras, attaches one TextWatcher to
 * both input fields and sets up the horizontal image list. Images arrive through onActivityResult
 * from the picker, which opens only after storage permissions are granted. The list
 * licenseSelectList is shared by the picker result, the adapter's delete callback and the submit
 * check, and showBtn re-runs the watcher after each image change so the submit button tracks the
 * current state. submit posts to appFeedBack for type 0 or -1 and to agentFeedBack otherwise.
 */
package com.calrerex.merchantedition.app.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.allen.library.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.ShowImagesAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    /**
     * Request code passed to forResult and matched in onActivityResult to pick out the picker's
     * result.
     */
    private static final int CHOOSE_IMAGE = 8888;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.qus_title)
    TextView qus_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_add)
    RoundTextView imgAdd;
    /**
     * Latest text of the two fields, copied by the watcher on every change and read by submit when
     * it builds the form.
     */
    private String content = "";
    private String phone = "";
    /**
     * Lengths the watcher compares against zero when it decides whether submit is enabled.
     */
    private int contentLength;
    private int phoneLength;
    private ShowImagesAdapter mAdapter;

    /**
     * Also bounds the picker: each opening allows maxNum minus the paths already held, e.g. 3 - 1
     * = 2 more images.
     */
    private int maxNum = 3;//最大图片数
    /**
     * Local file paths of the chosen images, in selection order; a delete removes from it by
     * adapter position, so the list and the adapter rows must stay in the same order.
     */
    private List<String> licenseSelectList = new ArrayList<>();
    private int type = 0;// 0和-1走应用反馈(-1为举报投诉),其他值走代理反馈
    /**
     * Sent only on the agent feedback path; getStringExtra gives null when the launcher puts no
     * "id" extra.
     */
    private String id;

    @Override
    public int getContentViewResId() {
        return R.layout.feed_back;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(ContextCompat.getColor(this, R.color.white));
        // A missing "type" extra gives 0, which takes the app feedback path.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        // Both fields share one watcher, so an edit to either re-evaluates the submit state.
        edit_content.addTextChangedListener(mTextWatcher);
        edit_phone.addTextChangedListener(mTextWatcher);
        // For complaints only the two title texts change; submit treats -1 the same as 0.
        if (type == -1) {
            tv_title.setText("举报投诉");
            qus_title.setText("请填写投诉原因");
        }
        initAdapter();
    }

    @OnClick({R.id.img_back, R.id.tv_submit, R.id.img_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.img_add:
                verifyImagePermissions();
                break;
        }
    }

    /**
     * The picker opens only when every requested permission is granted; a denial does nothing
     * further.
     */
    private void verifyImagePermissions() {
        PermissionX.init(this).permissions(Constants.PERMISSIONS_STORAGE)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        selectUpdateImgs();
                    }
                });
    }

    private void selectUpdateImgs() {
        // The add button is hidden once three paths are held, so a picker opened from it is always
        // allowed at least one more image.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(maxNum - licenseSelectList.size())
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath(ToolUtils.getImgPath())
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .compressSavePath(ToolUtils.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(CHOOSE_IMAGE);
    }

    /**
     * The list starts with no data and is filled from licenseSelectList once the picker returns.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the path at the tapped position and notifies only that row; showBtn then
                // brings back the add button and re-checks submit.
                licenseSelectList.remove(position);
                mAdapter.notifyItemRemoved(position);
                showBtn();
            }
        });
    }

    /**
     * Hides the add button once three or more paths are held, the same cap as maxNum. A removal
     * shows it again. The submit button is re-checked too, since it needs at least one image.
     */
    private void showBtn() {
        if (licenseSelectList.size() > 2) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
        mTextWatcher.afterTextChanged(edit_content.getText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker result leaves the list unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == CHOOSE_IMAGE) {
            List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
            if (!CheckUtils.isEmpty(selects)) {
                for (LocalMedia localMedia : selects) {
                    // Prefers the real path and falls back to getPath when it is empty; each pick
                    // appends to the paths already held, so repeated picks add up.
                    if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        licenseSelectList.add(localMedia.getRealPath());
                    } else {
                        licenseSelectList.add(localMedia.getPath());
                    }
                }
                // Hands the whole list to the adapter, so it shows the earlier images together
                // with the new ones.
                mAdapter.setNewData(licenseSelectList);
                showBtn();
            }
        }
    }

    private void submit() {
        // Each callback dismisses the wait dialog unless the activity has already been destroyed.
        WaitDialog.show(this, "请稍后...");
        // Form fields of the request; the images go as parts named "files", built from the path
        // list.
        Map<String, Object> map = new HashMap<>();
        map.put("description", this.content);
        map.put("phone", this.phone);
        // Types 0 and -1 go to app feedback and carry no type or id; any other value goes to agent
        // feedback.
        if (type == 0 || type == -1) {
            RxHttpUtils.createApi(LifeApi.class)
                    .appFeedBack(UploadHelper.getMultipartPartImages("files", map, StringUtil.getListData(licenseSelectList)))
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Skips all UI work once the activity is gone, because the request can
                            // finish after the screen closes.
                            if (hasDestroy()) return;
                            WaitDialog.dismiss();
                            if (StringUtil.isNotEmpty(errorMsg))
                                ToastUtils.showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            if (hasDestroy()) return;
                            WaitDialog.dismiss();
                            ToastUtils.showToast("反馈成功");
                            // The screen closes only on success; on error it stays open with its
                            // input, so the user can send again.
                            finish();
                        }
                    });
        } else {
            // Agent feedback also sends the numeric type as a string and the target id.
            map.put("type", String.valueOf(type));
            map.put("id", this.id);
            RxHttpUtils.createApi(LifeApi.class)
                    .agentFeedBack(UploadHelper.getMultipartPartImages("files", map, StringUtil.getListData(licenseSelectList)))
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<String>() {
                        @Override
                        protected void onError(String errorMsg) {
                            if (hasDestroy()) return;
                            WaitDialog.dismiss();
                            if (StringUtil.isNotEmpty(errorMsg))
                                ToastUtils.showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(String data) {
                            if (hasDestroy()) return;
                            WaitDialog.dismiss();
                            ToastUtils.showToast("反馈成功");
                            finish();
                        }
                    });
        }


    }

    /**
     * Also called directly by showBtn; it ignores its Editable argument and reads both fields
     * itself, so it gives the same result whichever field or caller triggers it.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            contentLength = edit_content.getText().length();
            phoneLength = edit_phone.getText().length();

            content = edit_content.getText().toString();
            phone = edit_phone.getText().toString();
            // Shows the length against a fixed 200, e.g. "12/200"; no limit is enforced in this
            // code.
            tv_count.setText(contentLength + "/" + 200);

            // Submit is enabled only with a non-empty description, a non-empty phone and at least
            // one image. This check runs on text edits and, through showBtn, on image changes.
            if (contentLength > 0 && phoneLength > 0 && licenseSelectList.size() > 0) {
                tv_submit.setEnabled(true);
            } else {
                tv_submit.setEnabled(false);
            }

        }
    };
}
