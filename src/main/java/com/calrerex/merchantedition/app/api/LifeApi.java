/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the implementation
 * and joins each annotated path to its base URL. It turns every @Query argument into a URL query
 * field and every @Part list into a multipart body. Each method returns an RxJava Observable of
 * BaseResponse, and the payload is a typed bean, a String, or an untyped fastjson JSONObject that
 * callers read by key. Several names are overloaded or share a path, so the argument list, not the
 * name, decides which request is sent.
 */
package com.calrerex.merchantedition.app.api;

import com.alibaba.fastjson.JSONObject;
import com.calrerex.merchantedition.app.bean.AgentDetailModel;
import com.calrerex.merchantedition.app.bean.AgentItemModel;
import com.calrerex.merchantedition.app.bean.AgentMerchantModel;
import com.calrerex.merchantedition.app.bean.BannerModel;
import com.calrerex.merchantedition.app.bean.CityModel;
import com.calrerex.merchantedition.app.bean.ClassifyItemDetailModel;
import com.calrerex.merchantedition.app.bean.DifficultDetailModel;
import com.calrerex.merchantedition.app.bean.MerchantModel;
import com.calrerex.merchantedition.app.bean.OrderModel;
import com.calrerex.merchantedition.app.bean.OverDetailModel;
import com.calrerex.merchantedition.app.bean.PartsDetailModel;
import com.calrerex.merchantedition.app.bean.PersonInfoModel;
import com.calrerex.merchantedition.app.bean.TabModel;
import com.calrerex.merchantedition.app.bean.TrendsDetailModel;
import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.ui.hire.zl.ZlBean;
import com.calrerex.merchantedition.app.ui.industry.IndustryBean;
import com.calrerex.merchantedition.app.ui.industry.IndustryDetailModel;
import com.calrerex.merchantedition.app.wyq.model.UserInfos;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface LifeApi {

    /**
     * Both values are sent as query fields on a POST. The one-argument checkCode overload goes to
     * a different path.
     */
    @POST("wjt/user-server/nk/user/v1/check/code")
    Observable<BaseResponse<String>> checkCode(@Query("phone") String phone, @Query("code") String code);

    /**
     * The payload stays a JSONObject with no bean, so the call site reads its fields by key.
     */
    @GET("wjt/user-server/nk/user/v1/captcha")
    Observable<BaseResponse<JSONObject>> getRegisterCaptcha(@Query("phone") String phone);

    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segments of the base URL, while the other paths here are relative. Only the single argument
     * separates it from the two-argument checkCode.
     */
    @POST("/wjt/user-server/yk/user/v1/check/code")
    Observable<BaseResponse<String>> checkCode(@Query("code") String code);

    /**
     * Takes no arguments and returns the payload as a plain String.
     */
    @GET("wjt/user-server/nk/user/v1/key")
    Observable<BaseResponse<String>> getKey();

    /**
     * x and width are sent exactly as given. Retrofit leaves out any query field whose value is
     * null.
     */
    @POST("wjt/user-server/nk/user/v1/register_code")
    Observable<BaseResponse<JSONObject>> getRegisterCode(@Query("phone") String phone, @Query("x") String x, @Query("width") String width);

    /**
     * Takes the same three fields as getRegisterCode but posts to its own path.
     */
    @POST("wjt/user-server/nk/user/v1/code")
    Observable<BaseResponse<JSONObject>> getCode(@Query("phone") String phone, @Query("x") String x, @Query("width") String width);

    //注册
    @POST("wjt/user-server/nk/user/v1/register")
    Observable<BaseResponse<JSONObject>> getRegister(@Query("acc") String acc, @Query("pwd") String pwd, @Query("code") String code, @Query("type") String type);

    /**
     * getCode() and getOPCode() share this path and have no arguments, so both send identical
     * requests. This getCode differs from the three-argument getCode only by arity.
     */
    @POST("wjt/user-server/yk/user/v1/code")
    Observable<BaseResponse<JSONObject>> getCode();

    /**
     * Sends the same request as the zero-argument getCode.
     */
    @POST("wjt/user-server/yk/user/v1/code")
    Observable<BaseResponse<JSONObject>> getOPCode();

    /**
     * acc and code both go into the query string of this POST.
     */
    @POST("wjt/user-server/yk/user/v1/acc_code")
    Observable<BaseResponse<JSONObject>> getUpdatePhoneCode(@Query("acc") String acc, @Query("code") String code);

    //登录
    @POST("wjt/user-server/nk/user/v1/p_login")
    Observable<BaseResponse<JSONObject>> getLogin(@Query("acc") String acc, @Query("pwd") String pwd, @Query("type") String type);

    /**
     * One of three login variants: getLogin takes a password, this one a code, and the
     * two-argument login a token. Each variant posts to its own path.
     */
    @POST("wjt/user-server/nk/user/v1/c_login")
    Observable<BaseResponse<JSONObject>> login(@Query("acc") String acc, @Query("code") String code, @Query("type") String type);

    /**
     * Differs from the three-argument login only by arity, and it targets another path.
     */
    @POST("wjt/user-server/nk/user/v1/e_login")
    Observable<BaseResponse<JSONObject>> login(@Query("token") String token, @Query("type") String type);

    //退出登录
    @POST("wjt/user-server/yk/user/v1/logout")
    Observable<BaseResponse<String>> exitLogin();

    //忘记密码
    @POST("wjt/user-server/nk/user/v1/edit/pwd")
    Observable<BaseResponse<JSONObject>> updatePassword(@Query("acc") String acc, @Query("code") String code, @Query("pwd") String pwd);

    /**
     * The two updatePhone overloads reach different paths with different fields. This one sends
     * acc and code, and the other sends mobile.
     */
    @POST("wjt/user-server/yk/user/v1/edit/acc")
    Observable<BaseResponse<String>> updatePhone(@Query("acc") String acc, @Query("code") String code);

    /**
     * Each id is its own query field. A null id omits that field; it does not send an empty value.
     */
    @POST("wjt/user-server/yk/user/v1/edit/prefecture")
    Observable<BaseResponse<String>> updateAddress(@Query("provinceId") String provinceId, @Query("cityId") String cityId, @Query("areaId") String areaId);

    /**
     * The payload binds directly to UserInfos and not to a generic JSONObject.
     */
    @POST("wjt/user-server/nk/user/v1/refresh/token")
    Observable<BaseResponse<UserInfos>> refreshToken(@Query("mark") String mark);

    /**
     * Returns the list as CityModel beans. It takes no filter argument.
     */
    @GET("wjt/merchant-server/nk/prefecture/v1/province")
    Observable<BaseResponse<List<CityModel>>> getProvince();

    /**
     * The argument is sent under the query name provinceId.
     */
    @GET("wjt/merchant-server/nk/prefecture/v1/city")
    Observable<BaseResponse<List<CityModel>>> getCity(@Query("provinceId") String id);

    /**
     * The argument is sent under the query name cityId.
     */
    @GET("wjt/merchant-server/nk/prefecture/v1/county")
    Observable<BaseResponse<List<CityModel>>> getArea(@Query("cityId") String id);

    /**
     * Both filters are strings passed through unchanged.
     */
    @GET("wjt/merchant-server/yk/banner/v1/list")
    Observable<BaseResponse<List<BannerModel>>> getBanner(@Query("type") String type, @Query("site") String site);

    /**
     * Typed as AgentMerchantModel, unlike the agent list, which stays raw JSON.
     */
    @GET("wjt/merchant-server/yk/agent/v1/details")
    Observable<BaseResponse<AgentMerchantModel>> agentDetail(@Query("id") String id);

    /**
     * Paging values are strings, so page 2 of 10 is passed as "2" and "10". A null msg drops that
     * filter.
     */
    @GET("wjt/merchant-server/yk/agent/v1/items")
    Observable<BaseResponse<JSONObject>> agentList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize, @Query("msg") String msg);

    /**
     * Looks up by userId, not by id as most detail calls do.
     */
    @GET("wjt/merchant-server/yk/merchant/v1/details")
    Observable<BaseResponse<MerchantModel>> getMerchantDetail(@Query("userId") String userId);

    /**
     * A paged list returned as a JSONObject; the detail call for one entry is getPartsDetail.
     */
    @GET("wjt/merchant-server/yk/parts/v1/own/items")
    Observable<BaseResponse<JSONObject>> getPartList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Returns one entry as PartsDetailModel.
     */
    @GET("wjt/merchant-server/yk/parts/v1/own/info")
    Observable<BaseResponse<PartsDetailModel>> getPartsDetail(@Query("id") String id);

    /**
     * Paged like getPartList, but on the machine path.
     */
    @GET("wjt/merchant-server/yk/machine/v1/own/items")
    Observable<BaseResponse<JSONObject>> getAllList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Returns OverDetailModel for one id.
     */
    @GET("wjt/merchant-server/yk/machine/v1/own/info")
    Observable<BaseResponse<OverDetailModel>> getOverDetail(@Query("id") String id);

    /**
     * Paged list on the dynamic path.
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/own/items")
    Observable<BaseResponse<JSONObject>> getTrendList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);

    /**
     * Returns TrendsDetailModel for one id.
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/own/info")
    Observable<BaseResponse<TrendsDetailModel>> getTrendsDetail(@Query("id") String id);

    /**
     * The argument named page is sent as pageNum.
     */
    @GET("wjt/merchant-server/yk/merchant/v1/manufacturer/items")
    Observable<BaseResponse<JSONObject>> getManufacturerList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * Same paging shape as getManufacturerList, on the accessory path.
     */
    @GET("wjt/merchant-server/yk/merchant/v1/accessory/items")
    Observable<BaseResponse<JSONObject>> getAccessoryList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * state is a primitive int, so it is always sent; 0 still goes out as state=0.
     */
    @GET("wjt/merchant-server/yk/ro/v1/items")
    Observable<BaseResponse<JSONObject>> orderList(@Query("pageNum") String page, @Query("pageSize") String pageSize, @Query("state") int state);

    /**
     * The argument is sent under orderId.
     */
    @GET("wjt/merchant-server/yk/ro/v1/details")
    Observable<BaseResponse<OrderModel>> orderDetail(@Query("orderId") String orderId);

    /**
     * The two collectList overloads hit different paths. This one has no role field.
     */
    @GET("wjt/merchant-server/yk/merchant/v1/collect/accessory/items")
    Observable<BaseResponse<JSONObject>> collectList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * role is a primitive int and is always included in the query.
     */
    @GET("wjt/merchant-server/yk/provider/v1/collect/items")
    Observable<BaseResponse<JSONObject>> collectList(@Query("pageNum") String page, @Query("pageSize") String pageSize, @Query("role") int role);

    /**
     * Takes no arguments and returns PersonInfoModel.
     */
    @GET("wjt/user-server/yk/user/v1/merchant/info")
    Observable<BaseResponse<PersonInfoModel>> getPersonInfo();

    /**
     * Returns a plain list of TabModel, not a paged JSONObject.
     */
    @GET("wjt/merchant-server/yk/mill/v1/type/items")
    Observable<BaseResponse<List<TabModel>>> getItems();

    /**
     * typeId is sent under the query name id.
     */
    @GET("wjt/merchant-server/yk/mill/v1/items")
    Observable<BaseResponse<JSONObject>> getClassifyManufacturerList(@Query("pageNum") String page,
                                                                     @Query("pageSize") String pageSize,
                                                                     @Query("id") String typeId);

    /**
     * Returns ClassifyItemDetailModel for one id.
     */
    @GET("wjt/merchant-server/yk/mill/v1/details")
    Observable<BaseResponse<ClassifyItemDetailModel>> getClassifyMerchantDetail(@Query("id") String id);

    @Multipart
    @POST("wjt/merchant-server/yk/user/v1/merchant/apply")
    Observable<BaseResponse<String>> Apply(@Part List<MultipartBody.Part> listPart);

    /**
     * Declared as GET, so the reply content travels URL-encoded in the query string.
     */
    @GET("wjt/merchant-server/yk/ro/v1/reply")
    Observable<BaseResponse<String>> replyOrder(@Query("orderId") String orderId, @Query("content") String content);

    /**
     * Like Apply, every field and file must be pre-built as a named part.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/ro/v1/complete")
    Observable<BaseResponse<String>> completeOrder(@Part List<MultipartBody.Part> listPart);

    /**
     * Sends only orderId.
     */
    @POST("wjt/merchant-server/yk/ro/v1/accept")
    Observable<BaseResponse<String>> acceptOrder(@Query("orderId") String orderId);

    /**
     * msg travels as a query field next to orderId.
     */
    @POST("wjt/merchant-server/yk/ro/v1/refuse")
    Observable<BaseResponse<String>> refuseOrder(@Query("orderId") String orderId, @Query("msg") String msg);
    //修改用户名
    @POST("wjt/user-server/yk/user/v1/edit/nickname")
    Observable<BaseResponse<String>> updateName(@Query("nickname") String nickname);
    //修改生日
    @POST("wjt/user-server/yk/user/v1/edit/birthday")
    Observable<BaseResponse<String>> updateBirthday(@Query("birthday") String birthday);
    //修改简介
    @POST("wjt/user-server/yk/user/v1/edit/introduce")
    Observable<BaseResponse<String>> updateIntroduce(@Query("introduce") String introduce);
    /**
     * The avatar file must be supplied as an already named part.
     */
    @Multipart
    @POST("wjt/user-server/yk/user/v1/edit/avatar")
    Observable<BaseResponse<String>> updateHead(@Part List<MultipartBody.Part> listPart);

    //修改商户信息
    @POST("wjt/merchant-server/yk/merchant/v1/edit/transport/tool")
    Observable<BaseResponse<String>> editTransportTool(@Query("transportTool") String transportTool);

    /**
     * speciality is a single string field in the query.
     */
    @POST("wjt/merchant-server/yk/merchant/v1/edit/speciality")
    Observable<BaseResponse<String>> editSpeciality(@Query("speciality") String speciality);

    //修改手机号
    @POST("wjt/user-server/yk/user/v1/edit/mobile")
    Observable<BaseResponse<String>> updatePhone(@Query("mobile") String mobile);

    /**
     * The multipart body is assembled entirely by the caller.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/agency/v1/issue")
    Observable<BaseResponse<String>> Issue(@Part List<MultipartBody.Part> listPart);

    /**
     * The edit payload is sent as caller-built parts.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/dynamic/v1/edit")
    Observable<BaseResponse<String>> editTrend(@Part List<MultipartBody.Part> listPart);

    /**
     * Same multipart shape as Issue, on the edit path.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/agency/v1/edit")
    Observable<BaseResponse<String>> editAgent(@Part List<MultipartBody.Part> listPart);

    /**
     * The caller builds all parts.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/parts/v1/edit")
    Observable<BaseResponse<String>> editParts(@Part List<MultipartBody.Part> listPart);

    /**
     * The caller builds all parts.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/machine/v1/edit")
    Observable<BaseResponse<String>> editOver(@Part List<MultipartBody.Part> listPart);

    /**
     * The images go up as caller-built parts.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/merchant/v1/edit/img")
    Observable<BaseResponse<String>> UpdateStoreFiles(@Part List<MultipartBody.Part> listPart);

    /**
     * index is sent as a string as given.
     */
    @POST("wjt/merchant-server/yk/merchant/v1/del/img")
    Observable<BaseResponse<String>> deleteImage(@Query("index") String index);

    /**
     * Each delete call here takes only id.
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/del")
    Observable<BaseResponse<String>> deleteTrend(@Query("id") String id);

    /**
     * Deletes by id on the machine path.
     */
    @POST("wjt/merchant-server/yk/machine/v1/del")
    Observable<BaseResponse<String>> deleteAll(@Query("id") String id);

    /**
     * Deletes by id on the agency path.
     */
    @POST("wjt/merchant-server/yk/agency/v1/del")
    Observable<BaseResponse<String>> deleteAgent(@Query("id") String id);

    /**
     * Deletes by id on the parts path.
     */
    @POST("wjt/merchant-server/yk/parts/v1/del")
    Observable<BaseResponse<String>> deleteParts(@Query("id") String id);

    /**
     * Lists agency items, whereas getHomeAgentList uses the own/items path.
     */
    @GET("wjt/merchant-server/yk/agency/v1/items")
    Observable<BaseResponse<JSONObject>> getAgentList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * Same paging as getAgentList on a separate path.
     */
    @GET("wjt/merchant-server/yk/agency/v1/own/items")
    Observable<BaseResponse<JSONObject>> getHomeAgentList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    /**
     * getAgentDetail and getEryAgentDetail both return AgentDetailModel but query different paths.
     */
    @GET("wjt/merchant-server/yk/agency/v1/own/info")
    Observable<BaseResponse<AgentDetailModel>> getAgentDetail(@Query("id") String id);

    /**
     * Shares its bean type with getAgentDetail.
     */
    @GET("wjt/merchant-server/yk/agency/v1/details")
    Observable<BaseResponse<AgentDetailModel>> getEryAgentDetail(@Query("id") String id);

    /**
     * getDifficultDetail and getHireDetail map different paths onto the same DifficultDetailModel.
     */
    @GET("wjt/merchant-server/yk/accessory/v1/details")
    Observable<BaseResponse<DifficultDetailModel>> getDifficultDetail(@Query("id") String id);

    /**
     * Uses the lease path with the bean type of getDifficultDetail.
     */
    @GET("wjt/merchant-server/yk/lease/v1/details")
    Observable<BaseResponse<DifficultDetailModel>> getHireDetail(@Query("id") String id);

    /**
     * state is a primitive int, so it is always present in the query.
     */
    @POST("wjt/merchant-server/yk/merchant/v1/collect")
    Observable<BaseResponse<String>> collectServer(@Query("id") String id, @Query("state") int state);

    /**
     * Paged accessory list returned raw.
     */
    @GET("wjt/merchant-server/yk/accessory/v1/items")
    Observable<BaseResponse<JSONObject>> getDifficultList(@Query("pageNum") String page, @Query("pageSize") String pageSize);

    //获取零配件类型
    @GET("wjt/merchant-server/yk/accessory/v1/item")
    Observable<BaseResponse<AgentItemModel>> getDifficultInfo();

    /**
     * Adds an entry from caller-built parts.
     */
    @Multipart
    @POST("wjt/merchant-server/yk/mill/v1/add")
    Observable<BaseResponse<String>> AddClassifyManufacture(@Part List<MultipartBody.Part> listPart);

    //App投诉与反馈
    @Multipart
    @POST("wjt/merchant-server/yk/user/v1/feedback")
    Observable<BaseResponse<String>> appFeedBack(@Part List<MultipartBody.Part> listPart);

    //用户告警反馈
    @Multipart
    @POST("wjt/merchant-server/yk/user/v1/data/feedback")
    Observable<BaseResponse<String>> agentFeedBack(@Part List<MultipartBody.Part> listPart);

    //注销账号
    @POST("wjt/user-server/yk/user/v1/cancel")
    Observable<BaseResponse<String>> AccountCancel(@Query("code") String code);

    /**
     * lng and lat are strings, so the caller sets their number format.
     */
    @POST("wjt/user-server/yk/user/v1/edit/address")
    Observable<BaseResponse<String>> editAddress(@Query("address") String address,@Query("lng") String lng, @Query("lat") String lat);

    /**
     * type is a boxed Integer, so null removes the type filter from the query, as a null msg
     * removes msg.
     */
    @GET("wjt/merchant-server/yk/lease/v1/items")
    Observable<BaseResponse<JSONObject>> getHireList(@Query("pageNum") String page, @Query("pageSize") String pageSize, @Query("msg") String msg, @Query("type") Integer type);

    /**
     * Paging uses boxed Integers here, unlike the string paging elsewhere, and the page is typed
     * as IndustryBean.
     */
    @GET("wjt/merchant-server/yk/news/v1/items")
    Observable<BaseResponse<IndustryBean>> getIndustryList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * Returns IndustryDetailModel for one id.
     */
    @GET("wjt/merchant-server/yk/news/v1/details")
    Observable<BaseResponse<IndustryDetailModel>> getIndustryDetail(@Query("id") String id);


    /**
     * Uses the same path and fields as getHireList, but with Integer paging and a ZlBean payload.
     * The same response is therefore converted into a different shape.
     */
    @GET("wjt/merchant-server/yk/lease/v1/items")
    Observable<BaseResponse<ZlBean>> getHireDataList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize, @Query("msg") String msg, @Query("type") Integer type);

}
