/*
 * Supplies CommunityOfferActivity instances to Dagger and fills their injected fields. attach
 * looks up the bindings for HomeApi and for the ProjBaseActivity members, and it must run before
 * get or injectMembers, because both read those bindings.
 */
package com.draverix.wlha.ui.commonService;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommunityOfferActivity$$InjectAdapter extends Binding<CommunityOfferActivity>
        implements Provider<CommunityOfferActivity>, MembersInjector<CommunityOfferActivity> {
    private Binding<HomeApi> homeApi;
    private Binding<ProjBaseActivity> supertype;

    public CommunityOfferActivity$$InjectAdapter() {
        // The first key is used when providing a new activity and the second when injecting an
        // existing one; false marks the binding as not a singleton.
        super("com.draverix.wlha.ui.commonService.CommunityOfferActivity", "members/com.draverix.wlha.ui.commonService.CommunityOfferActivity", false, CommunityOfferActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", CommunityOfferActivity.class, getClass().getClassLoader());
        supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", CommunityOfferActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(homeApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CommunityOfferActivity get() {
        CommunityOfferActivity result = new CommunityOfferActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CommunityOfferActivity object) {
        // The activity's own field is set first, then the base-class fields are filled through the
        // supertype binding.
        object.homeApi = homeApi.get();
        supertype.injectMembers(object);
    }
}
