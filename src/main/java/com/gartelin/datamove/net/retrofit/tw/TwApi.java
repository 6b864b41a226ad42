/*
 * Retrofit interface with a single form-encoded POST that sends a message to the numbers in
 * mphones. The Observable is returned without making the call; the request is sent on
 * subscription. The path starts with "/", so it resolves against the host root.
 */
package com.gartelin.datamove.net.retrofit.tw;

import com.gartelin.datamove.net.entry.NetResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface TwApi {

    @FormUrlEncoded
    @POST("/messagev3/directsmspost.asp")
    Observable<NetResponse<Object>> sendMsd(@Field(value = "apptype") String appType,
                                            @Field(value = "memberid") String memberId,
                                            @Field(value = "password") String password,
                                            @Field(value = "mphones") String mphones,
                                            @Field(value = "message") String message);

}
