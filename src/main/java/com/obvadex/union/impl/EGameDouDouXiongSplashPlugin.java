/*
 * Shows a full-screen splash image chosen by screen orientation, then after getDelayTime
 * milliseconds hands the activity to startGameLaunchActivity. The image is a drawable looked up by
 * name through getResId. The splash layout replaces the activity's content view.
 */
package com.obvadex.union.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.union.link.AbsSplashPlugin;

public class EGameDouDouXiongSplashPlugin extends AbsSplashPlugin {
    public EGameDouDouXiongSplashPlugin(Context context) {
        super(context);
    }

    @Override
    public void showSplash(final Activity activity) {
        int imgSplashResId;

        // Orientation string "0" selects the landscape image, and any other value, including null,
        // selects portrait.
        if ("0".equals(getScreenOrientationString())) {
            //横屏
            imgSplashResId = getResId("eg_img_splash_land", "drawable", mContext);
        } else {
            //竖屏
            imgSplashResId = getResId("eg_img_splash_port", "drawable", mContext);
        }

        RelativeLayout mSplashLayout = new RelativeLayout(activity);
        mSplashLayout.setBackgroundColor(Color.WHITE);
        ImageView mSplashImage;
        mSplashImage = new ImageView(activity);
        // FIT_CENTER at match-parent size scales the image to fit the screen while keeping its
        // aspect ratio, and the white layout background fills the space left over.
        mSplashImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mSplashImage.setImageResource(imgSplashResId); //设置图片资源
        RelativeLayout.LayoutParams imgLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mSplashLayout.addView(mSplashImage, imgLayoutParams);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        activity.setContentView(mSplashLayout, layoutParams);

        // 启动runnable,打开游戏界面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The Handler is created on the thread that calls showSplash, so the launch runs
                // on that thread's looper.
                startGameLaunchActivity(activity);
            }
        }, getDelayTime());
    }
}
