/*
 * Login reply grouping the authorization tokens, a list of devices and the user's profile; each
 * part has its own getter and is null if never filled.
 */
package com.gartelin.datamove.net.entry;

import java.util.List;

/**
 * 登录返回: 授权信息, 设备列表, 用户信息
 */
public class ResponseLoginAll {
    private AuthorizationModel authorizationModel;
    private List<ResponseDevice> deviceListModel2;
    private ResponseUserInfo userInfoModel;

    public AuthorizationModel getAuthorizationModel() {
        return authorizationModel;
    }

    public List<ResponseDevice> getDeviceListModel2() {
        return deviceListModel2;
    }

    public ResponseUserInfo getUserInfoModel() {
        return userInfoModel;
    }

    /**
     * Static nested, so it needs no enclosing instance; besides both tokens it carries the account
     * id.
     */
    public static class AuthorizationModel {
        private String access_token;
        private String refresh_token;
        private String accountID;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public String getAccountID() {
            return accountID;
        }
    }
}
