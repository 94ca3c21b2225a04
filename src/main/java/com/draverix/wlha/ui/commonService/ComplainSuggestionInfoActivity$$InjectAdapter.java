package com.draverix.wlha.ui.commonService;

import com.draverix.wlha.net.suggestion.SuggestionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of injectable members of {@link ComplainSuggestionInfoActivity}.
 * This adapter assists the injection process by constructing bindings for the injectable
 * members of the class.
 */
public final class ComplainSuggestionInfoActivity$$InjectAdapter extends Binding<ComplainSuggestionInfoActivity>
    implements Provider<ComplainSuggestionInfoActivity>, MembersInjector<ComplainSuggestionInfoActivity> {
  private Binding<SuggestionApi> suggestionApi;
  private Binding<ProjBaseActivity> supertype;

  public ComplainSuggestionInfoActivity$$InjectAdapter() {
    // Provider key is the class name, and members key is the "members/" form. false marks it not a
    // singleton.
    super("com.draverix.wlha.ui.commonService.ComplainSuggestionInfoActivity", "members/com.draverix.wlha.ui.commonService.ComplainSuggestionInfoActivity", false, ComplainSuggestionInfoActivity.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    suggestionApi = (Binding<SuggestionApi>) linker.requestBinding("com.draverix.wlha.net.suggestion.SuggestionApi", ComplainSuggestionInfoActivity.class, getClass().getClassLoader());
    // Requests the members binding of ProjBaseActivity so that @Inject fields declared in the
    // superclass are also filled.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ComplainSuggestionInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies for methods annotated with {@link Inject} for injection
   * other than constructor injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are member dependencies only, because the activity has no injected
    // constructor.
    injectMembersBindings.add(suggestionApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for {@code Provider<T>}.
   */
  @Override
  public ComplainSuggestionInfoActivity get() {
    // Built with the no-argument constructor, then fields are filled as in injectMembers.
    ComplainSuggestionInfoActivity result = new ComplainSuggestionInfoActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link Inject} annotated fields in the given instance, satisfying the contract
   * for {@code Provider<T>}.
   */
  @Override
  public void injectMembers(ComplainSuggestionInfoActivity object) {
    object.suggestionApi = suggestionApi.get();
    // The subclass field is set first, then the superclass members through its own binding.
    supertype.injectMembers(object);
  }

}
