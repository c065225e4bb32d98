package com.dorrelor.u3d.bridge;

import android.app.Activity;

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
        Activity preloading = launchStarted();
        Activity screen = ScreenDriver.launch(ScreenDriver.nextStarted(preloading));
        System.out.println("welfare screen: " + screen.getClass().getSimpleName());
    }

    /** Starts the activity that the game last asked for, as the system would. */
    private Activity launchStarted() {
        return ScreenDriver.launch(ScreenDriver.nextStarted(game));
    }

    private static void print(String message) {
        System.out.println("DorreLorScene.DorreLorCallBack: " + message);
    }
}
