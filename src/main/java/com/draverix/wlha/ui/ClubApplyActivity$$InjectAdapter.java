package com.draverix.wlha.ui;

import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ClubApplyActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 *
 * <ul>
 * <li>Injecting annotated fields declared on {@link ClubApplyActivity}</li>
 * <li>Injecting the no-arguments constructor defined on {@link ClubApplyActivity}</li>
 * <li>Delegating injection requests for supertype members to an adapter
 *     created for the most-derived supertype</li>
 * </ul>
 */
public final class ClubApplyActivity$$InjectAdapter extends Binding<ClubApplyActivity>
    implements Provider<ClubApplyActivity>, MembersInjector<ClubApplyActivity> {
  private Binding<CommonApi> commonApi;
  private Binding<ProjBaseActivity> supertype;

  public ClubApplyActivity$$InjectAdapter() {
    // false marks the binding as not singleton, so each get() constructs a fresh
    // ClubApplyActivity.
    super("com.draverix.wlha.ui.ClubApplyActivity", "members/com.draverix.wlha.ui.ClubApplyActivity", false, ClubApplyActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    commonApi = (Binding<CommonApi>) linker.requestBinding("com.draverix.wlha.net.common.CommonApi", ClubApplyActivity.class, getClass().getClassLoader());
    // Requests only the superclass's member injection, keyed with members/. The final flags are
    // false and true.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ClubApplyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies serve member injection only. Construction uses the no-argument
    // constructor, so getBindings is left empty.
    injectMembersBindings.add(commonApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ClubApplyActivity get() {
    ClubApplyActivity result = new ClubApplyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ClubApplyActivity object) {
    // commonApi is assigned first, then ProjBaseActivity's fields are filled by the supertype
    // binding.
    object.commonApi = commonApi.get();
    supertype.injectMembers(object);
  }

}
