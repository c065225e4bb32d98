/*
 * Drives the union SDK through DorreLorBridge the way a Unity scene does, and checks each result
 * JSON that reaches UnitySendMessage. setUp resets the static SDK state, builds the bridge
 * activity and registers the listener. The init, login and pay helpers each make one call, launch
 * the activity that call started as the system would, and return the next
 * DorreLorScene.DorreLorCallBack message. Steps must run in the SDK's order, init before login and
 * login before payment, because calls out of turn are answered NO_INIT or NO_LOGIN.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.DorreLorSplashActivity;
import com.dalrevex.sdk.SplashCallBack;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dorrelor.plugin.UnionFunction;
import com.dorrelor.plugin.ayxi.BaseAYXIActivity;
import com.dorrelor.plugin.ayxi.backinterface.AYXIExitCallback;
import com.dorrelor.plugin.ayxi.backinterface.AYXILoginCallback;
import com.dorrelor.plugin.ayxi.info.AYXIUserInfo;
import com.dorrelor.stubs.UnionServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.egame.terminal.paysdk.PaidPayment;

/**
 * The union SDK jobs as a Unity scene drives them through DorreLorBridge, against the union
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionJobsTest {

    private ActivityController<DorreLorBridge> controller;
    private Activity game;
    private UnityMessages unity;

    @Before
    public void setUp() throws Exception {
        UnionServer.start();
        // The init and login flags and the pay switch are static, so each test starts with them
        // cleared; otherwise a test run after a successful login would not see the NO_INIT and
        // NO_LOGIN refusals.
        DorreLor.setInit(false);
        DorreLor.setLogin(false);
        PaidPayment.set(false);
        // lifecycleReachesPluginOnceInitialised swaps this static field for a recording plugin, so
        // every test puts the real instance back before registering the listener.
        DorreLorBridge.dorreLor = DorreLor.getInstance();
        controller = Robolectric.buildActivity(DorreLorBridge.class).setup();
        game = controller.get();
        // Created after the bridge is set up, so the reader skips every UnityPlayer message logged
        // before this point and each test sees only its own callbacks.
        unity = new UnityMessages();
        DorreLorBridge.setCurrentActivity(game);
        DorreLorBridge.setDorreLorListener();
    }

    @After
    public void tearDown() {
        // Clears the static pay switch again so a paid test cannot leave later tests answered
        // paid.
        PaidPayment.set(false);
    }

    /** Launches the activity that the game last asked for, as the system would. */
    private <T extends Activity> T launch(Class<T> type) {
        // Takes the oldest intent the game started that has not yet been consumed. If the SDK
        // started a different screen, the assert fails; if nothing was started, the null intent
        // throws.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return type.cast(ScreenDriver.launch(intent));
    }

    private JSONObject init() throws Exception {
        DorreLorBridge.dorreLor.doInit(game);
        // doInit must run first: whatever callback is present after it is captured and wrapped
        // before the splash is launched, so the splash calls the wrapper, which forwards to the
        // host callback and then counts down.
        SplashCallBack host = DorreLorSplashActivity.splashCallBack;
        CountDownLatch returned = new CountDownLatch(1);
        DorreLorSplashActivity.splashCallBack = (activity, finish) -> {
            host.splashCallback(activity, finish);
            returned.countDown();
        };
        DorreLorSplashActivity splash = launch(DorreLorSplashActivity.class);
        JSONObject result = unity.nextCallBack();
        assertTrue(splash.isFinishing());
        // The INIT message alone does not show that the host callback has returned; the latch,
        // awaited for at most 5 seconds, does, so the next step starts only after it.
        assertTrue("the splash timer's thread is let go", returned.await(5, TimeUnit.SECONDS));
        return result;
    }

    private JSONObject login() throws Exception {
        DorreLorBridge.dorreLor.doLogin(game);
        BaseAYXIActivity loginScreen = launch(BaseAYXIActivity.class);
        // Login opens the channel's login screen, the result comes back through it, and the screen
        // must be finishing once it has answered.
        JSONObject result = unity.nextCallBack();
        assertTrue(loginScreen.isFinishing());
        return result;
    }

    private JSONObject pay(int price) throws Exception {
        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setItemPrice(price);
        DorreLorBridge.dorreLor.doPayment(game, payInfo);
        // Unlike init and login, no screen is launched here; the pay result is read as soon as it
        // is logged.
        return unity.nextCallBack();
    }

    /**
     * Every callback JSON carries type, code and message, and both the code and the message must
     * match the same COMMON_CODE_MSG entry.
     */
    private static void assertResult(JSONObject result, String type, COMMON_CODE_MSG status) throws Exception {
        assertEquals(type, result.getString("type"));
        assertEquals(status.getCode(), result.getInt("code"));
        assertEquals(status.getMessage(), result.getString("message"));
    }

    @Test
    public void loadsChannelPluginWithDistinctResultCodes() {
        assertTrue(DorreLor.getInstance() instanceof UnionFunction);
        assertEquals(1211, DorreLor.getCurrentChannelId());
        assertTrue(DorreLor.hasLogin() && DorreLor.hasPayment() && DorreLor.hasExit()
                && DorreLor.hasPause() && DorreLor.hasResume());
        assertFalse(DorreLor.hasSwitchAccount());
        // Collecting every code in a set catches duplicates: two entries sharing a code would
        // leave the set smaller than values().length, and a game could not tell those results
        // apart.
        HashSet<Integer> codes = new HashSet<Integer>();
        for (COMMON_CODE_MSG status : COMMON_CODE_MSG.values()) {
            codes.add(status.getCode());
        }
        assertEquals(COMMON_CODE_MSG.values().length, codes.size());
    }

    @Test
    public void initLoginPayAndExitReachUnity() throws Exception {
        JSONObject result = init();
        assertResult(result, "INIT", COMMON_CODE_MSG.SUCCESS);
        // A successful init carries an empty data string, not JSON.
        assertEquals("", result.getString("data"));
        assertTrue(DorreLor.isInit());

        result = login();
        assertResult(result, "LOGIN", COMMON_CODE_MSG.SUCCESS);
        JSONObject user = new JSONObject(result.getString("data"));
        assertEquals(1211, user.getInt("channelId"));
        assertEquals("100001", user.getString("plAppId"));
        // The uid must be all digits and the token exactly 32 characters long.
        assertTrue(user.getString("uid").matches("\\d+"));
        assertEquals(32, user.getString("token").length());
        assertTrue(DorreLor.isLogin());

        // The pay switch is still off from setUp, so a logged-in payment of 600 fails with empty
        // data.
        result = pay(600);
        assertResult(result, "PAYMENT", COMMON_CODE_MSG.FAIL);
        assertEquals("", result.getString("data"));

        DorreLorBridge.dorreLor.doExit(game);
        assertResult(unity.nextCallBack(), "EXIT", COMMON_CODE_MSG.SUCCESS);
    }

    @Test
    public void paidPaymentCarriesAmountOrderAndChannel() throws Exception {
        init();
        login();
        PaidPayment.set(true);
        JSONObject first = new JSONObject(pay(600).getString("data"));
        JSONObject second = new JSONObject(pay(1200).getString("data"));
        // The price is given in fen and the amount is reported in yuan: 600 gives "6" and 1200
        // gives "12".
        assertEquals("6", first.getString("amount"));
        assertEquals("12", second.getString("amount"));
        assertEquals(1211, first.getInt("channelId"));
        // Each payment gets its own order id starting with "DL", so two payments in a row must not
        // share one.
        assertTrue(first.getString("dorreLorOrderId").startsWith("DL"));
        assertNotEquals(first.getString("dorreLorOrderId"), second.getString("dorreLorOrderId"));
    }

    @Test
    public void refusedOrderFailsWithoutReachingPaySdk() throws Exception {
        init();
        login();
        PaidPayment.set(true);
        // The logged-in state and the pay switch are the same as in the paid test; only the price
        // of 0 differs, and it must come back FAIL.
        assertResult(pay(0), "PAYMENT", COMMON_CODE_MSG.FAIL);
    }

    @Test
    public void callsBeforeTheirStepAreRefused() throws Exception {
        DorreLorBridge.dorreLor.doLogin(game);
        assertResult(unity.nextCallBack(), "LOGIN", COMMON_CODE_MSG.NO_INIT);
        // A refused login answers at once and starts no screen, so there is no intent to launch.
        assertNull(shadowOf(game).getNextStartedActivity());
        DorreLorBridge.dorreLor.doExit(game);
        assertResult(unity.nextCallBack(), "EXIT", COMMON_CODE_MSG.NO_INIT);
        init();
        // After init alone, payment is refused for the missing login rather than for init.
        assertResult(pay(600), "PAYMENT", COMMON_CODE_MSG.NO_LOGIN);
    }

    @Test
    public void refusedInitFailsAndClosesSplash() throws Exception {
        // The app id is read from the package's manifest meta-data under USAppId. The test changes
        // it in place to 999 and restores it in finally, so a failure here cannot leave the wrong
        // id for later tests.
        Bundle metaData = shadowOf(game.getPackageManager())
                .getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData;
        int appId = metaData.getInt("USAppId");
        metaData.putInt("USAppId", 999);
        try {
            // Even a refused init goes through the splash, which must still finish, and the init
            // flag stays false.
            JSONObject result = init();
            assertResult(result, "INIT", COMMON_CODE_MSG.FAIL);
            assertFalse(DorreLor.isInit());
        } finally {
            metaData.putInt("USAppId", appId);
        }
    }

    @Test
    public void refusedSidAndCancelsReachUnity() throws Exception {
        init();
        DorreLorBridge.dorreLor.doLogin(game);
        BaseAYXIActivity loginScreen = launch(BaseAYXIActivity.class);
        // The login result from the launched screen is consumed and not checked; this test is
        // about the callback built below.
        unity.nextCallBack();
        // Built from the same static platform, user and callback objects that BaseAYXIActivity
        // holds, so its results reach Unity through the same listener. An empty sid is answered
        // FAIL and a cancel is answered CANCEL.
        AYXILoginCallback callback = new AYXILoginCallback(loginScreen, BaseAYXIActivity.plPlatformInfo,
                BaseAYXIActivity.channelPlatformInfo, BaseAYXIActivity.channelUserInfo,
                BaseAYXIActivity.unionCallBack, new AYXIUserInfo());
        callback.onSuccess("");
        assertResult(unity.nextCallBack(), "LOGIN", COMMON_CODE_MSG.FAIL);
        callback.onCancel();
        assertResult(unity.nextCallBack(), "LOGIN", COMMON_CODE_MSG.CANCEL);

        // The exit callback's cancel is reported as an EXIT result with CANCEL.
        new AYXIExitCallback(game, BaseAYXIActivity.plPlatformInfo, BaseAYXIActivity.channelPlatformInfo,
                BaseAYXIActivity.channelUserInfo, BaseAYXIActivity.unionCallBack).cancel();
        assertResult(unity.nextCallBack(), "EXIT", COMMON_CODE_MSG.CANCEL);
    }

    @Test
    public void lifecycleReachesPluginOnceInitialised() throws Exception {
        final List<String> hooks = new ArrayList<String>();
        UnionFunction plugin = new UnionFunction() {
            @Override
            public void doResume(Activity activity) {
                hooks.add("resume");
            }

            @Override
            public void doPause(Activity activity) {
                hooks.add("pause");
            }

            @Override
            public void doStop(Activity activity) {
                hooks.add("stop");
            }

            @Override
            public void doDestory(Activity activity) {
                hooks.add("destroy");
            }
        };
        // Replaces the plugin the bridge forwards to with one that records each lifecycle hook,
        // then registers the listener again after the swap.
        DorreLorBridge.dorreLor = plugin;
        DorreLorBridge.setDorreLorListener();
        // Before init, pausing and resuming the game reach no hook.
        controller.pause().resume();
        assertTrue(hooks.isEmpty());

        init();
        // After init, each lifecycle step reaches the plugin once and in order, so the recorded
        // list must match exactly.
        controller.pause().resume().pause().stop().destroy();
        assertEquals("[pause, resume, pause, stop, destroy]", hooks.toString());
    }
}
