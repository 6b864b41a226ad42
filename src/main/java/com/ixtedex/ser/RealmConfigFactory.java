/*
 * Builds the Realm configuration for the app's local database, declaring schema version 67 and an
 * inline migration that upgrades older files one step at a time. Realm hands migrate the file's
 * stored version, which is copied into a local counter. A chain of blocks follows, each guarded by
 * an exact equality test on the counter and each ending by incrementing it, so a file at version N
 * passes through every block from N to 66 in ascending order. Blocks add, remove or create classes
 * and fields through the dynamic schema API, and a few also rewrite or delete stored objects.
 * Later blocks use classes and fields made by earlier ones, so the order of the blocks matters.
 */
package com.ixtedex.ser;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Description:
 * 创建RealmConfig对象
 */
public class RealmConfigFactory {

    /**
     * Returns a new configuration on every call and does not open the database itself. Realm
     * compares the schemaVersion set here with the version stored in the file and runs the
     * migration only when the file's version is lower.
     */
    public static RealmConfiguration createRealmConfiguration(Context context) {
        // The builder sets only the schema version and the migration. The file name and all other
        // options keep Realm's defaults. The value 67 is one more than the last guarded block
        // (66), so a fully migrated file ends at exactly the declared version.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(67)
                .migration(new RealmMigration() {
                    // Runs against a DynamicRealm, so every class and field is addressed by a
                    // string name and not by a model class. A name that differs from the model,
                    // even only in letter case, is not caught at compile time.
                    @Override
                    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

                        // All the blocks share this single schema handle, so a change made by an
                        // earlier block in the same call is visible to the later ones. For
                        // example, DeviceWifi is created at step 12 and then extended at step 34.
                        RealmSchema schema = realm.getSchema();

                        // The counter is checked block by block with exact equality and
                        // incremented at the end of each block, so the sequence of ifs works as a
                        // ladder. For example, a file stored at version 64 skips every block up to
                        // 63, then runs the blocks for 64, 65 and 66, and leaves the counter at
                        // 67.
                        long version = oldVersion;

                        /**
                         *  将timestamp字段添加到Step表中
                         */
                        if (version == 0) {
                            // Adding a primitive long column gives every existing Step object the
                            // value 0 until the transform below overwrites it.
                            RealmObjectSchema stepSchema = schema.get("Step");
                            stepSchema.addField("timestamp", long.class);
                            // transform visits each existing Step object once and derives the new
                            // timestamp from the string field date on the same object. Step
                            // objects saved after this migration are not touched here.
                            stepSchema.transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    // The pattern reads a four-digit year, a two-digit month and a
                                    // two-digit day separated by hyphens. SimpleDateFormat parses
                                    // in the device's default time zone, so the result is midnight
                                    // at the start of that day in that zone. parse(String) ignores
                                    // any text after the matched date.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                    try {
                                        // getTime gives milliseconds since the Unix epoch, which
                                        // fits the long column added above.
                                        obj.set("timestamp", sdf.parse(obj.getString("date")).getTime());
                                    } catch (ParseException e) {
                                        // If a date string can't be parsed, that object's
                                        // timestamp stays at 0. The stack trace is printed and the
                                        // transform carries on with the next Step object, so one
                                        // bad value does not stop the migration.
                                        e.printStackTrace();
                                    }
                                }
                            });
                            version++;
                        }

                        /**
                         *   将editTelsTime，editSoundTime，editRemindTime字段由User表转移到Device表中
                         */
                        if (version == 1) {
                            // Removing a field deletes the values stored in it. The three long
                            // columns added to Device below start at 0 on every device, so the old
                            // per-user values are not carried over.
                            RealmObjectSchema userSchema = schema.get("User");
                            userSchema.removeField("editTelsTime");
                            userSchema.removeField("editSoundTime");
                            userSchema.removeField("editRemindTime");

                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("editTelsTime", long.class);
                            deviceSchema.addField("editSoundTime", long.class);
                            deviceSchema.addField("editRemindTime", long.class);
                            version++;
                        }

                        /**
                         *   Device中增加推送信息和消息接收的开关设置
                         */
                        if (version == 2) {
                            // The four new int columns would start at 0 on existing devices. The
                            // transform below then sets all four to 1 on every Device present at
                            // this step. Devices created later get whatever value the app writes.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("newMsgEnable", int.class);
                            deviceSchema.addField("shortMsgEnable", int.class);
                            deviceSchema.addField("voiceEnable", int.class);
                            deviceSchema.addField("shakeEnable", int.class);
                            deviceSchema.transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("newMsgEnable", 1);
                                    obj.set("shortMsgEnable", 1);
                                    obj.set("voiceEnable", 1);
                                    obj.set("shakeEnable", 1);
                                }
                            });
                            version++;
                        }

                        /**
                         * Device中增加电子围栏的提示
                         */
                        if (version == 3) {
                            // No transform follows this addition, so every existing device gets
                            // false, the starting value of a primitive boolean column.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("isUserKnowDeviceOutOfFence", boolean.class);
                            version++;
                        }


                        /**
                         * 增加获取验证码的时间
                         * User
                         */
                        if (version == 4) {
                            // Despite its name, the variable deviceSchema holds the User class
                            // here. The new long column is 0 on every existing user.
                            RealmObjectSchema deviceSchema = schema.get("User");
                            deviceSchema.addField("lastGetVCodeTime", long.class);
                            version++;
                        }

                        /**
                         * 在缓存消息的时候增加 设备回设备离围栏的标识  backToFence
                         * AlarmMsg
                         */
                        if (version == 5) {
                            // The new primitive boolean would start as false on existing messages.
                            RealmObjectSchema alarmMsgSchema = schema.get("AlarmMsg");
                            alarmMsgSchema.addField("backToFence", boolean.class);
                            // The transform marks every AlarmMsg already stored at this step as
                            // true. Only messages written after the migration depend on the value
                            // the app sets.
                            alarmMsgSchema.transform(new RealmObjectSchema.Function() {
                                @Override
                                public void apply(DynamicRealmObject obj) {
                                    obj.set("backToFence", true);
                                }
                            });
                            version++;
                        }

                        /**
                         * 增加低电量离线提醒标志  isUserKnowDeviceLowPower
                         * Device
                         */
                        if (version == 6) {
                            // Existing devices get false for the new flag, because no transform
                            // follows this addition.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("isUserKnowDeviceLowPower", boolean.class);
                            version++;
                        }

                        /**
                         * 增加版本更新升级
                         * User
                         */
                        if (version == 7) {
                            // The variable name refers to devices, but this block extends User. On
                            // existing users the int and long columns start at 0 and the String
                            // columns start as null.
                            RealmObjectSchema deviceSchema = schema.get("User");
                            deviceSchema.addField("versionCode", int.class);
                            deviceSchema.addField("versionName", String.class);
                            deviceSchema.addField("level", int.class);
                            deviceSchema.addField("apkSize", long.class);
                            deviceSchema.addField("apkUrl", String.class);
                            deviceSchema.addField("versionDesc", String.class);
                            deviceSchema.addField("timeStamp", long.class);
                            version++;
                        }

                        /**
                         * 第三方登录授权
                         * User
                         */
                        if (version == 8) {
                            // This block also works on User despite the variable's name. The new
                            // String column is null on every existing user.
                            RealmObjectSchema deviceSchema = schema.get("User");
                            deviceSchema.addField("thirdPartyId", String.class);
                            version++;
                        }


                        /**
                         * 第三方登录类型
                         * User
                         */
                        if (version == 9) {
                            // The int column thirdPartyType starts at 0 on existing users, because
                            // no transform follows.
                            RealmObjectSchema deviceSchema = schema.get("User");
                            deviceSchema.addField("thirdPartyType", int.class);
                            version++;
                        }

                        /**
                         * 第三方登录
                         * User
                         */
                        if (version == 10) {
                            // These three nullable String columns start as null on existing users.
                            // They sit beside the single thirdPartyId column added at step 8 and
                            // do not replace it.
                            RealmObjectSchema deviceSchema = schema.get("User");
                            deviceSchema.addField("thirdPartyQQId", String.class);
                            deviceSchema.addField("thirdPartyWECHATId", String.class);
                            deviceSchema.addField("thirdPartySINAId", String.class);
                            version++;
                        }

                        /**
                         * 设备的onLine删除
                         * Device
                         */
                        if (version == 11) {
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            // Removing onLine discards its stored values. Field names are
                            // case-sensitive, so this column is separate from the int column
                            // online that step 46 adds to Device.
                            deviceSchema.removeField("onLine");
                            version++;
                        }

                        /**
                         * wifi定位指纹
                         * Device
                         */
                        if (version == 12) {
                            // DeviceWifi is created here without a primary key, so duplicate
                            // entries are allowed until step 42 deletes its objects and makes mac
                            // the key. All four fields, rssi included, are Strings.
                            RealmObjectSchema deviceWfSchema = schema.create("DeviceWifi")
                                    .addField("ecn", String.class)
                                    .addField("ssid", String.class)
                                    .addField("mac", String.class)
                                    .addField("rssi", String.class);

                            // The list field needs the DeviceWifi schema object created just
                            // above, so the class has to be created first. Every existing Device
                            // starts with an empty wifiList.
                            schema.get("Device")
                                    .addRealmListField("wifiList", deviceWfSchema);
                            version++;
                        }

                        /**
                         * 添加更新相关
                         * Device
                         */
                        if (version == 13) {
                            // The three new long columns start at 0 on every existing device.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("getWifiListTime", long.class);
                            deviceSchema.addField("setHomeWifiTime", long.class);
                            deviceSchema.addField("powerOffTime", long.class);
                            version++;
                        }

                        /**
                         * 返回设备的省电状态
                         * Device
                         */
                        if (version == 14) {
                            // isPowerOff starts as false on existing devices, because no transform
                            // follows.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("isPowerOff", boolean.class);
                            version++;
                        }

                        /**
                         * 当前设备的mac和ssid
                         * Device
                         */
                        if (version == 15) {
                            // The two String columns start as null on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("wifiMac", String.class);
                            deviceSchema.addField("wifiSsid", String.class);
                            version++;
                        }

                        /**
                         * 铃声提示音
                         * Device
                         */
                        if (version == 16) {
                            // tempAlarmVolume starts at 0 on existing devices. No default volume
                            // is written here.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("tempAlarmVolume", int.class);
                            version++;
                        }


                        /**
                         * 当前临时设备的mac和ssid
                         * Device
                         */
                        if (version == 17) {
                            // These String columns start as null on existing devices. Step 18
                            // removes them and adds them again.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("tempWifiMac", String.class);
                            deviceSchema.addField("tempWifiSsid", String.class);
                            version++;
                        }


                        /**
                         * 当前临时设备的mac和ssid
                         * Device
                         */
                        if (version == 18) {
                            // Removing the two fields and adding them back under the same names
                            // discards every value stored since step 17. After this step both
                            // columns are null on all existing devices. The remove calls need the
                            // fields that step 17 created.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.removeField("tempWifiMac");
                            deviceSchema.removeField("tempWifiSsid");
                            deviceSchema.addField("tempWifiMac", String.class);
                            deviceSchema.addField("tempWifiSsid", String.class);
                            version++;
                        }

                        /**
                         * 当前WIFI的address及临时address
                         * Device
                         */
                        if (version == 19) {
                            // wifiAddress and tempWifiAddress start as null on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("wifiAddress", String.class);
                            deviceSchema.addField("tempWifiAddress", String.class);
                            version++;
                        }

                        /**
                         * 闹钟获取的数据
                         * VoiceRemind
                         */
                        if (version == 20) {
                            // The variable name tempVrSchema refers to the VoiceRemind class. On
                            // existing reminders the three int columns start at 0 and the four
                            // String columns start as null.
                            RealmObjectSchema tempVrSchema = schema.get("VoiceRemind");
                            tempVrSchema.addField("tempHour", int.class);
                            tempVrSchema.addField("tempMinute", int.class);
                            tempVrSchema.addField("tempOpen", int.class);
                            tempVrSchema.addField("tempRepeatId", String.class);
                            tempVrSchema.addField("tempVoiceId", String.class);
                            tempVrSchema.addField("tempRepeatName", String.class);
                            tempVrSchema.addField("tempVoiceName", String.class);
                            version++;
                        }

                        /**
                         * 增加铃声循环次数和间隔
                         * VoiceRemind
                         */
                        if (version == 21) {
                            // ringCount and ringSpace start at 0 on existing VoiceRemind objects.
                            // No default count or interval is written here.
                            RealmObjectSchema tempVrSchema = schema.get("VoiceRemind");
                            tempVrSchema.addField("ringCount", int.class);
                            tempVrSchema.addField("ringSpace", int.class);
                            version++;
                        }

                        /**
                         * 消息通知表
                         * NotifyMsg
                         */
                        if (version == 22) {
                            // NotifyMsg is created empty, with the String field id as its primary
                            // key, so each stored notification needs a distinct id. Steps 23, 24
                            // and 45 add more fields to this class.
                            RealmObjectSchema notifyMsg = schema.create("NotifyMsg")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("cardId", String.class)
                                    .addField("imei", String.class)
                                    .addField("type", int.class)
                                    .addField("message", String.class)
                                    .addField("sendTime", long.class)
                                    .addField("recTime", long.class)
                                    .addField("status", int.class)
                                    .addField("sendUserId", String.class)
                                    .addField("recUserId", String.class)
                                    .addField("toUserOrDevice", int.class);
                            version++;
                        }

                        /**
                         * 默认显示的昵称处理
                         * NotifyMsg
                         */
                        if (version == 23) {
                            // The variable tempVrSchema holds NotifyMsg here. The three String
                            // columns start as null on notifications saved before this step.
                            RealmObjectSchema tempVrSchema = schema.get("NotifyMsg");
                            tempVrSchema.addField("loginName", String.class);
                            tempVrSchema.addField("name", String.class);
                            tempVrSchema.addField("head", String.class);
                            version++;
                        }


                        /**
                         * 默认显示的昵称处理
                         * NotifyMsg
                         */
                        if (version == 24) {
                            // targetId is added as a nullable String and starts as null on
                            // existing notifications.
                            RealmObjectSchema notifyMsg = schema.get("NotifyMsg");
                            notifyMsg.addField("targetId", String.class);
                            version++;
                        }

                        /**
                         * 增加从属设备字段
                         * Device
                         */
                        if (version == 25) {
                            // belongs is a nullable String and starts as null on every existing
                            // device.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("belongs", String.class);
                            version++;
                        }

                        /**
                         * 订单表
                         * Order
                         */
                        if (version == 26) {
                            // Order is created empty and keyed by the String id. Note that
                            // orderAmount is stored as a float while actualAmount is stored as a
                            // String.
                            RealmObjectSchema orderSchema = schema.create("Order")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("orderTime", long.class)
                                    .addField("orderNo", String.class)
                                    .addField("orderName", String.class)
                                    .addField("orderAmount", float.class)
                                    .addField("orderType", int.class)
                                    .addField("payType", int.class)
                                    .addField("payTime", long.class)
                                    .addField("paySerialNo", String.class)
                                    .addField("orderStatus", int.class)
                                    .addField("payUserId", String.class)
                                    .addField("deviceId", String.class)
                                    .addField("actualAmount", String.class);
                            version++;
                        }

                        /**
                         * 固件升级
                         * Device
                         */
                        if (version == 27) {
                            // The int column named update starts at 0 on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("update", int.class);
                            version++;
                        }

                        /**
                         * 设备SIM卡
                         * Device
                         */
                        if (version == 28) {
                            // simType is a String and starts as null on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("simType", String.class);
                            version++;
                        }


                        /**
                         * 设备sn码
                         * Device
                         */
                        if (version == 29) {
                            // deviceSn starts as null on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("deviceSn", String.class);
                            version++;
                        }

                        /**
                         * 消息类型模板
                         * MsgModel
                         */
                        if (version == 30) {
                            // MsgModel is created empty, keyed by id, with every field a String.
                            // Field names are stored exactly as written here, including stratTime,
                            // so model code has to use the same spelling.
                            RealmObjectSchema orderSchema = schema.create("MsgModel")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("name", String.class)
                                    .addField("nameDesc", String.class)
                                    .addField("sendMethods", String.class)
                                    .addField("sendObject", String.class)
                                    .addField("variables", String.class)
                                    .addField("version", String.class)
                                    .addField("lang", String.class)
                                    .addField("parameter", String.class)
                                    .addField("para", String.class)
                                    .addField("stratTime", String.class)
                                    .addField("endTime", String.class);
                            version++;
                        }


                        /**
                         * 消息历史删除
                         * AlarmMsg
                         */
                        if (version == 31) {
                            // The variable orderSchema holds AlarmMsg here. The boolean delete
                            // starts as false on every existing message.
                            RealmObjectSchema orderSchema = schema.get("AlarmMsg");
                            orderSchema.addField("delete", boolean.class);
                            version++;
                        }

                        /**
                         * 轨迹缓存
                         * ResponseLocus
                         */
                        if (version == 32) {
                            // ResponseLocus is keyed by the long field date, so two records with
                            // the same date value can't coexist. lat and lng are doubles, while
                            // step 66 later adds x and y to this class as Strings.
                            RealmObjectSchema orderSchema = schema.create("ResponseLocus")
                                    .addField("date", long.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("day_steps", String.class)
                                    .addField("location", String.class)
                                    .addField("address", String.class)
                                    .addField("isGps", int.class)
                                    .addField("fallinf", int.class)
                                    .addField("lat", double.class)
                                    .addField("lng", double.class)
                                    .addField("saveLocalTime", long.class)
                                    .addField("recordId", String.class)
                                    .addField("deviceId", String.class);
                            version++;
                        }


                        /**
                         * 设备类型
                         * Device
                         */
                        if (version == 33) {
                            // The int column type starts at 0 on existing devices.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addField("type", int.class);
                            version++;
                        }


                        /**
                         * bssid对应的密码
                         * DeviceWifi
                         */
                        if (version == 34) {
                            // This block relies on the DeviceWifi class from step 12. The new
                            // address and password columns are null on entries already stored.
                            RealmObjectSchema deviceWfSchema = schema.get("DeviceWifi");
                            deviceWfSchema.addField("address", String.class);
                            deviceWfSchema.addField("password", String.class);
                            version++;
                        }

                        /**
                         * 个人中心广告网址
                         * NetAd
                         */
                        if (version == 35) {

                            // NetAd is created without a primary key, so identical ads can be
                            // stored more than once.
                            RealmObjectSchema netAdSchema = schema.create("NetAd")
                                    .addField("id", String.class)
                                    .addField("title", String.class)
                                    .addField("imgUrl", String.class)
                                    .addField("url", String.class);


                            // The new list links each User to NetAd objects. Every existing user
                            // starts with an empty netAdList.
                            schema.get("User").addRealmListField("netAdList", netAdSchema);

                            version++;
                        }


                        /**
                         * 添加已连接wifi列表路由信息
                         * Device
                         */
                        if (version == 36) {
                            // This second list on Device points to the same DeviceWifi class as
                            // wifiList, so a single DeviceWifi object can appear in both lists.
                            // Step 42 removes both list fields.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.addRealmListField("connectedWifiList", schema.get("DeviceWifi"));
                            version++;
                        }


                        /**
                         * 添加个人中心广告的拉取tiem
                         * NetAd
                         */
                        if (version == 37) {
                            // syncTime starts at 0 and userId starts as null on ads stored before
                            // this step.
                            RealmObjectSchema netAdSchema = schema.get("NetAd")
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class);
                            version++;
                        }


                        /**
                         * 设备指令拉取tiem
                         * Device
                         */
                        if (version == 38) {
                            // Device gets its own syncTime column, which starts at 0 on existing
                            // devices.
                            RealmObjectSchema netAdSchema = schema.get("Device")
                                    .addField("syncTime", long.class);
                            version++;
                        }


                        /**
                         * 设备电话
                         * Device
                         */
                        if (version == 39) {
                            // telsEditFlog is stored under exactly this spelling and starts as
                            // false on existing devices.
                            RealmObjectSchema netAdSchema = schema.get("Device")
                                    .addField("telsEditFlog", boolean.class);
                            version++;
                        }

                        /**
                         * 可修改电话编号
                         * Device
                         */
                        if (version == 40) {
                            // All three booleans start as false on every existing device, because
                            // no transform follows.
                            RealmObjectSchema netAdSchema = schema.get("Device")
                                    .addField("tels1Editable", boolean.class)
                                    .addField("tels2Editable", boolean.class)
                                    .addField("tels3Editable", boolean.class);
                            version++;
                        }

                        /**
                         * 家庭wifi
                         * HomeWifi
                         */
                        if (version == 41) {
                            // HomeWifi is a standalone class keyed by the String id. No list field
                            // on Device or User links to it; its rows carry userId and deviceId
                            // strings instead.
                            RealmObjectSchema homeWifiSchema = schema.create("HomeWifi")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("ecn", String.class)
                                    .addField("ssid", String.class)
                                    .addField("mac", String.class)
                                    .addField("rssi", int.class)
                                    .addField("wifiAddress", String.class)
                                    .addField("wifiList", String.class)
                                    .addField("password", String.class)
                                    .addField("longi", float.class)
                                    .addField("lati", float.class)
                                    .addField("radius", int.class)
                                    .addField("updateTime", long.class)
                                    .addField("atHome", int.class)
                                    .addField("homeTime", long.class)
                                    .addField("enabled", int.class)
                                    .addField("longitude", float.class)
                                    .addField("latitude", float.class)
                                    .addField("status", int.class)
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class)
                                    .addField("deviceId", String.class);
                            version++;
                        }

                        /**
                         * 设备wifi指纹列表调整
                         * Device
                         */
                        if (version == 42) {

                            // Every DeviceWifi object is deleted before addPrimaryKey, because
                            // making mac the key requires the stored values to be unique. With the
                            // table empty, the key can be added whatever the old rows held. The
                            // deletion also empties the wifiList and connectedWifiList links
                            // before those fields are removed below.
                            realm.where("DeviceWifi").findAll().deleteAllFromRealm();

                            // addPrimaryKey turns the existing mac field into the key, so after
                            // this step each mac value can appear only once. The new fields
                            // syncTime, userId and deviceId give each row its own owner fields.
                            RealmObjectSchema deviceWfSchema = schema.get("DeviceWifi")
                                    .addPrimaryKey("mac")
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class)
                                    .addField("deviceId", String.class);

                            // Both list fields are dropped, so from here on Device holds no links
                            // to DeviceWifi. The DeviceWifi class itself remains.
                            RealmObjectSchema deviceSchema = schema.get("Device");
                            deviceSchema.removeField("connectedWifiList");
                            deviceSchema.removeField("wifiList");
                            version++;
                        }

                        /**
                         * 电子围栏配置
                         * DeviceFence
                         */
                        if (version == 43) {
                            // DeviceFence is created empty and keyed by id. Here lat and lng are
                            // floats, while other classes store coordinates as doubles. status is
                            // a String while syncStatus is an int.
                            RealmObjectSchema deviceFenceSchema = schema.create("DeviceFence")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("lat", float.class)
                                    .addField("lng", float.class)
                                    .addField("radius", int.class)
                                    .addField("enabled", boolean.class)
                                    .addField("address", String.class)
                                    .addField("createTime", long.class)
                                    .addField("updateTime", long.class)
                                    .addField("remark", String.class)
                                    .addField("status", String.class)
                                    .addField("syncStatus", int.class)
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class)
                                    .addField("deviceId", String.class);
                            version++;
                        }


                        /**
                         * 电子围栏配置
                         * DeviceFence
                         */
                        if (version == 44) {
                            // name and addressTitle start as null on fences stored before this
                            // step.
                            RealmObjectSchema deviceFenceSchema = schema.get("DeviceFence")
                                    .addField("name", String.class)
                                    .addField("addressTitle", String.class);
                            version++;
                        }


                        /**
                         * 消息拉取
                         * NotifyMsg
                         */
                        if (version == 45) {
                            // NotifyMsg gets syncTime, which starts at 0, and userId, which starts
                            // as null.
                            RealmObjectSchema notifyMsg = schema.get("NotifyMsg")
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class);
                            version++;
                        }

                        /**
                         * 设备配置响应参数
                         * Device
                         */
                        if (version == 46) {
                            // On existing devices online and versionName are ints that start at 0,
                            // while the four health-related columns are Strings that start as
                            // null. Device's versionName is an int, unlike User's versionName,
                            // which is a String.
                            RealmObjectSchema deviceSchema = schema.get("Device")
                                    .addField("online", int.class)
                                    .addField("versionName", int.class)
                                    .addField("heat", String.class)
                                    .addField("heart", String.class)
                                    .addField("breath", String.class)
                                    .addField("activity", String.class);
                            version++;
                        }


                        /**
                         * 白名单开关
                         * Device
                         */
                        if (version == 47) {
                            // whiteListEnable starts at 0 and whiteList starts as null on existing
                            // devices.
                            RealmObjectSchema deviceSchema = schema.get("Device")
                                    .addField("whiteListEnable", int.class)
                                    .addField("whiteList", String.class);
                            version++;
                        }


                        /**
                         * App升级信息
                         * ResponseUpdateInfo
                         */
                        if (version == 48) {
                            // ResponseUpdateInfo is keyed by an int id. It repeats the columns
                            // added to User at step 7 and adds one more, androidMin.
                            RealmObjectSchema rspUpdateInfo = schema.create("ResponseUpdateInfo")
                                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("versionCode", int.class)
                                    .addField("versionName", String.class)
                                    .addField("level", int.class)
                                    .addField("apkSize", long.class)
                                    .addField("apkUrl", String.class)
                                    .addField("versionDesc", String.class)
                                    .addField("timeStamp", long.class)
                                    .addField("androidMin", int.class);

                            version++;
                        }


                        /**
                         * 健康数据周报
                         * DeviceWeekSigns
                         */
                        if (version == 49) {
                            // DeviceWeekSigns is keyed by a String id. min, max and total are
                            // floats, while days is kept as a String.
                            RealmObjectSchema rspWs = schema.create("DeviceWeekSigns")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("date", long.class)
                                    .addField("days", String.class)
                                    .addField("type", int.class)
                                    .addField("min", float.class)
                                    .addField("max", float.class)
                                    .addField("total", float.class)
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class)
                                    .addField("deviceId", String.class);
                            version++;
                        }


                        /**
                         * 健康数据日表
                         * DeviceDaySigns
                         */
                        if (version == 50) {
                            // DeviceDaySigns is keyed by a String id and holds a single float
                            // value per row, alongside date and type.
                            RealmObjectSchema rspDs = schema.create("DeviceDaySigns")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("date", long.class)
                                    .addField("type", int.class)
                                    .addField("value", float.class)
                                    .addField("syncTime", long.class)
                                    .addField("userId", String.class)
                                    .addField("deviceId", String.class);
                            version++;
                        }


                        /**
                         * 健康数据日表增加datetime
                         * DeviceDaySigns
                         */
                        if (version == 51) {
                            // dateTime starts at 0 on rows stored before this step. No transform
                            // copies values over from date.
                            RealmObjectSchema rspDs = schema.get("DeviceDaySigns")
                                    .addField("dateTime", long.class);
                            version++;
                        }


                        /**
                         * 健康数据日表增加dateStr
                         * DeviceDaySigns
                         */
                        if (version == 52) {
                            // dateStr starts as null on existing rows.
                            RealmObjectSchema rspDs = schema.get("DeviceDaySigns")
                                    .addField("dateStr", String.class);
                            version++;
                        }

                        /**
                         * 设备表清理
                         * Device
                         */
                        if (version == 53) {
                            // Every stored Device object is deleted and the schema is left
                            // unchanged. A file migrated from version 53 or lower therefore
                            // reaches the later Device steps with an empty table, while a file
                            // already at 54 or higher keeps its devices.
                            realm.where("Device").findAll().deleteAllFromRealm();
                            version++;
                        }

                        /**
                         * 设备定位模式、勿扰模式
                         * Device
                         */
                        if (version == 54) {
                            // locationMode, notDisturbModeStart and notDisturbModeDuration are
                            // ints that start at 0, and notDisturbModeEnable starts as false.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("locationMode", int.class)
                                    .addField("notDisturbModeEnable", boolean.class)
                                    .addField("notDisturbModeStart", int.class)
                                    .addField("notDisturbModeDuration", int.class);
                            version++;
                        }

                        /**
                         * 设备其他配置
                         * Device
                         */
                        if (version == 55) {
                            // voice starts as null and the four FuncEnable booleans start as false
                            // on any devices stored since step 53.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("voice", String.class)
                                    .addField("whiteListFuncEnable", boolean.class)
                                    .addField("locationModeFuncEnable", boolean.class)
                                    .addField("notDisturbModeFuncEnable", boolean.class)
                                    .addField("switchVoiceFuncEnable", boolean.class);
                            version++;
                        }

                        /**
                         * 设备白名单开关
                         * Device
                         */
                        if (version == 56) {
                            // whiteListSwitchFuncEnable starts as false on existing devices.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("whiteListSwitchFuncEnable", boolean.class);
                            version++;
                        }

                        /**
                         * 设备围栏半径
                         * Device
                         */
                        if (version == 57) {
                            // Device gets an int radius that starts at 0. This is separate from
                            // the radius fields in HomeWifi and DeviceFence.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("radius", int.class);
                            version++;
                        }


                        /**
                         * 问医生
                         * AskDoctor
                         */
                        if (version == 58) {
                            // AskDoctor is keyed by tableId and not by id, so two stored objects
                            // may share the same id as long as their tableId values differ.
                            RealmObjectSchema askDoctor = schema.create("AskDoctor")
                                    .addField("tableId", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("id", String.class)
                                    .addField("tags", String.class)
                                    .addField("title", String.class)
                                    .addField("content", String.class)
                                    .addField("userId", String.class)
                                    .addField("userName", String.class)
                                    .addField("head", String.class)
                                    .addField("times", long.class)
                                    .addField("currUserId", String.class);
                            version++;
                        }

                        /**
                         * 云课堂文章
                         * KCloudArticle
                         */
                        if (version == 59) {
                            // KCloudArticle is keyed by id and has readNum and top from the start.
                            // Step 61 later gives AskDoctor the same two fields.
                            RealmObjectSchema kCloudArticle = schema.create("KCloudArticle")
                                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                                    .addField("title", String.class)
                                    .addField("content", String.class)
                                    .addField("abstract_c", String.class)
                                    .addField("imgUrl", String.class)
                                    .addField("userId", String.class)
                                    .addField("userName", String.class)
                                    .addField("times", long.class)
                                    .addField("head", String.class)
                                    .addField("readNum", int.class)
                                    .addField("top", boolean.class)
                                    .addField("currUserId", String.class);
                            version++;
                        }


                        /**
                         * 广告网址(云课堂)
                         * NetAd
                         */
                        if (version == 60) {
                            // This step creates no new class; it reuses the NetAd class from step
                            // 35.
                            RealmObjectSchema netAdSchema = schema.get("NetAd");
                            // A second list on User points to NetAd, so one NetAd object can be
                            // referenced from netAdList, from kCloudNetAdList, or from both.
                            // Existing users start with an empty kCloudNetAdList.
                            schema.get("User").addRealmListField("kCloudNetAdList", netAdSchema);

                            version++;
                        }


                        /**
                         * 问医生
                         * AskDoctor
                         * readNum：查看数量
                         * top：是否置顶
                         */
                        if (version == 61) {
                            // readNum starts at 0 and top starts as false on questions stored
                            // before this step.
                            RealmObjectSchema askDoctor = schema.get("AskDoctor")
                                    .addField("readNum", int.class)
                                    .addField("top", boolean.class);
                            version++;
                        }


                        /**
                         * 问医生
                         * AskDoctor
                         * examine：判断是否审核
                         */
                        if (version == 62) {
                            // examine starts as false on existing AskDoctor objects, because no
                            // transform follows.
                            RealmObjectSchema askDoctor = schema.get("AskDoctor")
                                    .addField("examine", boolean.class);
                            version++;
                        }

                        /**
                         * 设备身份证
                         * Device
                         */
                        if (version == 63) {
                            // idCard is a nullable String and starts as null on existing devices.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("idCard", String.class);
                            version++;
                        }

                        /**
                         * 设备位置信息
                         * Device
                         */
                        if (version == 64) {
                            // locationV2MapId starts as null, and the doubles locationV2X and
                            // locationV2Y start at 0.
                            RealmObjectSchema rspDs = schema.get("Device")
                                    .addField("locationV2MapId", String.class)
                                    .addField("locationV2X", double.class)
                                    .addField("locationV2Y", double.class);
                            version++;
                        }


                        /**
                         * 告警消息位置信息
                         * AlarmMsg
                         */
                        if (version == 65) {
                            // AlarmMsg gets the Strings mapId and svgId, which start as null, and
                            // the doubles x and y, which start at 0.
                            RealmObjectSchema rspDs = schema.get("AlarmMsg")
                                    .addField("mapId", String.class)
                                    .addField("svgId", String.class)
                                    .addField("x", double.class)
                                    .addField("y", double.class);
                            version++;
                        }


                        /**
                         * 轨迹位置信息
                         * ResponseLocus
                         */
                        if (version == 66) {
                            // These names use underscores, and x and y are Strings here, unlike
                            // the double x and y that step 65 added to AlarmMsg.
                            RealmObjectSchema rspDs = schema.get("ResponseLocus")
                                    .addField("map_id", String.class)
                                    .addField("svg_id", String.class)
                                    .addField("x", String.class)
                                    .addField("y", String.class);
                            // This is the last block in the ladder, so the counter ends at 67,
                            // equal to the schemaVersion passed to the builder. The ladder covers
                            // stored versions 0 through 66.
                            version++;
                        }


                    }
                }).build();
        // The migration has not run at this point. It runs later, when a Realm is opened with this
        // configuration on a file whose stored version is lower than 67.
        return config;
    }
}
