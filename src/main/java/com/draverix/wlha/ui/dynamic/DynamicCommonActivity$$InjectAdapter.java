/*
 * Supplies DynamicCommonActivity instances to the Dagger object graph and fills their injected
 * fields. attach asks the Linker for the FunctionApi binding and the ProjBaseActivity members
 * binding, and getDependencies reports both as member-injection dependencies. get builds an
 * activity and runs injectMembers on it. attach must run before get or injectMembers, because both
 * binding fields stay null until then.
 */
package com.draverix.wlha.ui.dynamic;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DynamicCommonActivity$$InjectAdapter extends Binding<DynamicCommonActivity> implements Provider<DynamicCommonActivity>, MembersInjector<DynamicCommonActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public DynamicCommonActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.dynamic.DynamicCommonActivity", "members/com.draverix.wlha.ui.dynamic.DynamicCommonActivity", false, DynamicCommonActivity.class);
  }

  @Override 
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", DynamicCommonActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", DynamicCommonActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override 
  public DynamicCommonActivity get() {
    DynamicCommonActivity result = new DynamicCommonActivity();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(DynamicCommonActivity object) {
    object.functionApi = functionApi.get();
    // This class's own field is set first, and then the superclass binding fills the fields that
    // ProjBaseActivity declares.
    supertype.injectMembers(object);
  }

}
