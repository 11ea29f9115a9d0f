/*
 * Declares the Retrofit HTTP endpoints for system messages, dynamics and their comments, ratings,
 * recruitment posts, collections and firm membership on the user-server and merchant-server paths.
 * Each method returns an RxJava Observable. With an RxJava 2 call adapter, Retrofit sends the
 * request when that Observable is subscribed. Every argument in this interface is sent as a URL
 * query parameter, including on POST, so Retrofit URL-encodes free text such as comment content,
 * and it leaves a null argument out of the URL. Paged lists take pageNum and pageSize. Most
 * responses are wrapped in BaseResponse, but collectSJ, collectFW and readMessage map straight to
 * CommonDataModel.
 */
package com.calrerex.merchantedition.app.api;

import com.calrerex.merchantedition.app.observer.BaseResponse;
import com.calrerex.merchantedition.app.observer.CommonDataModel;
import com.calrerex.merchantedition.app.wyq.circle.DynamicMsgBean;
import com.calrerex.merchantedition.app.wyq.main.model.SystemMsg;
import com.calrerex.merchantedition.app.wyq.main.model.UpdateInfo;
import com.calrerex.merchantedition.app.wyq.message.model.MessageBean;
import com.calrerex.merchantedition.app.wyq.model.AdvertisementBean;
import com.calrerex.merchantedition.app.wyq.model.DynamicBean;
import com.calrerex.merchantedition.app.wyq.model.EvaluationBean;
import com.calrerex.merchantedition.app.wyq.model.JobBean;
import com.calrerex.merchantedition.app.wyq.model.JobDetailBean;
import com.calrerex.merchantedition.app.wyq.model.PeopleHomeModel;
import com.calrerex.merchantedition.app.wyq.queryservice.model.AccessoriesBean;
import com.calrerex.merchantedition.app.wyq.queryservice.model.AccessoriesDeatilBean;
import com.calrerex.merchantedition.app.wyq.queryservice.model.CommentModel;
import com.calrerex.merchantedition.app.wyq.queryservice.model.RoleBean;
import com.calrerex.merchantedition.app.wyq.queryservice.model.RoleDetailBean;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberInfoModel;
import com.calrerex.merchantedition.app.wyq.shcx.model.MemberListModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only getDynamicContent's path begins with a slash. Retrofit therefore resolves it against the
 * base URL's host alone and drops any path the base URL carries, while every other path here is
 * appended to that base path. The query key for an id varies by endpoint, so check the annotation
 * rather than the Java parameter name. For example, likeCompanyComment sends commentId, getComment
 * sends dynamicId, getHyzxComment sends newsId, and applyMemberVip sends firm_member_id as firmId.
 * releaseJob renames most of its arguments, sending describe as content, accressAddress as
 * address, phone as mobile, and province, city and county as provinceId, cityId and areaId.
 */
public interface MainApi {
    /**
     * 获取系统消息未读数量
     *
     * @return
     */
    @GET("wjt/user-server/yk/msg/v1/count")
    Observable<BaseResponse<SystemMsg>> getSystemMessageCount();

    /**
     * 获取系统消息列表
     *
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/user-server/yk/msg/v1/items")
    Observable<BaseResponse<MessageBean>> getSystemMessage(@Query("pageNum") Integer num,
                                                           @Query("pageSize") Integer size);


    /**
     * 动态详情
     *
     * @param dynamicId
     * @return
     */
    @GET("/wjt/merchant-server/yk/dynamic/v1/details")
    Observable<BaseResponse<CommentModel>> getDynamicContent(@Query("id") String dynamicId);

    /**
     * 查看人留言
     *
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/ro/v1/record/items")
    Observable<BaseResponse<PeopleHomeModel>> getRepairPageData(@Query("pageNum") Integer num,
                                                                @Query("pageSize") Integer size,
                                                                @Query("userId") String userId);

    /**
     * 他人动态
     *
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/msg/items")
    Observable<BaseResponse<PeopleHomeModel>> getPeoplepageData(@Query("pageNum") Integer num,
                                                                @Query("pageSize") Integer size,
                                                                @Query("userId") String userId);

    /**
     * 系统更新检测
     *
     * @return
     */
    @GET("wjt/user-server/yk/user/v1/version")
    Observable<BaseResponse<UpdateInfo>> checkUpdateInfo();

