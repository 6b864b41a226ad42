/*
 * Overwrites an existing User with profile data from a ResponseUserInfo and rebuilds its three
 * third-party account ids from the account list, returning the same User instance.
 */
package com.gartelin.datamove.convert;

import com.gartelin.datamove.net.entry.ResponseThirdParty;
import com.gartelin.datamove.net.entry.ResponseUserInfo;
import com.gartelin.datamove.realm.entry.User;

import java.util.List;

public class UserConverter {
    public static User applyUserInfo(User user, ResponseUserInfo p) {
        // Either argument being null returns null and leaves the user untouched.
        if(user==null||p==null)return null;
        user.setAccountId(p.getId());
        user.setImg(p.getPhoto());
        user.setLoginNo(p.getUsername());
        user.setName(p.getName());
        user.setGender(p.getGender());
        user.setRegionName(p.getProvince() + p.getCity());
        user.setAddress(p.getAddress());
        user.setPhone(p.getPhone());
        user.setRegionId(p.getRegionId());
        List<ResponseThirdParty> thirds = p.getThirdAccounts();
        // All three ids are cleared first, so a linked account missing from the new list ends up
        // null instead of keeping its old value.
        user.setThirdPartyQQId(null);
        user.setThirdPartySINAId(null);
        user.setThirdPartyWECHATId(null);
        if (thirds != null) {
            for (ResponseThirdParty account : thirds) {
                // Type 1 fills the QQ id, 2 the WeChat id and 3 the Sina id; any other type is
                // ignored, and if a type repeats, the last entry in the list wins.
                switch (account.getThirdPartyType()) {
                    case 1:
                        user.setThirdPartyQQId(account.getThirdId());
                        break;
                    case 2:
                        user.setThirdPartyWECHATId(account.getThirdId());
                        break;
                    case 3:
                        user.setThirdPartySINAId(account.getThirdId());
                        break;
                }
            }
        }
        return user;
    }
}
