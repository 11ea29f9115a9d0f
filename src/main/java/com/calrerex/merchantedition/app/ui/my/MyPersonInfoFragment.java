/*
 * Shows and edits a merchant's profile: the name, avatar, birthday, region, detailed address,
 * phone, introduction, up to three store images and a pin-to-top option. init loads the profile
 * from LifeApi, and loads it again when event code 34 arrives; the response fills the views and
 * rebuilds imageList. Each row click opens an edit screen or an image picker. onActivityResult
 * then either sets the text directly or calls an update request, and the view changes only when
 * that request succeeds. imageList backs both the adapter and showBtn, and the region IDs are
 * stored in fields by onActivityResult before updateAre reads them.
 */
package com.calrerex.merchantedition.app.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.adapter.ShowImagesAdapter;
import com.calrerex.merchantedition.app.api.ApiConfig;
import com.calrerex.merchantedition.app.api.LifeApi;
import com.calrerex.merchantedition.app.api.PayApi;
import com.calrerex.merchantedition.app.bean.PersonInfoModel;
import com.calrerex.merchantedition.app.dialog.AlertDialogUtils;
import com.calrerex.merchantedition.app.observer.DataObserver;
import com.calrerex.merchantedition.app.ui.location.LocationCityAddressActivity;
import com.calrerex.merchantedition.app.ui.location.LocationDetailsActivity;
import com.calrerex.merchantedition.app.utils.AntiShake;
import com.calrerex.merchantedition.app.utils.DataHelper;
import com.calrerex.merchantedition.app.utils.StringUtil;
import com.calrerex.merchantedition.app.widget.CompositePopupWindow;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;
import com.calrerex.merchantedition.app.wyq.eventbus.Event;
import com.calrerex.merchantedition.app.wyq.eventbus.EventBusUtil;
import com.calrerex.merchantedition.app.wyq.glide.GlideEngine;
import com.calrerex.merchantedition.app.wyq.main.model.PayStatus;
import com.calrerex.merchantedition.app.wyq.utils.CheckUtils;
import com.calrerex.merchantedition.app.wyq.utils.ToolUtils;
import com.calrerex.merchantedition.app.wyq.widget.RoundImageView;
import com.calrerex.merchantedition.app.wyq.widget.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the inherited _mActivity and hasDestroy, and the event-bus hooks of BaseFragment, which
 * this class overrides.
 */
