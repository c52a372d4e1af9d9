/*
 * Declares the app's server API as a Retrofit interface: each abstract method binds one HTTP
 * route, its verb and its parameters to a Call that the Retrofit instance builds at runtime. A
 * Call sends nothing until execute() or enqueue() runs it, and each Call runs once, so callers
 * need a new one or clone() to retry. Methods that return ResponseBody hand the raw bytes to the
 * caller, who must parse and close them. Typed returns and non-RequestBody parameters rely on
 * whatever converter the Retrofit instance registers. Several routes are reached by more than one
 * method or overload, which differ only in how arguments are sent or how the reply is typed.
 */
package com.melrevik.mjtt_an_pro.api;

import com.melrevik.mjtt_an_pro.database.CityGuideInfo;
import com.melrevik.mjtt_an_pro.entity.AboutUsEntity;
import com.melrevik.mjtt_an_pro.entity.AddQuestionNoteEntity;
import com.melrevik.mjtt_an_pro.entity.AdvertiseEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumProgramEntity;
import com.melrevik.mjtt_an_pro.entity.AlbumsEntity;
import com.melrevik.mjtt_an_pro.entity.AnchorEntity;
import com.melrevik.mjtt_an_pro.entity.BaseReslutDataResponse;
import com.melrevik.mjtt_an_pro.entity.CartoonPriceInfo;
import com.melrevik.mjtt_an_pro.entity.CityEntity;
import com.melrevik.mjtt_an_pro.entity.CityPlayInfo;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.CommentEntity;
import com.melrevik.mjtt_an_pro.entity.CountryEntity;
import com.melrevik.mjtt_an_pro.entity.CurrencyEntity;
import com.melrevik.mjtt_an_pro.entity.ExchangeRateEntity;
import com.melrevik.mjtt_an_pro.entity.HomeQaInfo;
import com.melrevik.mjtt_an_pro.entity.HomeQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.HomeScInfo;
import com.melrevik.mjtt_an_pro.entity.ImageRecognitionResultEntity;
import com.melrevik.mjtt_an_pro.entity.IntegralChoInfo;
import com.melrevik.mjtt_an_pro.entity.IntegralHisListInfo;
import com.melrevik.mjtt_an_pro.entity.ListenHistoryInfo;
import com.melrevik.mjtt_an_pro.entity.NearbyQAEntity;
import com.melrevik.mjtt_an_pro.entity.NewSearchEntity;
import com.melrevik.mjtt_an_pro.entity.OfflinePackageEntity;
import com.melrevik.mjtt_an_pro.entity.OrderInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaChutiInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaDetailInfo;
import com.melrevik.mjtt_an_pro.entity.PageQaPayInfo;
import com.melrevik.mjtt_an_pro.entity.PayLinkInfo;
import com.melrevik.mjtt_an_pro.entity.PayPalCodeEntity;
import com.melrevik.mjtt_an_pro.entity.PaymentRecordEntity;
import com.melrevik.mjtt_an_pro.entity.PlayQaPagInfo;
import com.melrevik.mjtt_an_pro.entity.PlayTjPagInfo;
import com.melrevik.mjtt_an_pro.entity.PopularizeAccountInfo;
import com.melrevik.mjtt_an_pro.entity.PriceInfo;
import com.melrevik.mjtt_an_pro.entity.PrivateLetterEntity;
import com.melrevik.mjtt_an_pro.entity.ProgEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioInfo;
import com.melrevik.mjtt_an_pro.entity.QAAwardInfoEntity;
import com.melrevik.mjtt_an_pro.entity.QADiaInfo;
import com.melrevik.mjtt_an_pro.entity.QAEditHintEntity;
import com.melrevik.mjtt_an_pro.entity.QaPagOneInfo;
import com.melrevik.mjtt_an_pro.entity.QuestionAnswerCommentsInfo;
import com.melrevik.mjtt_an_pro.entity.QuestionBaseEntity;
import com.melrevik.mjtt_an_pro.entity.RewardProductEntity;
import com.melrevik.mjtt_an_pro.entity.SceneImageEntity;
import com.melrevik.mjtt_an_pro.entity.SceneInfoEntity;
import com.melrevik.mjtt_an_pro.entity.SearchByCityEntity;
import com.melrevik.mjtt_an_pro.entity.SearchEntity;
import com.melrevik.mjtt_an_pro.entity.SearchRecs;
import com.melrevik.mjtt_an_pro.entity.StateEntity;
import com.melrevik.mjtt_an_pro.entity.TjOneInfo;
import com.melrevik.mjtt_an_pro.entity.UserMakeOrderEntity;
import com.melrevik.mjtt_an_pro.entity.UserOrderEntity;
import com.melrevik.mjtt_an_pro.entity.UserPointInfo;
import com.melrevik.mjtt_an_pro.entity.UserWeChatInfo;
import com.melrevik.mjtt_an_pro.entity.WantEntity;
import com.melrevik.mjtt_an_pro.entity.WeatherEntity;
import com.melrevik.mjtt_an_pro.entity.WithdrawRecordInfo;
import com.melrevik.mjtt_an_pro.request.ConfirmWXPayResponse;
import com.melrevik.mjtt_an_pro.response.AIHelpEntity;
import com.melrevik.mjtt_an_pro.response.AddBrochureEntity;
import com.melrevik.mjtt_an_pro.response.AlbumCategoryResponse;
import com.melrevik.mjtt_an_pro.response.AliasCityInfo;
import com.melrevik.mjtt_an_pro.response.AnchorResponse;
import com.melrevik.mjtt_an_pro.response.AppConfigEntity;
import com.melrevik.mjtt_an_pro.response.BannerResponse;
import com.melrevik.mjtt_an_pro.response.BaseArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.BaseObjResponse;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.BrochureCommentEntity;
import com.melrevik.mjtt_an_pro.response.BrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.BrochureHomeQAEntity;
import com.melrevik.mjtt_an_pro.response.BrochureMainEntity;
import com.melrevik.mjtt_an_pro.response.BrochureRecommendEntity;
import com.melrevik.mjtt_an_pro.response.BrochureTraveledEntity;
import com.melrevik.mjtt_an_pro.response.BrochureVideoEntity;
import com.melrevik.mjtt_an_pro.response.CheckRechargeReponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityBroCountryEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBroListEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBroSearchEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityBrochureEntryInfo;
import com.melrevik.mjtt_an_pro.response.CityFootPrintResp;
import com.melrevik.mjtt_an_pro.response.CityMapResponse;
import com.melrevik.mjtt_an_pro.response.ContinentResponse;
import com.melrevik.mjtt_an_pro.response.CountryResponse;
import com.melrevik.mjtt_an_pro.response.DefaultCityEntity;
import com.melrevik.mjtt_an_pro.response.HomeConfigResponse;
import com.melrevik.mjtt_an_pro.response.HomeHotsResponse;
import com.melrevik.mjtt_an_pro.response.HomeJumpButtonInfo;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.response.NearSceneResponse;
import com.melrevik.mjtt_an_pro.response.PayPreOrderResponse;
import com.melrevik.mjtt_an_pro.response.PhoneCodeResponse;
import com.melrevik.mjtt_an_pro.response.PriceInfoResponse;
import com.melrevik.mjtt_an_pro.response.QuastionDetailInfo;
import com.melrevik.mjtt_an_pro.response.QuastionPayInfo;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse;
import com.melrevik.mjtt_an_pro.response.QuestionAnswerResponse2;
import com.melrevik.mjtt_an_pro.response.RadioAlbumPriceEntity;
import com.melrevik.mjtt_an_pro.response.RecommendResponse;
import com.melrevik.mjtt_an_pro.response.RecommendSearchResponse;
import com.melrevik.mjtt_an_pro.response.ReviewStatusEntity;
import com.melrevik.mjtt_an_pro.response.ScenicSpotMapResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponseV2;
import com.melrevik.mjtt_an_pro.response.SuccessDialogImageEntity;
import com.melrevik.mjtt_an_pro.response.TranslateResponse;
import com.melrevik.mjtt_an_pro.response.UseHelpArrayDataResponse;
import com.melrevik.mjtt_an_pro.response.UserFriendCodeResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.response.WantDeatilResponse;
import com.melrevik.mjtt_an_pro.response.WantListResponse;
import com.melrevik.mjtt_an_pro.response.WantUpFileResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitAPI {

    /**
     * Posts a caller-built body and returns the raw reply, so the caller must read the login
     * result from the JSON itself. This keeps it apart from phoneLogin and phoneCodeLogin, which
     * post to other user routes.
     */
    @POST("rest/user/3rd_login_phone/")
    Call<ResponseBody> login3RD(@Body RequestBody body);

    /**
     * First step of the SMS login flow: it asks the server to send a code. phoneCodeLogin below
     * must follow with the code the user typed, because the server checks that code against this
     * request.
     */
    @POST("rest/user/login/phone_message/send/")
    Call<ResponseBody> loginGetAuthCode(@Body RequestBody body);

    /**
     * Second step after loginGetAuthCode: it sends the received code to the validate route. The
     * reply stays raw, so whatever session or user data it holds is parsed by the caller.
     */
    @POST("rest/user/login/phone_message/validate/")
    Call<ResponseBody> phoneCodeLogin(@Body RequestBody body);

    /**
     * All three values go out as query parameters. A null argument drops that parameter instead of
     * sending an empty value, so the server sees a request without it.
     */
    @GET("rest/advertising/window/")
    Call<ResponseBody> getHomeAdvertising(@Query("version") String version,
                                          @Query("platform") String platform,
                                          @Query("channel") String channel);

    /**
     * 开屏广告图
     */
    @GET("rest/v2/advertise/")
    Call<AdvertiseEntity> getAdvertise(@Query("platform") String platform,
                                       @Query("version") String version,
                                       @Query("channel") String channel);


    /**
     * 弹窗计数
     */
    @GET("rest/window/count/")
    Call<ResponseBody> windowCount(@Query("id") String id, @Query("type") String type);

    /** 注册时获取验证码 */
    @POST("rest/user/register_by_phone/")
    Call<ResponseBody> registerGetAuthCode(@Body RequestBody body);

    /** 国家仓数据 */
    @GET("rest/location/country/")
    Call<CountryEntity> getCountryList(@QueryMap Map<String, Object> params);
    /**
     * 获取版本更新
     */
    @GET("rest/config/release/")
    Call<ResponseBody> getUpdateInfo(@Query("platform") String platform,
                                     @Query("version_no") String version_no);

    /** 轮播图数据 */
    @GET("rest/v2/config/banner/")
    Call<ResponseBody> getBannerList(@Query("version") String version,
                                     @Query("platform") String platform,
                                     @Query("ltype") int ltype,
                                     @Query("channel") String channel);

    /** 城市仓数据 */
    @GET("rest/location/country/{country_id}/city/")
    Call<ResponseBody> getCityList(@Path("country_id") int countryId,
                                   @QueryMap Map<String, Object> params);

    /** 通过CityId获取城市 */
    @GET("/rest/location/city/{city_id}/")
    Call<ResponseBody> getCityInfoById(@Path("city_id") String cityId);

    /** 已购城市查询 */
    @POST("rest/pay/purchased/")
    Call<ResponseBody> getPurchasedCity(@Body RequestBody body);

    /** 短信验证码 */
    @POST("rest/user/phone_binding_send_code/")
    Call<ResponseBody> bindPhoneGetAuthCode(@Body RequestBody body);

    /** 上传点击事件 */
    @POST("rest/image/entry_info/")
    Call<ResponseBody> uploadClickInfo(@Body RequestBody body);

    /** 校验手机验证码 */
    @POST("rest/user/phone_binding_verify_code/")
    Call<ResponseBody> verifyCode(@Body RequestBody body);

    /** 忘记密码时获取验证码 */
    @POST("rest/user/user_forget_phone_password/")
    Call<ResponseBody> findPwdGetAuthCode(@Body RequestBody body);

    /** 忘记密码 */
    @POST("rest/user/send_reset_email/")
    Call<ResponseBody> forgetPassword(@Body RequestBody body);

    /** 添加收听数 */
    @POST("rest/scene/listen_count/")
    Call<BaseStrDataResponse> addListenCount(@Body RequestBody body);

    /** 历史记录 单条听过数据 */
    @POST("rest/user/listen_history_single_info/")
    Call<BaseObjResponse<ChildScenicSpotResponse>> getChildDetailInfoById(@Body RequestBody body);

    /** 默认城市 */
    @GET("rest/config/destn/default_city")
    Call<BaseObjResponse<DefaultCityEntity>>  getDefaultCity();
    /**
     * 获取景点播放界面分享相关信息
     */
    @POST("rest/scene/share/")
    Call<ResponseBody> scenePlayingShare(@Body RequestBody body);

    /**
     * 收听记录增加一条收听数
     */
    @POST("rest/user/user_audio_listen/")
    Call<ResponseBody> addListenerHistory(@Body RequestBody body);

    /**
     * 补充上传图片信息
     */
    @Multipart
    @POST("rest/v2/scene/image/upload/")
    Call<BaseStrDataResponse> completeImageInfo(@PartMap() Map<String, RequestBody> params);


    /**
     * 添加收听时长
     */
    @POST("rest/scene/listen_minute/")
    Call<ResponseBody> uploadPlayTime(@Body RequestBody body);

    /**
     * 景点点赞
     */
    @POST("rest/v2/scene/{scene_id}/like/")
    Call<ResponseBody> goCommentLike(@Path("scene_id") int scene_id);


    /**
     * Overload of the one-argument goCommentLike on the same route. Java picks it when a body is
     * passed. The other form posts an empty body, so this one is for when the server needs extra
     * fields.
     */
    @POST("rest/v2/scene/{scene_id}/like/")
    Call<ResponseBody> goCommentLike(@Path("scene_id") int scene_id, @Body RequestBody body);

    /**
     * Shares its route with commentAddPhoto below; the two differ only in taking scene_id as an
     * int here and as a String there. Both post a caller-built body to the comment route.
     */
    @POST("rest/v2/scene/{scene_id}/comment/")
    Call<ResponseBody> goCommentReply(@Path("scene_id") int scene_id, @Body RequestBody body);


    /**
     * 删除评论
     */
    @DELETE("/rest/scene/{scene_id}/comment/{comment_id}/delete/")
    Call<ResponseBody> onDeleteComment(@Path("scene_id") int scene_id, @Path("comment_id") int comment_id);


    /**
     * 回复点赞
     */
    @PUT("/rest/newreply/{reply_id}/like/")
    Call<BaseStrDataResponse> likeReply(@Path("reply_id") int reply_id);

    /**
     * 添加评论
     */
    @POST("rest/v2/scene/{scene_id}/comment/")
    Call<ResponseBody> commentAddPhoto(@Path("scene_id") String scene_id, @Body RequestBody body);

    /**
     * 上传景点图片
     */
    @POST("rest/scene/add/image/")
    Call<BaseStrDataResponse> playUpdatePhoto(@Body RequestBody body);

    /**
     * 收听历史列表
     */
    @GET("rest/user/user_audio_listen_history/")
    Call<BaseArrayDataResponse<ListenHistoryInfo>> getListenHistory();

    /**
     * Posts to a route with no trailing slash, unlike most routes here. Path text is sent exactly
     * as written, so adding or removing the slash changes which URL the server receives.
     */
    @POST("rest/user/submit")
    Call<ResponseBody> uploadBzbt(@Body RequestBody body);
    /**
     * 谷歌地图路线规划
     */
    @GET("maps/api/directions/json")
    Call<ResponseBody> getGoogleDirections(@QueryMap Map<String, Object> params);

    /**
     * 横幅点击统计
     */
    @POST("rest/banner/click/")
    Call<ResponseBody> bannerClick(@Body RequestBody body);

    /**
     * 绑定微信提现账户
     */
    @Multipart
    @POST("rest/distribution/bind_withdraw/")
    Call<BaseObjResponse<UserWeChatInfo>> bindWeChat(@PartMap() Map<String, RequestBody> params);


    /**
     * 清除历史记录
     */
    @POST("rest/user/clear_audio_listen_history/")
    Call<ResponseBody> clearListenHistory();

    /**
     * 我想去
     */
    @POST("/rest/user/iwanna/")
    Call<ResponseBody> addScenicspot(@Body RequestBody body);

    /**
     * 上传图文
     */
    @Multipart
    @POST("/rest/user/iwanna/")
    Call<ResponseBody> wantdowanFile(@PartMap() Map<String, RequestBody> params);

    /**
     * 价格信息
     */
    @POST("rest/pay/price_info/")
    Call<PriceInfoResponse> getPriceInfo(@Body RequestBody body);

    /**
     * 城市别名列表
     */
    @GET("rest/location/city/alias_city_list/")
    Call<BaseArrayDataResponse<AliasCityInfo>> getAliasCityList(@Query("city") String city);

    /**
     * Pop Up Screen Localized Image
     */
    @FormUrlEncoded
    @POST("rest/distribution/ad_image/")
    Call<BaseObjResponse<SuccessDialogImageEntity>> getPayedDialogImg(@Field("platform") String platform,
                                                                      @Field("version") String version);

    /**
     * Sends its parameters as multipart sections, one per map entry, and the map key becomes each
     * section's name. Retrofit rejects a map with null keys or values before anything is sent.
     */
    @Multipart
    @POST("rest/location/currency/")
    Call<BaseObjResponse<ExchangeRateEntity>> getExchangeRate(@PartMap() Map<String, RequestBody> params);



    /**
     * Get User Created Question Answer Comments Info
     */
    @GET("rest/location/question_answer/comment/list")
    Call<BaseObjResponse<QuestionAnswerCommentsInfo>> getQuestioComments(@Query("page") int page,
                                                                         @Query("user_id") int user_id,
                                                                         @Query("qa_id") int qa_id);
    /**
     * Popularize Center Info
     */
    @Multipart
    @POST("rest/distribution/account/center/")
    Call<BaseObjResponse<PopularizeAccountInfo>> popularizeCenterInfo(@PartMap() Map<String, RequestBody> params);

    /**
     *付费界面里面的 QA设置信息
     */
    @GET("rest/location/question_answer/set_audio")
    Call<BaseObjResponse<QAAudioInfo>> getQASetAudio(@Query("set_id") int set_id, @Query("city_id") int city_id);

    /**
     *第三方账号绑定
     */
    @POST("rest/user/user_third_party_binding/")
    Call<ResponseBody> bindThirdParty(@Body RequestBody body);


    /**
     *第三方账号绑定列表
     */
    @POST("rest/user/user_binding_list/")
    Call<ResponseBody> getUserBindList(@Body RequestBody body);

    /**
     * 提现
     * @param params params
     */
    @Multipart
    @POST("rest/distribution/withdraw/")
    Call<BaseStrDataResponse> withdrawApply(@PartMap() Map<String, RequestBody> params);


    /**
     * 积分信息
     */
    @POST("rest/user/points_info/")
    Call<BaseObjResponse<UserPointInfo>> getUserPointInfo(@Body RequestBody body);

    /**
     * 应用配置
     */
    @GET("rest/config/app")
    Call<BaseObjResponse<AppConfigEntity>> getAppConfig();

    /**
     * 提现记录列表
     * @param params params
     */
    @Multipart
    @POST("rest/distribution/withdraw/record_list/")
    Call<BaseArrayDataResponse<WithdrawRecordInfo>> withdrawRecordList(@PartMap() Map<String, RequestBody> params);


    /**
     * Sign-in goes out as multipart form parts, not as a JSON body. The caller must wrap each
     * value in a RequestBody and key it by the field name the server expects.
     */
    @Multipart
    @POST("rest/user/signin/")
    Call<ResponseBody> login(@PartMap() Map<String, RequestBody> params);


    /**
     * Registration is a POST to the user collection route. getPersonal and updateUserInfo use
     * rest/user/{user_id}/ with GET and PUT, so the HTTP verb and the id segment decide which
     * operation runs.
     */
    @POST("rest/user/")
    Call<UserModel> register(@Body RequestBody body);

    /*********************************************************************************************************************/
    /************************************************** 首页数据 请求 ******************************************************/
    /*********************************************************************************************************************/
    /**
     ****** 上面首页推荐 ****
     */
    @GET("rest/main_page/hot")
    Call<HomeHotsResponse> getHomeHots();

    /**
     ******* 底下首页推荐 *****
     *
     * @param user_id 用户id
     * @param location_city 定位城市
     * @param qa_cities 问答城市
     * @param page 页码
     * @return RecommendResponse
     */
    @GET("rest/main_page/recommend")
    Call<RecommendResponse> getHomeRecommends(@Query("user_id") String user_id,
                                              @Query("location_city") String location_city,
                                              @Query("qa_cities") String qa_cities,
                                              @Query("page") String page);

    /** 路线列表数据 */
    @GET("rest/location/city/{city_id}/scene/")
    Call<ResponseBody> getScenicSpotList(@Path("city_id") int city_id, @QueryMap Map<String, Object> params);

    /** 路线数据 */
    @GET("rest/v2/scene/{scene_id}/")
    Call<ScenicSpotResponseV2> getSceneInfo2(@Path("scene_id") String scene_id);

    /**
     * 路线数据
     */
    @GET("rest/scene/{scene_id}/")
    Call<ScenicSpotResponse> getSceneInfo(@Path("scene_id") String scene_id);

    /**
     * 当前路线中景点评论列表
     */
    @GET("rest/v2/scene/{scene_id}/comment/")
    Call<CommentEntity> getCommentList(@Path("scene_id") String scene_id);

    /**
     * 获取气温
     */
    @GET("rest/location/city/{city_id}/weather/")
    Call<WeatherEntity> getWeather(@Path("city_id") String city_id);
    /**
     * 附近多少人在听
     */
    @GET("rest/scene/{scene_id}/user_count/")
    Call<ResponseBody> getScenUserCount(@Path("scene_id") int scene_id);

    /**
     * 获取城市地图数据
     */
    @GET("rest/v2/city/{city_id}/map_data/")
    Call<CityMapResponse> getCityMapInfo(@Path("city_id") int city_id);

    /** 获取景区地图数据 */
    @GET("rest/v2/scene/{scene_id}/map_data/")
    Call<ScenicSpotMapResponse> getSceneMapInfo(@Path("scene_id") String scene_id);

    /** 获取景点相关数据 */
    @FormUrlEncoded
    @POST("rest/scene/play_info/")
    Call<BaseArrayDataResponse<SceneInfoEntity>> getScenePlayInfo(@Field("scene_id") String scene_id);

    /**
     *  扫描二维码
     */
    @POST("rest/user/qr_code_scan_v2/")
    @Multipart
    Call<ResponseBody> guider(@PartMap Map<String, RequestBody> params);



    /**
     * 城市内搜索景点
     */
    @GET("rest/search/scene")
    Call<SearchByCityEntity> getSearchListByCity(@Query("keyword") String keyword,
                                                 @Query("city_id") int city_id);

    /**
     * 漫画章节列表
     */
    @GET("rest/cartoon/{title_id}/section/")
    Call<ResponseBody> getHomeHistoryCartoonSection(@Path("title_id") String title_id);

    /**
     * 支付记录
     */
    @GET("rest/payment/{user_id}/record/")
    Call<PaymentRecordEntity> getPaymentList(@Path("user_id") int user_id);

    /**
     * 单条收听记录的景点信息
     */
    @POST("rest/user/listen_history_single_info/")
    Call<BaseObjResponse<ScenicSpotResponse>> getSceneDetailInfoById(@Body RequestBody body);

    /**
     * 提交意见反馈
     */
    @POST("rest/user/feedback/")
    Call<ResponseBody> feedBack(@Body RequestBody body);

    /**
     * 积分明细列表
     */
    @GET("rest/point/change_record")
    Call<IntegralHisListInfo> getIntegralDetailList(@Query("uid") String uid, @Query("page") String page);

    /**
     * 积分兑换
     */
    @GET("rest/point/exchange_choices")
    Call<IntegralChoInfo> getIntegralChoicesList();

    /**
     * 报告视频列表
     */
    @GET("rest/location/brochure/video/list/")
    Call<BaseArrayDataResponse<BrochureVideoEntity>> brochureVideoList(@Query("video_id") String video_id);

    /** 电台横幅 */
    @GET("rest/radio/banner/")
    Call<ResponseBody> getRadioBannerList();

    /** 广播——搜索 */
    @GET("rest/radio/search/")
    Call<NewSearchEntity> search(@Query("keyword") String keyword);

    /** 广播——主分类列表 */
    @GET("rest/radio/category/{id}/album/list/")
    Call<AlbumsEntity> loadAlbumByType(@Path("id") int id,
                                       @Query("page_size") String page_size,
                                       @Query("page") int page);

    /** 广播——最受欢迎列表 */
    @GET("rest/radio/popular/album/")
    Call<AlbumsEntity> loadPopularAlbum(@Query("page_size") String page_size,
                                        @Query("page") int page);

    /** 更多节目 */
    @GET("rest/radio/recommend/")
    Call<ResponseBody> loadRecommendProgramList(@Query("comment") int comment);

    /** 广播-主分类 */
    @GET("rest/radio/category/{id}/album/")
    Call<AlbumsEntity> loadPlayRecommendAlbum(@Path("id") int id,
                                              @Query("page_size") String page_size);

    /** 广播-节目播出次数 */
    @PUT("rest/radio/program/{program_id}/play/")
    Call<BaseStrDataResponse> uploadRadioPlayCount(@Path("program_id") String program_id);

    /** 广播-主页 */
    @GET("rest/radio/mainpage/")
    Call<ResponseBody> loadMainPageData();

    /** 广播-专辑节目 */
    @GET("rest/radio/album/{id}/program/")
    Call<AlbumProgramEntity> loadAlbumProgram(@Path("id") int id,
                                              @Query("page_size") int page_size);

    /** 广播-专辑信息 */
    @GET("rest/radio/album/{id}/")
    Call<AlbumCategoryResponse> loadAlbumInfo(@Path("id") int id);

    /**
     * 评论列表
     */
    @GET("/rest/newreply/")
    Call<WantEntity> onloadWantList();


    /**
     * 物品兑换积分
     */
    @POST("rest/point/exchange")
    Call<BaseStrDataResponse> pointExchange(@Body RequestBody body);
    /**
     * 获取支付预订单
     */
    @POST("rest/v2/pay/pre_order/")
    Call<PayPreOrderResponse> getV2PayOrder(@Body RequestBody body);
    /**
     * 邀请码验证
     */
    @POST("rest/user/invi_code_validation/")
    Call<ResponseBody> inviteCode(@Body RequestBody body);

    /**
     * 指定路线中的景点列表
     */
    @GET("rest/v2/sub_scene/")
    Call<ResponseBody> getChildScenicSpotListV2(@QueryMap Map<String, Object> map);

    /**
     * 指定路线中的景点列表
     */
    @GET("rest/scene/{scene_id}/subscene/")
    Call<BaseReslutDataResponse<ChildScenicSpotResponse>> getChildScenicList(@Path("scene_id") String scene_id,
                                                                             @QueryMap Map<String, Object> params);

    /** 城市搜索 */
    @GET("rest/location/city/")
    Call<CityEntity> searchCityList(@QueryMap Map<String, Object> params);


    /** "随机" 张贴的数据 */
    @GET("rest/location/question_answer/recommended/")
    Call<QuestionAnswerResponse2> getQaRecommended(@QueryMap Map<String, Object> params);



    /**
     * 退出登陆
     */
    @POST("rest/user/signout/")
    Call<ResponseBody> loginOut();

    /**
     * 注销账号
     */
    @POST("rest/cancel_account/")
    Call<ResponseBody> unregi(@Body RequestBody body);

    /** 查询支付状态 */
    @Multipart
    @POST("rest/pay/virtual/check_repeat/")
    Call<CheckRechargeReponse> checkRechargeRepeat(@PartMap() Map<String, RequestBody> params);

    /**
     * 虚拟币下单
     */
    @POST("rest/pay/virtual/make_order/")
    Call<UserMakeOrderEntity> postUserMakeOrder(@Body Map<String, Object> data);
    /**
     * 地球币产品列表
     */
    @GET("rest/type/{type}/product/")
    Call<CurrencyEntity> getProduct(@Path("type") int type);

    /**
     * 手机号登录
     */
    @POST("rest/user/user_phone_number_login/")
    Call<ResponseBody> phoneLogin(@Body RequestBody body);

    /**
     * PUT to the same path that getPersonal reads with GET. The user id is both the path segment
     * and the record changed, and the fields to change come as multipart parts.
     */
    @Multipart
    @PUT("rest/user/{user_id}/")
    Call<ResponseBody> updateUserInfo(@Path("user_id") String user_id, @PartMap() Map<String, RequestBody> params);

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("rest/user/avatar/")
    Call<ResponseBody> updateUserAvatar(@PartMap() Map<String, RequestBody> params);

    /**
     * Changes one message's state through PUT on rest/message/{msg_id}/. getPrivateLetterList
     * below lists messages from /rest/message/, and its leading slash drops any base path.
     */
    @Multipart
    @PUT("rest/message/{msg_id}/")
    Call<ResponseBody> updatePrivateLetterState(@Path("msg_id") int msg_id, @PartMap() Map<String, RequestBody> params);

    /** 系统信息 */
    @GET("/rest/message/")
    Call<PrivateLetterEntity> getPrivateLetterList(@Query("user_id") int user_id);

    /**
     * Parameterless GET whose reply is turned into PhoneCodeResponse by the registered converter.
     * It feeds the country-code prefixes that phone login and registration use.
     */
    @GET("rest/user/phone_prefix_list/")
    Call<PhoneCodeResponse> getPhonePreifxList();

    /**
     * 用户信息
     */
    @GET("rest/user/{user_id}/")
    Call<UserModelDetail> getPersonal(@Path("user_id") String user_id);


    /**
     *获取用户订单
     */
    @GET("rest/user/{user_id}/order/")
    Call<UserOrderEntity> getUserOrderList(@Path("user_id") int user_id);

    /**
     * 大洲列表
     */
    @GET("rest/location/continent/")
    Call<ContinentResponse> getContinentList();

    /**
     * 附近景点
     */
    @GET("rest/nearby_scene/")
    Call<NearSceneResponse> getNearScene(@Query("longitute") double longitude, @Query("latitute") double latitude);

    /**
     * 搜索页数据
     */
    @GET("rest/search/page")
    Call<ResponseBody> getSearchList();

    /**
     * 确认支付结果
     */
    @POST("rest/v2/pay/app_confirm/")
    Call<BaseObjResponse<ConfirmWXPayResponse>> confirmPayResult(@Body RequestBody out_trade_no);

    /**
     * 搜索
     */
    @GET("rest/search/")
    Call<SearchEntity> getSearchList(@Query("keyword") String keyword);




    /**
     * 填写邀请码
     */
    @POST("rest/user/invitation/check/")
    Call<ResponseBody> checkFriendCode(@Body RequestBody body);

    /**
     * 解锁码是否可用
     */
    @POST("rest/user/unlock_code/can_use/")
    Call<ResponseBody> checkUnlockCode(@Body RequestBody body);


    /**
     * 邀请码是否使用过，没使用过是否可领取
     */
    @POST("rest/user/invitation/validate/")
    Call<UserFriendCodeResponse> getFriendCode(@Body RequestBody body);


    /**
     *照片识别
     */
    @POST("rest/scene/nameplate_ocr/pick/")
    @Multipart
    Call<ResponseBody> uploadNamplatePick(@PartMap() Map<String, RequestBody> body);


    /** 
     * 我想去列表
     */
    @GET("rest/user/iwant/list")
    Call<WantListResponse> getWantList(@Query("uid") String uid, @Query("page") String page);

    /**
     * 我想去详情
     */
    @GET("rest/user/iwant/detail")
    Call<WantDeatilResponse> getWantDetail(@Query("uid") String uid, @Query("wid") String wid);

    /** 点赞 */
    @POST("rest/user/iwant/like")
    Call<BaseObjResponse<String>> wangtLike(@Body RequestBody body);

    /** 评论 */
    @POST("rest/user/iwant/comment")
    Call<BaseObjResponse<String>> wangtComm(@Body RequestBody body);

    /**
     * Same nameplate_ocr route family as uploadNamplatePick, but it posts to the base route and
     * returns a parsed ImageRecognitionResultEntity. The pick variant returns raw bytes.
     */
    @POST("rest/scene/nameplate_ocr/")
    @Multipart
    Call<ImageRecognitionResultEntity> nameplateSearch(@PartMap() Map<String, RequestBody> body);

    /** 推荐搜索 */
    @GET("rest/location/random_web_title/")
    Call<RecommendSearchResponse> getRecommenSearch(@Query("last_id") String last_id,
                                                    @Query("platform") String platform,
                                                    @Query("version") String version);
    /** 发布 */
    @POST("rest/user/iwant/publish")
    Call<BaseObjResponse<String>> publishWant(@Body RequestBody body);

    /**
     * Posts a caller-built body and gets the price wrapped in BaseObjResponse. The body's fields
     * are whatever the caller serialises, because none are declared here.
     */
    @POST("rest/pay/cartoon_price/")
    Call<BaseObjResponse<CartoonPriceInfo>> getCartoonPrice(@Body RequestBody params);

    /** 上传图片的事件提示 */
    @GET("rest/scene/award/info/")
    Call<ResponseBody> getUploadImgRewardInfo();

    /**
     * Uploads an image as multipart parts to the translate_v2 route and returns the raw reply.
     * gptAnswer below posts JSON to the same route family, so the two differ in encoding as well
     * as path.
     */
    @Multipart
    @POST("rest/translate_v2/send_image/")
    Call<ResponseBody> getImageGPTResult(@PartMap() Map<String, RequestBody> body);

    /** 讲解点AI问答: JSON {spot_id, question} */
    @POST("rest/translate_v2/gpt_answer/")
    Call<ResponseBody> gptAnswer(@Body RequestBody body);

    /**
     * 问答列表
     */
    @GET("rest/location/question_answer/list/")
    Call<QuestionAnswerResponse> getQuestionAnswerList(@QueryMap Map<String, Object> params);

    /**
     * 路线列表数据
     */
    @GET("rest/location/city/{city_id}/scene/")
    Call<BaseReslutDataResponse<ScenicSpotResponse>> getScenicSpotList(@Path("city_id") String city_id, @QueryMap Map<String, Object> params);

    /**
     * 换头像
     */
    @Multipart
    @POST("rest/user/exchange_icon/")
    Call<BaseStrDataResponse> exchangeIcon(@PartMap() Map<String, RequestBody> body);

    /**
     * 图片识别
     */

    @Multipart
    @POST("rest/v2/subscene-list/")
    Call<ImageRecognitionResultEntity> getImageRecognitionResult(@PartMap() Map<String, RequestBody> body);



    /**
     * 翻译图片
     */
    @Multipart
    @POST("rest/translate/send_image/")
    Call<TranslateResponse> translateUploadImage(@PartMap() Map<String, RequestBody> body);

    /**
     * 州/地区列表
     * @param url 完整请求地址
     */
    @GET
    Call<StateEntity> getStateList(@Url String url);


    /**
     * Records a view of a question-answer item. It uses multipart parts even for plain ids, so
     * each value must first be wrapped as a RequestBody.
     */
    @Multipart
    @POST("rest/location/question_answer/page_view/")
    Call<BaseStrDataResponse> addQuesionAnserView(@PartMap() Map<String, RequestBody> params);

    /**
     * Route under rest/location/qa/, which is separate from the rest/location/question_answer/
     * routes. Both families exist here, so check the prefix before reusing a method for another
     * screen.
     */
    @GET("rest/location/qa/main_page")
    Call<HomeQaPagInfo> getMainQapag(@Query("city_id") String city_id);

    /**
     * 问答列表 v2
     */
    @GET("rest/location/question_answer/v2/list/")
    Call<QuestionAnswerResponse2> getQuestionAnswerList2(@QueryMap Map<String, Object> params);

    /**
     * 根据景区id获取对应的QA
     * city_id	城市id
     * qa_set_id	景区id
     */
    @GET("rest/location/question_answer/popup")
    Call<BaseObjResponse<QADiaInfo>> getNearbyQA2(@Query("city_id") int city_id, @Query("qa_set_id") int qa_set_id);

    /**
     * 根据城市id获取对应的QA
     * @param city_id 城市id
     */
    @GET("rest/location/question_answer/popup")
    Call<BaseObjResponse<QADiaInfo>> getNearbyQA2(@Query("city_id") double city_id);

    /**
     * 城市层级
     * Get Country Entry Detail Info about the target country id
     * @param country_id The Country Id
     */
    @GET("rest/location/country/{country_id}/")
    Call<CountryResponse> getCountryInfo(@Path("country_id") String country_id);

    /**
     * 景点Scenic Spot Detail Entry Info about target child scenic spot id
     * @param child_scene_id The Child Scenic Spot Id
     */
    @GET("rest/scene/{scene_id}/subscene/")
    Call<ResponseBody> getChildScenicSpotList(@Path("scene_id") String child_scene_id, @QueryMap Map<String, Object> params);

    /** 问题库 */
    @GET("rest/location/question_answer/question_base/")
    Call<BaseArrayDataResponse<QuestionBaseEntity>> getQuestionBase(@Query("page") int page, @Query("city_id") String city_id);

    /**
     * The api for add answer to question answer box
     * @param question_base the question base id
     * @param answer the answer content
     */
    @Multipart
    @POST("rest/location/question_answer/answer/")
    Call<BaseStrDataResponse> addAnswer(@Part("question_base") int question_base,
                                        @Part("answer") String answer,
                                        @PartMap() Map<String, RequestBody> params);


    /**
     * 提问须知
     */
    @GET("rest/location/question_answer/setting/qa_note/")
    Call<BaseArrayDataResponse<AddQuestionNoteEntity>> getAddQuestionNote();


    /**
     * 下载须知
     */
    @GET("rest/location/question_answer/setting/download_info/")
    Call<BaseArrayDataResponse<AddQuestionNoteEntity>> getDownloadNote();

    /**
     * The api for search recs
     * @param objs
     */
    @GET("rest/location/city/searchRecs")
    Call<BaseObjResponse<SearchRecs>> getSearchRecs(@QueryMap Map<String, Object> objs);

    /**
     * Fetches placeholder text for the answer editor. getAddQuestionHint below does the same for
     * questions from a sibling route, and both return QAEditHintEntity.
     */
    @GET("rest/location/question_answer/placeholder/answer/")
    Call<BaseObjResponse<QAEditHintEntity>> getAddAnswerHint();

    /**
     * Partner of getAddAnswerHint. Only the last path segment differs, so sending one editor the
     * other's hint just means calling the wrong method.
     */
    @GET("rest/location/question_answer/placeholder/question/")
    Call<BaseObjResponse<QAEditHintEntity>> getAddQuestionHint();

    /**
     * 首页按钮开关
     */
    @POST("rest/config/app_switch/")
    Call<HomeConfigResponse> getHomeBtnShowStatus(@Body RequestBody body);

    /**
     * the interface of get country city bag data
     * id: the city bag id
     * @return the city bag info
     */
    @GET("rest/city_bag")
    Call<BaseObjResponse<CityBrochureEntryInfo>> getCityBrochure(@Query("id") String id);

    /**
     * the interface of get country city bag data list
     * @param country_id
     * @return the city bag info
     */
    @GET("rest/city_bag/list")
    Call<CityBroListEntryInfo> getCityBrochureByCountryId(@Query("country_id") String country_id);

    /**
     * the interface of get country city bag data
     * id: the city bag id
     * @return the city bag info
     */
    @GET("rest/city_bag/country")
    Call<CityBroCountryEntryInfo> getCountryCityBrochure(@Query("id") String id);

    /**
     * the interface of get search city bag data
     * keyword: City name, Regex
     * @return the city bag info
     */
    @GET("rest/city_bag/search")
    Call<BaseObjResponse<CityBroSearchEntryInfo>> searchCityBrochure(@Query("keyword") String keyword);

    /**
     * 报告bag信息查询
     */
    @GET("rest/location/brochure/show/")
    Call<BaseObjResponse<BrochureEntryInfo>> getBrochureId(@Query("country_id") int country_id, @Query("city_id") String city_id);

    /**
     * 报告bag主页
     * @param brochureId The brochure id
     */
    @GET("rest/location/brochure/main/")
    Call<BaseObjResponse<BrochureMainEntity>> getBrochureMainList(@Query("brochure_id") String brochureId);

    /**
     * 报告bag推荐
     * @param brochure_id The brochure id
     */
    @GET("rest/location/brochure/other/list/")
    Call<BaseArrayDataResponse<BrochureRecommendEntity>> getBrochureRecommend(@Query("brochure_id") String brochure_id);

    /**
     * 报告bag首页QA
     */
    @GET("rest/location/brochure/random_qa/")
    Call<BaseArrayDataResponse<BrochureHomeQAEntity>> getBrochureRandomQa(@QueryMap Map<String, Object> params);

    /**
     * 报告bag去过
     */
    @GET("rest/location/brochure/link/list/")
    Call<BaseObjResponse<BrochureTraveledEntity>> getBrochureLinkList(@QueryMap Map<String, Object> params);

    /**
     * 报告bag评论
     */
    @GET("rest/location/brochure/comment/list/")
    Call<BaseObjResponse<BrochureCommentEntity>> getBrochureComment(@QueryMap Map<String, Object> params);

    /**
     * 添加报告bag评论
     * brochure_id: 评论的文章id
     * comment: 评论内容
     */
    @POST("rest/location/brochure/comment/create/")
    @FormUrlEncoded
    Call<BaseObjResponse<AddBrochureEntity>> brochureAddComment(@Field("brochure_id") String brochureId, @Field("comment") String content);

    /**
     * 报告bag评论上传图片
     *
     * @param comment_id 评论id
     * @param sort 排序
     * @param requestBody 图片
     */
    @Multipart
    @POST("rest/location/brochure/comment/update/")
    Call<BaseStrDataResponse> brochureCommentUploadImg(@Part("comment_id") int comment_id, @Part("sort") int sort, @Part("image\"; filename=\"image.png") RequestBody requestBody);

    /**
     * 报告bag评论的喜欢
     */
    @POST("rest/location/brochure/comment/like/")
    @FormUrlEncoded
    Call<BaseStrDataResponse> brochureCommentLike(@FieldMap Map<String, Object> params);

    /**
     * 去了报告bag
     */
    @POST("rest/location/brochure/link/like/")
    @FormUrlEncoded
    Call<BaseStrDataResponse> brochureLinkLike(@FieldMap Map<String, Object> params);

    /**
     * 去了报告bag阅读
     * @param id 阅读的链接id
     */
    @POST("rest/location/brochure/link/read/")
    @FormUrlEncoded
    Call<BaseStrDataResponse> brochureLinkRead(@Field("link_id") String id);

    /**
     * Adds a comment as three multipart parts: user_id, qa_id and content. getQuestioComments
     * reads the comments back by the same user_id and qa_id plus a page number.
     */
    @Multipart
    @POST("rest/location/question_answer/comment/add")
    Call<BaseStrDataResponse> addComment(@Part("user_id") int user_id, @Part("qa_id") int qa_id,
                                         @Part("content") String content);

    /**
     * The image part's name carries its own quoting, so Content-Disposition comes out as
     * name="image"; filename="image.png". The server then treats it as a file upload, whatever
     * format the bytes are in.
     */
    @Multipart
    @POST("rest/location/question_answer/ask/")
    Call<BaseStrDataResponse> addQuestion(@Part("qa_set_id") int qa_set_id, @Part("question") String question,
                                          @Part("city_name") String city_name,
                                          @Part("image\"; filename=\"image.png") RequestBody image);

    /**
     * POST with no parameters, so Retrofit sends an empty body. The server must know who shares
     * from something outside this method, such as headers added elsewhere in the client.
     */
    @POST("rest/distribution/add_share_count/")
    Call<ResponseBody> addShareCount();

    /**
     * Reports a city visit with a caller-built body. The raw reply is left to the caller, who may
     * ignore it if only the side effect matters.
     */
    @POST("rest/main_page/visit_city/")
    Call<ResponseBody> addVisitCity(@Body RequestBody body);

    @GET
    Call<ResponseBody> downloadApkFile(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadZip(@Url String url);

    /** 断点续传下载 */
    @GET
    @Streaming
    Call<ResponseBody> downloadZip(@Header("RANGE") String range, @Url String url);

    /**
     * The help type is fixed in the route's query string, so this returns only the image_search
     * help. getUseHelp reads the app help from the same route with a different fixed value.
     */
    @GET("rest/config/use_help/?help_type=image_search")
    Call<BaseObjResponse<AIHelpEntity>> getAIHelp();

    /**
     * The same anchor_id path segment drives this method, getAnchorDetails and
     * getAnchorProgramList. Fetch the three with one id to get one anchor's albums, profile and
     * programs.
     */
    @GET("rest/radio/anchor/{anchor_id}/album/")
    Call<AlbumsEntity> getAnchorAlbumList(@Path("anchor_id") String anchor_id);

    /**
     * Returns one anchor's profile as AnchorResponse. loadAnchorList instead pages through all
     * anchors with a page query.
     */
    @GET("rest/radio/anchor/{anchor_id}/")
    Call<AnchorResponse> getAnchorDetails(@Path("anchor_id") String anchor_id);

    /**
     * Lists one anchor's programs as ProgEntity. Because it takes no page parameter, the server
     * decides how many come back.
     */
    @GET("rest/radio/anchor/{anchor_id}/program/")
    Call<ProgEntity> getAnchorProgramList(@Path("anchor_id") String anchor_id);

    /**
     * Needs both values: section_id goes into the path and title_id into the query. A null
     * title_id would be dropped and the server would get the section id alone.
     */
    @GET("rest/cartoon/{section_id}/detail/")
    Call<ResponseBody> getCartoonDetailInfo(@Path("section_id") int section_id, @Query("title_id") String title_id);

    /**
     * Looks sections up by city name sent as a query string, whereas getHomeHistoryCartoonSection
     * looks them up by title id in the path.
     */
    @GET("rest/cartoon/section")
    Call<ResponseBody> getCartoonSectionByCity(@Query("city") String city);

    /**
     * The reply is typed as BaseObjResponse wrapping CityGuideInfo from the database package. The
     * converter maps the JSON straight onto that stored type.
     */
    @GET("rest/location/city/paper/")
    Call<BaseObjResponse<CityGuideInfo>> getCityPager(@Query("city_id") int city_id);

    /**
     * Takes the city id as a String query value. Other city_id routes here take an int, so callers
     * may need to convert before calling.
     */
    @GET("rest/city_bag/daily_plan")
    Call<CityPlayInfo> getCityPlayInfo(@Query("city_id") String city_id);

    /**
     * Form-encoded POST with one field, city_id, returning a list wrapped in
     * BaseArrayDataResponse.
     */
    @FormUrlEncoded
    @POST("rest/location/city/route/audio/")
    Call<BaseArrayDataResponse<CityRouteAudioEntity>> getCityRouteAudioList(@Field("city_id") int city_id);

    /**
     * Asks for a city route's price with a caller-built body, returning PriceInfo inside
     * BaseObjResponse. getPriceInfo uses a different pay route and response type.
     */
    @POST("rest/pay/city_route/price/")
    Call<BaseObjResponse<PriceInfo>> getCityRoutePrice(@Body RequestBody body);

    /**
     * Sends every map entry as a form field. Retrofit rejects null keys or values in a FieldMap,
     * so callers should leave absent fields out of the map rather than putting null in it.
     */
    @FormUrlEncoded
    @POST("rest/distribution/activity_page/")
    Call<BaseObjResponse<InvitationActivityEntity>> getInvitationActivityInfo(@FieldMap Map<String, Object> params);

    /**
     * Sends platform, version and channel as form fields to ask whether this build is under
     * review. Nulls are dropped, so a missing channel reaches the server as an absent field.
     */
    @FormUrlEncoded
    @POST("rest/config/review/")
    Call<BaseObjResponse<ReviewStatusEntity>> getIsReview(@Field("platform") String platform,
                                                          @Field("version") String version,
                                                          @Field("channel") String channel);

    /**
     * Four query values choose which jump button config comes back. location is the extra
     * dimension on top of the platform, version and channel used by other config calls.
     */
    @GET("rest/config/jump_button")
    Call<BaseObjResponse<HomeJumpButtonInfo>> getJumpButton(@Query("platform") String platform,
                                                            @Query("location") String location,
                                                            @Query("version") String version,
                                                            @Query("channel") String channel);

    /**
     * Returns the translation language list raw, so the caller parses the JSON shape itself.
     */
    @GET("rest/translate/language_list/")
    Call<ResponseBody> getLanguageList();

    /**
     * Paged home-page data returned raw. The method has no page parameter, so the server picks the
     * page.
     */
    @GET("rest/main_page/paging_data/")
    Call<ResponseBody> getMainPageData();

    /**
     * Fetches a home-page QA item for the located city given as a name or id string. The reply
     * parses into HomeQaInfo.
     */
    @GET("rest/main_page/tmp_qa")
    Call<HomeQaInfo> getMainQa(@Query("location_city") String location_city);

    /**
     * Parameterless GET for the home-page sections, parsed into HomeScInfo.
     */
    @GET("rest/main_page/section")
    Call<HomeScInfo> getMainSection();

    /**
     * Neighbouring cities from a query map, returned raw. Every map entry becomes a query
     * parameter.
     */
    @GET("rest/location/city/neighbour/")
    Call<ResponseBody> getNearCityList(@QueryMap Map<String, Object> params);

    /**
     * Order is latitude then longitude, the reverse of getNearScene, which takes longitude first.
     * Swapping the arguments sends a different point without any error.
     */
    @FormUrlEncoded
    @POST("rest/location/question_answer/nearby/")
    Call<BaseObjResponse<NearbyQAEntity>> getNearbyQA(@Field("latitude") double latitude,
                                                      @Field("longitude") double longitude);

    /**
     * The map here is typed String to String, unlike the Object-valued maps elsewhere, so callers
     * must turn numbers into text before adding them.
     */
    @GET("rest/scene/package/")
    Call<OfflinePackageEntity> getOfflinePackageUrl(@QueryMap Map<String, String> params);

    /**
     * Purchase list for the distribution account, with filters and paging sent as multipart parts.
     * The reply is a BaseArrayDataResponse of OrderInfo.
     */
    @Multipart
    @POST("rest/distribution/account/purchase_list/")
    Call<BaseArrayDataResponse<OrderInfo>> getOrderList(@PartMap() Map<String, RequestBody> params);

    /**
     * Submits an answer as three int form fields: uid, qid and choice. The raw reply carries the
     * result, and the caller parses it.
     */
    @FormUrlEncoded
    @POST("rest/location/qa/answer")
    Call<ResponseBody> getPageQaAnswer(@Field("uid") int uid, @Field("qid") int qid, @Field("choice") int choice);

    /**
     * Multipart POST that returns the currency codes PayPal payment can use, each parsed into
     * PayPalCodeEntity.
     */
    @Multipart
    @POST("rest/pay/paypal/code_choices/")
    Call<BaseArrayDataResponse<PayPalCodeEntity>> getPaypalCurrencyCode(@PartMap() Map<String, RequestBody> params);

    /**
     * Gets a web payment link for the given platform, parsed into PayLinkInfo.
     */
    @GET("rest/web/pay_link")
    Call<PayLinkInfo> getPsyLink(@Query("platform") String platform);

    /**
     * Parameterless GET for the QA award rules, wrapped in BaseObjResponse.
     */
    @GET("rest/location/question_answer/award_info/")
    Call<BaseObjResponse<QAAwardInfoEntity>> getQAAwardInfo();

    /**
     * Loads the info for the user question-submission screen. putQuestionChuti posts the finished
     * question to the sibling submit route.
     */
    @GET("rest/location/qa/user_add/info")
    Call<PageQaChutiInfo> getQaChutiInfo();

    /**
     * One QA page's detail chosen by the int id query.
     */
    @GET("rest/location/qa/detail")
    Call<PageQaDetailInfo> getQaPageDetail(@Query("id") int id);

    /**
     * Payment info for one QA item. qa_id is an int and city_id a String, and both go out as query
     * values.
     */
    @GET("rest/location/qa/pay_info")
    Call<PageQaPayInfo> getQaPagePayData(@Query("qa_id") int qa_id, @Query("city_id") String city_id);

    /**
     * Shares rest/location/qa/list with getQapagListByScene. Only the query key differs, city_id
     * here and scene_id there, which is how the server tells a city listing from a scene listing.
     */
    @GET("rest/location/qa/list")
    Call<PlayQaPagInfo> getQapagListByCity(@Query("city_id") String city_id, @Query("page") String page);

    /**
     * Same route as getQapagListByCity but filtered by scene_id. The two are separate methods
     * because Retrofit ties one query key to each parameter.
     */
    @GET("rest/location/qa/list")
    Call<PlayQaPagInfo> getQapagListByScene(@Query("scene_id") String scene_id, @Query("page") String page);

    /**
     * Asks the server for one random QA item in a city. The required value is passed through as a
     * string query parameter.
     */
    @GET("rest/location/qa/random_one")
    Call<QaPagOneInfo> getQapagOne(@Query("city_id") String city_id, @Query("required") String required);

    /**
     * Reads from rest/location/qa/set_audio by city only. getQASetAudio reads from the
     * question_answer prefix and also needs a set id, though both return QAAudioInfo.
     */
    @GET("rest/location/qa/set_audio")
    Call<BaseObjResponse<QAAudioInfo>> getQuationAudio(@Query("city_id") String city_id);

    /**
     * Detail of one QA item for a given user. Both ids are ints sent as query values.
     */
    @GET("rest/location/question_answer/detail")
    Call<BaseObjResponse<QuastionDetailInfo>> getQuationDetail(@Query("user_id") int user_id, @Query("qa_id") int qa_id);

    /**
     * Pay info for one QA item, keyed by qa_id alone.
     */
    @GET("rest/location/question_answer/pay/info")
    Call<BaseObjResponse<QuastionPayInfo>> getQuationPayInfo(@Query("qa_id") int qa_id);

    /**
     * The leading slash makes this path absolute, so any path in the base URL is dropped. The
     * three int query values are appended after the route.
     */
    @GET("/rest/location/question_answer/questions?")
    Call<ResponseBody> getQuestionsByCityId(@Query("city_id") int city_id, @Query("page_size") int page_size,
                                            @Query("page") int page);

    /**
     * Price info for one radio album, chosen by the int album_id query.
     */
    @GET("rest/radio/album/price_info/")
    Call<BaseObjResponse<RadioAlbumPriceEntity>> getRadioAlbumPriceInfo(@Query("album_id") int album_id);

    /**
     * This, getScenePaymentList and getPaymentList all hit rest/payment/{user_id}/ and parse into
     * PaymentRecordEntity. They differ only in the last segment: album, normal or record.
     */
    @GET("rest/payment/{user_id}/album/")
    Call<PaymentRecordEntity> getRadioPaymentList(@Path("user_id") int user_id);

    /**
     * Fixes ltype=2 in the route, so it always gets that banner type. getBannerList sends ltype as
     * a parameter and returns raw bytes instead of BannerResponse.
     */
    @GET("rest/v2/config/banner/?ltype=2")
    Call<BannerResponse> getRecognitionBannerList();

    /**
     * Recommendations for an int city id, returned raw.
     */
    @GET("rest/user/recommend")
    Call<ResponseBody> getRecommend(@Query("city_id") int city_id);

    /**
     * POST with no parameters, so Retrofit sends an empty body. The reward product list comes back
     * as RewardProductEntity.
     */
    @POST("rest/pay/reward/product/")
    Call<RewardProductEntity> getRewardProduct();

    /**
     * Shares rest/scene/user_image/ with getSceneUserImages. This form filters by route_audio_id
     * and parses the list, while that one filters by scene_id and returns raw bytes.
     */
    @GET("rest/scene/user_image/")
    Call<BaseArrayDataResponse<SceneImageEntity>> getRouteAudioUserImages(@Query("route_audio_id") String route_audio_id);

    /**
     * The normal payment record list for one user, on the same route family as the album and
     * record lists.
     */
    @GET("rest/payment/{user_id}/normal/")
    Call<PaymentRecordEntity> getScenePaymentList(@Path("user_id") int user_id);

    /**
     * Same route as getRouteAudioUserImages, keyed by scene_id and returned raw for the caller to
     * parse.
     */
    @GET("rest/scene/user_image/")
    Call<ResponseBody> getSceneUserImages(@Query("scene_id") String scene_id);

    /**
     * Overloads getScenicSpotList. Java picks this form when a single int is passed, which sends
     * city as a query to rest/v2/scene. The two-argument forms use the older path with the city id
     * in the URL.
     */
    @GET("rest/v2/scene")
    Call<ResponseBody> getScenicSpotList(@Query("city") int city);

    /**
     * Topic list for a city, given by name or id as a string, parsed into PlayTjPagInfo.
     */
    @GET("rest/radio/topic")
    Call<PlayTjPagInfo> getTjListByCity(@Query("city") String city);

    /**
     * One random topic for a city, from the random_one route next to the topic list.
     */
    @GET("rest/radio/topic/random_one")
    Call<TjOneInfo> getTjOne(@Query("city") String city);

    /**
     * Fixes help_type=app in the route's query string, the general help next to the image_search
     * help fetched by getAIHelp.
     */
    @GET("rest/config/use_help/?help_type=app")
    Call<BaseObjResponse<UseHelpArrayDataResponse>> getUseHelp();

    /**
     * Pages through all anchors. page is an int query value, and the page size is left to the
     * server.
     */
    @GET("rest/radio/anchor/list/")
    Call<AnchorEntity> loadAnchorList(@Query("page") int page);

    /**
     * Pages through the full program list, with page as the only parameter.
     */
    @GET("rest/radio/list/program/")
    Call<AlbumProgramEntity> loadProgramList(@Query("page") int page);

    /**
     * This sends a GET to an absolute path, which replaces any path in the base URL.
     */
    @GET("/rest/config/aboutus/")
    Call<AboutUsEntity> getAbout();

    /**
     * Sends the finished user question built by the caller to the submit route, after
     * getQaChutiInfo has loaded the form data.
     */
    @POST("rest/location/qa/user_add/submit")
    Call<BaseStrDataResponse> putQuestionChuti(@Body RequestBody body);

    /**
     * Likes a QA comment using multipart parts. questionAnswerLike below likes the QA item itself
     * through a sibling route.
     */
    @Multipart
    @POST("rest/location/question_answer/comment/like")
    Call<BaseStrDataResponse> questionAnswerCommentLike(@PartMap() Map<String, RequestBody> params);

    /**
     * Likes a QA item. Which item and which user come from the part map, because the method
     * declares no fixed fields.
     */
    @Multipart
    @POST("rest/location/question_answer/like/")
    Call<BaseStrDataResponse> questionAnswerLike(@PartMap() Map<String, RequestBody> params);

    /**
     * 重置密码
     */
    @POST("rest/user/send_reset_email/")
    Call<ResponseBody> resetEmail(@Body RequestBody body);

    /** 修改手机密码或昵称 */
    @POST("rest/user/reset_phone_password_or_nickname/")
    Call<ResponseBody> setUserInfo(@Body RequestBody body);

    /**
     * Fetches validation statistics for one guider, with the id as a String path segment and the
     * reply returned raw.
     */
    @GET("rest/guider/{guider_id}/validation_statistics/")
    Call<ResponseBody> validation(@Path("guider_id") String guider_id);

    /**
     * Sends the uid as its own part and the image under a quoted part name, so the server gets a
     * file named image.png. The reply parses into WantUpFileResponse.
     */
    @Multipart
    @POST("rest/user/iwant/upload_image")
    Call<WantUpFileResponse> wantuploadFile(@Part("uid") int uid, @Part("image\"; filename=\"image.png") RequestBody image);

    /** 城市足迹 */
    @GET("rest/user/city_footprint/")
    Call<CityFootPrintResp> getaCityFootPrint();
}
