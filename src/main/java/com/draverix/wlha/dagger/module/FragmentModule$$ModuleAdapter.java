/*
 * Registers FragmentModule with the graph: six fragment classes as members-injection keys, no
 * provides bindings and no includes.
 */
package com.draverix.wlha.dagger.module;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for {@link FragmentModule}.
 *
 */
public final class FragmentModule$$ModuleAdapter extends ModuleAdapter<FragmentModule> {
  private static final String[] INJECTS = {
      "members/com.draverix.wlha.ui.mainTab.HomePageFragment",
      "members/com.draverix.wlha.ui.mainTab.BusinessAreaFragment",
      "members/com.draverix.wlha.ui.mainTab.ShoppingMallFragment",
      "members/com.draverix.wlha.ui.mainTab.PersionalCenterFragment",
      "members/com.draverix.wlha.ui.dynamic.ChildColumnsFragment",
      "members/com.draverix.wlha.ui.dynamic.DataShowFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  /**
   * These are the same relaxed flags as the activity module: the fragments' dependencies may come
   * from other modules, and this module's bindings are not checked for use.
   */
  public FragmentModule$$ModuleAdapter() {
    super(FragmentModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/);
  }

  /**
   * Lets the graph create the module itself when it arrives through AppModule's includes.
   */
  @Override public FragmentModule newModule() {
    return new FragmentModule();
  }
}