    /**
     * 首页广告位
     *
     * @param site
     * @return
     */
    @GET("wjt/merchant-server/yk/banner/v1/list")
    Observable<BaseResponse<List<AdvertisementBean>>> getAdvertisementBanner(@Query("site") Integer site);

    /**
     * 动态列表
     *
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/items")
    Observable<BaseResponse<DynamicBean>> getDynamicData(@Query("pageNum") Integer num, @Query("pageSize") Integer size);

    /**
     * 获取动态评论消息
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/comment/own/items")
    Observable<BaseResponse<DynamicMsgBean>> getDynamicMsg(@Query("pageNum") Integer num,
                                                           @Query("pageSize") Integer size);

    /**
     * 获取动态未读数量
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/comment/own/count")
    Observable<BaseResponse<String>> getDynamicNum();

    /**
     * 获取用户评价列表
     *
     * @param num
     * @param size
     * @return
     */
    @GET("wjt/merchant-server/yk/provider/v1/appraise/items")
    Observable<BaseResponse<EvaluationBean>> getEvaluation(@Query("pageNum") Integer num,
                                                           @Query("pageSize") Integer size,
                                                           @Query("userId") String uid);

    /**
     * 角色列表
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/provider/v1/items")
    Observable<BaseResponse<RoleBean>> getRoleData(@Query("msg") String msg,
                                                   @Query("pageNum") Integer num,
                                                   @Query("pageSize") Integer size,
                                                   @Query("role") Integer role,
                                                   @Query("lng") String lng,
                                                   @Query("lat") String lat);

    /**
     * 角色详情
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/provider/v1/details")
    Observable<BaseResponse<RoleDetailBean>> getRoleDetailData(@Query("userId") String uid);

    /**
     * 评论动态
     *
     * @param uid     动态id
     * @param content 内容
     * @return
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/comment")
    Observable<BaseResponse<Object>> releaseComment(@Query("id") String uid,
                                                    @Query("content") String content);

    /**
     * 评论动态评论
     *
     * @param uid     评论id
     * @param content 内容
     * @return
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/comment/reply")
    Observable<BaseResponse<Object>> replyComment(@Query("id") String uid,
                                                  @Query("content") String content);

    /**
     * 点赞动态
     *
     * @param uid   动态id
     * @param state 0 取消点赞；1 点赞
     * @return
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/like")
    Observable<BaseResponse<String>> like(@Query("id") String uid,
                                          @Query("state") Integer state);

    /**
     * 评论动态评论点赞
     *
     * @param uid   评论id
     * @param state 0 取消点赞；1 点赞
     * @return
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/comment/like")
    Observable<BaseResponse<String>> likeComment(@Query("id") String uid,
                                                 @Query("state") Integer state);

    /**
     * 获取动态评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/dynamic/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getComment(@Query("pageNum") Integer pageNum,
                                                        @Query("pageSize") Integer pageSize,
                                                        @Query("dynamicId") String id);

    /**
     * 获取商户会员评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/member/comment/items")
    Observable<BaseResponse<EvaluationBean>> getCompanyComment(@Query("pageNum") Integer pageNum,
                                                               @Query("pageSize") Integer pageSize,
                                                               @Query("id") String id);


    /**
     * 评论商户会员列表
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/firm/v1/member/comment")
    Observable<BaseResponse<Object>> releaseCompanyComment(@Query("id") String uid,
                                                           @Query("content") String content);

    /**
     * 评论会员商户列表 点赞评论
     *
     * @param uid   评论id
     * @param state 0 取消点赞；1 点赞
     * @return
     */
    @POST("wjt/merchant-server/yk/firm/v1/member/comment/like")
    Observable<BaseResponse<String>> likeCompanyComment(@Query("commentId") String uid,
                                                        @Query("state") Integer state);

    /**
     * 删除动态评论
     *
     * @param uid
     * @return
     */
    @POST("wjt/merchant-server/yk/dynamic/v1/comment/del")
    Observable<BaseResponse<String>> deleteComment(@Query("id") String uid);

    /**
     * 配件经销商设置、展示
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/merchant/v1/accessory/items")
    Observable<BaseResponse<AccessoriesBean>> getAccessoriesData(@Query("pageNum") Integer num,
                                                                 @Query("pageSize") Integer size,
                                                                 @Query("merchantRole") Integer merchantRole);

    /**
     * 配件经销商详情
     *
     * @param uid
     * @return
     */
    @GET("wjt/merchant-server/yk/merchant/v1/details")
    Observable<BaseResponse<AccessoriesDeatilBean>> getMerchantDetail(@Query("userId") String uid);

