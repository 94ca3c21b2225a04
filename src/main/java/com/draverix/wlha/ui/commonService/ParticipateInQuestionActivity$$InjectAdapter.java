/*
 * Dagger binding that creates ParticipateInQuestionActivity and fills its injected members. attach
 * looks up the FunctionApi binding and the members binding of ProjBaseActivity, and
 * getDependencies reports both as members-injection dependencies. get builds an instance and
 * passes it to injectMembers, which sets functionApi and then lets the superclass binding inject
 * its own members. attach must run before get or injectMembers, since both binding fields stay
 * null until then.
 */
package com.draverix.wlha.ui.commonService;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ParticipateInQuestionActivity$$InjectAdapter extends Binding<ParticipateInQuestionActivity> implements Provider<ParticipateInQuestionActivity>, MembersInjector<ParticipateInQuestionActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public ParticipateInQuestionActivity$$InjectAdapter() {
    // The arguments are the provider key, the members key, a non-singleton flag, and the class
    // that requires the binding.
    super("com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity", "members/com.draverix.wlha.ui.commonService.ParticipateInQuestionActivity", false, ParticipateInQuestionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", ParticipateInQuestionActivity.class, getClass().getClassLoader());
    // The trailing false and true let the superclass members binding resolve even when
    // ProjBaseActivity declares no injectable members.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ParticipateInQuestionActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ParticipateInQuestionActivity get() {
    ParticipateInQuestionActivity result = new ParticipateInQuestionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ParticipateInQuestionActivity object) {
    // This class's own field is set before the superclass members are injected.
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
