/*
 * Provides Dagger's binding for MallTaskListActivity. attach looks up the HomeApi binding and the
 * ProjBaseActivity members binding, and getDependencies lists both as member-injection
 * dependencies. injectMembers fills homeApi and then lets the superclass binding inject its own
 * fields into the same object. Both binding fields are null until the Linker has called attach.
 */
package com.draverix.wlha.ui.shoppingMall;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for com.draverix.wlha.ui.shoppingMall.MallTaskListActivity's members.
 */
public final class MallTaskListActivity$$InjectAdapter extends Binding<MallTaskListActivity> implements Provider<MallTaskListActivity>, MembersInjector<MallTaskListActivity> {
	private Binding<HomeApi> homeApi;
	private Binding<ProjBaseActivity> supertype;

	public MallTaskListActivity$$InjectAdapter() {
		// The provide key and the "members/" key follow the same scheme as the other activities;
		// false makes the binding non-singleton.
		super("com.draverix.wlha.ui.shoppingMall.MallTaskListActivity", "members/com.draverix.wlha.ui.shoppingMall.MallTaskListActivity", false, MallTaskListActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", MallTaskListActivity.class, getClass().getClassLoader());
		// The flags allow ProjBaseActivity to resolve even if it declares no injected fields.
		supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", MallTaskListActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(homeApi);
		injectMembersBindings.add(supertype);
	}

	@Override
	public MallTaskListActivity get() {
		MallTaskListActivity result = new MallTaskListActivity();
		// The new instance goes through the same injection as one created elsewhere.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(MallTaskListActivity object) {
		object.homeApi = homeApi.get();
		supertype.injectMembers(object);
	}

}
