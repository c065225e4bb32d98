/*
 * Shows a full-screen splash animation and reports its end through the static splashCallBack.
 * onCreate puts an ImageView on screen. splashShow then loads numbered drawable frames into a
 * looping AnimationDrawable and schedules a timer for the summed frame time. When the timer fires,
 * the task stops the animation and calls back with finish true. splashCallBack must be assigned
 * before this activity starts.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.dalrevex.sdk.config.DorreLorConstant;

import java.util.Timer;
import java.util.TimerTask;

public class DorreLorSplashActivity extends Activity {

    public static SplashCallBack splashCallBack;

    private ImageView         imageView;
    private AnimationDrawable anim;
    private Timer             timer;
    private int               totalTime = 0;//播放动画总时间

    /**
     * Runs on the Timer's background thread, so splashCallback is called off the UI thread. The
     * callback fires only if the animation is still running, and the timer is cancelled in both
     * branches.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // 延时执行
            AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
            if (anim.isRunning()) {
                anim.stop();
                splashCallBack.splashCallback(DorreLorSplashActivity.this, true);
                timer.cancel();
            } else {
                timer.cancel();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = new ImageView(this);
        setContentView(imageView);
        splashShow();
    }

    public void splashShow() {
        anim = new AnimationDrawable();
        // With one frame shown for 3000 ms, totalTime becomes 3000, so the splash ends after about
        // three seconds.
        for (int i = 1; i <= getTotalImage(); i++) {
            // Frame i is the drawable named ANIM_PREFIX + i, e.g. dorrelor_splash_1; a missing one
            // gives id 0 and getDrawable throws.
            int id = getResources().getIdentifier(DorreLorConstant.ANIM_PREFIX + i, "drawable", getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            anim.addFrame(drawable, showTime());
            totalTime += showTime();
        }
        // Looping keeps isRunning true until the task stops it, so the task takes the callback
        // branch.
        anim.setOneShot(false);
        imageView.setBackgroundDrawable(anim);
        anim.start();

        // A daemon timer, so it does not keep the process alive by itself.
        timer = new Timer(true);
        timer.schedule(task, totalTime);  //totalTime毫秒后后关闭logo动画

    }


    /**
     * 获取动画总帧数
     */
    private int getTotalImage() {
        return 1;
    }

    /**
     * 设置播放帧停留时间
     */
    private int showTime() {
        return 3000;
    }

    /**
     * 不支持物理返回键
     *
     * @param event
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // No key reaches super.dispatchKeyEvent: back returns false and every other key returns
        // true, so the activity handles none of them.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

}
