/*
 * Dagger binding that creates ComplainSuggestionListActivity and fills in its injected members.
 * attach asks the Linker for the SuggestionApi binding and for the members injector of
 * ProjBaseActivity, and getDependencies reports both as member-injection dependencies. get
 * constructs the activity with its no-argument constructor and then runs injectMembers.
 * injectMembers sets suggestionApi and then hands the object to the supertype binding so that the
 * base-class fields are filled as well. attach must run before get or injectMembers, because both
 * binding fields stay null until then.
 */
package com.draverix.wlha.ui.commonService;

import com.draverix.wlha.net.suggestion.SuggestionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ComplainSuggestionListActivity$$InjectAdapter extends Binding<ComplainSuggestionListActivity> implements Provider<ComplainSuggestionListActivity>, MembersInjector<ComplainSuggestionListActivity> {
  private Binding<SuggestionApi> suggestionApi;
  private Binding<ProjBaseActivity> supertype;

  public ComplainSuggestionListActivity$$InjectAdapter() {
    // The first key provides the activity and the "members/" key injects an existing instance;
    // false means a new activity is built on every get.
    super("com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity", "members/com.draverix.wlha.ui.commonService.ComplainSuggestionListActivity", false, ComplainSuggestionListActivity.class);
  }

  @Override public void attach(Linker linker) {
    suggestionApi = (Binding<SuggestionApi>) linker.requestBinding("com.draverix.wlha.net.suggestion.SuggestionApi", ComplainSuggestionListActivity.class, getClass().getClassLoader());
    // The "members/" key requests the base class's field injector rather than a provider, so
    // injectMembers can chain up the class hierarchy.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ComplainSuggestionListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(suggestionApi);
    injectMembersBindings.add(supertype);
  }

  @Override public ComplainSuggestionListActivity get() {
    ComplainSuggestionListActivity result = new ComplainSuggestionListActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ComplainSuggestionListActivity object) {
    object.suggestionApi = suggestionApi.get();
    // The subclass field is set first and the base-class members afterwards; both end up filled on
    // the same object.
    supertype.injectMembers(object);
  }

}
