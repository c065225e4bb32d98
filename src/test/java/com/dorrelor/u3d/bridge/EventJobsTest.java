/*
 * Drives the welfare-event flows end to end under Robolectric. Each test starts the local
 * EventServer, builds a DorreLorBridge activity as the game, and initialises the event SDK with a
 * fixed user. The test then enters a screen through the preloading activity and acts on views by
 * resource name with ScreenDriver. Expected texts, prices and reward counts come from the evt
 * section of stubs/event-server.json, so the assertions track that file. Server answers arrive
 * asynchronously, so checks that follow a click or a request wait with waitFor instead of
 * asserting at once.
 */
package com.dorrelor.u3d.bridge;

import static com.dorrelor.u3d.bridge.ScreenDriver.click;
import static com.dorrelor.u3d.bridge.ScreenDriver.launch;
import static com.dorrelor.u3d.bridge.ScreenDriver.nextStarted;
import static com.dorrelor.u3d.bridge.ScreenDriver.showPage;
import static com.dorrelor.u3d.bridge.ScreenDriver.view;
import static com.dorrelor.u3d.bridge.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorrelor.stubs.EventServer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.source.activity.ActionMainActivity;
import com.yk.yqgamesdk.source.activity.ActionMainActivity_port;
import com.yk.yqgamesdk.source.activity.PreloadingActivity;
import com.yk.yqgamesdk.source.activity.SdkTestMainActivity;
import com.yk.yqgamesdk.source.activity.SigninActivity;
import com.yk.yqgamesdk.source.common.AppInstalledReceiver;
import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.datamodel.dmDataManager;
import com.yk.yqgamesdk.source.dialog.BuyEnergyDialog;
import com.yk.yqgamesdk.source.dialog.GetOnlineRewardDialog;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.http.HttpMessageLooper;
import com.yk.yqgamesdk.source.http.OnHttpCallback;
import com.yk.yqgamesdk.source.rewriteview.carousel.CarouselImageView;
import com.yk.yqgamesdk.source.util.UtilsTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The welfare-events jobs as the game and the player reach them, against the event server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    /**
     * User id handed to setActionServiceInfo; the SDK helper's stored user and the data manager's
     * uid are compared against it.
     */
    private static final String USER = "10001";

    private Activity game;
    /**
     * The evt object of the fixture file, holding each event's evtcontext text, charge tiers and
     * reward lists.
     */
    private JSONObject evt;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the event server is up and reset before the game activity is
        // built and the SDK is initialised on it.
        EventServer.start();
        EventServer.reset();
        evt = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/event-server.json")), "UTF-8"))
                .getJSONObject("evt");
        // setup() takes the game activity through resume, and it becomes the current activity
        // before EventInit and the user are set.
        game = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
        DorreLorBridge.setCurrentActivity(game);
        DorreLorBridge.EventInit();
        DorreLorBridge.setActionServiceInfo(USER);
    }

    /** Opens the preloading screen as the game asked, and waits until it has loaded. */
    private PreloadingActivity preload() {
        // Robolectric only records started intents, so the PreloadingActivity the game asked for
        // is built by hand; loading counts as done once progressBar turns GONE.
        PreloadingActivity preloading = (PreloadingActivity) launch(nextStarted(game));
        View progressBar = view(preloading.getWindow().getDecorView(), "progressBar");
        waitFor("preload", () -> progressBar.getVisibility() == View.GONE);
        return preloading;
    }

    private Activity open(Runnable entry) {
        entry.run();
        // entry makes the game ask for a screen, and the activity that preloading starts
        // afterwards is the one returned.
        return launch(nextStarted(preload()));
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed; only one that is still showing is
        // returned.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static GetRewardDialog waitForRewards(int count) {
        waitFor("reward dialog", () -> latestDialog() instanceof GetRewardDialog);
        GetRewardDialog dialog = (GetRewardDialog) latestDialog();
        ListView rewards = (ListView) view(dialog.getWindow().getDecorView(), "reward_list");
        // The reward count is read as the number of rows in the dialog's reward_list adapter.
        assertEquals(count, rewards.getAdapter().getCount());
        return dialog;
    }

    @Test
    public void eventInitKeepsAppAndUserUntilReset() {
        // EventInit must have logged under the CrashReport tag, set the client app id, initialised
        // ImageLoader, and stored the user, server id 1001 and version "10".
        assertFalse(ShadowLog.getLogsForTag("CrashReport").isEmpty());
        assertEquals("demoapp", RryGameSdkHelper.getClientAppId());
        assertTrue(ImageLoader.getInstance().isInited());
        RryGameSdkHelper sdk = RryGameSdkHelper.getInstance();
        assertEquals(USER, sdk.getAction_usrid());
        assertEquals(1001, sdk.getAction_srvid());
        assertEquals("10", sdk.getAction_ver());

        // After the reset the user id is empty. Entering events then makes the preloading screen
        // finish itself with a toast naming server id 0, so the server id is cleared as well.
        DorreLorBridge.resetActionServiceInfo();
        assertEquals("", sdk.getAction_usrid());
        RryGameSdkHelper.enterWonderfulActivities(game);
        PreloadingActivity preloading = (PreloadingActivity) launch(nextStarted(game));
        assertTrue(preloading.isFinishing());
        assertEquals("invalid srvid'0'", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preloadingOpensEachTarget() {
        // Each entry point goes through preloading, which then either starts an activity
        // (landscape main or portrait) or shows a dialog.
        RryGameSdkHelper.enterWonderfulActivities(game);
        Intent main = nextStarted(preload());
        assertEquals(ActionMainActivity.class.getName(), main.getComponent().getClassName());
        // Preloading has copied the app id and the user id into dmDataManager before
        // ActionMainActivity starts.
        assertEquals("demoapp", dmDataManager.GetInstance().getSrvInfo().getAppid());
        assertEquals(USER, dmDataManager.GetInstance().getUserInfo().getUid());

        RryGameSdkHelper.openOnlineRewardDialog(game);
        preload();
        assertTrue(latestDialog() instanceof GetOnlineRewardDialog);

        RryGameSdkHelper.openBuyEnergyDialog(game);
        preload();
        assertTrue(latestDialog() instanceof BuyEnergyDialog);

        DorreLorBridge.enterPortTestView();
        Intent port = nextStarted(preload());
        assertEquals(ActionMainActivity_port.class.getName(), port.getComponent().getClassName());
    }

    @Test
    public void actionMainListsTabsAndShowsConfigPages() {
        FragmentActivity main = (FragmentActivity) open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        // Expected list rows for each tab, in the same order as tabs: 6 for the first three and 1
        // for the VIP tab.
        int[] rows = {6, 6, 6, 1};
        String[] tabs = {"freshman_reward_radio", "daily_reward_radio", "hot_action_radio", "vip_prerogative_radio"};
        View root = main.getWindow().getDecorView();
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(root, tabs[i]);
            // The loop index is not effectively final, so the expected count is copied into a
            // local that the lambda can capture.
            int expected = rows[i];
            waitFor("tab " + tabs[i], () -> {
                Fragment list = main.getSupportFragmentManager()
                        .findFragmentById(CPResourceUtil.getId(main, "left_fragment_content"));
                return list != null && list.getView() != null
                        && ((ListView) view(list.getView(), "listView")).getAdapter() != null
                        && ((ListView) view(list.getView(), "listView")).getAdapter().getCount() == expected;
            });
        }

        // The test pairs action 1003 with the firstcharge section: its evtcontext text and the
        // three tier prices must match the fixture's list, in order.
        View firstCharge = showPage(main, 1003).getView();
        assertEquals(evt.getJSONObject("firstcharge").getString("evtcontext"),
                ((TextView) view(firstCharge, "evtcontext_view")).getText().toString());
        JSONObject tiers = evt.getJSONObject("firstcharge");
        String[] prices = {"first_recharge_10_price", "first_recharge_30_price", "first_recharge_88_price"};
        for (int i = 0; i < prices.length; i++) {
            assertEquals(tiers.getJSONArray("list").getJSONObject(i).getString("mincash"),
                    ((TextView) view(firstCharge, prices[i])).getText().toString());
        }
        // Page ids paired by index with fixture sections: 1004 levelup, 3001 totalcharge, 3002
        // totalcost, 3006 saleshop and 4001 vipgrade.
        int[] pages = {1004, 3001, 3002, 3006, 4001};
        String[] sections = {"levelup", "totalcharge", "totalcost", "saleshop", "vipgrade"};
        for (int i = 0; i < pages.length; i++) {
            View page = showPage(main, pages[i]).getView();
            assertEquals(evt.getJSONObject(sections[i]).getString("evtcontext"),
                    ((TextView) view(page, "evtcontext_view")).getText().toString());
        }
    }

    @Test
    public void portraitFirstChargeClaimsWhenClaimable() {
        Activity port = open(DorreLorBridge::enterPortTestView);
        View root = port.getWindow().getDecorView();
        // Waits for recharge_10_txt to show the claim label. It then expects a reward dialog with
        // as many rows as tier 0's rwd array, and tier 0 marked as taken.
        waitFor("claim button", () -> "领取".equals(((TextView) view(root, "recharge_10_txt")).getText().toString()));
        click(root, "recharge_10_txt");
        waitForRewards(evt.getJSONObject("firstcharge").getJSONArray("list").getJSONObject(0).getJSONArray("rwd").size());
        assertTrue(dmDataManager.GetInstance().getUserInfo().getFirstcharge().alreadyGet(0));
    }

    @Test
    public void couponExchangeOnBothPages() {
        FragmentActivity main = (FragmentActivity) open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        // The landscape page 1006 and the portrait daily tab both hold the exchange form; the loop
        // below runs the same three cases on each.
        View landscape = showPage(main, 1006).getView();

        Activity port = open(DorreLorBridge::enterPortTestView);
        View portRoot = port.getWindow().getDecorView();
        click(portRoot, "daily_reward_radio");
        waitFor("exchange page", () -> portRoot.findViewById(CPResourceUtil.getId(port, "exchange_code_edit")) != null);

        for (View page : new View[]{landscape, portRoot}) {
            ((EditText) view(page, "exchange_code_edit")).setText("");
            click(page, "affirm_exchange_txt");
            assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

            ((EditText) view(page, "exchange_code_edit")).setText("GIFT-2016");
            click(page, "affirm_exchange_txt");
            waitForRewards(2).dismiss();

            ((EditText) view(page, "exchange_code_edit")).setText("NO-SUCH-CODE");
            click(page, "affirm_exchange_txt");
            waitForToast("兑换码无效");
        }
    }

    @Test
    public void freeStaminaAndTodaysSignin() {
        FragmentActivity main = (FragmentActivity) open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        // Page 2003 grants free stamina once: the first click gets the success toast and the
        // second click gets a different, already-claimed toast.
        View stamina = showPage(main, 2003).getView();
        click(stamina, "get_txt");
        waitForToast("领取成功");
        click(stamina, "get_txt");
        waitForToast("今日体力已领取");

        // The signin button on page 2001 starts SigninActivity from the main screen. Its calendar
        // grid has 31 cells, and signing in twice gives a success toast and then a repeat toast.
        click(showPage(main, 2001).getView(), "signin_txt");
        Activity signin = launch(nextStarted(main));
        assertTrue(signin instanceof SigninActivity);
        View root = signin.getWindow().getDecorView();
        AdapterView<?> calendar = (AdapterView<?>) view(root, "calendar_grid");
        assertEquals(31, calendar.getAdapter().getCount());
        click(root, "today_signin");
        waitForToast("今日签到成功");
        click(root, "today_signin");
        waitForToast("今日已签到");
    }

    @Test
    public void rechargeRoundTripClaimsFirstChargeRewardOnce() throws Exception {
        // Created before the click so the pay message that unity.next reads for
        // DorreLorScene.YKEventPayCallback can be collected.
        UnityMessages unity = new UnityMessages();
        FragmentActivity main = (FragmentActivity) open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        View firstCharge = showPage(main, 1003).getView();
        click(firstCharge, "recharge_txt");

        // The payload names the firstcharge event, the recharge_10 tier and amount "10"; the main
        // screen closes and the reward is not yet marked as taken.
        org.json.JSONObject content = new org.json.JSONObject(unity.next("DorreLorScene.YKEventPayCallback"));
        assertEquals("firstcharge", content.getString("class_type"));
        assertEquals("recharge_10", content.getString("charge_type"));
        assertEquals("10", content.getString("amount"));
        assertTrue(main.isFinishing());
        assertFalse(dmDataManager.GetInstance().getUserInfo().getFirstcharge().alreadyGet(0));

        // rechargeResult reports the payment back. The first call shows the two first-charge
        // rewards under their title and marks tier 0 taken. A second call only gets the
        // already-claimed toast, so the reward is granted once.
        DorreLorBridge.rechargeResult();
        GetRewardDialog dialog = waitForRewards(2);
        assertEquals("首充奖励", ((TextView) view(dialog.getWindow().getDecorView(), "title_txt")).getText().toString());
        assertTrue(dmDataManager.GetInstance().getUserInfo().getFirstcharge().alreadyGet(0));

        dialog.dismiss();
        DorreLorBridge.rechargeResult();
        waitForToast("奖励已领取");
    }

    @Test
    public void limitedTimeDrawStopsOnTheDrawnItem() {
        FragmentActivity main = (FragmentActivity) open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        View draw = showPage(main, 3005).getView();
        click(draw, "random_layout");
        // The drawn index is read from the latest toast by stripping its fixed prefix, so the
        // toast text must stay in that form.
        int drawn = Integer.parseInt(ShadowToast.getTextOfLatestToast().replace("抽奖：", ""));
        // Advances the main looper five seconds of scheduler time so the carousel's spin can
        // settle.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        android.view.ViewGroup carousel = (android.view.ViewGroup) view(draw, "carousel");
        CarouselImageView front = null;
        for (int i = 0; i < carousel.getChildCount(); i++) {
            CarouselImageView item = (CarouselImageView) carousel.getChildAt(i);
            // The child with the greatest depth is taken as the one in front; out of 12 items it
            // must be the drawn one.
            if (front == null || item.getDepth() > front.getDepth()) {
                front = item;
            }
        }
        assertEquals(12, carousel.getChildCount());
        assertEquals(drawn, front.getIndex());
    }

    @Test
    public void sdkTestScreenShowsDeviceAndOpensFourActions() {
        Activity test = Robolectric.buildActivity(SdkTestMainActivity.class).setup().get();
        View root = test.getWindow().getDecorView();
        assertFalse(((TextView) view(root, "debug_info")).getText().toString().isEmpty());
        String[] buttons = {"to_action_main_txt", "online_reward_txt", "buy_energy_txt", "port_test_txt"};
        // Each of the four buttons starts PreloadingActivity with action_type equal to its
        // position, 0 to 3; the default of -1 would expose a missing extra.
        for (int action = 0; action < buttons.length; action++) {
            click(root, buttons[action]);
            Intent intent = nextStarted(test);
            assertEquals(PreloadingActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(action, intent.getIntExtra("action_type", -1));
        }
    }

    @Test
    public void answersThatCannotBeReadReachTheCallerAsFailures() {
        // The cases are an answer that is not JSON, one with errno 0 but empty content, and one
        // with errno 5. The first two reach onFailure with -1 and the third with the server's
        // errno, each followed by onFinish.
        String[][] cases = {{"busy", "failure -1"}, {"{\"errno\":0,\"content\":{}}", "failure -1"},
                {"{\"errno\":5,\"errmsg\":\"closed\"}", "failure 5"}};
        for (String[] answer : cases) {
            List<String> calls = new ArrayList<String>();
            // add takes the raw answer text directly, so parsing and callback dispatch are
            // exercised without the network; the wait ends once onFinish has been recorded.
            HttpMessageLooper.getInstance().add(answer[0], new OnHttpCallback() {
                public void onSuccess(Object obj) { calls.add("success"); }
                public void onFailure(int code) { calls.add("failure " + code); }
                public void onFinish() { calls.add("finish"); }
            }, null);
            waitFor(answer[0], () -> calls.contains("finish"));
            assertEquals(Arrays.asList(answer[1], "finish"), calls);
        }
    }

    @Test
    public void downloadInstallsOnceAndReceiverCleansUp() {
        String url = "http://evtclt.demogame.example/download/demo.apk";
        // The download's expected location; it is deleted first so its existence after the call
        // shows the download wrote it.
        File apk = new File(Environment.getExternalStorageDirectory(), "yqgamesdk/Download/demo.apk");
        apk.delete();
        List<String> progress = new ArrayList<String>();
        // From an Activity the install intent carries the FileProvider content URI with read
        // permission, and the progress callback reports the install step's text.
        UtilsTools.installOrOpen(game, false, "com.example.demo", url, progress::add);
        Intent install = nextStarted(game);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri shared = Uri.parse("content://com.dorrelor.u3d.bridge.fileprovider/download/demo.apk");
        assertEquals(shared, install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(apk.exists());
        assertTrue(progress.contains("安装"));

        ShadowToast.reset();
        // A second call from the application context reuses the saved file and opens the same URI.
        // It adds NEW_TASK, which Android needs when starting from a non-Activity context, and
        // shows no toast.
        UtilsTools.installOrOpen(game.getApplicationContext(), false, "com.example.demo", url, progress::add);
        // Started from the application context, so the intent is read from the application's
        // shadow, not the game's.
        Intent again = shadowOf(game.getApplication()).getNextStartedActivity();
        assertEquals(shared, again.getData());
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(0, ShadowToast.shownToastCount());

        // A PACKAGE_ADDED broadcast for the same package makes AppInstalledReceiver delete the
        // downloaded APK.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.demo"));
        new AppInstalledReceiver().onReceive(game, added);
        assertFalse(apk.exists());
    }
}
