/*
 * Collects a parts-merchant application (store name, contact name, phone, region, detailed address
 * with coordinates, an optional company alias, an introduction text, one head image, one license
 * image and up to three introduction images) and sends it as one multipart request. The cardType
 * extra picks the title, the hint and whether the company-name row shows. A shared text watcher
 * and the agreement box listener both recompute whether submit is enabled. Image picks go through
 * a storage-permission request, then the picture selector, whose results return through
 * onActivityResult by request code, while the two address pickers are told apart by result codes 3
 * and 4. A successful submission chains setKEY into refreshToken, which stores the refreshed user
 * data and opens the next screen based on the account state.
 */
package com.calrerex.merchantedition.app.ui.identity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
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
import com.calrerex.merchantedition.app.base.BaseApplicationLike;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.ui.location.LocationDetailsActivity;
import com.calrerex.merchantedition.app.ui.login.AccountLoginActivity;
import com.calrerex.merchantedition.app.ui.main.MainActivity;
import com.calrerex.merchantedition.app.util.RSAUtil;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseActivity;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.glide.GlideLoader;
import com.calrerex.merchantedition.app.wyq.main.HtmlActivity;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * @program: 申请资料
 */
public class ApplyDataActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @BindView(R.id.relative_companyName)
    RelativeLayout relative_companyName;
    @BindView(R.id.check_agreement)
    CheckBox check_agreement;
    @BindView(R.id.edit_partsName)
    EditText edit_partsName;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_residentAddress)
    EditText edit_residentAddress;
    @BindView(R.id.edit_detailAddress)
    EditText edit_detailAddress;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.img_location)
    ImageView img_location;

    @BindView(R.id.img_add)
    RoundTextView imgAdd;
    @BindView(R.id.jj_img_add)
    RoundTextView jj_img_add;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_companyName)
    EditText edit_companyName;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.jj_recyclerView)
    RecyclerView jj_recyclerView;

    /**
     * Plain-text copies that the watcher refreshes on every edit and that submit sends;
     * detailAddress is also set by the detail-address picker result.
     */
    private String partsName = "";
    private String name = "";
    private String phone = "";
    private String detailAddress = "";
    private String companyName = "";
    /**
     * The current character counts of the six input fields. Only "greater than zero" is ever
     * checked.
     */
    private int partsNameLength, nameLength, phoneLength, residentAddressLength, detailAddressLength, companyNameLength;
    /**
     * Region ids come only from the result-code-3 branch of onActivityResult; until then submit
     * sends empty strings.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId =  "";

    /**
     * Coordinates come only from the result-code-4 branch; empty strings are sent if the map
     * picker was never used.
     */
    private String longitude =  "";
    private String latitude = "";

    /**
     * Local file paths for the multipart upload; headimgUrl stays null until a head image is
     * picked, and ZhiZhaoUrl is copied from the license list at submit time.
     */
    private String headimgUrl;
    private String ZhiZhaoUrl;

    private int maxNum = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.apply_data;
    }

    @Override
    public void init(Bundle bundle) {
        // A missing extra defaults to 11. setCardTitle shows the company-name row for any value
        // other than 11 or 12, but the enable rules require the company name only when the value
        // is exactly 13.
        this.cardType = getIntent().getIntExtra("cardType", 11);
        setCardTitle(cardType);

        checkAgree();

        // The six fields share one watcher, which enables 提交 once the required ones are filled.
        edit_phone.addTextChangedListener(mTextWatcher);
        edit_partsName.addTextChangedListener(mTextWatcher);
        edit_name.addTextChangedListener(mTextWatcher);
        edit_residentAddress.addTextChangedListener(mTextWatcher);
        edit_detailAddress.addTextChangedListener(mTextWatcher);
        edit_companyName.addTextChangedListener(mTextWatcher);

        // Both adapters must exist before any picker result arrives, because onActivityResult
        // calls setNewData on them.
        initAdapter();//营业执照
        initJJAdapter();//简介
    }

    /**
     * 营业执照
     */
    private void initAdapter() {
        // Horizontal strip that starts with no data; onActivityResult fills it through setNewData
        // after each license pick.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // 设置item子view的点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any child view removes the image at that position. The list is
                // shortened first so that showBtn sees the new size, and the add button reappears
                // once no license is left.
                licenseSelectList.remove(position);
                mAdapter.notifyItemRemoved(position);
                showBtn();
            }
        });
    }
    /**
     * 图片简介
     */
    private void initJJAdapter() {
        jj_recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mjjAdapter = new ShowImagesAdapter(null);
        jj_recyclerView.setAdapter(mjjAdapter);
        // 设置item子view的点击事件
        mjjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes one intro image. Once the count drops below three, showJJBtn shows the
                // add button again, and imgQuantity then allows 3 minus the remaining count.
                jjSelectList.remove(position);
                mjjAdapter.notifyItemRemoved(position);
                showJJBtn();
            }
        });
    }

    /**
     * Sets the toolbar title, the name hint and the company-name row visibility. Types 11 and 12
     * hide the row, and every other type shows it with the agent wording.
     */
    private void setCardTitle(int type) {
        if (type == 11) {
            toolbar.getTitleTextView().setText("配件店申请");
            edit_partsName.setHint("请输入配件店名称");
            relative_companyName.setVisibility(View.GONE);
        } else if (type == 12) {
            toolbar.getTitleTextView().setText("配件生产厂家申请");
            edit_partsName.setHint("请输入配件生产厂家名称");
            relative_companyName.setVisibility(View.GONE);
        } else {
            toolbar.getTitleTextView().setText("代理商配件部申请");
            edit_partsName.setHint("请输入代理商配件部名称,如三一配件部");
            relative_companyName.setVisibility(View.VISIBLE);
        }
    }

    private int cardType;

    /**
     * type 0 is the head image, 1 the license and 2 the introduction images. If any storage
     * permission is denied, the callback does nothing and no picker opens.
     */
    private void verifyImagePermissions(int type) {
        PermissionX.init(this).permissions(Constants.PERMISSIONS_STORAGE)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        selectUpdateImgs(type);
                    }
                });
    }

    /**
     * Maps the image type to the request code that onActivityResult switches on: 1 gives 8888, 0
     * gives 8887, and anything else gives 8889.
     */
    private int imgType(int type) {
        if (type == 1) {
            return CHOOSE_IMAGE;
        } else if (type == 0) {
            return CHOOSE_HEAD_IMAGE;
        } else {
            return CHOOSE_JJ_IMAGE;
        }
    }

    //选择模式
    private int selectionMode(int type) {
        // The head and license pickers allow one image each, and the introduction picker allows
        // several, capped by imgQuantity.
        if (type == 1) {
            return PictureConfig.SINGLE;
        } else if (type == 0) {
            return PictureConfig.SINGLE;
        } else {
            return PictureConfig.MULTIPLE;
        }
    }

    private void selectUpdateImgs(int type) {
        // isSingleDirectReturn makes single-mode picks return at once. Compressed copies and
        // camera shots go to ToolUtils.getImgPath(), and the request code from imgType decides
        // which branch of onActivityResult handles the result.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(imgQuantity(type))
                .selectionMode(selectionMode(type))
                .isSingleDirectReturn(true)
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
                .forResult(imgType(type));
    }

    /**
     * Both lists hold local paths and back the two image strips; only the first license entry is
     * uploaded, while every intro entry is.
     */
    private List<String> licenseSelectList = new ArrayList<>();
    private List<String> jjSelectList = new ArrayList<>();
    private ShowImagesAdapter mAdapter;
    private ShowImagesAdapter mjjAdapter;

    //图片数量
    private int imgQuantity(int type) {
        // For the intro images the limit is what remains of three. For example, with one already
        // chosen the picker allows 2; at three chosen, showJJBtn has hidden the add button, so
        // this picker is not opened from it.
        if (type == 1) {
            return 1;
        } else if (type == 0) {
            return 1;
        } else {
            return 3 - jjSelectList.size();
        }
    }

    @OnClick({R.id.img_add, R.id.jj_img_add, R.id.img_location, R.id.tv_submit, R.id.tv_xieYi,
            R.id.select_img, R.id.relative_address, R.id.edit_residentAddress, R.id.relative_addressDetail})
    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the click is dropped before any
        // dispatch.
        if (AntiShake.check(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.select_img:
                verifyImagePermissions(0);
                break;
            case R.id.img_add:
                verifyImagePermissions(1);
                break;
            case R.id.jj_img_add:
                verifyImagePermissions(2);
                break;
            case R.id.tv_xieYi:
                // The page address is handed over through the static Constants.JUMP_URL instead of
                // intent extras, so it is assigned before the activity starts.
                Constants.JUMP_URL = Constants.PROTOCOL_YH;
                startActivity(new Intent(this, HtmlActivity.class));
                break;
            case R.id.relative_address:
            case R.id.edit_residentAddress:
                // The region picker's reply is recognised in onActivityResult by its result code
                // 3, not by this request code.
                startActivityForResult(new Intent(this, LocationCityAddressActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.relative_addressDetail:
            case R.id.img_location:
                // The map picker's reply is recognised by result code 4, which carries latitude,
                // longitude and address.
                startActivityForResult(new Intent(this, LocationDetailsActivity.class), REQUEST_ADDRESS_DETAIL);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Submit is enabled only when the agreement box is ticked and every counted field is
     * non-empty. For cardType 13, the company name count must also be above zero. The counts start
     * at 0, so submit stays disabled until the fields are typed or filled.
     */
    public void checkAgree() {
        // The same field test is repeated in mTextWatcher, so a box change and a text change each
        // recompute the state, and whichever happened last decides whether submit is enabled.
        check_agreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                check_agreement.setChecked(true);
                if (cardType == 13) {
                    if (partsNameLength > 0 && nameLength > 0 && phoneLength > 0 && residentAddressLength > 0 && detailAddressLength > 0 && companyNameLength > 0) {
                        tv_submit.setEnabled(true);
                    } else {
                        tv_submit.setEnabled(false);
                    }
                } else {
                    if (partsNameLength > 0 && nameLength > 0 && phoneLength > 0 && residentAddressLength > 0 && detailAddressLength > 0) {
                        tv_submit.setEnabled(true);
                    } else {
                        tv_submit.setEnabled(false);
                    }
                }
            } else {
                check_agreement.setChecked(false);
                tv_submit.setEnabled(false);
            }
        });
    }

    /**
     * Request codes for the three image pickers, produced by imgType and matched in
     * onActivityResult.
     */
    private static final int CHOOSE_IMAGE = 8888;
    private static final int CHOOSE_HEAD_IMAGE = 8887;
    private static final int CHOOSE_JJ_IMAGE = 8889;
    /**
     * These equal the result codes that onActivityResult checks for the two address pickers.
     */
    private static final int REQUEST_ADDRESS = 3;
    private static final int REQUEST_ADDRESS_DETAIL = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker replies come back with RESULT_OK. The address replies are matched on
        // resultCode 3 or 4 in the else branches, and a cancelled pick matches none of the
        // branches.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_HEAD_IMAGE:
                    // A single-select pick, so only index 0 is read. The real path is preferred
                    // and getPath is the fallback when it is empty, and each new pick replaces the
                    // previous head image.
                    LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                        headimgUrl = localMedia.getRealPath();
                        GlideLoader.loadUrlImage(this, localMedia.getRealPath(), imgHead);
                    } else {
                        headimgUrl = localMedia.getPath();
                        GlideLoader.loadUrlImage(this, localMedia.getPath(), imgHead);
                    }
                    break;
                case CHOOSE_IMAGE:
                    LocalMedia licenseMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    if (!TextUtils.isEmpty(licenseMedia.getRealPath())) {
                        // The path is appended rather than replacing the list. Because showBtn
                        // hides the add button after the first license, the list normally holds
                        // one entry.
                        licenseSelectList.add(licenseMedia.getRealPath());
                    } else {
                        licenseSelectList.add(licenseMedia.getPath());
                    }
                    if (!CheckUtils.isEmpty(licenseSelectList)) {
                        mAdapter.setNewData(licenseSelectList);
                        showBtn();
                    }
                    break;
                case CHOOSE_JJ_IMAGE://简介
                    // Every returned item is appended using the same real-path fallback. For
                    // example, one existing image plus two picked gives three, and showJJBtn then
                    // hides the add button.
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : localMediaList) {
                        String url;
                        if (!TextUtils.isEmpty(media.getRealPath())) {
                            url = media.getRealPath();
                        } else {
                            url = media.getPath();
                        }
                        jjSelectList.add(url);
                    }
                    if (!CheckUtils.isEmpty(jjSelectList)) {
                        mjjAdapter.setNewData(jjSelectList);
                        showJJBtn();
                    }
                    break;
            }
        } else if (resultCode == 3) {
            // The region text only fills the resident-address field, which fires the watcher and
            // updates its length. The request itself carries just the three ids.
            Bundle bundle = data.getExtras();
            this.provinceId = bundle.getString("provinceId");
            this.cityId = bundle.getString("cityId");
            this.areaId = bundle.getString("areaId");
            String residentAddress = bundle.getString("detailAddress");
            edit_residentAddress.setText(residentAddress);
        } else if (resultCode == 4) {
            Bundle bundle = data.getExtras();
            // setText on the detail field fires the watcher, which reads detailAddress back from
            // the field text.
            this.latitude = bundle.getString("latitude");
            this.longitude = bundle.getString("longitude");
            this.detailAddress = bundle.getString("address");
            edit_detailAddress.setText(detailAddress);
        }
    }

    private void submit() {
        // The wait dialog opens before the request is built. onSuccess shows another one, and the
        // chained calls end by opening the next screen and finishing this one.
        WaitDialog.show(ApplyDataActivity.this, "申请中...");
        // Only the first license path is uploaded; ZhiZhaoUrl stays null until a license has been
        // picked.
        if(licenseSelectList.size()>0){
            ZhiZhaoUrl = licenseSelectList.get(0);
        }
        Map<String, Object> map = new HashMap<>();
        // The role is sent as text, for example "13". The alias key is included only when a
        // company name was typed.
        map.put("role", String.valueOf(cardType));
        if (StringUtil.isNotEmpty(companyName)) {
            map.put("alias", companyName);
        }
        // The store-name field is sent under the companyName key, and the address key carries the
        // detailed address.
        map.put("companyName", partsName);
        map.put("name", name);
        map.put("mobile", phone);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("areaId", areaId);
        map.put("address", detailAddress);

        map.put("longitude", longitude);
        map.put("latitude", latitude);
        // The introduction is read straight from its field at submit time and trimmed; it is not
        // tracked by the watcher.
        map.put("introduce", editContent.getText().toString().trim());

        // The helper receives the form map, the part names "file", "licenseFile" and "files", and
        // in that order the head path, the license path and the intro path list.
        RxHttpUtils.createApi(LifeApi.class).Apply(UploadHelper.getMultipartPartImagesApply(map,
                "file", "licenseFile", "files", headimgUrl, ZhiZhaoUrl, jjSelectList))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        StringUtil.isNotEmpty(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Success does not navigate directly. It starts setKEY, and the
                        // refreshToken that follows decides which screen opens.
                        WaitDialog.show(ApplyDataActivity.this, "加载中");
                        setKEY();
                    }
                });
    }

    /**
     * The license add button is hidden once one license exists, matching the single-image limit of
     * that picker.
     */
    private void showBtn() {
        if (licenseSelectList.size() > 0) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
    }

    private void showJJBtn() {
        // The intro add button is hidden at three images, the same cap that imgQuantity enforces.
        if (jjSelectList.size() >= 3) {
            jj_img_add.setVisibility(View.GONE);
        } else {
            jj_img_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This watcher is shared by the six fields, edit_companyName among them (required for 13).
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            // All six fields are re-read on every edit, whichever field fired, so the counts and
            // strings always match the current screen.
            partsNameLength = edit_partsName.getText().length();
            nameLength = edit_name.getText().length();
            phoneLength = edit_phone.getText().length();
            residentAddressLength = edit_residentAddress.getText().length();
            detailAddressLength = edit_detailAddress.getText().length();
            companyNameLength = edit_companyName.getText().length();

            partsName = edit_partsName.getText().toString();
            name = edit_name.getText().toString();
            phone = edit_phone.getText().toString();
            detailAddress = edit_detailAddress.getText().toString();
            companyName = edit_companyName.getText().toString();

            // This applies the same rule as checkAgree but also requires the box to be ticked, so
            // typing alone never enables submit.
            if (cardType == 13) {
                if (partsNameLength > 0 && nameLength > 0 && phoneLength > 0 && residentAddressLength > 0 && detailAddressLength > 0 && companyNameLength > 0 && check_agreement.isChecked()) {
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setEnabled(false);
                }
            } else {
                if (partsNameLength > 0 && nameLength > 0 && phoneLength > 0 && residentAddressLength > 0 && detailAddressLength > 0 && check_agreement.isChecked()) {
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setEnabled(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    };


    /**
     * Fetches a key, stores it in preferences as LOGIN_KEY, then calls refreshToken, which reads
     * the key back from there.
     */
    private void setKEY() {
        WaitDialog.show(this, "加载中");
        RxHttpUtils.createApi(LifeApi.class).getKey().compose(Transformer.switchSchedulers()).subscribe(new DataObserver<String>() {
            @Override
            protected void onError(String errorMsg) {

            }

            @Override
            protected void onSuccess(String key) {
                DataHelper.setStringSF(ApplyDataActivity.this, "LOGIN_KEY", key);
                refreshToken();
            }
        });
    }

    private void refreshToken() {
        // The plain token is the stored tokenId, a comma and the current time formatted by
        // StringUtil.longToDate2. If the RSA encryption throws, that plain string is sent
        // unchanged.
        String token = DataHelper.getStringSF(this, "tokenId")+","+StringUtil.longToDate2(System.currentTimeMillis());
        try {
            token = RSAUtil.encryptByPublicKey(token, DataHelper.getStringSF(this, "LOGIN_KEY"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any refresh error sends the user to the login screen and closes this one.
        RxHttpUtils.createApi(LifeApi.class).refreshToken(token).compose(Transformer.switchSchedulers()).subscribe(new DataObserver<UserInfos>() {
            @Override
            protected void onError(String errorMsg) {
                startActivity(new Intent(ApplyDataActivity.this, AccountLoginActivity.class));
                finish();
            }

            @Override
            protected void onSuccess(UserInfos data) {
                // Copies the refreshed session into the application object and preferences. The
                // access token is formed as "Basic" joined directly to the token; for example, the
                // token xyz gives Basicxyz.
                if (data != null) {
                    BaseApplicationLike.setUserInfo(data);
                    DataHelper.setStringSF(ApplyDataActivity.this, "USER_LOGIN_NAME", data.getAcc());
                    DataHelper.setStringSF(ApplyDataActivity.this, "token", data.getToken());
                    DataHelper.setStringSF(ApplyDataActivity.this, "tokenId", data.getTokenId());
                    DataHelper.setStringSF(ApplyDataActivity.this, "NICKNAME", data.getNickname());
                    DataHelper.setStringSF(ApplyDataActivity.this, "USER_ID", data.getId());
                    DataHelper.setIntegerSF(ApplyDataActivity.this, "VIP", data.getVip());

                    BaseApplicationLike.setAccessToken("Basic" + data.getToken());
                    if (StringUtil.isNotEmpty(data.getImToken())) {
                        DataHelper.setStringSF(ApplyDataActivity.this, "IM_Token", data.getImToken());
                    }
                    if (StringUtil.isNotEmpty(data.getAvatar())) {
                        DataHelper.setStringSF(ApplyDataActivity.this, "AVATAR", data.getAvatar());
                    }
                    if (StringUtil.isNotEmpty(data.getIntroduce())) {
                        DataHelper.setStringSF(ApplyDataActivity.this, "INTRODUCE", data.getIntroduce());
                    }
                    // Routing by state: 1 stores the role and login state and opens the main
                    // screen, 0 shows the reject message and returns to identity selection, and 3
                    // opens the waiting screen. Any other state opens nothing new, but this screen
                    // still finishes.
                    if (StringUtil.isNotEmpty(String.valueOf(data.getState()))) {
                        if (data.getState() == 1) {
                            DataHelper.setIntegerSF(ApplyDataActivity.this, "ROLE", data.getRole());
                            DataHelper.setIntegerSF(ApplyDataActivity.this, "LOGIN_STATE", data.getState());
                            startActivity(new Intent(ApplyDataActivity.this, MainActivity.class));
                        } else if (data.getState() == 0) {
                            AlertDialogUtils.alertRejectMessage(ApplyDataActivity.this,data.getRejectMsg());
                            startActivity(new Intent(ApplyDataActivity.this, IdentitySelectionActivity.class));
                        } else if (data.getState() == 3) {
                            startActivity(new Intent(ApplyDataActivity.this, ApplyDataWaitActivity.class));
                        }
                    } else {
                        startActivity(new Intent(ApplyDataActivity.this, IdentitySelectionActivity.class));
                    }
                } else {
                    // A null body is treated like a lost session and leads to the login screen.
                    startActivity(new Intent(ApplyDataActivity.this, AccountLoginActivity.class));
                }
                // Every success path closes this form, so going back does not return to a
                // submitted application.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
