/*
 * Describes AppModule to the Dagger object graph. It holds the members-injection key it declares,
 * the four modules it pulls in, and one binding that hands out the application instance. There is
 * no newModule here, so the caller must pass in the AppModule instance, as ModuleList does. The
 * graph calls getBindings with that instance, and each get() on the resulting adapter is forwarded
 * to its getApp.
 */
package com.draverix.wlha.dagger;

import com.draverix.wlha.DraverixApplication;
import com.draverix.wlha.dagger.module.ActivityModule;
import com.draverix.wlha.dagger.module.FragmentModule;
import com.draverix.wlha.dagger.module.NetModule;
import com.draverix.wlha.dagger.module.UtilModlue;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AppModule}.
 *
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  private static final String[] INJECTS = {
      "members/com.draverix.wlha.DraverixApplication",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      NetModule.class,
      ActivityModule.class,
      FragmentModule.class,
      UtilModlue.class,
  };

  public AppModule$$ModuleAdapter() {
    // complete true makes graph validation require a binding for every dependency reachable from
    // this module and its includes; library false means unused bindings from this module are
    // reported.
    super(AppModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        true /*complete*/,
        false /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("com.draverix.wlha.DraverixApplication", new GetAppProvidesAdapter(module));
  }

  /**
   * An implementation of {@link AppModule#getApp()}, which is
   * an {@code @Provides}-annotated method.
   */
  public static final class GetAppProvidesAdapter extends ProvidesBinding<DraverixApplication>
      implements Provider<DraverixApplication> {
    private final AppModule module;

    public GetAppProvidesAdapter(AppModule module) {
      // The second argument, true, marks the binding as a singleton to match @Singleton on getApp,
      // so the graph keeps the first result.
      super("com.draverix.wlha.DraverixApplication", true, "com.draverix.wlha.dagger.AppModule", "getApp");
      this.module = module;
      setLibrary(false);
    }

    @Override public DraverixApplication get() {
      return module.getApp();
    }
  }
}
