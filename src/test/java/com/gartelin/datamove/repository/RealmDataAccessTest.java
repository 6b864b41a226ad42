/*
 * Exercises the Realm storage layer on a new, empty default store in each test. The login helper
 * writes profile, tokens, user and devices inside a transaction the test opens and commits, as
 * every write here is wrapped; the tests then read back through the finders and counters. Devices
 * and alarms are scoped to the account saved as the current profile, so logging in as a second
 * account hides the first account's devices, and clearing profiles leaves no current user.
 */
package com.gartelin.datamove.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartelin.datamove.net.entry.ResponseDevice;
import com.gartelin.datamove.net.entry.ResponseMsg;
import com.gartelin.datamove.net.entry.ResponseUserInfo;
import com.gartelin.datamove.realm.entry.Device;
import com.gartelin.datamove.realm.entry.User;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class RealmDataAccessTest {
    /**
     * Opened in setUp and closed in tearDown, because each Realm.getDefaultInstance call must be
     * balanced by a close on the same thread.
     */
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance(); // the Application configures a new, empty store for each test
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static List<ResponseDevice> devices(String json) {
        // The anonymous TypeToken subclass keeps the generic List<ResponseDevice> type at runtime,
        // which a plain List.class would lose.
        return new Gson().fromJson(json, new TypeToken<List<ResponseDevice>>() {}.getType());
    }

    /** The login writes profile, tokens, user and devices in one transaction, as DataRepository.loginAll does. */
    private void login(String accountId, String devicesJson) {
        // The username, not the id, is what getLastLoginAccount later returns, and the single
        // thirdAccounts entry with thirdPartyType 2 is what the user's getThirdPartyWECHATId reads
        // back.
        ResponseUserInfo info = new Gson().fromJson("{id:'" + accountId + "',username:'13800000001',name:'Ann',"
                + "thirdAccounts:[{thirdId:'wx1',thirdPartyType:2}]}", ResponseUserInfo.class);
        realm.beginTransaction();
        RealmDataAccess.saveMoveProfile(realm, accountId);
        RealmDataAccess.saveTokens(realm, "acc-" + accountId, "ref-" + accountId);
        RealmDataAccess.saveUserInfo(realm, info);
        RealmDataAccess.saveDevices(realm, devices(devicesJson));
        realm.commitTransaction();
    }

    @Test
    public void loginKeepsProfileTokensUserAndDevices() {
        login("u1", "[{deviceId:'IMEI001',sn:'SN1',userId:'u1',name:'Grandpa',location:'31.5,121.25',"
                + "fencePoint:'31.0,121.0',fenceRadius:300,type:1,familyNumberModel:{name1:'Mum',phone1:'139'}}]");

        User user = RealmDataAccess.findCurrentUser(realm);
        assertEquals("u1", user.getAccountId());
        assertEquals("13800000001", RealmDataAccess.getLastLoginAccount(realm));
        assertEquals("wx1", user.getThirdPartyWECHATId());
        // The access token is stored bare and returned with a Bearer prefix, while the refresh
        // token comes back exactly as saved.
        assertEquals("Bearer acc-u1", RealmDataAccess.getServerToken(realm));
        assertEquals("ref-u1", RealmDataAccess.getServerRefreshToken(realm));

        // deviceId matches case-insensitively, the serial number exactly
        Device device = RealmDataAccess.findDeviceById(realm, "imei001");
        // location '31.5,121.25' is split at the comma into last latitude 31.5 and last longitude
        // 121.25, and fencePoint '31.0,121.0' is split the same way; familyNumberModel's name1
        // becomes the first contact name.
        assertEquals("Grandpa", device.getFamilyName());
        assertEquals(31.5, device.getLastLat(), 0);
        assertEquals(121.25, device.getLastLng(), 0);
        assertEquals(31.0, device.getFenceLat(), 0);
        assertEquals(300, device.getFenceRadius());
        assertEquals("Mum", device.getContact1Name());
        // findDeviceById takes either key: SN1 finds the device stored under deviceId IMEI001.
        assertEquals("IMEI001", RealmDataAccess.findDeviceById(realm, "SN1").getDeviceId());
        assertNull(RealmDataAccess.findDeviceById(realm, "sn1"));
    }

    @Test
    public void devicesBelongToTheirAccountAndStaleOnesAreDropped() {
        login("u1", "[{deviceId:'A',userId:'u1',type:1},{deviceId:'B',userId:'u1',type:3}]");
        // Both devices belong to u1 and are listed, but only B, with type 3, is in
        // listType3Devices.
        assertEquals(2, RealmDataAccess.listAllDevices(realm).size());
        assertEquals(1, RealmDataAccess.listType3Devices(realm).size());

        // a second list without B removes it; a device without fence radius reads 500
        realm.beginTransaction();
        RealmDataAccess.saveDevices(realm, devices("[{deviceId:'A',userId:'u1',type:1}]"));
        realm.commitTransaction();
        List<Device> left = RealmDataAccess.listAllDevices(realm);
        assertEquals(1, left.size());
        // The second list gives A no fenceRadius, so the stored value is the default rather than
        // 300 or 0.
        assertEquals(500, RealmDataAccess.findDeviceById(realm, "A").getFenceRadius());

        // another account sees none of them
        login("u2", "[]");
        // A is still stored under u1, but lookups follow the new current profile u2, so A is
        // neither found nor listed.
        assertNull(RealmDataAccess.findDeviceById(realm, "A"));
        assertEquals(0, RealmDataAccess.listAllDevices(realm).size());

        realm.beginTransaction();
        // After clearProfiles there is no current user, and the current account id reads as the
        // empty string, not null.
        RealmDataAccess.clearProfiles(realm);
        realm.commitTransaction();
        assertNull(RealmDataAccess.findCurrentUser(realm));
        assertEquals("", RealmDataAccess.getCurrentAccountId(realm));
    }

    @Test
    public void alarmsAreStoredOnceAndCountedUntilRead() {
        login("u1", "[{deviceId:'A',userId:'u1',type:1}]");
        // Three messages for device A: m1 with fallinf 1 at 1000, m2 with fallinf 0 at 2000, and
        // m3 with fallinf 2 at 3000.
        List<ResponseMsg> msgs = new Gson().fromJson("[{id:'m1',imei:'A',userId:'u1',fallinf:1,timestamp:1000},"
                + "{id:'m2',imei:'A',userId:'u1',fallinf:0,timestamp:2000},{id:'m3',imei:'A',userId:'u1',fallinf:2,timestamp:3000}]",
                new TypeToken<List<ResponseMsg>>() {}.getType());
        realm.beginTransaction();
        assertEquals(2, RealmDataAccess.saveAlarmMsgs(realm, msgs).size()); // fallinf 0 is no alarm
        assertEquals(0, RealmDataAccess.saveAlarmMsgs(realm, msgs).size()); // known ids are skipped
        realm.commitTransaction();

        // The two stored alarms, m1 and m3, are both unread on device A.
        assertEquals(2, RealmDataAccess.countAlarmsOnDevices(realm));
        Device device = RealmDataAccess.listAllDevices(realm).get(0);
        assertEquals(2, device.getUnReadMsgCount());
        // m3 is both the latest by timestamp (3000) and the last saved, so it is the device's last
        // unread message.
        assertEquals("m3", device.getLastUnreadMsg().getAutoId());
        // The expected 4000 lies beyond every stored alarm timestamp; the latest is 3000.
        assertEquals(4000, RealmDataAccess.getNextAlarmTime(realm));

        realm.beginTransaction();
        // Marking m3 read and deleting m1 happen in one transaction, and each takes its alarm out
        // of the unread count in a different way.
        RealmDataAccess.markAlarmRead(realm, "m3");
        RealmDataAccess.deleteAlarmMsg(realm, "m1");
        realm.commitTransaction();
        assertEquals(0, RealmDataAccess.countAlarmsOnDevices(realm)); // m3 is read, m1 deleted
        assertEquals(0, RealmDataAccess.listAllDevices(realm).get(0).getUnReadMsgCount());
        assertNull(RealmDataAccess.listAllDevices(realm).get(0).getLastUnreadMsg());
        // Read alarms stay in the list for device A from time 0, so m3 is returned although it is
        // no longer unread.
        List<com.gartelin.datamove.realm.entry.AlarmMsg> shown = RealmDataAccess.findAlarmMsgs(realm, "A", 0);
        assertEquals(1, shown.size()); // the deleted one is hidden
        assertEquals("m3", shown.get(0).getAutoId());
        assertTrue(RealmDataAccess.findAlarmMsgById(realm, "m3").isRead());
        // Nothing in this test stores a key check, so the verification flag reads false.
        assertFalse(RealmDataAccess.isApiKeyVerified(realm));
    }
}
