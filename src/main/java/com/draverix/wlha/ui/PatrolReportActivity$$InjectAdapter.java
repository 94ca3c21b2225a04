/*
 * Supplies and member-injects PatrolReportActivity for Dagger 1. attach looks up two bindings: one
 * for PatrolApi and one for the base class's members. getDependencies reports both as
 * member-injection dependencies, and injectMembers sets patrolApi and then passes the object to
 * the base binding. attach must run before get or injectMembers, because both read the bindings it
 * stores.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.patrol.PatrolApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} implementation for {@link com.draverix.wlha.ui.PatrolReportActivity}.
 */
public final class PatrolReportActivity$$InjectAdapter extends Binding<PatrolReportActivity>
    implements Provider<PatrolReportActivity>, MembersInjector<PatrolReportActivity> {
  private Binding<PatrolApi> patrolApi;
  private Binding<ProjBaseActivity> supertype;

  public PatrolReportActivity$$InjectAdapter() {
    // The first key is used when the activity itself is requested and the members/ key when only
    // its fields are injected. The false marks this binding as not a singleton.
    super("com.draverix.wlha.ui.PatrolReportActivity", "members/com.draverix.wlha.ui.PatrolReportActivity", false, PatrolReportActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    patrolApi = (Binding<PatrolApi>) linker.requestBinding("com.draverix.wlha.net.patrol.PatrolApi", PatrolReportActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", PatrolReportActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(patrolApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PatrolReportActivity get() {
    PatrolReportActivity result = new PatrolReportActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PatrolReportActivity object) {
    object.patrolApi = patrolApi.get();
    supertype.injectMembers(object);
  }
}
