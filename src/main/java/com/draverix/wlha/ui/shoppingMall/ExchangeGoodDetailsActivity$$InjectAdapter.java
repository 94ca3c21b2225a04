/*
 * Dagger binding that creates ExchangeGoodDetailsActivity and fills its injected fields. attach
 * resolves the ShopApi binding and the members binding of ProjBaseActivity, getDependencies
 * reports both as members-injection dependencies, and get or injectMembers then use them, so
 * attach must run first or both fields are still null.
 */
package com.draverix.wlha.ui.shoppingMall;

import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ExchangeGoodDetailsActivity>} implementation which satisfies
 * JIT injections of ExchangeGoodDetailsActivity, injecting directly annotated fields.
 */
public final class ExchangeGoodDetailsActivity$$InjectAdapter extends Binding<ExchangeGoodDetailsActivity> implements Provider<ExchangeGoodDetailsActivity>, MembersInjector<ExchangeGoodDetailsActivity> {
  private Binding<ShopApi> shopApi;
  private Binding<ProjBaseActivity> supertype;

  public ExchangeGoodDetailsActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key names field injection only; false
    // marks the binding as not a singleton, so each get builds a new activity.
    super("com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity", "members/com.draverix.wlha.ui.shoppingMall.ExchangeGoodDetailsActivity", false, ExchangeGoodDetailsActivity.class);
  }

  /**
   * Used internally link bindings/provides together.
   */
  @Override 
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    shopApi = (Binding<ShopApi>) linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", ExchangeGoodDetailsActivity.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector rather than a provider of
    // ProjBaseActivity.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ExchangeGoodDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   */
  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(shopApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override 
  public ExchangeGoodDetailsActivity get() {
    ExchangeGoodDetailsActivity result = new ExchangeGoodDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members into {@code object}.
   */
  @Override 
  public void injectMembers(ExchangeGoodDetailsActivity object) {
    object.shopApi = shopApi.get();
    // This class's own field is set first, then the superclass binding injects the fields
    // ProjBaseActivity declares into the same object.
    supertype.injectMembers(object);
  }

}
