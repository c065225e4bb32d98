/*
 * Shows or hides a loading indicator view. It spins the view with an animation looked up by name
 * through CPResourceUtil and loaded with MyApplication.msCurrent as the context.
 */
package com.yk.yqgamesdk.source.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.yk.yqgamesdk.source.common.CPResourceUtil;
import com.yk.yqgamesdk.source.common.MyApplication;

public class ProgressUtil {
    /**
     *  说明： 数据加载过程中，显示进度
     *  参数：view。 progress图片
     *
     * @param visible 判断是否显示
     */
    public static void setProgressVisible(View view, boolean visible) {
        // A null view is ignored.
        if (view != null) {
            if (visible) {
                // Clearing first restarts the animation if the view was already spinning.
                view.clearAnimation();
                view.startAnimation(
                        AnimationUtils.loadAnimation(MyApplication.msCurrent, CPResourceUtil.getAnimId("rry_anim_dialog_image_progress")));//启动动画 清除所有动画
                view.setVisibility(View.VISIBLE);
            } else {
                view.clearAnimation();//停止动画
                view.setVisibility(View.GONE);//隐藏进度
            }
        }
    }

}
