/*
 * Exposes the UpdateManager binding, which depends on another binding. During linking, attach asks
 * the graph for InforApi and getDependencies reports it. On get(), the InforApi instance is passed
 * into UtilModlue.getUpdateManager, so attach must run before get.
 */
package com.draverix.wlha.dagger.module;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.net.information.InforApi;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link UtilModlue}.
 *
 */
public final class UtilModlue$$ModuleAdapter extends ModuleAdapter<UtilModlue> {
  private static final String[] INJECTS = {
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public UtilModlue$$ModuleAdapter() {
    super(UtilModlue.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override public UtilModlue newModule() {
    return new UtilModlue();
  }

  @Override public void getBindings(BindingsGroup map, UtilModlue module) {
    map.contributeProvidesBinding("com.sharyuke.tool.update.UpdateManager", new GetUpdateManagerProvidesAdapter(module));
  }

  /**
   * An implementation of {@link UtilModlue#getUpdateManager(InforApi)}, which is
   * an {@code @Provides}-annotated method.
   */
  public static final class GetUpdateManagerProvidesAdapter extends ProvidesBinding<UpdateManager>
      implements Provider<UpdateManager> {
    private final UtilModlue module;

    /**
     * Filled by attach and null before linking, so get() before attach would throw a
     * NullPointerException.
     */
    private Binding<InforApi> inforApi;

    public GetUpdateManagerProvidesAdapter(UtilModlue module) {
      super("com.sharyuke.tool.update.UpdateManager", true, "com.draverix.wlha.dagger.module.UtilModlue", "getUpdateManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key is resolved across the whole graph, since UtilModlue does not bind InforApi
      // itself; UtilModlue.class is passed as the module making the request.
      inforApi = (Binding<InforApi>) linker.requestBinding("com.draverix.wlha.net.information.InforApi", UtilModlue.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting inforApi as a dependency lets graph validation see that building UpdateManager
      // needs InforApi.
      getBindings.add(inforApi);
    }

    @Override public UpdateManager get() {
      // Because the binding is a singleton, the graph calls this once and reuses the UpdateManager
      // it returns.
      return module.getUpdateManager(inforApi.get());
    }
  }
}
