package com.torvatec.mhand;

/**
 * The activity component implements this, so MainActivity's injected fields come from it.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
