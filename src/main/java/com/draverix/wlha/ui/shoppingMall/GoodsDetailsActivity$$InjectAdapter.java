/*
 * Supplies GoodsDetailsActivity instances to Dagger and fills their injected fields. attach
 * resolves two bindings from the linker, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets shopApi, then hands the object to the ProjBaseActivity binding
 * so that inherited fields are filled too. attach must run before get or injectMembers, because
 * both read the bindings it stores.
 */
package com.draverix.wlha.ui.shoppingMall;

import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GoodsDetailsActivity$$InjectAdapter extends Binding<GoodsDetailsActivity> implements Provider<GoodsDetailsActivity>, MembersInjector<GoodsDetailsActivity> {
    private Binding<ShopApi> shopApi;
    private Binding<ProjBaseActivity> supertype;

    public GoodsDetailsActivity$$InjectAdapter() {
        // The false flag makes this binding unscoped, so each get() constructs a new activity.
        super("com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity", "members/com.draverix.wlha.ui.shoppingMall.GoodsDetailsActivity", false, GoodsDetailsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        shopApi = (Binding<ShopApi>) linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", GoodsDetailsActivity.class, getClass().getClassLoader());
        // The members/ key asks for field injection into the superclass rather than a way to
        // construct it, and the false flag lets ProjBaseActivity have no injected members of its
        // own.
        supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", GoodsDetailsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(shopApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GoodsDetailsActivity get() {
        GoodsDetailsActivity result = new GoodsDetailsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GoodsDetailsActivity object) {
        object.shopApi = shopApi.get();
        supertype.injectMembers(object);
    }

}
