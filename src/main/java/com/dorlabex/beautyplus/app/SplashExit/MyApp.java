/*
 * Sets up the application: after the base App startup runs, it configures push messages with an
 * empty listener, shown as notifications and enabled, then builds the push manager.
 */
package com.dorlabex.beautyplus.app.SplashExit;

import app.ads.App;

import push.PushManager;

public class MyApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();

        PushManager.Builder builder = PushManager.init(this);
        builder.setListener(new PushManager.Listener() {
        });

        builder.setDisplayType(PushManager.DisplayType.Notification);
        builder.setEnabled(true);

        builder.build();
    }
}
