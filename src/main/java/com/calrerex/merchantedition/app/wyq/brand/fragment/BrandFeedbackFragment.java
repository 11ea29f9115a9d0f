/*
 * Collects brand feedback and uploads it as one multipart request. init wires the character
 * counter, a horizontal image list and an add button that asks for permissions and opens the
 * picker. onActivityResult appends the picked paths. submit checks the text fields, builds the
 * form map from the arguments and posts it with the images. imgList is read by the remove handler,
 * the picker limit, showAdd and the upload.
 */
package com.calrerex.merchantedition.app.wyq.brand.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.allen.library.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.ShowImagesAdapter;
import com.calrerex.merchantedition.app.api.FileApi;
import com.calrerex.merchantedition.app.databinding.FragmentBrandFeedbackBinding;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseBindingFragment;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data feedback on a brand: a description (up to 200 characters), a phone number and up to three
 * images, sent with type and the brand detail id; the toolbar's right text submits.
 */
public class BrandFeedbackFragment extends BaseBindingFragment<FragmentBrandFeedbackBinding> {
    private static final int CHOOSE_IMAGE = 8888;
    private static final int MAX_NUM = 3;
    /**
     * Holds the picked image paths; every step that adds, removes, counts or uploads images works
     * on this list.
     */
    private List<String> imgList = new ArrayList<>();
    private ShowImagesAdapter mAdapter;

    public static BrandFeedbackFragment newInstance(int type, String id) {

        Bundle args = new Bundle();
        BrandFeedbackFragment fragment = new BrandFeedbackFragment();
        args.putInt("type", type);
        args.putString("id", id);
        // submit reads type and id back with requireArguments, so the fragment must be created
        // through this method.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_brand_feedback;
    }

    @Override
    protected void initTitleBar() {
        // super runs first to keep the back icon, then the right text becomes the submit button.
        // binding is usable here because BaseBindingFragment sets it in onCreateView.
        super.initTitleBar();
        binding.toolbar.getRightTextView().setText("提交");
        binding.toolbar.setOnRightTextClickListener(v -> submit());
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit, so typed, pasted and deleted text are all reflected.
                binding.tvNum.setText(String.valueOf(s.length()));
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new ShowImagesAdapter(imgList);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child click removes that image from the list and the row. showAdd then brings
            // the add button back once the count drops below three.
            imgList.remove(position);
            mAdapter.notifyItemRemoved(position);
            showAdd();
        });
        // PermissionX asks for storage and camera together; if any one is refused the callback
        // does nothing and no picker opens.
        binding.imgAdd.setOnClickListener(v -> PermissionX.init(this).permissions(Constants.PERMISSIONS_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The limit is what is left of three, so one image already chosen allows
                        // two more. Camera shots and compressed copies go to
                        // ToolUtils.getImgPath().
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(MAX_NUM - imgList.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .setOutputCameraPath(ToolUtils.getImgPath())
                                .isCompress(true)
                                .compressSavePath(ToolUtils.getImgPath())
                                .forResult(CHOOSE_IMAGE);
                    }
                }));
    }

    private void showAdd() {
        // GONE once three images are held and VISIBLE otherwise, so the add button cannot open the
        // picker with a limit of zero.
        binding.imgAdd.setVisibility(imgList.size() >= MAX_NUM ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || requestCode != CHOOSE_IMAGE) return;
        List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
        if (!CheckUtils.isEmpty(selects)) {
            for (LocalMedia media : selects) {
                // Prefers the real file path and falls back to getPath when the real path is null
                // or empty.
                imgList.add(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
            }
            mAdapter.setNewData(imgList);
            showAdd();
        }
    }

    private void submit() {
        String content = binding.content.getText().toString().trim();
        String phone = binding.phone.getText().toString().trim();
        // Both fields are required after trimming, so input of only spaces counts as empty. Images
        // are optional and may number zero.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }
        // Shows a modal wait dialog over the host, which the cast requires to be an
        // AppCompatActivity.
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        Map<String, Object> map = new HashMap<>();
        map.put("description", content);
        map.put("phone", phone);
        // The int type is sent as a string, so 2 becomes "2", next to the brand detail id string.
        map.put("type", String.valueOf(requireArguments().getInt("type")));
        map.put("id", requireArguments().getString("id"));
        // UploadHelper turns the text map and each path in imgList into multipart parts, with the
        // images under the part name files.
        RxHttpUtils.createApi(FileApi.class)
                .feedBack(UploadHelper.getMultipartPartImages("files", map, imgList))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CommonDataModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An empty error message shows no toast.
                        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommonDataModel data) {
                        // The page may have been left during the upload; hasDestroy then stops
                        // both the toast and the pop.
                        if (hasDestroy()) return;
                        ToastUtils.showToast("反馈成功");
                        pop();
                    }
                });
    }
}
