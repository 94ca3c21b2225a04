/*
 * Supplies Dagger with a binding for InOutPointsDetialActivity. attach resolves the ShopApi
 * binding and the ProjBaseActivity members binding through the Linker, and getDependencies reports
 * both as member-injection dependencies. injectMembers sets shopApi and then hands the same object
 * to the superclass binding. attach must run before get or injectMembers, since both binding
 * fields stay null until then.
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
 * A binding for com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity's members.
 */
public final class InOutPointsDetialActivity$$InjectAdapter extends Binding<InOutPointsDetialActivity> implements Provider<InOutPointsDetialActivity>,
		MembersInjector<InOutPointsDetialActivity> {
	private Binding<ShopApi> shopApi;
	private Binding<ProjBaseActivity> supertype;

	public InOutPointsDetialActivity$$InjectAdapter() {
		// The first key is the provided type and the second the "members/" key used for field
		// injection; false makes this binding non-singleton.
		super("com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity", "members/com.draverix.wlha.ui.shoppingMall.InOutPointsDetialActivity", false,
				InOutPointsDetialActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		shopApi = (Binding<ShopApi>) linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", InOutPointsDetialActivity.class, getClass().getClassLoader());
		// The flags let the superclass binding resolve even when ProjBaseActivity has no injected
		// fields of its own.
		supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", InOutPointsDetialActivity.class,
				getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(shopApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public InOutPointsDetialActivity get() {
		// get builds a fresh instance with the no-arg constructor and then injects it by the same
		// path used for an existing object.
		InOutPointsDetialActivity result = new InOutPointsDetialActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(InOutPointsDetialActivity object) {
		object.shopApi = shopApi.get();
		// Subclass fields are filled first, then the superclass binding injects ProjBaseActivity's
		// fields into the same object.
		supertype.injectMembers(object);
	}

}
