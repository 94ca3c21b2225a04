/*
 * Dagger binding that both creates PersionalCenterFragment instances and fills their @Inject
 * fields. attach asks the linker for bindings of HomeApi, ShopApi, UpdateManager and the
 * ProjBaseFragment members, and getDependencies reports them, so attach must run before get or
 * injectMembers. get builds a fragment with the no-argument constructor, then injects it.
 */
package com.draverix.wlha.ui.mainTab;

import com.sharyuke.tool.update.UpdateManager;
import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PersionalCenterFragment$$InjectAdapter extends Binding<PersionalCenterFragment>
  implements Provider<PersionalCenterFragment>, MembersInjector<PersionalCenterFragment>
{
  private Binding<HomeApi> homeApi;
  private Binding<ShopApi> shopApi;
  private Binding<UpdateManager> updateManager;
  private Binding<ProjBaseFragment> supertype;

  public PersionalCenterFragment$$InjectAdapter()
  {
    // The arguments are the provider key, the members key, false for a non-singleton binding, and
    // the class recorded as the one that requires it.
    super("com.draverix.wlha.ui.mainTab.PersionalCenterFragment", "members/com.draverix.wlha.ui.mainTab.PersionalCenterFragment", false, PersionalCenterFragment.class);
  }

  @Override
  public void attach(Linker linker)
  {
    homeApi = (Binding<HomeApi>)linker.requestBinding("com.draverix.wlha.net.home.HomeApi", PersionalCenterFragment.class, getClass().getClassLoader());
    shopApi = (Binding<ShopApi>)linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", PersionalCenterFragment.class, getClass().getClassLoader());
    updateManager = (Binding<UpdateManager>)linker.requestBinding("com.sharyuke.tool.update.UpdateManager", PersionalCenterFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of ProjBaseFragment, not for a way to
    // construct it.
    supertype = (Binding<ProjBaseFragment>)linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseFragment", PersionalCenterFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // All four bindings go into the members set and none into the provision set, because get
    // passes no arguments to the constructor.
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(shopApi);
    injectMembersBindings.add(updateManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PersionalCenterFragment get()
  {
    PersionalCenterFragment result = new PersionalCenterFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PersionalCenterFragment object)
  {
    object.homeApi = homeApi.get();
    object.shopApi = shopApi.get();
    object.updateManager = updateManager.get();
    // Fields of the superclass are injected after the three fields of this class.
    supertype.injectMembers(object);
  }
}
