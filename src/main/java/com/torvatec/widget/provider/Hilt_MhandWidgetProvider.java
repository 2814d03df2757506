package com.torvatec.widget.provider;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MhandWidgetProvider, as Hilt's Gradle plugin would write it: the first broadcast
 * injects the receiver from the application's singleton component before the widget handles it.
 */
public abstract class Hilt_MhandWidgetProvider extends GlanceAppWidgetReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((MhandWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectMhandWidgetProvider(UnsafeCasts.<MhandWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
