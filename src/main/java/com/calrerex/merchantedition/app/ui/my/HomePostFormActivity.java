/*
 * Collects post text and up to three images, checks them and builds the multipart parts that a
 * subclass sends. initView sets up the horizontal image strip, shows or hides the agent block by
 * isAgent, sets the title and calls initForm last, where a subclass may prefill through fill.
 * imageList is what the strip shows: a child click on a thumbnail, prefill and gallery results
 * each change it and then call showBtn, which hides the add button at three images. On submit,
 * checkAndSubmit validates the fields, sorts imageList into kept server paths and new local files
 * by the BASE_URL prefix, and passes the parts to submit. submitEdit is a helper for subclasses
 * whose success closes the screen.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.ShowImagesAdapter;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.base.BaseActivity;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * The form behind publishing an agent and editing my posts: text fields plus up to three images
 * (picked like AddManufactureActivity). Subclasses show the fields they use and send the parts.
 */
public abstract class HomePostFormActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult pick out the gallery result.
     */
    private static final int CHOOSE_IMAGE = 8888;
    /**
     * Image limit for the picker; showBtn's size > 2 check applies the same limit of three.
     */
    private int maxNum = 3;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.layout_agent)
    View layout_agent;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_area)
    EditText edit_area;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_add)
    RoundTextView imgAdd;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Images shown in the form: server images as full URLs, new picks as local paths.
     */
    protected List<String> imageList = new ArrayList<>();
    /**
     * Draws imageList; a child-click position is used directly as an index into imageList, so both
     * must stay in the same order.
     */
    private ShowImagesAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.home_post_form;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolbar.getLeftIconView().setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; fill or a gallery result hands it imageList through setNewData.
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            imageList.remove(position);
            mAdapter.notifyItemRemoved(position);
            showBtn();
        });
        // The agent fields are hidden for non-agent forms, and checkAndSubmit reads them only when
        // isAgent is true.
        layout_agent.setVisibility(isAgent() ? View.VISIBLE : View.GONE);
        toolbar.getTitleTextView().setText(getFormTitle());
        // Called after the adapter exists, because fill may run from here or from a callback
        // started here.
        initForm();
    }

    /**
     * true shows the agent fields (store name, recruiting area, phone).
     */
    protected abstract boolean isAgent();

    protected abstract String getFormTitle();

    protected abstract void initForm();

    /**
     * Sends the parts. The form has been checked.
     */
    protected abstract void submit(List<MultipartBody.Part> parts);

    /**
     * Null text arguments leave a field untouched, while the images are always replaced. Each
     * server path gets ApiConfig.BASE_URL in front, which is how checkAndSubmit later tells it
     * from a new pick: "a/b.jpg" is shown as BASE_URL + "a/b.jpg" and sent back as "a/b.jpg".
     */
    protected void fill(String name, String area, String mobile, String content, String[] img) {
        if (name != null) edit_name.setText(name);
        if (area != null) edit_area.setText(area);
        if (mobile != null) edit_phone.setText(mobile);
        if (content != null) edit_content.setText(content);
        imageList.clear();
        if (img != null) {
            for (String s : img) {
                imageList.add(ApiConfig.BASE_URL + s);
            }
        }
        mAdapter.setNewData(imageList);
        showBtn();
    }

    private void showBtn() {
        // Example: with three images size > 2 holds and the button is hidden; removing one shows
        // it again.
        imgAdd.setVisibility(imageList.size() > 2 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.img_add, R.id.tv_submit})
    public void onClick(View view) {
        // Repeated taps are dropped whenever AntiShake.check returns true for this view's id.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_add:
                // The gallery opens only when every storage permission is granted; a denial does
                // nothing further.
                PermissionX.init(this)
                        .permissions(Constants.PERMISSIONS_STORAGE)
                        .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                selectImgs();
                            }
                        });
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
        }
    }

    /**
     * The picker offers only the remaining slots: with one image already in the list, maxNum - 1
     * allows two more. Camera shots and compressed copies go to ToolUtils.getImgPath(), and
     * cropping is off.
     */
    private void selectImgs() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(maxNum - imageList.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath(ToolUtils.getImgPath())
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(100)
                .compressSavePath(ToolUtils.getImgPath())
                .forResult(CHOOSE_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMAGE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (!CheckUtils.isEmpty(result)) {
                for (LocalMedia media : result) {
                    // The real path is preferred, and the picker's path is the fallback when it is
                    // empty; new picks are appended after the images already in the list.
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        imageList.add(media.getRealPath());
                    } else {
                        imageList.add(media.getPath());
                    }
                }
                mAdapter.setNewData(imageList);
                showBtn();
            }
        }
    }

    private void checkAndSubmit() {
        // Agent fields are checked before the content, so the first missing field in the order
        // name, area, phone, content is the one reported.
        String content = edit_content.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        if (isAgent()) {
            String name = edit_name.getText().toString().trim();
            String area = edit_area.getText().toString().trim();
            String mobile = edit_phone.getText().toString().trim();
            // A field that is empty after trimming stops the submit with a toast.
            if (!StringUtil.isNotEmpty(name)) {
                ToastUtils.showShort("请输入店铺名称");
                return;
            }
            if (!StringUtil.isNotEmpty(area)) {
                ToastUtils.showShort("请输入招商区域");
                return;
            }
            if (!StringUtil.isNotEmpty(mobile)) {
                ToastUtils.showShort("请输入联系电话");
                return;
            }
            map.put("storeName", name);
            map.put("area", area);
            map.put("mobile", mobile);
        }
        if (!StringUtil.isNotEmpty(content)) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        map.put("content", content);
        // Subclass extras go in after the form fields, so a subclass key replaces a form key of
        // the same name.
        putExtraParams(map);
        // New picks are uploaded as "files"; images already on the server that are kept go back
        // as their relative paths in "img" (comma separated).
        List<String> localPaths = new ArrayList<>();
        StringBuilder kept = new StringBuilder();
        // Example: [BASE_URL + "x.jpg", BASE_URL + "y.jpg", a local path] gives img "x.jpg,y.jpg"
        // and one file to upload.
        for (String path : imageList) {
            if (path.startsWith(ApiConfig.BASE_URL)) {
                if (kept.length() > 0) kept.append(",");
                kept.append(path.substring(ApiConfig.BASE_URL.length()));
            } else {
                localPaths.add(path);
            }
        }
        map.put("img", kept.toString());
        // The wait dialog is shown before the parts are built and handed to submit.
        WaitDialog.show(this, "请稍后...");
        submit(UploadHelper.getMultipartPartImages("files", map, StringUtil.getListData(localPaths)));
    }

    /**
     * Adds the parameters beyond the form (e.g. "id" when editing).
     */
    protected void putExtraParams(Map<String, Object> map) {
    }

    /**
     * Sends an edit of one of my posts: "提交成功" and back once saved.
     */
    protected void submitEdit(Observable<BaseResponse<String>> call) {
        // Success shows a toast and closes the screen; this onError adds nothing, so the screen
        // stays open on failure.
        call.compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        ToastUtils.showShort("提交成功");
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
    }
}
