/*
 * Checks how SDKHelper reads the union server's JSON answers. Every refused, malformed or
 * incomplete answer must make initAuth and loginAuth return false and leave their target info
 * objects empty, and must make getDorreLorOrderId return null. A code of numeric 0 with the
 * expected data fills the target.
 */
package com.dorrelor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The union server's answers: only state.code "0" with the expected data counts as success.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

    @Test
    public void refusedMalformedOrIncompleteAnswersFail() {
        // Covers null, empty and non-JSON text, a non-zero code, code "0" with no data, and "00",
        // which must be refused even though it equals zero as a number.
        String[] refusals = {null, "", "not json", "{\"state\":{\"code\":\"1\"}}",
                "{\"state\":{\"code\":\"0\"}}", "{\"state\":{\"code\":\"00\"},\"data\":{}}"};
        for (String answer : refusals) {
            ChannelPlatformInfo channel = new ChannelPlatformInfo();
            assertFalse(answer, SDKHelper.initAuth(answer, channel, new PLPlatformInfo()));
            assertNull(channel.getAppId());
            ChannelUserInfo user = new ChannelUserInfo();
            assertFalse(answer, SDKHelper.loginAuth(answer, user));
            assertNull(user.getUserId());
            assertNull(answer, SDKHelper.getDorreLorOrderId(answer));
        }
        // A non-zero code is refused even when data carries a uid and a token, so the data alone
        // never decides success.
        assertFalse(SDKHelper.loginAuth("{\"state\":{\"code\":\"2\"},\"data\":{\"uid\":\"1\",\"token\":\"t\"}}", new ChannelUserInfo()));
    }

    @Test
    public void numericCodeZeroIsAccepted() {
        ChannelPlatformInfo channel = new ChannelPlatformInfo();
        // The numeric appid 80012345 is read back from getAppId as the string "80012345".
        assertTrue(SDKHelper.initAuth("{\"state\":{\"code\":0},\"data\":{\"channelData\":{\"mainChannel\":{\"appid\":80012345}}}}",
                channel, new PLPlatformInfo()));
        assertEquals("80012345", channel.getAppId());
        assertEquals("DL1", SDKHelper.getDorreLorOrderId("{\"state\":{\"code\":0},\"data\":{\"orderid\":\"DL1\"}}"));
    }
}
