/*
 * Supplies ClubDetailsActivity instances and field injection to the Dagger 1 linker. attach
 * resolves one binding for the FunctionApi field and one for the ProjBaseActivity members.
 * getDependencies reports both as member-injection dependencies. get and injectMembers then fill
 * the field and hand the same object to the superclass binding. attach must run before get or
 * injectMembers, because both binding fields stay null until it does.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * 属性的注入
 */
public final class ClubDetailsActivity$$InjectAdapter extends Binding<ClubDetailsActivity> implements Provider<ClubDetailsActivity>, MembersInjector<ClubDetailsActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  /**
   * The first key provides the activity itself and the "members/" key provides only its field
   * injection; false marks the binding as not a singleton.
   */
  public ClubDetailsActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.ClubDetailsActivity", "members/com.draverix.wlha.ui.ClubDetailsActivity", false, ClubDetailsActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>)linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", ClubDetailsActivity.class, getClass().getClassLoader());
    // Asks for the superclass's members-only binding, so the ProjBaseActivity fields can be filled
    // on this same object.
    supertype = (Binding<ProjBaseActivity>)linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ClubDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings rather than getBindings because construction takes no
    // arguments, so they are needed only when fields are injected.
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ClubDetailsActivity get() {
    ClubDetailsActivity result = new ClubDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ClubDetailsActivity object) {
    object.functionApi = functionApi.get();
    // 需要手工管理父类的注入
    supertype.injectMembers(object);//调用supertype的injectMembers
  }
}
