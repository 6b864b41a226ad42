/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface, so a Retrofit instance can
 * generate the implementation at runtime. Each method's annotations fix the request: the path
 * (versioned v1.0 to v1.4, all resolved against one base URL), whether the body is form-encoded,
 * multipart or a URL query, and the Authorization header, whose value is passed in unchanged.
 * Methods that need no credential, such as the login, register, SMS and refresh-token calls, take
 * no header. Every reply is parsed by the configured converter into a NetResponse wrapper around
 * the declared payload type. Except refreshToken, every method returns an RxJava 1 Observable,
 * which sends nothing until it is subscribed.
 */
package com.gartelin.datamove.net.retrofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.gartelin.datamove.net.TestPhoneInfo;
import com.gartelin.datamove.net.entry.NetResponse;
import com.gartelin.datamove.net.entry.ResponseDevice;
import com.gartelin.datamove.net.entry.ResponseDevice1;
import com.gartelin.datamove.net.entry.ResponseLocus;
import com.gartelin.datamove.net.entry.ResponseLogin;
import com.gartelin.datamove.net.entry.ResponseLoginAll;
import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.net.entry.ResponseRegion;
import com.gartelin.datamove.net.entry.ResponseRemind;
import com.gartelin.datamove.net.entry.ResponseStep1;
import com.gartelin.datamove.net.entry.ResponseTels;
import com.gartelin.datamove.net.entry.ResponseUpdateInfo;
import com.gartelin.datamove.net.entry.ResponseUserInfo;
import com.gartelin.datamove.net.entry.ResponseVoice;
import com.gartelin.datamove.net.entry.v2.NetWifi;
import com.gartelin.datamove.net.entry.v2.ResponseDeviceLocationInfo;
import com.gartelin.datamove.net.entry.v2.ResponseIMEIInfo;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsg;
import com.gartelin.datamove.net.entry.v2.ResponseNotifyMsgInfo;
import com.gartelin.datamove.net.entry.v2.ResponseOrderDetail;
import com.gartelin.datamove.net.entry.v2.ResponseRechargeType;
import com.gartelin.datamove.net.entry.v2.ResponseUnicomRNOrder;
import com.gartelin.datamove.net.entry.v2.ResponseWechatPay;
import com.gartelin.datamove.net.entry.v3.ResponseFence;
import com.gartelin.datamove.net.entry.v3.ResponseWhiteList;
import com.gartelin.datamove.net.entry.v3.ResponseWifiV3;
import com.gartelin.datamove.net.entry.v4.ResponseDeviceFunc;
import com.gartelin.datamove.net.entry.v4.ResponseDeviceVoice;
import com.gartelin.datamove.net.entry.v4.ResponseLocationMode;
import com.gartelin.datamove.net.entry.v4.ResponseNotDisturb;
import com.gartelin.datamove.net.entry.v4.ResponseSigns;
import com.gartelin.datamove.net.entry.v4.ResponseSignsDetail;
import com.gartelin.datamove.realm.entry.MsgModel;
import com.gartelin.datamove.realm.entry.NetAd;
import com.gartelin.datamove.realm.entry.v5.AskDoctor;
import com.gartelin.datamove.realm.entry.v5.AskDoctorComment;
import com.gartelin.datamove.realm.entry.v5.KCloudArticle;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface RemoteApi {

    /**
     * Sends thirteen form fields plus the Authorization header. Retrofit leaves out any field
     * whose String argument is null, so passing remark = null drops the "remark" key entirely
     * instead of sending it empty. The annotation value is the key on the wire: the Java
     * parameters regionid and idcard go out as "regionId" and "idCard", so only the annotation
     * strings must match the server.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/addOrUpdateDeviceUserInfo")
    Observable<NetResponse<Object>> addOrUpdateDeviceUserInfo(@Header(value = "Authorization") String token,
                                                              @Field(value = "userId") String userId,
                                                              @Field(value = "IMEI") String imei,
                                                              @Field(value = "name") String name,
                                                              @Field(value = "gender") String gender,
                                                              @Field(value = "phone") String phone,
                                                              @Field(value = "regionId") String regionid,
                                                              @Field(value = "address") String address,
                                                              @Field(value = "illness") String illness,
                                                              @Field(value = "height") String height,
                                                              @Field(value = "weight") String weight,
                                                              @Field(value = "birth") String birth,
                                                              @Field(value = "remark") String remark,
                                                              @Field(value = "idCard") String idcard
    );

    /**
     * Each RequestBody becomes one multipart part and keeps its own media type. The photo part
     * name carries the filename: Retrofit writes the part header as form-data; name="<value>", so
     * this value produces name="photo"; filename="android.png" followed by the quote Retrofit
     * appends. Every upload is therefore labelled android.png, whatever the real file is. A null
     * RequestBody leaves that part out.
     */
    @Multipart
    @POST(value = "/api/v1.0/addOrUpdateDeviceUserNickNameInfo")
    Observable<NetResponse<Object>> addOrUpdateDeviceUserNickNameInfo(
            @Header(value = "Authorization") String token,
            @Part(value = "userId") RequestBody userId,
            @Part(value = "IMEI") RequestBody imei,
            @Part(value = "nickname") RequestBody nickname,
            @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Form post with three keys. Note the key is "deviceId" here, while most device calls in this
     * interface send "IMEI" or "imei".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/addOrUpdateVoiceRemind")
    Observable<NetResponse<Object>> addOrUpdateVoiceRemind(@Header(value = "Authorization") String token,
                                                           @Field(value = "userId") String userId,
                                                           @Field(value = "deviceId") String deviceId,
                                                           @Field(value = "content") String content
    );


    /**
     * status is a primitive int, so it is always sent; 0 goes out as "0" and cannot be omitted the
     * way a null String can. The key is lowercase "userid", unlike the "userId" used by many other
     * calls, and the server sees exactly this casing.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/agreeorrefusebinding")
    Observable<NetResponse<Object>> agreeorrefusebinding(@Header(value = "Authorization") String token,
                                                         @Field(value = "userid") String userid,
                                                         @Field(value = "code") String code,
                                                         @Field(value = "status") int status
    );

    /**
     * Both keys are lowercase ("userid", "imei"). Keep this casing when editing, because form keys
     * are sent exactly as written.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/applybinding")
    Observable<NetResponse<Object>> applybinding(@Header(value = "Authorization") String token,
                                                 @Field(value = "userid") String userid,
                                                 @Field(value = "imei") String imei
    );

    /**
     * The only call whose payload is TestPhoneInfo. It sends the user id and the device identifier
     * under "userId" and "IMEI".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/Authentication")
    Observable<NetResponse<TestPhoneInfo>> authentication(@Header(value = "Authorization") String token,
                                                          @Field(value = "userId") String userId,
                                                          @Field(value = "IMEI") String imei
    );


    /**
     * The Java name bindDevice differs from the server path bindHardware. Search by path when
     * tracing server behaviour, and by method name when tracing callers. unbindHardware uses the
     * same two keys.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/bindHardware")
    Observable<NetResponse<Object>> bindDevice(@Header(value = "Authorization") String token,
                                               @Field(value = "userId") String userId,
                                               @Field(value = "IMEI") String imei
    );


    /**
     * Sends the current user, the device and the new user id. The keys mix casing ("userid",
     * "deviceid", "newUserid"), and each must stay as written.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/changeDeviceAdmin")
    Observable<NetResponse<Object>> changeDeviceAdmin(@Header(value = "Authorization") String token,
                                                      @Field(value = "userid") String userid,
                                                      @Field(value = "deviceid") String deviceid,
                                                      @Field(value = "newUserid") String newUserid
    );

    /**
     * The token travels as a form field named "token", not in the Authorization header, so nothing
     * header-based is attached to this request by the interface itself.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/changePassword")
    Observable<NetResponse<Object>> changePassword(@Field(value = "token") String token,
                                                   @Field(value = "password") String password
    );

    /**
     * Takes only the Authorization header and one "id" field. The reply payload is untyped
     * (Object).
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/changenoticestatus")
    Observable<NetResponse<Object>> changenoticestatus(@Header(value = "Authorization") String token,
                                                       @Field(value = "id") String id
    );

    /**
     * Sends no Authorization header, only "username", so it can be called before any token exists.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/checkUsername")
    Observable<NetResponse<Object>> checkUsername(
            @Field(value = "username") String username
    );

    /**
     * Sends "title", "content" and an "id" field beside the user id. A null id is omitted from the
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/createForum")
    Observable<NetResponse<Object>> createForum(@Header(value = "Authorization") String token,
                                                @Field(value = "userId") String userId,
                                                @Field(value = "title") String title,
                                                @Field(value = "content") String content,
                                                @Field(value = "id") String id
    );

    /**
     * A v1.3 endpoint. The int period is always present in the body, while a null orgid is
     * dropped.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/dataPeriod")
    Observable<NetResponse<Object>> dataPeriod(@Header(value = "Authorization") String token,
                                               @Field(value = "imei") String imei,
                                               @Field(value = "orgid") String orgid,
                                               @Field(value = "period") int period
    );


    /**
     * Identifies the post by "forumId" and the acting user by "userId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/deleteForum")
    Observable<NetResponse<Object>> deleteForum(@Header(value = "Authorization") String token,
                                                @Field(value = "userId") String userId,
                                                @Field(value = "forumId") String forumId
    );


    /**
     * Identifies the reply by the "frId" key together with "userId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/deleteForumReply")
    Observable<NetResponse<Object>> deleteForumReply(@Header(value = "Authorization") String token,
                                                     @Field(value = "userId") String userId,
                                                     @Field(value = "frId") String frId
    );

    /**
     * Posts to editFamilyTel, and the Java parameter name is sent under the key "name3". Only that
     * one name key and "userId" go in the body, unlike the three-name updateFamilyNumber calls
     * below.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/editFamilyTel")
    Observable<NetResponse<Object>> demo(@Header(value = "Authorization") String token,
                                         @Field(value = "userId") String userId,
                                         @Field(value = "name3") String name
    );

    /**
     * The payload is a list of NetAd, a type from the realm entry package, so the converter fills
     * those objects directly from the reply.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getAD")
    Observable<NetResponse<List<NetAd>>> getAdList(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId
    );


    /**
     * Paged request: page and size are ints and always sent, while a null search string is
     * omitted. The result list holds KCloudArticle objects.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getArticle")
    Observable<NetResponse<List<KCloudArticle>>> getArticle(@Header(value = "Authorization") String token,
                                                            @Field(value = "userId") String userId,
                                                            @Field(value = "search") String search,
                                                            @Field(value = "page") int page,
                                                            @Field(value = "size") int size

    );

    /**
     * A v1.4 endpoint. It takes an int type and the day as a String passed verbatim; no date
     * formatting happens here.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.4/getDataForDay")
    Observable<NetResponse<List<ResponseSignsDetail>>> getDataForDay(@Header(value = "Authorization") String token,
                                                                                 @Field(value = "userId") String userId,
                                                                                 @Field(value = "imei") String imei,
                                                                                 @Field(value = "type") int type,
                                                                                 @Field(value = "day") String day
    );

    /**
     * Reads under the path getDataPeriod but parses into ResponseLocationMode. It is the read side
     * of dataPeriod, which writes to the same v1.3 family.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getDataPeriod")
    Observable<NetResponse<ResponseLocationMode>> getDataPeriod(@Header(value = "Authorization") String token,
                                                                @Field(value = "imei") String imei
    );

    /**
     * Returns a single ResponseDevice. getDeviceList returns a list of the same type for a user
     * alone.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getDevice")
    Observable<NetResponse<ResponseDevice>> getDevice(@Header(value = "Authorization") String token,
                                                      @Field(value = "userId") String userId,
                                                      @Field(value = "imei") String imei
    );

    /**
     * Keyed only by lowercase "deviceid". It returns a list of ResponseDevice1, a different type
     * from getDevice's.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/DeviceBindingUser")
    Observable<NetResponse<List<ResponseDevice1>>> getDeviceBindingUser(@Header(value = "Authorization") String token,
                                                                        @Field(value = "deviceid") String deviceid
    );


    /**
     * The path getfunc is read into a list of ResponseDeviceFunc, keyed only by "imei".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getfunc")
    Observable<NetResponse<List<ResponseDeviceFunc>>> getDeviceFuncEnable(@Header(value = "Authorization") String token,
                                                                          @Field(value = "imei") String imei
    );


    /**
     * Needs only the user id. Each list element uses the same ResponseDevice type that getDevice
     * returns singly.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getDeviceList")
    Observable<NetResponse<List<ResponseDevice>>> getDeviceList(@Header(value = "Authorization") String token,
                                                       @Field(value = "userId") String userId);

    /**
     * The reply is one ResponseDeviceVoice. setDeviceVoice writes under the sibling path setvoice.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getvoice")
    Observable<NetResponse<ResponseDeviceVoice>> getDeviceVoice(@Header(value = "Authorization") String token,
                                                                @Field(value = "imei") String imei
    );


    /**
     * Reads from getSoundVolume into a list of ResponseVoice, keyed only by user. setSoundVolume
     * is the write counterpart.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getSoundVolume")
    Observable<NetResponse<List<ResponseVoice>>> getFamilySounds(@Header(value = "Authorization") String token,
                                                                 @Field(value = "userId") String userId);

    /**
     * Returns a list of ResponseTels for the user. queryFamilyNumbersWeb returns a single
     * ResponseTels for a device instead.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/queryFamilyNumber")
    Observable<NetResponse<List<ResponseTels>>> getFamilyTels(@Header(value = "Authorization") String token,
                                                              @Field(value = "userId") String userId);


    /**
     * A v1.4 path parsed into ResponseFence items. The device key is uppercase "IMEI", while
     * updateFenceV2 sends lowercase "imei".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.4/getFences")
    Observable<NetResponse<List<ResponseFence>>> getFenceListV2(@Header(value = "Authorization") String token,
                                                                @Field(value = "userId") String userId,
                                                                @Field(value = "IMEI") String imei
    );


    /**
     * Same paging shape as getArticle, but the user key here is lowercase "userid", whereas
     * createForum and deleteForum send "userId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getForum")
    Observable<NetResponse<List<AskDoctor>>> getForum(@Header(value = "Authorization") String token,
                                                      @Field(value = "userid") String userid,
                                                      @Field(value = "search") String search,
                                                      @Field(value = "page") int page,
                                                      @Field(value = "size") int size
    );


    /**
     * Paged replies for one post. No user id is sent, only forumId, page and size.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getForumReply")
    Observable<NetResponse<List<AskDoctorComment>>> getForumReply(@Header(value = "Authorization") String token,
                                                                  @Field(value = "forumId") String forumId,
                                                                  @Field(value = "page") int page,
                                                                  @Field(value = "size") int size
    );


    /**
     * Same request and payload shape as getAdList (user id in, NetAd list out), differing only in
     * path.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getKangCloudClub")
    Observable<NetResponse<List<NetAd>>> getKangCloudClub(@Header(value = "Authorization") String token,
                                                          @Field(value = "userId") String userId
    );


    /**
     * Returns a list of ResponseDeviceLocationInfo even though one device is named, so callers
     * handle zero or many entries.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getLocation")
    Observable<NetResponse<List<ResponseDeviceLocationInfo>>> getLocation(@Header(value = "Authorization") String token,
                                                                          @Field(value = "userId") String userId,
                                                                          @Field(value = "IMEI") String imei
    );


    /**
     * date is sent as text exactly as given, and the list holds ResponseMsg entries.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getMsgList")
    Observable<NetResponse<List<ResponseMsg>>> getMsgList(@Header(value = "Authorization") String token,
                                                          @Field(value = "userId") String userId,
                                                          @Field(value = "date") String date
    );

    /**
     * Sends no user id, only name, version and lang. A null in any of them drops that key.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getNoticeModel")
    Observable<NetResponse<List<MsgModel>>> getNoticeModel(@Header(value = "Authorization") String token,
                                                           @Field(value = "name") String name,
                                                           @Field(value = "version") String version,
                                                           @Field(value = "lang") String lang
    );


    /**
     * Looks up one order by "orderNo" and parses it into ResponseOrderDetail.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getOrder")
    Observable<NetResponse<ResponseOrderDetail>> getOrder(@Header(value = "Authorization") String token,
                                                          @Field(value = "orderNo") String orderNo
    );


    /**
     * Paged variant returning a list of the same ResponseOrderDetail type, keyed by lowercase
     * "userid".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getOrderAll")
    Observable<NetResponse<List<ResponseOrderDetail>>> getOrderAll(@Header(value = "Authorization") String token,
                                                                   @Field(value = "userid") String userid,
                                                                   @Field(value = "page") int page,
                                                                   @Field(value = "size") int size
    );


    @POST(value = "/api/v1.0/getPayStatus")
    Observable<NetResponse<List<ResponseRechargeType>>> getPayStatus(@Header(value = "Authorization") String token);

    /**
     * Same empty-body POST shape and payload type as getPayStatus, differing only in path.
     */
    @POST(value = "/api/v1.0/getRechargeAmount")
    Observable<NetResponse<List<ResponseRechargeType>>> getRechargeAmount(@Header(value = "Authorization") String token);

    /**
     * Also parses into the shared ResponseRechargeType list. The path alone tells the four
     * recharge lookups apart.
     */
    @POST(value = "/api/v1.0/getRechargeStatus")
    Observable<NetResponse<List<ResponseRechargeType>>> getRechargeStatus(@Header(value = "Authorization") String token);

    /**
     * Fourth empty-body POST of this group. All four reuse ResponseRechargeType, so each result
     * must be read in the light of which path produced it.
     */
    @POST(value = "/api/v1.0/getRechargeType")
    Observable<NetResponse<List<ResponseRechargeType>>> getRechargeType(@Header(value = "Authorization") String token);


    /**
     * The single key is "countryID", with that exact casing. The result is a list of
     * ResponseRegion.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getRegionDicList")
    Observable<NetResponse<List<ResponseRegion>>> getRegionDicList(@Header(value = "Authorization") String token,
                                                                                   @Field(value = "countryID") String countryID
    );


    /**
     * Sends no Authorization header. The payload is a plain String, and the converter must be able
     * to produce that from the reply.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getResetPasswordToken")
    Observable<NetResponse<String>> getResetPasswordToken(@Field(value = "username") String username,
                                                          @Field(value = "phoneNumber") String phoneNumber
    );


    /**
     * Read side of shieldPeriod, parsed into ResponseNotDisturb.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getShieldPeriod")
    Observable<NetResponse<ResponseNotDisturb>> getShieldPeriod(@Header(value = "Authorization") String token,
                                                                @Field(value = "imei") String imei
    );


    /**
     * Unlike the page/size calls above, the Java parameter order here is pageSize before
     * pageNumber. Both are ints, so swapping them at a call site compiles silently. The user key
     * is "accountId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getStepNumberHistory")
    Observable<NetResponse<List<ResponseStep1>>> getStepList(@Header(value = "Authorization") String token,
                                                             @Field(value = "accountId") String accountId,
                                                             @Field(value = "IMEI") String IMEI,
                                                             @Field(value = "pageSize") int pageSize,
                                                             @Field(value = "pageNumber") int pageNumber
    );


    /**
     * day is passed as a String unchanged. The result is a list of ResponseLocus, not
     * ResponseStep1.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getStepsByDate")
    Observable<NetResponse<List<ResponseLocus>>> getStepsByDate(@Header(value = "Authorization") String token,
                                                                @Field(value = "userId") String userId,
                                                                @Field(value = "IMEI") String imei,
                                                                @Field(value = "day") String day
    );


    /**
     * A v1.4 range query: beginDate and endDate are Strings sent verbatim and type is an int. The
     * parameter order matches the annotation order.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.4/getSteptForDays")
    Observable<NetResponse<List<ResponseSigns>>> getSteptForDays(@Header(value = "Authorization") String token,
                                                                                 @Field(value = "userId") String userId,
                                                                                 @Field(value = "imei") String imei,
                                                                                 @Field(value = "type") int type,
                                                                                 @Field(value = "beginDate") String beginDate,
                                                                                 @Field(value = "endDate") String endDate
    );


    /**
     * Keyed only by lowercase "userid". It returns a list of ResponseUnicomRNOrder.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getUnicomRealNameOrder")
    Observable<NetResponse<List<ResponseUnicomRNOrder>>> getUnicomRealNameOrder(@Header(value = "Authorization") String token,
                                                                                @Field(value = "userid") String userid
    );


    /**
     * Returns the single ResponseUserInfo for the given user id.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getUserInfo")
    Observable<NetResponse<ResponseUserInfo>> getUserInfo(@Header(value = "Authorization") String token,
                                                          @Field(value = "userId") String userId
    );


    /**
     * Read counterpart of addOrUpdateVoiceRemind, but keyed by user only, without a deviceId.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getVoiceRemind")
    Observable<NetResponse<List<ResponseRemind>>> getVoiceRemind(@Header(value = "Authorization") String token,
                                                                 @Field(value = "userId") String userId
    );


    /**
     * Returns one ResponseWhiteList object. settingWhiteListPhones writes to the sibling v1.3
     * path.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/getWhiteListPhones")
    Observable<NetResponse<ResponseWhiteList>> getWhiteListPhones(@Header(value = "Authorization") String token,
                                                                  @Field(value = "userId") String userId,
                                                                  @Field(value = "imei") String imei
    );


    /**
     * Parses the reply into NetWifi, from the v2 entity package.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getWifi")
    Observable<NetResponse<NetWifi>> getWifi(@Header(value = "Authorization") String token,
                                               @Field(value = "userId") String userId,
                                               @Field(value = "IMEI") String imei
    );

    /**
     * The payload is declared as Object, so no entity type is bound here and callers must inspect
     * whatever the converter produces.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getWifiList")
    Observable<NetResponse<Object>> getWifiList(@Header(value = "Authorization") String token,
                                                                 @Field(value = "userId") String userId,
                                                                 @Field(value = "IMEI") String imei
    );


    /**
     * Reads getWifis_new into ResponseWifiV3 items. updateWifiV2 and removeWifiV2 write to the
     * matching setHomeWifis_new and resetHomeWifis_new paths.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getWifis_new")
    Observable<NetResponse<List<ResponseWifiV3>>> getWifiListV2(@Header(value = "Authorization") String token,
                                                                @Field(value = "userId") String userId,
                                                                @Field(value = "IMEI") String imei
    );


    /**
     * The payload is a boxed Integer, so it can arrive as null when the reply carries no value.
     * Unbox it only after checking.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getbalancetoimei")
    Observable<NetResponse<Integer>> getbalancetoimei(@Header(value = "Authorization") String token,
                                                      @Field(value = "imei") String imei
    );


    /**
     * Looks up one ResponseIMEIInfo by lowercase "imei".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getimeiinfo")
    Observable<NetResponse<ResponseIMEIInfo>> getimeiinfo(@Header(value = "Authorization") String token,
                                                          @Field(value = "imei") String imei
    );


    /**
     * Takes an int type, always sent, and a String code, and returns one ResponseNotifyMsgInfo.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getnoticedesc")
    Observable<NetResponse<ResponseNotifyMsgInfo>> getnoticedesc(@Header(value = "Authorization") String token,
                                                                 @Field(value = "type") int type,
                                                                 @Field(value = "code") String code
    );

    /**
     * Paged list of ResponseNotifyMsg keyed by lowercase "userid". changenoticestatus acts on a
     * single entry by id.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getnoticetouser")
    Observable<NetResponse<List<ResponseNotifyMsg>>> getnoticetouser(@Header(value = "Authorization") String token,
                                                                     @Field(value = "userid") String userid,
                                                                     @Field(value = "page") int page,
                                                                     @Field(value = "size") int size
    );


    /**
     * The count comes back as an untyped Object, so its numeric form depends on the converter.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getnoticeunreadcount")
    Observable<NetResponse<Object>> getnoticeunreadcount(@Header(value = "Authorization") String token,
                                                         @Field(value = "userid") String userid
    );

    /**
     * Keyed by lowercase "userid", with an untyped Object payload.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/getrecord")
    Observable<NetResponse<Object>> getrecord(@Header(value = "Authorization") String token,
                                              @Field(value = "userid") String userid
    );


    /**
     * Sends both "forumId" and an "id". A null id is left out of the body.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/insertForumReply")
    Observable<NetResponse<Object>> insertForumReply(@Header(value = "Authorization") String token,
                                                     @Field(value = "userId") String userId,
                                                     @Field(value = "forumId") String forumId,
                                                     @Field(value = "id") String id,
                                                     @Field(value = "content") String content
    );

    /**
     * Needs no Authorization header. The credentials, client id, secret and grant_type all travel
     * as form fields.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/login")
    Observable<NetResponse<ResponseLogin>> login(@Field(value = "username") String username,
                                                 @Field(value = "password") String password,
                                                 @Field(value = "clientId") String clientId,
                                                 @Field(value = "secret") String secret,
                                                 @Field(value = "grant_type") String grant_type
    );


    /**
     * A v1.1 endpoint returning ResponseLoginAll rather than ResponseLogin. Null arguments, for
     * example an absent code or thirdAccountId, are omitted from the body.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.1/loginAll")
    Observable<NetResponse<ResponseLoginAll>> loginAll(@Field(value = "thirdAccountId") String thirdAccountId,
                                                       @Field(value = "username") String username,
                                                       @Field(value = "password") String password,
                                                       @Field(value = "code") String code,
                                                       @Field(value = "clientId") String clientId,
                                                       @Field(value = "secret") String secret,
                                                       @Field(value = "date") String date
    );

    /**
     * Same shape as login, but with "code" in place of "password".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/logincode")
    Observable<NetResponse<ResponseLogin>> logincode(@Field(value = "username") String username,
                                                     @Field(value = "code") String code,
                                                     @Field(value = "clientId") String clientId,
                                                     @Field(value = "secret") String secret,
                                                     @Field(value = "grant_type") String grant_type
    );

    /**
     * Both status and payType are primitive ints here, so they are always sent. recharge, by
     * contrast, takes payType as a String.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/orderUpdate")
    Observable<NetResponse<Object>> orderUpdate(@Header(value = "Authorization") String token,
                                                @Field(value = "orderNo") String orderNo,
                                                @Field(value = "status") int status,
                                                @Field(value = "serialNo") String serialNo,
                                                @Field(value = "payType") int payType
    );


    /**
     * Unauthenticated check whose payload is a boxed Boolean, so it may be null when the reply
     * lacks a value.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/phoneIfExists")
    Observable<NetResponse<Boolean>> phoneIfExists(@Field(value = "phoneNumber") String phoneNumber);


    /**
     * Sends only the user id and "IMEI" with the header. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/powerOff")
    Observable<NetResponse<Object>> powerOff(@Header(value = "Authorization") String token,
                                             @Field(value = "userId") String userId,
                                             @Field(value = "IMEI") String imei
    );


    /**
     * A GET whose path has no leading slash, so it resolves relative to the base URL's path. With
     * a base path of /svc/ the request goes to /svc/api/v1.3/..., while the slash-prefixed paths
     * elsewhere replace the base path. imei is appended to the query string, and a null value
     * leaves it out.
     */
    @GET(value = "api/v1.3/queryFamilyNumbersWeb")
    Observable<NetResponse<ResponseTels>> queryFamilyNumbersWeb(@Header(value = "Authorization") String token,
                                                                @Query(value = "imei") String imei);


    /**
     * Uses lowercase "imei", unlike getLocation's "IMEI". The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/queryLocation")
    Observable<NetResponse<Object>> queryLocation(@Header(value = "Authorization") String token,
                                                  @Field(value = "userId") String userId,
                                                  @Field(value = "imei") String imei
    );


    /**
     * The only user-scoped call here that sends no Authorization header. It returns
     * ResponseUpdateInfo.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/queryUpdateInfo")
    Observable<NetResponse<ResponseUpdateInfo>> queryUpdateInfo(@Field(value = "userId") String userId
    );


    /**
     * Sends "articleId" with "userId". The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/readArticle")
    Observable<NetResponse<Object>> readArticle(@Header(value = "Authorization") String token,
                                                @Field(value = "userId") String userId,
                                                @Field(value = "articleId") String articleId
    );


    /**
     * Same shape as readArticle, with "forumId" in place of "articleId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/readForum")
    Observable<NetResponse<Object>> readForum(@Header(value = "Authorization") String token,
                                              @Field(value = "userId") String userId,
                                              @Field(value = "forumId") String forumId
    );


    /**
     * Same shape again, keyed by "msgId".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/readMsg")
    Observable<NetResponse<Object>> readMsg(@Header(value = "Authorization") String token,
                                            @Field(value = "userId") String userId,
                                            @Field(value = "msgId") String msgId
    );


    /**
     * orderType is an int and always sent, while payType is a String here. The reply is parsed
     * into ResponseWechatPay.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/recharge")
    Observable<NetResponse<ResponseWechatPay>> recharge(@Header(value = "Authorization") String token,
                                                        @Field(value = "userid") String userid,
                                                        @Field(value = "imei") String imei,
                                                        @Field(value = "priceId") String priceId,
                                                        @Field(value = "orderType") int orderType,
                                                        @Field(value = "payType") String payType
    );


    /**
     * Returns a Retrofit Call instead of an Observable, so it can run blocking through execute()
     * or asynchronously through enqueue(). A Call runs once; a retry needs clone(). Keys are
     * snake_case, unlike login's "clientId"/"secret".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/refresh-token")
    Call<NetResponse<ResponseLogin>> refreshToken(@Field(value = "client_id") String client_id,
                                                  @Field(value = "client_secret") String client_secret,
                                                  @Field(value = "refresh_token") String refresh_token
    );

    /**
     * Hits the same refresh-token path as refreshToken with identical fields, but as an Observable
     * for reactive callers.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/refresh-token")
    Observable<NetResponse<ResponseLogin>> refreshToken2(@Field(value = "client_id") String client_id,
                                                  @Field(value = "client_secret") String client_secret,
                                                  @Field(value = "refresh_token") String refresh_token
    );


    /**
     * Multipart registration without a verification code. imageUrl and the photo file are separate
     * parts, and passing null for either omits that part. The photo part uses the same
     * filename-in-name header as addOrUpdateDeviceUserNickNameInfo.
     */
    @Multipart
    @POST(value = "/api/v1.0/register")
    Observable<NetResponse<Object>> register(@Part(value = "username") RequestBody userName,
                                             @Part(value = "password") RequestBody password,
                                             @Part(value = "phonenumber") RequestBody phoneNumber,
                                             @Part(value = "name") RequestBody name,
                                             @Part(value = "gender") RequestBody gender,
                                             @Part(value = "regionId") RequestBody regionId,
                                             @Part(value = "address") RequestBody address,
                                             @Part(value = "imageUrl") RequestBody imageUrl,
                                             @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Same parts as register plus a "code" part between phonenumber and name.
     */
    @Multipart
    @POST(value = "/api/v1.0/registerphone")
    Observable<NetResponse<Object>> registerphone(
            @Part(value = "username") RequestBody userName,
            @Part(value = "password") RequestBody password,
            @Part(value = "phonenumber") RequestBody phoneNumber,
            @Part(value = "code") RequestBody code,
            @Part(value = "name") RequestBody name,
            @Part(value = "gender") RequestBody gender,
            @Part(value = "regionId") RequestBody regionId,
            @Part(value = "address") RequestBody address,
            @Part(value = "imageUrl") RequestBody imageUrl,
            @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * v1.4 removal by "fenceId", with the device under uppercase "IMEI".
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.4/removeFences")
    Observable<NetResponse<Object>> removeFenceV2(@Header(value = "Authorization") String token,
                                                  @Field(value = "userId") String userId,
                                                  @Field(value = "IMEI") String imei,
                                                  @Field(value = "fenceId") String fenceId
    );


    /**
     * Java name removeWifiV2 maps to resetHomeWifis_new. The entry is named by "wifiid" alongside
     * the user id and IMEI.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/resetHomeWifis_new")
    Observable<NetResponse<Object>> removeWifiV2(@Header(value = "Authorization") String token,
                                                 @Field(value = "userId") String userId,
                                                 @Field(value = "IMEI") String IMEI,
                                                 @Field(value = "wifiid") String wifiid
    );


    /**
     * Identifies the network by "ssid" and "mac" rather than by a wifi id.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/resetHomeWifi")
    Observable<NetResponse<Object>> resetHomeWifi(@Header(value = "Authorization") String token,
                                                  @Field(value = "userId") String userId,
                                                  @Field(value = "IMEI") String IMEI,
                                                  @Field(value = "ssid") String ssid,
                                                  @Field(value = "mac") String mac
    );


    /**
     * Despite the path, it sends the full registration part set, identical to registerphone,
     * including the photo part.
     */
    @Multipart
    @POST(value = "/api/v1.0/resetpassword")
    Observable<NetResponse<Object>> resetpassword(
            @Part(value = "username") RequestBody userName,
            @Part(value = "password") RequestBody password,
            @Part(value = "phonenumber") RequestBody phoneNumber,
            @Part(value = "code") RequestBody code,
            @Part(value = "name") RequestBody name,
            @Part(value = "gender") RequestBody gender,
            @Part(value = "regionId") RequestBody regionId,
            @Part(value = "address") RequestBody address,
            @Part(value = "imageUrl") RequestBody imageUrl,
            @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Unauthenticated. The payload type is the raw NetResponse, so the inner payload has no
     * generic type and reads as whatever the converter yields. The phone number goes under
     * "mobile", and the int type is always sent.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.1/sendsms")
    Observable<NetResponse<NetResponse>> sendsms(
            @Field(value = "mobile") String phoneNumber,
            @Field(value = "type") int type
    );


    /**
     * The Java parameter imei is sent under the key "deviceId". Callers pass the device
     * identifier, and the server receives it as deviceId.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setDevicePhone")
    Observable<NetResponse<Object>> setDevicePhone(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId,
                                                   @Field(value = "deviceId") String imei,
                                                   @Field(value = "phone") String phone
    );


    /**
     * The key is plural "imeis" but carries a single String. Any packing of several identifiers
     * into it is the caller's job.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/setvoice")
    Observable<NetResponse<Object>> setDeviceVoice(@Header(value = "Authorization") String token,
                                                   @Field(value = "imeis") String imeis,
                                                   @Field(value = "voice") String voice
    );


    /**
     * Sends only "wifiAddress" with the user and device, and no network details.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setHomeAddress")
    Observable<NetResponse<Object>> setHomeAddress(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId,
                                                   @Field(value = "IMEI") String imei,
                                                   @Field(value = "wifiAddress") String wifiAddress
    );


    /**
     * Nine form fields. wifiList is one String, so any list must be serialized by the caller
     * before the call.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setHomeWifi")
    Observable<NetResponse<Object>> setHomeWifi(@Header(value = "Authorization") String token,
                                                @Field(value = "userId") String userId,
                                                @Field(value = "IMEI") String imei,
                                                @Field(value = "ecn") String ecn,
                                                @Field(value = "ssid") String ssid,
                                                @Field(value = "mac") String mac,
                                                @Field(value = "rssi") String rssi,
                                                @Field(value = "wifiAddress") String wifiAddress,
                                                @Field(value = "wifiList") String wifiList
    );


    /**
     * Same fields as setHomeWifi plus "password", on the separate setHomeWifi1 path.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setHomeWifi1")
    Observable<NetResponse<Object>> setHomeWifi1(@Header(value = "Authorization") String token,
                                                 @Field(value = "userId") String userId,
                                                 @Field(value = "IMEI") String imei,
                                                 @Field(value = "ecn") String ecn,
                                                 @Field(value = "ssid") String ssid,
                                                 @Field(value = "mac") String mac,
                                                 @Field(value = "rssi") String rssi,
                                                 @Field(value = "wifiAddress") String wifiAddress,
                                                 @Field(value = "wifiList") String wifiList,
                                                 @Field(value = "password") String password
    );


    /**
     * volume is sent as a String, not an int, so any number must be converted to text at the call
     * site.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setSoundVolume")
    Observable<NetResponse<Object>> setSoundVolume(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId,
                                                   @Field(value = "deviceId") String deviceId,
                                                   @Field(value = "volume") String volume
    );


    /**
     * Sends a single "wifi" String with the user and device.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setWifi")
    Observable<NetResponse<Object>> setWifi(@Header(value = "Authorization") String token,
                                            @Field(value = "userId") String userId,
                                            @Field(value = "IMEI") String imei,
                                            @Field(value = "wifi") String wifi
    );


    /**
     * A v1.1 call with eleven fields. The Java parameter mcountry goes out as "country". Any null
     * value, such as an absent apnsToken, is left out of the body.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.1/SettingAppInfo")
    Observable<NetResponse<Object>> settingAppInfo(@Header(value = "Authorization") String token,
                                                   @Field(value = "userid") String userid,
                                                   @Field(value = "imei") String imei,
                                                   @Field(value = "imsi") String imsi,
                                                   @Field(value = "mName") String mName,
                                                   @Field(value = "mtype") String mtype,
                                                   @Field(value = "number") String number,
                                                   @Field(value = "systemName") String systemName,
                                                   @Field(value = "systemVersion") String systemVersion,
                                                   @Field(value = "country") String mcountry,
                                                   @Field(value = "language") String language,
                                                   @Field(value = "apnsToken") String apnsToken
    );

    /**
     * phones is one String and status is an int that is always sent. The read side is
     * getWhiteListPhones.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/settingWhiteListPhones")
    Observable<NetResponse<Object>> settingWhiteListPhones(@Header(value = "Authorization") String token,
                                                           @Field(value = "userId") String userId,
                                                           @Field(value = "imei") String imei,
                                                           @Field(value = "phones") String phones,
                                                           @Field(value = "status") int status
    );


    /**
     * As in setDevicePhone, the imei parameter is sent under "deviceId". Point, radius and enabled
     * flag are all Strings formatted by the caller.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setupFence")
    Observable<NetResponse<Object>> setupFence(@Header(value = "Authorization") String token,
                                               @Field(value = "deviceId") String imei,
                                               @Field(value = "fencePoint") String fencePoint,
                                               @Field(value = "fenceRadius") String fenceRadius,
                                               @Field(value = "fenceEnabled") String fenceEnabled,
                                               @Field(value = "address") String address
    );


    /**
     * All three schedule values are primitive ints, so each is always present. getShieldPeriod
     * reads them back as ResponseNotDisturb.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.3/shieldPeriod")
    Observable<NetResponse<Object>> shieldPeriod(@Header(value = "Authorization") String token,
                                                 @Field(value = "imei") String imei,
                                                 @Field(value = "stopslot") int stopslot,
                                                 @Field(value = "starttime") int starttime,
                                                 @Field(value = "time") int time
    );


    /**
     * Unauthenticated. It sends the third-party id and type with username, password and client
     * credentials, and returns ResponseLogin.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/thirdPartyBindToUser")
    Observable<NetResponse<ResponseLogin>> thirdPartyBindToUser(@Field(value = "thirdPartyId") String thirdPartyId,
                                                                                 @Field(value = "thirdPartyType") String thirdPartyType,
                                                                                 @Field(value = "username") String username,
                                                                                 @Field(value = "password") String password,
                                                                                 @Field(value = "clientId") String clientId,
                                                                                 @Field(value = "secret") String secret,
                                                                                 @Field(value = "grant_type") String grant_type
    );

    /**
     * Same fields and payload type as thirdPartyBindToUser, on the ...WithToken path. No
     * Authorization header is attached.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/thirdPartyBindToUserWithToken")
    Observable<NetResponse<ResponseLogin>> thirdPartyBindToUserWithToken(@Field(value = "thirdPartyId") String thirdPartyId,
                                                                         @Field(value = "thirdPartyType") String thirdPartyType,
                                                                        @Field(value = "username") String username,
                                                                        @Field(value = "password") String password,
                                                                        @Field(value = "clientId") String clientId,
                                                                        @Field(value = "secret") String secret,
                                                                        @Field(value = "grant_type") String grant_type
    );

    /**
     * Multipart: registerphone's parts preceded by "thirdPartyId" and "thirdPartyType". A null
     * RequestBody omits its part.
     */
    @Multipart
    @POST(value = "/api/v1.0/thirdPhoneRegister")
    Observable<NetResponse<Object>> thirdPhoneRegister(@Part(value = "thirdPartyId") RequestBody thirdPartyId,
                                                       @Part(value = "thirdPartyType") RequestBody thirdPartyType,
                                                       @Part(value = "username") RequestBody userName,
                                                       @Part(value = "password") RequestBody password,
                                                       @Part(value = "phonenumber") RequestBody phoneNumber,
                                                       @Part(value = "code") RequestBody code,
                                                       @Part(value = "name") RequestBody name,
                                                       @Part(value = "gender") RequestBody gender,
                                                       @Part(value = "regionId") RequestBody regionId,
                                                       @Part(value = "address") RequestBody address,
                                                       @Part(value = "imageUrl") RequestBody imageUrl,
                                                       @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Like thirdPhoneRegister but without a "code" part, mirroring register.
     */
    @Multipart
    @POST(value = "/api/v1.0/thirdRegister")
    Observable<NetResponse<Object>> thirdRegister(@Part(value = "thirdPartyId") RequestBody thirdPartyId,
                                             @Part(value = "thirdPartyType") RequestBody thirdPartyType,
                                             @Part(value = "username") RequestBody userName,
                                             @Part(value = "password") RequestBody password,
                                             @Part(value = "phonenumber") RequestBody phoneNumber,
                                             @Part(value = "name") RequestBody name,
                                             @Part(value = "gender") RequestBody gender,
                                             @Part(value = "regionId") RequestBody regionId,
                                             @Part(value = "address") RequestBody address,
                                             @Part(value = "imageUrl") RequestBody imageUrl,
                                             @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Sends the third-party account id with client id, secret and grant_type, and no password.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/thirdlogin")
    Observable<NetResponse<ResponseLogin>> thirdlogin(@Field(value = "thirdAccountId") String thirdAccountId,
                                                      @Field(value = "clientId") String clientId,
                                                      @Field(value = "secret") String secret,
                                                      @Field(value = "grant_type") String grant_type
    );

    /**
     * Same keys as bindDevice ("userId", "IMEI"), on the unbind path.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/unbindHardware")
    Observable<NetResponse<Object>> unbindHardware(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId,
                                                   @Field(value = "IMEI") String imei
    );

    /**
     * Sends only "IMEI" with the header. The reply payload is untyped.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/updateAXBOS")
    Observable<NetResponse<Object>> updateAXBOS(@Header(value = "Authorization") String token,
                                                @Field(value = "IMEI") String imei
    );


    /**
     * A GET, so every value travels URL-encoded in the query string rather than in a body. A null
     * phone or name leaves that parameter out. The device key is "deviceId".
     */
    @GET(value = "/api/v1.0/updateFamilyNumber")
    Observable<NetResponse<Object>> updateFamilyNumber(@Header(value = "Authorization") String token,
                                                       @Query(value = "userId") String userId,
                                                       @Query(value = "deviceId") String deviceId,
                                                       @Query(value = "phone1") String phone1,
                                                       @Query(value = "phone2") String phone2,
                                                       @Query(value = "phone3") String phone3,
                                                       @Query(value = "name1") String name1,
                                                       @Query(value = "name2") String name2,
                                                       @Query(value = "name3") String name3
    );


    /**
     * Same parameter set as updateFamilyNumber on the v1.3 Web path, but the device key is "Imei"
     * with a capital I, and it is sent exactly as written.
     */
    @GET(value = "/api/v1.3/updateFamilyNumbersWeb")
    Observable<NetResponse<Object>> updateFamilyNumbersWeb(@Header(value = "Authorization") String token,
                                                           @Query(value = "userId") String userId,
                                                           @Query(value = "Imei") String imei,
                                                           @Query(value = "phone1") String phone1,
                                                           @Query(value = "phone2") String phone2,
                                                           @Query(value = "phone3") String phone3,
                                                           @Query(value = "name1") String name1,
                                                           @Query(value = "name2") String name2,
                                                           @Query(value = "name3") String name3
    );


    /**
     * Java name updateFenceV2 maps to setupFences. The key is lowercase "imei", while
     * getFenceListV2 and removeFenceV2 use "IMEI". fenceId comes before imei in the parameter
     * list.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.4/setupFences")
    Observable<NetResponse<Object>> updateFenceV2(@Header(value = "Authorization") String token,
                                                  @Field(value = "userId") String userId,
                                                  @Field(value = "fenceId") String fenceId,
                                                  @Field(value = "imei") String imei,
                                                  @Field(value = "fenceName") String fenceName,
                                                  @Field(value = "fencePoint") String fencePoint,
                                                  @Field(value = "fenceRadius") String fenceRadius,
                                                  @Field(value = "fenceEnabled") String fenceEnabled,
                                                  @Field(value = "addressTitle") String addressTitle,
                                                  @Field(value = "address") String address
    );

    /**
     * Sends name, gender, regionId and address as form fields. Nulls are omitted, so only the
     * non-null values reach the server.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/updateUserInfo")
    Observable<NetResponse<Object>> updateUserInfo(@Header(value = "Authorization") String token,
                                                   @Field(value = "userId") String userId,
                                                   @Field(value = "name") String name,
                                                   @Field(value = "gender") String gender,
                                                   @Field(value = "regionId") String regionId,
                                                   @Field(value = "address") String address
    );


    /**
     * The user id is a multipart RequestBody here, not a form field, and the photo part carries
     * the same android.png filename header as the other uploads.
     */
    @Multipart
    @POST(value = "/api/v1.0/updateUserPhoto")
    Observable<NetResponse<Object>> updateUserPhoto(@Header(value = "Authorization") String token,
                                                    @Part(value = "userId") RequestBody userId,
                                                    @Part(value = "photo\"; filename=\"android.png\" ") RequestBody file
    );


    /**
     * Same fields as setHomeWifi1 with "wifiid" first, on setHomeWifis_new. Several String
     * parameters sit side by side in a fixed order, so a swap at a call site compiles silently.
     */
    @FormUrlEncoded
    @POST(value = "/api/v1.0/setHomeWifis_new")
    Observable<NetResponse<Object>> updateWifiV2(@Header(value = "Authorization") String token,
                                                 @Field(value = "wifiid") String wifiid,
                                                 @Field(value = "userId") String userId,
                                                 @Field(value = "IMEI") String IMEI,
                                                 @Field(value = "ecn") String ecn,
                                                 @Field(value = "ssid") String ssid,
                                                 @Field(value = "mac") String mac,
                                                 @Field(value = "rssi") String rssi,
                                                 @Field(value = "wifiAddress") String wifiAddress,
                                                 @Field(value = "wifiList") String wifiList,
                                                 @Field(value = "password") String password
    );

}
