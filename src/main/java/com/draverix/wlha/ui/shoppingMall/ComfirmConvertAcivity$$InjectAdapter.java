/*
 * Supplies the dependency-injection wiring for the confirm-exchange activity: attach looks up the
 * ShopApi binding and the base activity's members binding through the Linker, getDependencies
 * reports both as member dependencies, and injectMembers uses them to set the shopApi field and
 * then fill the superclass fields. attach must run before get or injectMembers, since both
 * bindings stay null until it does.
 */
package com.draverix.wlha.ui.shoppingMall;

import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ComfirmConvertAcivity$$InjectAdapter extends Binding<ComfirmConvertAcivity> implements Provider<ComfirmConvertAcivity>, MembersInjector<ComfirmConvertAcivity> {
  private Binding<ShopApi> shopApi;
  private Binding<ProjBaseActivity> supertype;

  public ComfirmConvertAcivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity", "members/com.draverix.wlha.ui.shoppingMall.ComfirmConvertAcivity", false, ComfirmConvertAcivity.class);
  }


  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    shopApi = (Binding<ShopApi>) linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", ComfirmConvertAcivity.class, getClass().getClassLoader());
    // The members/ key asks only for field injection of ProjBaseActivity, not for a way to
    // construct one.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ComfirmConvertAcivity.class, getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(shopApi);
    injectMembersBindings.add(supertype);
  }


  @Override
  public ComfirmConvertAcivity get() {
    ComfirmConvertAcivity result = new ComfirmConvertAcivity();
    injectMembers(result);
    return result;
  }


  @Override
  public void injectMembers(ComfirmConvertAcivity object) {
    object.shopApi = shopApi.get();
    supertype.injectMembers(object);
  }

}
