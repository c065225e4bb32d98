/*
 * Opens each screen, tab, detail page and dialog of the event SDK under Robolectric.
 * ScreenDriver.assertBound then checks that annotation injection filled every view field and click
 * listener. Setup builds the game activity and the local event server as EventJobsTest does. An
 * @After check fails any test that logged a missing resource identifier. Later tests cover dialog
 * singletons following the newest screen, view recycling in the list adapters, and
 * CustomRatingBar's attributes and partial-star drawing.
 */
package com.dorrelor.u3d.bridge;

import static com.dorrelor.u3d.bridge.ScreenDriver.assertBound;
import static com.dorrelor.u3d.bridge.ScreenDriver.click;
import static com.dorrelor.u3d.bridge.ScreenDriver.launch;
import static com.dorrelor.u3d.bridge.ScreenDriver.nextStarted;
import static com.dorrelor.u3d.bridge.ScreenDriver.showPage;
import static com.dorrelor.u3d.bridge.ScreenDriver.view;
import static com.dorrelor.u3d.bridge.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalrevex.sdk.DorreLorSplashActivity;
import com.dorrelor.stubs.EventServer;
import com.yk.yqgamesdk.api.RryGameSdkHelper;
import com.yk.yqgamesdk.source.activity.SdkTestMainActivity;
import com.yk.yqgamesdk.source.activity.SigninActivity;
import com.yk.yqgamesdk.source.activity.adapter.AccRechargeAdapter;
import com.yk.yqgamesdk.source.activity.adapter.ActionCommonAdapter;
import com.yk.yqgamesdk.source.activity.adapter.EverydayExpenseAdapter;
import com.yk.yqgamesdk.source.activity.adapter.FreshmanGiftAdapter;
import com.yk.yqgamesdk.source.activity.adapter.GrowFundAdapter;
import com.yk.yqgamesdk.source.activity.adapter.LevelGiftAdapter;
import com.yk.yqgamesdk.source.activity.adapter.SigninGridAdapter;
import com.yk.yqgamesdk.source.activity.base.MyBaseAdapter;
import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.datamodel.dmcactionlistdata;
import com.yk.yqgamesdk.source.dialog.BaseDialog;
import com.yk.yqgamesdk.source.dialog.BuyEnergyDialog;
import com.yk.yqgamesdk.source.dialog.CommonMsgDialog;
import com.yk.yqgamesdk.source.dialog.GetOnlineRewardDialog;
import com.yk.yqgamesdk.source.dialog.GetRewardDialog;
import com.yk.yqgamesdk.source.interfaceselect.HandlerListener;
import com.yk.yqgamesdk.source.rewriteview.CustomRatingBar;
import com.yk.yqgamesdk.source.util.HandlerUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Every screen, dialog and control opens with its views bound, and no resource name is missing.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private Activity game;

    @Before
    public void setUp() throws Exception {
        EventServer.start();
        EventServer.reset();
        // Logs are cleared so the @After check sees only this test's output.
        ShadowLog.clear();
        game = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
        DorreLorBridge.setCurrentActivity(game);
        DorreLorBridge.EventInit();
        DorreLorBridge.setActionServiceInfo("10001");
    }

    @After
    public void noResourceMissing() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Any log message containing this phrase fails the test, whatever its tag or level.
            assertFalse(item.tag + ": " + item.msg, item.msg.contains("No resource identifier found"));
        }
    }

    /** Goes through the preloading screen, checks it, and starts what it opens. */
    private FragmentActivity open(Runnable entry) throws Exception {
        entry.run();
        Activity preloading = launch(nextStarted(game));
        // The preloading screen's bindings are checked before the screen it opens is launched; the
        // cast assumes that screen is a FragmentActivity.
        assertBound(preloading, preloading.getWindow().getDecorView());
        return (FragmentActivity) launch(nextStarted(preloading));
    }

    private static Fragment shown(FragmentActivity activity, String container) {
        int id = CPResourceUtil.getId(activity, container);
        // Fragment transactions complete on the looper, so this waits until the container holds a
        // fragment whose view has been created.
        waitFor(container, () -> activity.getSupportFragmentManager().findFragmentById(id) != null
                && activity.getSupportFragmentManager().findFragmentById(id).getView() != null);
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    @Test
    public void actionMainTabsAndDetailPagesAreBound() throws Exception {
        FragmentActivity main = open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        View root = main.getWindow().getDecorView();
        assertBound(main, root);
        for (String tab : new String[]{"daily_reward_radio", "hot_action_radio", "vip_prerogative_radio", "freshman_reward_radio"}) {
            // The list shown before the click is kept so the wait can see it replaced; each tab
            // click must install a new fragment instance, or the wait times out.
            Fragment before = main.getSupportFragmentManager().findFragmentById(CPResourceUtil.getId(main, "left_fragment_content"));
            click(root, tab);
            waitFor(tab, () -> shown(main, "left_fragment_content") != before);
            Fragment list = shown(main, "left_fragment_content");
            assertBound(list, list.getView());
        }
        // Nineteen action ids with detail pages: 1001 to 1006, 2001 to 2006, 3001 to 3006, and
        // 4001.
        int[] actions = {1001, 1002, 1003, 1004, 1005, 1006, 2001, 2002, 2003, 2004, 2005, 2006,
                3001, 3002, 3003, 3004, 3005, 3006, 4001};
        for (int action : actions) {
            Fragment page = showPage(main, action);
            assertBound(page, page.getView());
        }
    }

    @Test
    public void portraitTabsAreBound() throws Exception {
        FragmentActivity port = open(DorreLorBridge::enterPortTestView);
        View root = port.getWindow().getDecorView();
        assertBound(port, root);
        Fragment first = shown(port, "left_fragment_content");
        assertBound(first, first.getView());
        click(root, "daily_reward_radio");
        waitFor("daily tab", () -> shown(port, "left_fragment_content") != first);
        // Switching to the daily tab must also uncheck the freshman radio button.
        assertFalse(((android.widget.RadioButton) view(root, "freshman_reward_radio")).isChecked());
        Fragment second = shown(port, "left_fragment_content");
        assertBound(second, second.getView());
    }

    @Test
    public void signinSdkTestAndSplashOpen() throws Exception {
        Activity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        assertBound(signin, signin.getWindow().getDecorView());
        Activity test = Robolectric.buildActivity(SdkTestMainActivity.class).setup().get();
        assertBound(test, test.getWindow().getDecorView());

        // An empty callback is set before the splash is built. The splash's first content child
        // must show a one-frame animation that lasts 3000 ms.
        DorreLorSplashActivity.splashCallBack = (activity, finish) -> { };
        DorreLorSplashActivity splash = Robolectric.buildActivity(DorreLorSplashActivity.class).setup().get();
        ImageView frame = (ImageView) ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        AnimationDrawable animation = (AnimationDrawable) frame.getBackground();
        assertEquals(1, animation.getNumberOfFrames());
        assertEquals(3000, animation.getDuration(0));
    }

    @Test
    public void dialogsAreBound() throws Exception {
        // A screen is built first because the dialogs are singletons created on the newest screen,
        // as the next test checks.
        Robolectric.buildActivity(SdkTestMainActivity.class).setup();
        CommonMsgDialog message = CommonMsgDialog.getInstance();
        View root = message.getWindow().getDecorView();
        assertBound(message, root);
        // Expected button labels for message types 0 to 4. One-button types use ok; two-button
        // types use yes and no and hide ok.
        String[][] buttons = {{"确定"}, {"是", "否"}, {"确定", "取消"}, {"充值", "取消"}, {"去充值", "取消"}};
        for (int type = 0; type < buttons.length; type++) {
            final int[] result = {-1};
            message.show(type, "msg", r -> result[0] = r);
            String shown = buttons[type].length == 1 ? "ok" : "yes";
            assertEquals(buttons[type][0], ((android.widget.TextView) view(root, shown)).getText().toString());
            if (buttons[type].length == 2) {
                assertEquals(buttons[type][1], ((android.widget.TextView) view(root, "no")).getText().toString());
                assertEquals(View.GONE, view(root, "ok").getVisibility());
            }
            click(root, shown);
            // Clicking the first button reports Result_Yes to the callback for every type.
            assertEquals(BaseDialog.Result_Yes, result[0]);
        }
        for (BaseDialog dialog : new BaseDialog[]{GetRewardDialog.getInstance(), GetOnlineRewardDialog.getInstance(),
                BuyEnergyDialog.getInstance()}) {
            dialog.show();
            assertBound(dialog, dialog.getWindow().getDecorView());
            // Each dialog is closed through its close_img view before the next is shown.
            click(dialog.getWindow().getDecorView(), "close_img");
        }
    }

    @Test
    public void eachDialogIsBuiltOnTheScreenThatShowsIt() {
        List<Supplier<BaseDialog>> dialogs = Arrays.asList(GetRewardDialog::getInstance,
                GetOnlineRewardDialog::getInstance, BuyEnergyDialog::getInstance, CommonMsgDialog::getInstance);
        // For each dialog, a screen is built and the dialog fetched, then a second screen is built
        // and a different dialog fetched. Fetching the first dialog again must give one whose base
        // context is the newer screen, so getInstance follows the latest screen even when another
        // dialog was fetched in between.
        for (int i = 0; i < dialogs.size(); i++) {
            Robolectric.buildActivity(SdkTestMainActivity.class).setup();
            dialogs.get(i).get();
            Activity next = Robolectric.buildActivity(SdkTestMainActivity.class).setup().get();
            // (i + 1) % size picks the next dialog, wrapping from CommonMsgDialog back to
            // GetRewardDialog.
            dialogs.get((i + 1) % dialogs.size()).get();
            assertEquals(next, ((ContextWrapper) dialogs.get(i).get().getContext()).getBaseContext());
        }
    }

    @Test
    public void recycledRowsShowOnlyTheirOwnState() throws Exception {
        FragmentActivity main = open(() -> RryGameSdkHelper.enterWonderfulActivities(game));
        ViewGroup list = new ListView(main);
        for (MyBaseAdapter<?> adapter : new MyBaseAdapter<?>[]{new GrowFundAdapter(main), new AccRechargeAdapter(main),
                new LevelGiftAdapter(main), new EverydayExpenseAdapter(main), new FreshmanGiftAdapter(main)}) {
            // Row 1 gets a click listener; reusing that view for row 2 must remove it, so a
            // recycled row keeps no listener from an earlier position.
            View row = adapter.getView(1, null, list);
            assertTrue(view(row, "get_txt").hasOnClickListeners());
            adapter.getView(2, row, list);
            assertFalse(adapter.getClass().getSimpleName(), view(row, "get_txt").hasOnClickListeners());
        }

        SigninGridAdapter days = new SigninGridAdapter(main);
        // Day index 2 gets a background, and the same view reused for index 3 must lose it.
        View day = days.getView(2, null, list);
        assertNotNull(day.getBackground());
        days.getView(3, day, list);
        assertNull("only the third day is highlighted", day.getBackground());

        List<Integer> selected = new ArrayList<>();
        // Records the action id (arg1) of each list-item click message sent through HandlerUtils.
        HandlerListener listener = msg -> {
            if (msg.what == HandlerUtils.Click_Action_List_Item) {
                selected.add(msg.arg1);
            }
        };
        HandlerUtils.getInstance().regist(listener);
        ActionCommonAdapter actions = new ActionCommonAdapter(main, Arrays.asList(new dmcactionlistdata(7, 1, 0, "a", "a"),
                new dmcactionlistdata(8, 1, 0, "b", "b"), new dmcactionlistdata(9, 1, 0, "c", "c")));
        // The first message, 7, comes before any click, while the view shows item 0. Clicking the
        // view after it is reused for item 2 reports that item's id 9, and the recycled view then
        // shows the selection.
        View item = actions.getView(0, null, list);
        actions.getView(2, item, list);
        assertEquals("the view now shows the third item, which is not selected", View.GONE, view(item, "select_bg").getVisibility());
        item.performClick();
        waitFor("the third item's selection", () -> selected.size() == 2);
        // Unregistered so the listener does not outlive the test on the shared HandlerUtils
        // instance.
        HandlerUtils.getInstance().unregist(listener);
        assertEquals(Arrays.asList(7, 9), selected);
        assertEquals(View.VISIBLE, view(item, "select_bg").getVisibility());
    }

    @Test
    public void ratingBarTakesItsAttributesAndDrawsAPartialStar() {
        // Built from an attribute set as inflation would be: indicator mode, rating 3.5 and 5
        // stars.
        CustomRatingBar bar = new CustomRatingBar(game, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicator, "true")
                .addAttribute(R.attr.rating, "3.5")
                .addAttribute(R.attr.ratingNumber, "5")
                .build());
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Each star measures 35 wide and the bar 33 high, so five stars give 5 × 35 = 175.
        assertEquals(5 * 35, bar.getMeasuredWidth());
        assertEquals(33, bar.getMeasuredHeight());
        assertEquals(3.5f, bar.getRating(), 0f);
        // In indicator mode a touch is not handled: ACTION_UP at x = 80 returns false.
        assertFalse(bar.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 80, 10, 0)));

        final List<String> drawn = new ArrayList<>();
        final Bitmap[] full = new Bitmap[1];
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        bar.draw(new Canvas() {
            // Records the clip's horizontal edges so each bitmap draw can be reported as its
            // visible span; restore resets to no clip.
            int clipLeft, clipRight = Integer.MAX_VALUE;

            @Override
            public boolean clipRect(int left, int top, int right, int bottom) {
                clipLeft = left;
                clipRight = right;
                return true;
            }

            @Override
            public void restore() {
                clipLeft = 0;
                clipRight = Integer.MAX_VALUE;
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // The first bitmap drawn is taken to be the full star, and any other bitmap counts
                // as the empty one.
                full[0] = full[0] == null ? bitmap : full[0];
                // A star is 35 wide, so its visible span is left to left + 35, cut to the recorded
                // clip.
                int from = Math.max((int) left, clipLeft), to = Math.min((int) left + 35, clipRight);
                drawn.add((bitmap == full[0] ? "full " : "empty ") + from + "-" + to);
            }
        });
        // Traced: full stars start at 0, 35, 70 and 105. The empty star drawn at 105 is clipped
        // from 105 + (int)(35 × 0.5) = 122 to 140, so the fourth star is half full. The fifth star
        // is empty from 140 to 175.
        assertEquals("the half star is full on its left, and only its right part is the empty star",
                Arrays.asList("full 0-35", "full 35-70", "full 70-105", "full 105-140", "empty 122-140", "empty 140-175"), drawn);
    }
}
