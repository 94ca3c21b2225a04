package com.draverix.wlha.ui.base;

import com.draverix.wlha.net.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.draverix.wlha.ui.base.ProjBaseActivity}'s constructor dependencies.
 * Every activity adapter asks for it under the key
 * "members/com.draverix.wlha.ui.base.ProjBaseActivity" to inject the inherited commonApi.
 */
public final class ProjBaseActivity$$InjectAdapter extends Binding<ProjBaseActivity> implements Provider<ProjBaseActivity>, MembersInjector<ProjBaseActivity> {
  /**
   * Resolved in attach(). The activity comes from its no-arg constructor and then receives
   * commonApi by field injection.
   */
  private Binding<CommonApi> commonApi;

  public ProjBaseActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.base.ProjBaseActivity", "members/com.draverix.wlha.ui.base.ProjBaseActivity", false, ProjBaseActivity.class);
  }

  @Override public void attach(Linker linker) {
    // The key string must match a CommonApi binding that some module provides.
    commonApi = (Binding<CommonApi>) linker.requestBinding("com.draverix.wlha.net.common.CommonApi", ProjBaseActivity.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members dependency, because the constructor takes no arguments.
    injectMembersBindings.add(commonApi);
  }

  @Override public ProjBaseActivity get() {
    ProjBaseActivity result = new ProjBaseActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProjBaseActivity object) {
    object.commonApi = commonApi.get();
  }

}
