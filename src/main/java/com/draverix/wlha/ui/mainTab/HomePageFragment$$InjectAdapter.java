/*
 * Supplies HomePageFragment instances to a Dagger object graph and fills their injected fields.
 * attach resolves bindings for HomeApi, FunctionApi, UpdateManager and the ProjBaseFragment
 * members injector by key string. getDependencies reports all four as member-injection
 * dependencies. get builds the fragment with its no-argument constructor and then runs
 * injectMembers. attach must run before get or injectMembers, or the binding fields are still
 * null.
 */
package com.draverix.wlha.ui.mainTab;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.base.ProjBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * 自动注入接口
 */
public final class HomePageFragment$$InjectAdapter extends Binding<HomePageFragment>
    implements Provider<HomePageFragment>, MembersInjector<HomePageFragment> {
  private Binding<HomeApi> homeApi;
  private Binding<FunctionApi> functionApi;
  private Binding<UpdateManager> updateManager;
  private Binding<ProjBaseFragment> supertype;

  public HomePageFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds a "members/" prefix; false marks
    // the binding as not a singleton, so each get builds a new fragment.
    super("com.draverix.wlha.ui.mainTab.HomePageFragment", "members/com.draverix.wlha.ui.mainTab.HomePageFragment", false,
        HomePageFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", HomePageFragment.class,
        getClass().getClassLoader());
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", HomePageFragment.class,
        getClass().getClassLoader());
    updateManager = (Binding<UpdateManager>) linker.requestBinding("com.sharyuke.tool.update.UpdateManager", HomePageFragment.class,
        getClass().getClassLoader());
    // The "members/" key asks only for the base class's field injection, not for a way to
    // construct it.
    supertype = (Binding<ProjBaseFragment>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseFragment", HomePageFragment.class,
        getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(updateManager);
    injectMembersBindings.add(supertype);
  }

  @Override public HomePageFragment get() {
    HomePageFragment result = new HomePageFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(HomePageFragment object) {
    object.homeApi = homeApi.get();
    object.functionApi = functionApi.get();
    object.updateManager = updateManager.get();
    // Runs after the subclass fields are set, so base-class members are filled by the supertype
    // binding.
    supertype.injectMembers(object);
  }
}
