package com.dalbevan;

import android.app.Application;
import android.content.Context;

/**
 * Hilt's base for App: creates and holds the application's component, and fills App's injected
 * fields before App's onCreate body runs.
 */
public abstract class Hilt_App extends Application {
  private AppComponent component;

  public final AppComponent component() {
    // The component is created on the first call, from onCreate or from a context lookup. Later
    // calls return that same component.
    if (component == null) {
      component = new AppComponent((App) this);
    }
    return component;
  }

  /**
   * The component of the application that the given context belongs to.
   */
  public static AppComponent component(Context context) {
    // This throws ClassCastException if the application context is not a Hilt_App.
    return ((Hilt_App) context.getApplicationContext()).component();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so App's field is set before Application.onCreate
    // runs.
    component().injectApp((App) this);
    super.onCreate();
  }
}