    /**
     * 发表招聘
     *
     * @param jobName
     * @param describe
     * @param salary
     * @param accressAddress
     * @param phone
     * @param province
     * @param city
     * @param county
     * @return
     */
    @POST("wjt/merchant-server/yk/recruit/v1/issue")
    Observable<BaseResponse<Object>> releaseJob(@Query("jobName") String jobName,
                                                @Query("content") String describe,
                                                @Query("salary") String salary,
                                                @Query("address") String accressAddress,
                                                @Query("mobile") String phone,
                                                @Query("provinceId") String province,
                                                @Query("cityId") String city,
                                                @Query("areaId") String county);

    /**
     * 个人招聘列表
     */
    @GET("wjt/merchant-server/yk/recruit/v1/items")
    Observable<BaseResponse<JobBean>> getJobList(@Query("userId") String userId,
                                                 @Query("pageNum") Integer pageNum,
                                                 @Query("pageSize") Integer pageSize);

    /**
     * 招聘详情
     *
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/recruit/v1/details")
    Observable<BaseResponse<JobDetailBean>> getJobDetail(@Query("id") String id);

    /**
     * 配件经销商评论表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/agent/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getDLSComment(@Query("pageNum") Integer pageNum,
                                                           @Query("pageSize") Integer pageSize,
                                                           @Query("id") String id);

    /**
     * 配件经销商评论点赞
     */
    @POST("wjt/merchant-server/yk/agent/v1/comment/like")
    Observable<BaseResponse<String>> likeDLSComment(@Query("id") String uid,
                                                    @Query("state") Integer state);

    /**
     * 配件经销商评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/agent/v1/comment")
    Observable<BaseResponse<Object>> releaseDLSComment(@Query("id") String uid,
                                                       @Query("content") String content);

    /**
     * 设备品牌评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/brand/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getPPComment(@Query("pageNum") Integer pageNum,
                                                          @Query("pageSize") Integer pageSize,
                                                          @Query("id") String id);

    /**
     * 设备品牌评论点赞
     */
    @POST("wjt/merchant-server/yk/brand/v1/comment/like")
    Observable<BaseResponse<String>> likePPComment(@Query("id") String uid,
                                                   @Query("state") Integer state);

    /**
     * 设备品牌评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/brand/v1/comment")
    Observable<BaseResponse<Object>> releasePPComment(@Query("id") String uid,
                                                      @Query("content") String content);

    /**
     * 设备品牌点赞
     */
    @POST("wjt/merchant-server/yk/brand/v1/like")
    Observable<BaseResponse<String>> likePP(@Query("id") String uid,
                                            @Query("state") Integer state);

    /**
     * 商户会员评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getSHComment(@Query("pageNum") Integer pageNum,
                                                          @Query("pageSize") Integer pageSize,
                                                          @Query("id") String id);

    /**
     * 商户会员评论点赞
     */
    @POST("wjt/merchant-server/yk/firm/v1/comment/like")
    Observable<BaseResponse<String>> likeSHComment(@Query("id") String uid,
                                                   @Query("state") Integer state);

    /**
     * 商户会员评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/firm/v1/comment")
    Observable<BaseResponse<Object>> releaseSHComment(@Query("id") String uid,
                                                      @Query("content") String content);

    /**
     * 商户会员点赞
     */
    @POST("wjt/merchant-server/yk/firm/v1/like")
    Observable<BaseResponse<String>> likeSH(@Query("id") String uid,
                                            @Query("state") Integer state);

    /**
     * 设备租赁评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/lease/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getZulinComment(@Query("pageNum") Integer pageNum,
                                                             @Query("pageSize") Integer pageSize,
                                                             @Query("id") String id);

    /**
     * 设备租赁评论点赞
     */
    @POST("wjt/merchant-server/yk/lease/v1/comment/like")
    Observable<BaseResponse<String>> likeZulinComment(@Query("id") String uid,
                                                      @Query("state") Integer state);

    /**
     * 设备租赁评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/lease/v1/comment")
    Observable<BaseResponse<Object>> releaseZulinComment(@Query("id") String uid,
                                                         @Query("content") String content);

    /**
     * 设备租赁评论回应
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/lease/v1/comment/reply")
    Observable<BaseResponse<Object>> replyZulinComment(@Query("id") String uid,
                                                       @Query("content") String content);

    /**
     * 设备租赁点赞
     */
    @POST("wjt/merchant-server/yk/lease/v1/like")
    Observable<BaseResponse<String>> likeZulin(@Query("id") String uid,
                                               @Query("state") Integer state);

