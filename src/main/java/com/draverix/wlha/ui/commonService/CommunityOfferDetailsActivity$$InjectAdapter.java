package com.draverix.wlha.ui.commonService;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injection for fields and method parameters annotated with
 * {@link
 * javax.inject.Inject}.
 */
public final class CommunityOfferDetailsActivity$$InjectAdapter extends Binding<CommunityOfferDetailsActivity> implements Provider<CommunityOfferDetailsActivity>, MembersInjector<CommunityOfferDetailsActivity> {
  private Binding<HomeApi> homeApi;
  private Binding<ProjBaseActivity> supertype;

  public CommunityOfferDetailsActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.commonService.CommunityOfferDetailsActivity", "members/com.draverix.wlha.ui.commonService.CommunityOfferDetailsActivity", false, CommunityOfferDetailsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", CommunityOfferDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", CommunityOfferDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<CommunityOfferDetailsActivity>}.
   */
  @Override
  public CommunityOfferDetailsActivity get() {
    CommunityOfferDetailsActivity result = new CommunityOfferDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link
   * javax.inject.Inject} annotated fields in the given instance,
   * satisfying the contract for {@code Provider<CommunityOfferDetailsActivity>}.
   */
  @Override
  public void injectMembers(CommunityOfferDetailsActivity object) {
    object.homeApi = homeApi.get();
    supertype.injectMembers(object);
  }

}
