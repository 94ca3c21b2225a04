package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that provides {@link PolicePointActivity} and injects its members
 * and its superclass' members.
 */
public final class PolicePointActivity$$InjectAdapter extends Binding<PolicePointActivity>
    implements Provider<PolicePointActivity>, MembersInjector<PolicePointActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public PolicePointActivity$$InjectAdapter() {
    // The first key provides the activity and the second injects its members. false makes each
    // get() build a new instance.
    super("com.draverix.wlha.ui.PolicePointActivity", "members/com.draverix.wlha.ui.PolicePointActivity", false, PolicePointActivity.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", PolicePointActivity.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key, so only its field injection is linked, not
    // its construction.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", PolicePointActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to propagate dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as members-injection dependencies. get() calls a no-argument
    // constructor and needs nothing else.
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance represented by this binding.
   */
  @Override public PolicePointActivity get() {
    PolicePointActivity result = new PolicePointActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object} and then into
   * its superclass' members.
   */
  @Override public void injectMembers(PolicePointActivity object) {
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