public class MyPersonInfoFragment extends BaseFragment {
    @BindView(R.id.img_head)
    RoundImageView img_head;
    @BindView(R.id.img_add)
    RoundTextView imgAdd;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_detailAddress)
    TextView tv_detailAddress;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_top)
    TextView tv_top;


    /**
     * The request code for store-image picks, matched in onActivityResult.
     */
    private static final int CHOOSE_IMAGE = 8888;
    /**
     * Passed as maxSelectNum to the store-image picker, so each pick returns at most one image.
     */
    private int max = 1;
    /**
     * File paths to upload as store images; onActivityResult clears it and adds one path before
     * each call to updateStoreImage.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * The three region IDs are written by the result-code-3 branch of onActivityResult and sent by
     * updateAre, so they must be set before it runs.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Set by the date callback in setBirthday; updateBirthday's parameter has the same name and is
     * what that request uses.
     */
    private String birthday;
    /**
     * Full image URLs (BASE_URL plus the server path), in display order; adapter positions are
     * indexes into this list.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Created with null data in init and later fed imageList through setNewData.
     */
    private ShowImagesAdapter mAdapter;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.my_person_info;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment on the event bus, which is how receiveEvent gets
        // code 34.
        return true;
    }

    public static MyPersonInfoFragment newInstance() {
        return new MyPersonInfoFragment();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The role saved in shared preferences under "ROLE" picks the label for the name row: 11,
        // 12 and 13 each set their own text. Any other value leaves the label from the layout.
        int role = DataHelper.getIntegerSF(_mActivity, "ROLE");
        if (role == 11) {
            tv_title_name.setText("配件店名称");
        } else if (role == 12) {
            tv_title_name.setText("厂家名称");
        } else if (role == 13) {
            tv_title_name.setText("代理商名称");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mAdapter = new ShowImagesAdapter(null);
        recyclerView.setAdapter(mAdapter);
        // Any child click on an image item starts a delete request for that adapter position; the
        // wait dialog is shown here before delete shows it again.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
            delete(position);
        });
        // Loads the profile once the list and adapter exist, because the response writes into
        // mAdapter.
        getPersonInfo();
    }

    @OnClick({R.id.relative_head, R.id.relative_name, R.id.relative_birthday, R.id.tv_top,
            R.id.img_add, R.id.relative_address, R.id.relative__detailAddress, R.id.img_location,
            R.id.relative_content, R.id.relative_phone})
    public void onClick(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped, so a quick
        // second tap does nothing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.relative_head:
                verifyStoragePermissions();
                break;
            case R.id.relative_name:
                Intent intent = new Intent(_mActivity, UpdateNameActivity.class);
                // The name, introduction and phone editors receive the current text as an extra.
                // Their request codes (5, 1, 2) are not what onActivityResult dispatches on.
                intent.putExtra("name", tv_name.getText());
                startActivityForResult(intent, 5);
                break;
            case R.id.relative_content:
                Intent intent1 = new Intent(_mActivity, UpdateIntroduceActivity.class);
                intent1.putExtra("introduce", tv_content.getText());
                startActivityForResult(intent1, 1);
                break;
            case R.id.relative_phone:
                Intent intent2 = new Intent(_mActivity, UpdatePhoneActivity.class);
                intent2.putExtra("phone", tv_phone.getText());
                startActivityForResult(intent2, 2);
                break;
            case R.id.relative_birthday:
                setBirthday();
                break;
            case R.id.img_add:
                verifyImagePermissions();
                break;
            case R.id.relative_address:
                Intent intent3 = new Intent(_mActivity, LocationCityAddressActivity.class);
                startActivityForResult(intent3, 3);
                break;
            // The location icon and the detailed-address row open the same map screen, whose
            // result returns with code 4.
            case R.id.img_location:
            case R.id.relative__detailAddress:
                Intent intent4 = new Intent(_mActivity, LocationDetailsActivity.class);
                startActivityForResult(intent4, 4);
                break;
            case R.id.tv_top:
                getTopPrice();
                break;
            default:
                break;
        }
    }


    private void getTopPrice() {
        // Fetches the pin-to-top price. On success it opens the top dialog with type 3 and the
        // returned amount; an error is ignored.
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(PayApi.class)
                .getPSPrice()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PayStatus>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(PayStatus payStatus) {
                        // Skips UI work when the fragment has been destroyed while the request was
                        // running.
                        if (hasDestroy()) {
                            return;
                        }
                        AlertDialogUtils.alertTop(_mActivity, 3, null, payStatus.getAmount());
                    }
                });
    }

    private void getPersonInfo() {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .getPersonInfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<PersonInfoModel>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(PersonInfoModel personInfoModel) {
                        if (hasDestroy()) {

                            return;
                        }
                        // A null body leaves every view unchanged.
                        if (personInfoModel == null) {

                            return;
                        }
                        // The avatar field holds a server-relative path, so BASE_URL is prepended
                        // to build the image URL.
                        ImageLoaderUtils.displayBigPhoto(_mActivity, img_head, 5, ApiConfig.BASE_URL + personInfoModel.getAvatar());
                        // Each text field is overwritten only when the server value is non-empty,
                        // so an empty value keeps whatever text the view already shows.
                        if (StringUtil.isNotEmpty(personInfoModel.getName())) {
                            tv_name.setText(personInfoModel.getName());
                        }
                        if (StringUtil.isNotEmpty(personInfoModel.getBirthday())) {
                            tv_birthday.setText(personInfoModel.getBirthday());
                        }
                        if (StringUtil.isNotEmpty(personInfoModel.getPrefecture())) {
                            tv_address.setText(personInfoModel.getPrefecture());
                        }
                        if (StringUtil.isNotEmpty(personInfoModel.getAddress())) {
                            tv_detailAddress.setText(personInfoModel.getAddress());
                        }
                        if (StringUtil.isNotEmpty(personInfoModel.getMobile())) {
                            tv_phone.setText(personInfoModel.getMobile());
                        }
                        if (StringUtil.isNotEmpty(personInfoModel.getIntroduce())) {
                            tv_content.setText(personInfoModel.getIntroduce());
                        }
                        // A number of 0 means the profile is not pinned, so the button is enabled
                        // in the main colour. Any other value disables it in grey with the
                        // already-pinned label.
                        if (personInfoModel.getNumber() == 0) {
                            tv_top.setText("置顶");
                            tv_top.setTextColor(getResources().getColor(R.color.main_color));
                            tv_top.setEnabled(true);
                        } else {
                            tv_top.setText("已置顶");
                            tv_top.setEnabled(false);
                            tv_top.setTextColor(getResources().getColor(R.color.black_a8));
                        }
                        // The list is rebuilt only for a non-null, non-empty array. An empty array
                        // leaves the previous imageList and the add button as they were.
                        if (personInfoModel.getImg() != null) {
                            if (personInfoModel.getImg().length > 0) {
                                imageList.clear();
                                for (String s : personInfoModel.getImg()) {
                                    imageList.add(ApiConfig.BASE_URL + s);
                                }
                                mAdapter.setNewData(imageList);
                                // For example, two returned images give a list of size 2, so the
                                // add button stays visible; three hide it.
                                showBtn();
                            }
                        }

                    }
                });
    }

    /**
     * Opens the date popup with setMaxDate and sends the chosen date to the server in
     * year-month-day form.
     */
    private void setBirthday() {
        CompositePopupWindow compositePopupWindow = new CompositePopupWindow(_mActivity);
        compositePopupWindow.setMaxDate();
        compositePopupWindow.setSelectComposite((year, month, day) -> {
            // Pads month and day to two digits. Year 1990, month 3, day 7 becomes "1990-03-07";
            // month 11, day 25 stays "11" and "25".
            String monthStr = "";
            if (month >= 10) {
                monthStr += month + "";
            } else {
                monthStr += "0" + month;
            }
            String dayStr = "";
            if (day >= 10) {
                dayStr += day + "";
            } else {
                dayStr += "0" + day;
            }
            birthday = year + "-" + monthStr + "-" + dayStr;
            // The birthday view is not changed here; updateBirthday sets it only after the server
            // accepts the value.
            updateBirthday(birthday);

        });
    }

    /**
     * Goes straight to the avatar picker without a PermissionX request, unlike
     * verifyImagePermissions.
     */
    private void verifyStoragePermissions() {

        selectImgs();
    }

    private void selectImgs() {
        // Single image only, with free-style cropping. PictureConfig.CHOOSE_REQUEST must match
        // the avatar branch in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .setOutputCameraPath(ToolUtils.getImgPath())
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(100)
                .compressSavePath(ToolUtils.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Requests the storage permissions in Constants.PERMISSIONS_STORAGE and opens the store-image
     * picker only when every one is granted. A partial or full denial does nothing.
     */
    private void verifyImagePermissions() {

        PermissionX.init(getActivity())
                .permissions(Constants.PERMISSIONS_STORAGE)
                .setDialogTintColor(Color.parseColor("#008577"), Color.parseColor("#83e8dd"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        selectUpdateImgs();
                    }
                });
    }

    private void selectUpdateImgs() {
        // Crop is off for store images. CHOOSE_IMAGE is the value matched in
        // onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(4)
                .maxSelectNum(max)
                .selectionMode(PictureConfig.SINGLE)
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
                .forResult(CHOOSE_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes only from the two pickers, dispatched by
        // request code. The branches below match on result codes 1 to 5, which the edit screens
        // set themselves, so their request codes are never checked.
        if (resultCode == Activity.RESULT_OK) {
            // CHOOSE_IMAGE: store image picked, CHOOSE_REQUEST: cropped avatar picked
            switch (requestCode) {
                // Only the first picked item is used. Its real path is preferred, and the plain
                // path is used when the real path is empty.
                case CHOOSE_IMAGE:
                    List<LocalMedia> picked = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = picked.get(0);
                    this.selectList.clear();
                    if (!TextUtils.isEmpty(media.getRealPath())) {
                        this.selectList.add(media.getRealPath());
                    } else {
                        this.selectList.add(media.getPath());
                    }
                    updateStoreImage();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> avatars = PictureSelector.obtainMultipleResult(data);
                    LocalMedia avatar = avatars.get(0);
                    // The crop output path is used when present, because the avatar picker has
                    // cropping on; otherwise the original path is uploaded.
                    if (!TextUtils.isEmpty(avatar.getCutPath())) {
                        updateHead(avatar.getCutPath());
                    } else {
                        updateHead(avatar.getPath());
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == 1) {
            String introduce = data.getExtras().getString("introduce");
            tv_content.setText(introduce);
            EventBusUtil.sendEvent(new Event(20));
        } else if (resultCode == 2) {
            String phone = data.getExtras().getString("phone");
            tv_phone.setText(phone);
        } else if (resultCode == 3) {
            // Stores the province, city and area IDs in the fields that updateAre sends. The
            // detailAddress string is used only as the label shown after success.
            Bundle bundle = data.getExtras();
            provinceId = bundle.getString("provinceId");
            cityId = bundle.getString("cityId");
            areaId = bundle.getString("areaId");
            String detailAddress = bundle.getString("detailAddress");
            updateAre(detailAddress);
        } else if (resultCode == 4) {
            Bundle bundle = data.getExtras();
            String latitude = bundle.getString("latitude");
            String longitude = bundle.getString("longitude");
            String address = bundle.getString("address");
            // The location screen returns latitude before longitude, but editAddress takes
            // address, longitude, latitude in that order, and the request forwards them the same
            // way.
            editAddress(address, longitude, latitude);
        } else if (resultCode == 5) {
            String name = data.getExtras().getString("name");
            tv_name.setText(name);
            EventBusUtil.sendEvent(new Event(20));
        }


    }

    // Hide the add button once three images are shown
    private void showBtn() {
        // Called after the list is rebuilt, after an upload and after a delete, so the add button
        // follows imageList.size().
        if (imageList.size() > 2) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Uploads the file at path as a multipart part named "file". The server answers with the new
     * avatar's relative path.
     */
    private void updateHead(String path) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .updateHead(UploadHelper.getMultipartPart("file", null, path))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {
                        if (hasDestroy()) {
                            return;
                        }
                        // This is the only update request whose error handler dismisses the wait
                        // dialog.
                        WaitDialog.dismiss();

                    }

                    @Override
                    protected void onSuccess(String avatar) {
                        if (hasDestroy()) {
                            return;
                        }
                        WaitDialog.dismiss();
                        ImageLoaderUtils.displayBigPhoto(_mActivity, img_head, 5, ApiConfig.BASE_URL + avatar);

                        // Saves the relative avatar path under "AVATAR" in shared preferences and
                        // sends Event(20), so other screens can pick up the change.
                        DataHelper.setStringSF(_mActivity, "AVATAR", avatar);
                        EventBusUtil.sendEvent(new Event(20));
                    }
                });
    }


    /**
     * Sends the formatted date; the view shows the new birthday only when the request succeeds.
     */
    private void updateBirthday(String birthday) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .updateBirthday(birthday)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (hasDestroy()) {
                            return;
                        }
                        tv_birthday.setText(birthday);
                    }
                });
    }

    /**
     * Sends the region IDs from the fields, not from parameters, so they must already hold the
     * values from the location result.
     */
    private void updateAre(String detailAddress) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .updateAddress(provinceId, cityId, areaId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (hasDestroy()) {
                            return;
                        }
                        // Shows the address text from the location screen, because the request
                        // returns no display value.
                        tv_address.setText(detailAddress);
                    }
                });
    }

    /**
     * Sends the picked address with its coordinates and shows the address text only after success.
     */
    private void editAddress(String address, String longitude, String latitude) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .editAddress(address, longitude, latitude)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(String data) {
                        if (hasDestroy()) {
                            return;
                        }
                        tv_detailAddress.setText(address);
                    }
                });
    }


    /**
     * Uploads every path in selectList as "file" parts. The server returns one relative URL, which
     * is appended as a full URL to the end of imageList.
     */
    private void updateStoreImage() {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .UpdateStoreFiles(UploadHelper.getMultipartPartImages("file", null, null, selectList, null))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(String url) {
                        if (hasDestroy()) {
                            return;
                        }
                        // For example, with two images shown, a successful upload makes the size
                        // 3, and showBtn then hides the add button.
                        imageList.add(ApiConfig.BASE_URL + url);
                        if (!CheckUtils.isEmpty(imageList)) {
                            mAdapter.setNewData(imageList);
                            showBtn();
                        }
                    }
                });
    }

    /**
     * Sends the adapter position, as a string, as the identifier for deleteImage.
     */
    private void delete(int position) {
        WaitDialog.show((AppCompatActivity) _mActivity, "请稍后...");
        RxHttpUtils
                .createApi(LifeApi.class)
                .deleteImage(String.valueOf(position))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String ex) {

                    }

                    @Override
                    protected void onSuccess(String url) {
                        if (hasDestroy()) {
                            return;
                        }
                        // On success the entry at the same index leaves imageList and the adapter
                        // is told about a removal at that position, so index and position must
                        // refer to the same image.
                        imageList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        showBtn();
                    }
                });
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Event code 34 reloads the whole profile from the server, replacing the shown text and
        // images.
        if (event.getCode() == 34) {
            getPersonInfo();
        }
    }
}
