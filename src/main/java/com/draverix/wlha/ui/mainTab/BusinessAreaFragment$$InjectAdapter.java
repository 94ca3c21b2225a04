/*
 * Builds BusinessAreaFragment instances for Dagger and fills in their injected members. attach
 * must run before get or injectMembers, because both read the bindings it looks up. injectMembers
 * sets functionApi, then passes the object to the ProjBaseFragment members binding so the
 * inherited fields are filled too. get calls the no-argument constructor and then injectMembers.
 */
package com.draverix.wlha.ui.mainTab;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class BusinessAreaFragment$$InjectAdapter extends Binding<BusinessAreaFragment>
    implements Provider<BusinessAreaFragment>, MembersInjector<BusinessAreaFragment> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseFragment> supertype;

  public BusinessAreaFragment$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects existing ones; false marks
    // it as not a singleton.
    super("com.draverix.wlha.ui.mainTab.BusinessAreaFragment", "members/com.draverix.wlha.ui.mainTab.BusinessAreaFragment", false, BusinessAreaFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", BusinessAreaFragment.class, getClass().getClassLoader());
    // Requested with the "members/" key, so only the superclass's fields are injected; no new
    // object is built.
    supertype = (Binding<ProjBaseFragment>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseFragment", BusinessAreaFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BusinessAreaFragment get() {
    BusinessAreaFragment result = new BusinessAreaFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BusinessAreaFragment object) {
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
