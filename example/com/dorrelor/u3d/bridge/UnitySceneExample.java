package com.dorrelor.u3d.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dorrelor.stubs.EventServer;
import com.dorrelor.stubs.UnionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: plays the Unity scene's part. It starts DorreLorBridge, makes the calls a scene
 * makes (init, login, payment priced by -Dprice in fen, exit, then the event SDK's start) and
 * prints every message that reaches UnityPlayer.UnitySendMessage. The system's part (starting the
 * activities the SDK asks for) is played by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitySceneExample {

    private Activity game;

    @Test
    public void playScene() throws Exception {
        UnionServer.start();
        EventServer.start();
        game = Robolectric.buildActivity(DorreLorBridge.class).setup().get();
        UnityMessages unity = new UnityMessages();

        DorreLorBridge.setCurrentActivity(game);
        DorreLorBridge.setDorreLorListener();

        DorreLorBridge.dorreLor.doInit(game);
        launchStarted();
        print(unity.next("DorreLorScene.DorreLorCallBack"));

        DorreLorBridge.dorreLor.doLogin(game);
        launchStarted();
        print(unity.next("DorreLorScene.DorreLorCallBack"));

        ChannelPayInfo payInfo = new ChannelPayInfo();
        payInfo.setItemPrice(Integer.parseInt(System.getProperty("price", "600")));
        DorreLorBridge.dorreLor.doPayment(game, payInfo);
        print(unity.next("DorreLorScene.DorreLorCallBack"));

        DorreLorBridge.dorreLor.doExit(game);
        print(unity.next("DorreLorScene.DorreLorCallBack"));

        DorreLorBridge.EventInit();
        DorreLorBridge.setActionServiceInfo("10001");
        DorreLorBridge.enterPortTestView();
        shadowOf(Looper.getMainLooper()).idle();
        Activity preloading = launchStarted();
        Intent next = null;
        long end = System.currentTimeMillis() + 20000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(preloading).getNextStartedActivity();
            Thread.sleep(20);
        }
        Activity screen = next == null ? null : launch(next);
        System.out.println("welfare screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
    }

    /** Starts the activity that the game last asked for, as the system would. */
    private Activity launchStarted() throws Exception {
        return launch(shadowOf(game).getNextStartedActivity());
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(String message) {
        System.out.println("DorreLorScene.DorreLorCallBack: " + message);
    }
}
