/*
 * Collects a manufacturer entry (description, contact name, phone, address and up to three images)
 * and submits it as one multipart request. initView reads the category id from the intent and
 * hooks a shared text watcher onto the four inputs, so submit stays disabled until all four are
 * non-empty. Images come from a permission check followed by the picture selector, go into
 * licenseSelectList, and are shown in a horizontal list where tapping a child view removes that
 * image. The address screen returns province, city and area ids plus display text. submit sends
 * the stored strings, the ids and the image paths, then closes the screen on success.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.ShowImagesAdapter;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;
import com.yanzhenjie.sofia.Sofia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

public class AddManufactureActivity extends BaseActivity {

    /**
     * Request code for the picture selector; onActivityResult matches it against requestCode.
     */
    private static final int CHOOSE_IMAGE = 8888;
    /**
     * Used as the request code for the address screen, but onActivityResult compares it with
     * resultCode, so the address data is read only when that screen returns 3.
     */
    private static final int REQUEST_ADDRESS = 3;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_residentAddress)
    EditText edit_residentAddress;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_add)
    RoundTextView imgAdd;

    private String content = "";
    private String phone = "";
    private String name = "";
    /**
     * These stay null until an address is picked; submit puts them into the request either way.
     */
    private String provinceId, cityId, areaId;
    /**
     * maxNum caps the picked images at 3. The four lengths are those of the four input fields.
     */
    private int maxNum = 3, contentLength, phoneLength, nameLength, addressLength;
    /**
     * Paths of the picked images; the picker limit, the add-button visibility, the adapter and the
     * upload all read this one list.
     */
    private List<String> licenseSelectList = new ArrayList<>();

    private ShowImagesAdapter mAdapter;

    /**
     * Category id passed in as the "id" extra and sent as typeId.
     */
    private String typeId;

    @Override
    public int getLayoutId() {
        return R.layout.add_manufactor_fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Sofia.with(this).statusBarDarkFont().statusBarBackground(Color.WHITE);
        typeId = getIntent().getStringExtra("id");
        // One watcher serves all four fields, because each change re-reads every field rather than
        // the edited one.
        edit_content.addTextChangedListener(mTextWatcher);
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_name.addTextChangedListener(mTextWatcher);
        edit_residentAddress.addTextChangedListener(mTextWatcher);
        initAdapter();
        toolbar.getLeftIconView().setOnClickListener(v -> AddManufactureActivity.this.finish());
    }

    @OnClick({R.id.tv_submit, R.id.relative_address, R.id.img_add})
    public void onClick(View v) {
        // When AntiShake.check returns true for this view id, the click is dropped.
        if (AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.relative_address:
                startActivityForResult(new Intent(this, LocationCityAddressActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.img_add:
                verifyImagePermissions();
                break;
        }
    }

    private void verifyImagePermissions() {
        PermissionX.init(this)
                .permissions(Constants.PERMISSIONS_STORAGE)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .request((allGranted, grantedList, deniedList) -> {
                    // The picker opens only when every storage permission is granted; any denial
                    // just ends the flow.
                    if (allGranted) {
                        selectUpdateImgs();
                    }
                });
    }

    private void selectUpdateImgs() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4) // 每行显示个数
                .maxSelectNum(maxNum - licenseSelectList.size())// 最大图片选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片选择缩放效果
                .setOutputCameraPath(ToolUtils.getImgPath())
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .compressSavePath(ToolUtils.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(CHOOSE_IMAGE);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Starts with no data; onActivityResult fills it through setNewData.
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view click removes the image at that position, and showBtn then shows
                // the add button again once there are fewer than three images.
                licenseSelectList.remove(position);
                mAdapter.notifyItemRemoved(position);
                showBtn();
            }
        });
    }

    private void showBtn() {
        // More than two images means the limit of three is reached, so the add button hides; this
        // matches maxNum.
        if (licenseSelectList.size() > 2) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is required for image results; any other code skips the images.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_IMAGE://拿到的是所有选择媒体文件
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

                    if (!CheckUtils.isEmpty(result)) {
                        for (LocalMedia license : result) {
                            // The real path is preferred; the plain path is the fallback when the
                            // real path is empty.
                            if (!TextUtils.isEmpty(license.getRealPath())) {
                                // New picks are appended to images already in the list instead of
                                // replacing them.
                                licenseSelectList.add(license.getRealPath());
                            } else {
                                licenseSelectList.add(license.getPath());
                            }
                        }
                        mAdapter.setNewData(licenseSelectList);
                        showBtn();
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == REQUEST_ADDRESS) {
            // Reads provinceId, cityId, areaId and detailAddress from the returned extras; the
            // text goes into the address field, which also counts toward enabling submit.
            Bundle args = data.getExtras();
            provinceId = args.getString("provinceId");
            cityId = args.getString("cityId");
            areaId = args.getString("areaId");
            String detailAddress = args.getString("detailAddress");
            edit_residentAddress.setText(detailAddress);
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Lengths drive the counter and the submit button; the address text is counted but
            // never stored, since only the three ids are sent.
            contentLength = edit_content.getText().length();
            phoneLength = edit_phone.getText().length();
            nameLength = edit_name.getText().length();
            addressLength = edit_residentAddress.getText().length();
            content = edit_content.getText().toString();
            phone = edit_phone.getText().toString();
            name = edit_name.getText().toString();

            // Shows the description length against 200, e.g. "45/200"; this line caps nothing.
            tv_count.setText(contentLength + "/200");
            // Submit is enabled only while all four fields hold at least one character.
            if (contentLength > 0 && phoneLength > 0
                    && nameLength > 0 && addressLength > 0) {
                tv_submit.setEnabled(true);
            } else {
                tv_submit.setEnabled(false);
            }
        }
    };

    private void submit() {
        // The wait dialog opens before the request; only onSuccess leaves the screen.
        WaitDialog.show(this, "请稍后");
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("content", content);
        mapParams.put("phone", phone);
        mapParams.put("name", name);
        mapParams.put("typeId", typeId);
        mapParams.put("provinceId", provinceId);
        mapParams.put("cityId", cityId);
        mapParams.put("areaId", areaId);
        RxHttpUtils.createApi(LifeApi.class)
                .AddClassifyManufacture(UploadHelper.getMultipartPartImages("files", mapParams, StringUtil.getListData(licenseSelectList)))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        ToastUitl.showToast("提交成功");
                        finish();
                    }
                });
    }
}
