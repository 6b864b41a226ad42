/*
 * Realm-stored profile holding the logged-in account id under a single primary key value.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RProfile extends RealmObject {

    @PrimaryKey
    private String constId; // 固定值, 只保留一条
    private String accountId; // 当前登录账号

    /**
     * Returns null until setAccountId has been called on this instance.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConstId(String constId) {
        this.constId = constId;
    }
}
