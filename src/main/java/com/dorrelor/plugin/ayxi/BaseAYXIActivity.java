/*
 * Hosts the channel user SDK's login screen. A launcher fills the static fields and then starts
 * this activity. Its onCreate passes the app id and a new AYXILoginCallback to EgameUser.start.
 * The static fields are the only link between the launcher and the activity, so they must be set
 * before launch, and a later launch overwrites them. Resume and pause events go to EgameUser
 * before the superclass handles them.
 */
package com.dorrelor.plugin.ayxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.ayxi.backinterface.AYXILoginCallback;
import com.dorrelor.plugin.ayxi.info.AYXIUserInfo;

import egame.terminal.usersdk.EgameUser;
import egame.terminal.usersdk.EgameUserActivity;

public class BaseAYXIActivity extends EgameUserActivity {

    /**
     * Shared state written by MustFunction.aYXILogin; each login callback captures the values
     * current when it is built, so a restart after -10004 reuses the same objects.
     */
    public static UnionCallBack unionCallBack;
    public static ChannelPlatformInfo channelPlatformInfo;
    public static ChannelUserInfo channelUserInfo;
    public static AYXIUserInfo mUserInfo;
    public static PLPlatformInfo plPlatformInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initLogin();
    }

    @Override
    public void initLogin() {
        // Integer.valueOf throws NumberFormatException if the configured app id is not a decimal
        // integer, which would abort onCreate.
        EgameUser.start(this, Integer.valueOf(channelPlatformInfo.getAppId()), new AYXILoginCallback(this, plPlatformInfo, channelPlatformInfo, channelUserInfo, unionCallBack, mUserInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Restart the login flow when the user SDK reports this result code
        if (resultCode == -10004) {
            EgameUser.start(this, Integer.valueOf(channelPlatformInfo.getAppId()), new AYXILoginCallback(this, plPlatformInfo, channelPlatformInfo, channelUserInfo, unionCallBack, mUserInfo));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        EgameUser.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        EgameUser.onPause(this);
        super.onPause();
    }
}