    /**
     * 厂家评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/mill/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getCJComment(@Query("pageNum") Integer pageNum,
                                                          @Query("pageSize") Integer pageSize,
                                                          @Query("id") String id);

    /**
     * 厂家评论点赞
     */
    @POST("wjt/merchant-server/yk/mill/v1/comment/like")
    Observable<BaseResponse<String>> likeCJComment(@Query("id") String uid,
                                                   @Query("state") Integer state);

    /**
     * 厂家评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/mill/v1/comment")
    Observable<BaseResponse<Object>> releaseCJComment(@Query("id") String uid,
                                                      @Query("content") String content);

    /**
     * 厂家点赞
     */
    @POST("wjt/merchant-server/yk/mill/v1/like")
    Observable<BaseResponse<String>> likeCJ(@Query("id") String uid,
                                            @Query("state") Integer state);


    /**
     * 厂家评论回应
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/mill/v1/comment/reply")
    Observable<BaseResponse<Object>> replyCJComment(@Query("id") String uid,
                                                    @Query("content") String content);

    /**
     * 会员申请
     *
     * @param firm_member_id
     * @param name
     * @param phone
     * @param companyName
     * @return
     */
    @POST("wjt/merchant-server/yk/firm/v1/member/apply")
    Observable<BaseResponse<String>> applyMemberVip(@Query("firmId") String firm_member_id,
                                                    @Query("name") String name,
                                                    @Query("phone") String phone,
                                                    @Query("companyName") String companyName);

    /**
     * 行业资讯评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param id
     * @return
     */
    @GET("wjt/merchant-server/yk/news/v1/comment/items")
    Observable<BaseResponse<EvaluationBean>> getHyzxComment(@Query("pageNum") Integer pageNum,
                                                            @Query("pageSize") Integer pageSize,
                                                            @Query("newsId") String id);

    /**
     * 行业资讯评论点赞
     */
    @POST("wjt/merchant-server/yk/news/v1/comment/like")
    Observable<BaseResponse<String>> likeHyzxComment(@Query("id") String uid,
                                                     @Query("state") Integer state);

    /**
     * 行业资讯评论
     *
     * @param uid     id
     * @param content 评论内容
     * @return
     */
    @POST("wjt/merchant-server/yk/news/v1/comment")
    Observable<BaseResponse<Object>> releaseHyzxComment(@Query("id") String uid,
                                                        @Query("content") String content);

    /**
     * 行业资讯点赞
     */
    @POST("wjt/merchant-server/yk/news/v1/like")
    Observable<BaseResponse<String>> likeHyzx(@Query("id") String uid,
                                              @Query("state") Integer state);

    /**
     * 经销商点赞
     */
    @POST("wjt/merchant-server/yk/agent/v1/like")
    Observable<BaseResponse<String>> likeDls(@Query("id") String uid,
                                             @Query("state") Integer state);

    /**
     * 用户评价
     *
     * @return
     */
    @POST("wjt/merchant-server/yk/provider/v1/appraise")
    Observable<BaseResponse<Object>> releaseEvaluation(@Query("userId") String userId,
                                                       @Query("content") String content);

    /**
     * 收藏商家
     */
    @POST("wjt/merchant-server/yk/merchant/v1/collect")
    Observable<CommonDataModel> collectSJ(@Query("id") String id,
                                          @Query("state") Integer state);

    /**
     * 收藏服务商
     */
    @POST("wjt/merchant-server/yk/provider/v1/collect")
    Observable<CommonDataModel> collectFW(@Query("id") String id,
                                          @Query("state") Integer state);

    /**
     * 阅读消息
     *
     * @param id
     * @return
     */
    @POST("wjt/user-server/yk/msg/v1/read")
    Observable<CommonDataModel> readMessage(@Query("id") String id);


    /**
     * 会员设备列表
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/member/items")
    Observable<BaseResponse<List<MemberListModel>>> getSHMemberList(@Query("firmId") String firmId,
                                                                    @Query("typeId") String typeId);

    /**
     * 会员车辆信息
     *
     * @return
     */
    @GET("wjt/merchant-server/yk/firm/v1/member/msg/items")
    Observable<BaseResponse<List<MemberInfoModel>>> getSHMemberInfo(@Query("memberId") String memberId);

}
