package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} and {@code Provider} implementation for
 * {@link com.draverix.wlha.ui.ClubListActivity}.
 */
public final class ClubListActivity$$InjectAdapter extends Binding<ClubListActivity>
    implements Provider<ClubListActivity>, MembersInjector<ClubListActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public ClubListActivity$$InjectAdapter() {
    // Not a singleton: each get() builds a new activity through the no-argument constructor.
    super("com.draverix.wlha.ui.ClubListActivity", "members/com.draverix.wlha.ui.ClubListActivity", false, ClubListActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", ClubListActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ClubListActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally calculate the entire graph for injection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as members-injection dependencies. Building the activity needs
    // nothing injected into a constructor.
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns an instance of {@code com.draverix.wlha.ui.ClubListActivity}
   * with its members injected according to the binding graph.
   */
  @Override
  public ClubListActivity get() {
    ClubListActivity result = new ClubListActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members into {@code object} according to the binding
   * graph.
   */
  @Override
  public void injectMembers(ClubListActivity object) {
    // The own field is set first, and then the ProjBaseActivity members are injected on the same
    // object.
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }
}
