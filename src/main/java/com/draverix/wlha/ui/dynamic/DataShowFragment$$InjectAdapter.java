/*
 * Supplies DataShowFragment to Dagger and fills in its fields. attach asks the linker for the
 * FunctionApi binding and for the members binding of ProjBaseFragment, and getDependencies reports
 * both. get builds a fragment with the no-argument constructor and injects it. injectMembers sets
 * functionApi and then lets the supertype binding fill the inherited fields. attach must run
 * first, since both bindings are null until then.
 */
package com.draverix.wlha.ui.dynamic;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DataShowFragment$$InjectAdapter extends Binding<DataShowFragment> implements Provider<DataShowFragment>, MembersInjector<DataShowFragment> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseFragment> supertype;

  public DataShowFragment$$InjectAdapter() {
    // The "members/" key identifies member injection, as opposed to the plain provide key; false
    // marks the binding as not a singleton.
    super("com.draverix.wlha.ui.dynamic.DataShowFragment", "members/com.draverix.wlha.ui.dynamic.DataShowFragment", false, DataShowFragment.class);
  }

  @Override public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", DataShowFragment.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseFragment>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseFragment", DataShowFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override public DataShowFragment get() {
    DataShowFragment result = new DataShowFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DataShowFragment object) {
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
