/*
 * A Dagger binding that creates ShoppingMallConvertRecordActivity and fills its injected fields.
 * attach asks the linker for bindings to ShopApi, HomeApi and the ProjBaseActivity members
 * binding. getDependencies reports those three bindings to the graph. injectMembers then reads the
 * two API instances into the activity and hands the activity to the base-class binding. attach
 * must run before get or injectMembers, because all three binding fields stay null until then.
 */
package com.draverix.wlha.ui.shoppingMall;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final  class ShoppingMallConvertRecordActivity$$InjectAdapter extends Binding<ShoppingMallConvertRecordActivity> implements Provider<ShoppingMallConvertRecordActivity>, MembersInjector<ShoppingMallConvertRecordActivity> {
  private Binding<ShopApi> shopApi;
  private Binding<HomeApi> homeApi;
  private Binding<ProjBaseActivity> supertype;

  public ShoppingMallConvertRecordActivity$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, false for not singleton, and
    // the class this binding produces.
    super("com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity", "members/com.draverix.wlha.ui.shoppingMall.ShoppingMallConvertRecordActivity", false, ShoppingMallConvertRecordActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    shopApi = (Binding<ShopApi>) linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", ShoppingMallConvertRecordActivity.class, getClass().getClassLoader());
    homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", ShoppingMallConvertRecordActivity.class, getClass().getClassLoader());
    // The "members/" key resolves the base class's field-injection binding, not a provider of
    // ProjBaseActivity instances.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ShoppingMallConvertRecordActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set and none into the get set, because get only
    // calls the no-arg constructor and takes nothing as a constructor argument.
    injectMembersBindings.add(shopApi);
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ShoppingMallConvertRecordActivity get() {
    ShoppingMallConvertRecordActivity result = new ShoppingMallConvertRecordActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ShoppingMallConvertRecordActivity object) {
    object.shopApi = shopApi.get();
    object.homeApi = homeApi.get();
    // The base class's own injected fields are filled last, after this class's two fields are set.
    supertype.injectMembers(object);
  }

}
