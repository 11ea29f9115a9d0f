/*
 * Form for a chamber member's company details. init reads typeId and memberId from the arguments,
 * shows the type name, and, when a memberId is given, fills the name and locks it. Submitting
 * checks that name, company and phone are filled in. It then sends them with the chamber id, type,
 * member id and optional content as a multipart request through FileApi.joinSH. On success the
 * form is popped, and popped once more when no memberId was given.
 */
package com.calrerex.merchantedition.app.wyq.shcx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.upload.UploadHelper;
import com.allen.library.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.calrerex.merchantedition.app.R;
import com.calrerex.merchantedition.app.api.FileApi;
import com.calrerex.merchantedition.app.observer.CommonObserver;
import com.calrerex.merchantedition.app.wyq.Constants;
import com.calrerex.merchantedition.app.wyq.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Company form of a chamber member: joins the chamber Constants.selectedSHId as the chosen type
 * (no memberId), or adds a company to the user's membership (memberId given, name fixed), through
 * firm/v1/member/add.
 */
public class IdentityInfoFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_content)
    EditText etContent;

    private String typeId;
    private String memberId;

    /**
     * memberName is only shown when memberId is non-empty. Otherwise the name field starts blank
     * and can be edited.
     */
    public static IdentityInfoFragment newInstance(String typeName, String typeId, String memberName, String memberId) {

        Bundle args = new Bundle();
        IdentityInfoFragment fragment = new IdentityInfoFragment();
        args.putString("typeName", typeName);
        args.putString("typeId", typeId);
        args.putString("memberName", memberName);
        args.putString("memberId", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_identity_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        typeId = requireArguments().getString("typeId");
        memberId = requireArguments().getString("memberId");
        tvType.setText("身份：" + requireArguments().getString("typeName"));
        // TextUtils.isEmpty treats both null and "" as no member, which means the join path.
        if (!TextUtils.isEmpty(memberId)) {
            etName.setText(requireArguments().getString("memberName"));
            etName.setEnabled(false);
        }
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        String name = etName.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Only these three fields are required. The content may be left blank.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(company) || TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入完整的信息");
            return;
        }
        WaitDialog.show((AppCompatActivity) _mActivity, "正在提交...");
        Map<String, Object> map = new HashMap<>();
        // The chamber id is read from static state at submit time, so it must be set before this
        // form is submitted.
        map.put("firmId", Constants.selectedSHId);
        map.put("typeId", typeId);
        // memberId may be null on the join path, and a HashMap stores that null value under its
        // key.
        map.put("memberId", memberId);
        map.put("name", name);
        map.put("companyName", company);
        map.put("phone", phone);
        map.put("content", etContent.getText().toString().trim());
        // The form map is sent as a multipart body, with null passed as the image list for the
        // "files" part.
        RxHttpUtils.createApi(FileApi.class)
                .joinSH(UploadHelper.getMultipartPartImages("files", map, null))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An empty error message shows no toast.
                        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        // A response that arrives after the fragment is gone neither toasts nor
                        // pops.
                        if (hasDestroy()) return;
                        ToastUtils.showToast("已提交");
                        pop();
                        // Joining came through the type list (SHJoinFragment): back to the detail.
                        if (TextUtils.isEmpty(memberId)) {
                            pop();
                        }
                    }
                });
    }
}
