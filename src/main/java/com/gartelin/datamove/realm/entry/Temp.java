/*
 * Realm-persisted key/value row: key is the primary key, so each key maps to at most one stored
 * content string, and the static strings are class-level constants rather than columns.
 */
package com.gartelin.datamove.realm.entry;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Temp extends RealmObject {

    @PrimaryKey
    private String key; // 键
    private String content; // 内容

    /**
     * Being static, these strings belong to the class, not to any stored row.
     */
    @Ignore
    public static final String KEY_SYS_LANGUAGE = "sys_language";
    @Ignore
    public static final String KEY_DEVICE_UUID = "device_UUID";

    @Ignore
    public static final String KEY_TOKEN = "server_token";

    @Ignore
    public static final String KEY_REFRESH_TOKEN = "server_refresh_token";

    @Ignore
    public static final String KEY_KNOWN_TO_TAKE_PHOTO = "is_known_how_to_take_photo";

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
