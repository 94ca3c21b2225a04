package com.draverix.wlha.ui;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BranchActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Injecting annotated fields declared on {@link BranchActivity}</li>
 * <li>Injecting the no-arguments constructor defined on {@link BranchActivity}</li>
 * <li>Delegating injection requests for supertype members to an adapter
 *     created for the most-derived supertype</li>
 * </ul>
 */
public final class BranchActivity$$InjectAdapter extends Binding<BranchActivity>
    implements Provider<BranchActivity>, MembersInjector<BranchActivity> {
  private Binding<HomeApi> homeApi;
  private Binding<ProjBaseActivity> supertype;

  public BranchActivity$$InjectAdapter() {
    // The third argument false makes this binding non-singleton, so every get() builds a new
    // BranchActivity.
    super("com.draverix.wlha.ui.BranchActivity", "members/com.draverix.wlha.ui.BranchActivity", false, BranchActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", BranchActivity.class, getClass().getClassLoader());
    // The members/ key asks only for ProjBaseActivity's field injection. The trailing false, true
    // are the flags passed for that supertype request.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", BranchActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are needed only for member injection. The no-argument constructor needs
    // nothing, so getBindings stays empty.
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BranchActivity get() {
    BranchActivity result = new BranchActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BranchActivity object) {
    // This class's own field is set before the supertype's members are injected.
    object.homeApi = homeApi.get();
    supertype.injectMembers(object);
  }

}
