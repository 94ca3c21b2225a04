/*
 * Exposes the one RestAdapter binding of NetModule to the graph. getBindings registers it under
 * the key "retrofit.RestAdapter", and each lookup is forwarded to the module's getRestAdapter.
 */
package com.draverix.wlha.dagger.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link NetModule}.
 *
 */
public final class NetModule$$ModuleAdapter extends ModuleAdapter<NetModule> {
  /**
   * No injects: the module only provides a value and is not an injection entry point.
   */
  private static final String[] INJECTS = {
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public NetModule$$ModuleAdapter() {
    super(NetModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  @Override public NetModule newModule() {
    return new NetModule();
  }

  @Override public void getBindings(BindingsGroup map, NetModule module) {
    map.contributeProvidesBinding("retrofit.RestAdapter", new GetRestAdapterProvidesAdapter(module));
  }

  /**
   * An implementation of {@link NetModule#getRestAdapter()}, which is
   * an {@code @Provides}-annotated method.
   */
  public static final class GetRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    private final NetModule module;

    public GetRestAdapterProvidesAdapter(NetModule module) {
      // true marks the binding as a singleton, so getRestAdapter runs once per graph and every
      // injection shares that adapter.
      super("retrofit.RestAdapter", true, "com.draverix.wlha.dagger.module.NetModule", "getRestAdapter");
      this.module = module;
      // library true means the graph does not report this binding when no class injects a
      // RestAdapter.
      setLibrary(true);
    }

    @Override public RestAdapter get() {
      return module.getRestAdapter();
    }
  }
}
