/*
 * Composes a dynamic and posts it. selectList holds the chosen picture paths: the picker adds to
 * it, a child click on a thumbnail removes one, and showBtn hides the add button once it reaches
 * maxNum. submit checks that the text is not blank, shows a wait dialog and uploads the text and
 * the paths in one multipart request. On success it shows a toast, posts event 41, hides the
 * keyboard and closes the screen.
 */
package com.calrerex.merchantedition.app.wyq.circle.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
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
import com.calrerex.merchantedition.app.api.FileApi;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 发布动态: text (required) and up to 9 pictures, sent as a multipart form ("content" and the
 * pictures as "files"). Success sends event 41 so the circle feed refreshes, then closes.
 */
public class DynamicReleaseFragment extends BaseFragment {
    /**
     * Request code for the picker; onActivityResult ignores results with any other code.
     */
    private static final int CHOOSE_IMAGE = 188;
    /**
     * Limit on pictures in total across all picker runs, not per run.
     */
    private static final int maxNum = 9;

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.img_add)
    TextView imgAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ShowImagesAdapter mAdapter;
    /**
     * Local file paths of the chosen pictures, in the order picked; the thumbnail list shows this
     * list.
     */
    private List<String> selectList = new ArrayList<>();

    public static DynamicReleaseFragment newInstance() {

        Bundle args = new Bundle();
        DynamicReleaseFragment fragment = new DynamicReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_release;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("发布动态");
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // A child click on a thumbnail drops that picture from selectList, removes its row and
        // lets showBtn bring back the add button once below the limit.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            selectList.remove(position);
            mAdapter.notifyItemRemoved(position);
            showBtn();
        });
    }

    @OnClick({R.id.img_add, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                // The picker opens only when every storage permission is granted; a denial leaves
                // the screen unchanged.
                PermissionX.init(this).permissions(Constants.PERMISSIONS_STORAGE)
                        .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                selectImages();
                            }
                        });
                break;
            case R.id.submit:
                submit();
                break;
            default:
        }
    }

    private void selectImages() {
        // Each run is capped at the room left: with 4 chosen, at most 5 more can be picked,
        // reaching 9.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(maxNum - selectList.size())
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .setOutputCameraPath(ToolUtils.getImgPath())
                .isCompress(true)
                .compressSavePath(ToolUtils.getImgPath())
                .forResult(CHOOSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other requests are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != CHOOSE_IMAGE) return;
        List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
        if (!CheckUtils.isEmpty(selects)) {
            // New picks are appended, so pictures chosen in earlier runs stay.
            for (LocalMedia localMedia : selects) {
                // getRealPath is preferred and getPath is used only when it is empty; either is
                // later uploaded as a file.
                if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    selectList.add(localMedia.getRealPath());
                } else {
                    selectList.add(localMedia.getPath());
                }
            }
            mAdapter.setNewData(selectList);
            showBtn();
        }
    }

    private void showBtn() {
        // At 9 pictures the add button hides; at 8 or fewer it shows.
        imgAdd.setVisibility(selectList.size() >= maxNum ? View.GONE : View.VISIBLE);
    }

    private void submit() {
        // Trimmed first, so text of only spaces counts as empty and is refused.
        String text = content.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入动态内容");
            return;
        }
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        Map<String, Object> map = new HashMap<>();
        map.put("content", text);
        // The text goes in as the form field content and the pictures as file parts under the name
        // files.
        RxHttpUtils.createApi(FileApi.class)
                .releaseDynamic(UploadHelper.getMultipartPartImages("files", map, StringUtil.getListData(selectList)))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<CommonDataModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // After a failure the screen stays open with its text and pictures, so the
                        // user can send again.
                        if (hasDestroy()) return;
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommonDataModel result) {
                        if (hasDestroy()) return;
                        ToastUtils.showShort("发布成功");
                        // Event 41 goes out before pop so the feed can refresh while this screen
                        // closes.
                        EventBusUtil.sendEvent(new Event<>(41));
                        hideSoftInput();
                        pop();
                    }
                });
    }
}
