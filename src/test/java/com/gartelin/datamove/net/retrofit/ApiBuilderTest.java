/*
 * Checks that a remote API call is refused with UnsupportedOperationException and its fixed
 * message, both before any key check is stored and after a failed one is. TestEnv.start points the
 * app at the local backend first, so the refusal comes from the key rule, not from an unreachable
 * host.
 */
package com.gartelin.datamove.net.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.gartelin.datamove.repository.RealmDataAccess;
import com.ixtedex.app.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ApiBuilderTest {

    private static void assertRefused() {
        try {
            // toBlocking().first() runs the call on this thread, so the refusal is thrown here and
            // can be caught.
            ApiBuilder.createRemoteApi().queryUpdateInfo("").toBlocking().first();
            fail("the request went out without a verified key");
        } catch (UnsupportedOperationException e) {
            assertEquals("api key 不合法", e.getMessage());
        }
    }

    @Test
    public void everyRequestIsRefusedUntilAKeyCheckIsStored() throws Exception {
        TestEnv.start();
        assertRefused();

        Realm realm = Realm.getDefaultInstance();
        try {
            // Storing a failed check (false) is not enough: the same call is still refused.
            RealmDataAccess.saveApiKeyVerify(realm, false);
        } finally {
            realm.close();
        }
        assertRefused();
    }
}
