/*
 * Dagger 1 binding that creates ProjBaseFragment and fills its commonApi field. The linker must
 * call attach first, which resolves the CommonApi binding; getDependencies reports it as a
 * members-only dependency, and get (no-argument constructor, then injectMembers) and injectMembers
 * both read it, so they fail on a null binding if used before attach.
 */
package com.draverix.wlha.ui.base;

import com.draverix.wlha.net.common.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.draverix.wlha.ui.base.ProjBaseFragment}'s constructor dependencies.
 */
public final class ProjBaseFragment$$InjectAdapter extends Binding<ProjBaseFragment> implements Provider<ProjBaseFragment>, MembersInjector<ProjBaseFragment> {
  private Binding<CommonApi> commonApi;

  public ProjBaseFragment$$InjectAdapter() {
    // The third argument false makes this binding not a singleton, so each get call builds a new
    // fragment.
    super("com.draverix.wlha.ui.base.ProjBaseFragment", "members/com.draverix.wlha.ui.base.ProjBaseFragment", false, ProjBaseFragment.class);
  }

  @Override public void attach(Linker linker) {
    commonApi = (Binding<CommonApi>) linker.requestBinding("com.draverix.wlha.net.common.CommonApi", ProjBaseFragment.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(commonApi);
  }

  @Override public ProjBaseFragment get() {
    ProjBaseFragment result = new ProjBaseFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProjBaseFragment object) {
    object.commonApi = commonApi.get();
  }

}
