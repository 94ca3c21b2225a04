/*
 * Dagger binding that creates ClubCommentListActivity and fills its injected members. The linker
 * calls attach first to resolve the CommonApi binding and the members binding of ProjBaseActivity.
 * get and injectMembers read those two fields, so they depend on attach having run.
 * getDependencies reports both bindings as member-injection dependencies.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.common.CommonApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class file for {@link com.draverix.wlha.ui.ClubCommentListActivity} class for use with Dagger.
 */
public final class ClubCommentListActivity$$InjectAdapter extends Binding<ClubCommentListActivity>
                                                    implements Provider<ClubCommentListActivity>,
                                                               MembersInjector<ClubCommentListActivity> {
  private Binding<CommonApi> commonApi;
  private Binding<ProjBaseActivity> supertype;

  public ClubCommentListActivity$$InjectAdapter() {
    // Registers both the provide key and the "members/" key for the class. The false flag marks
    // the binding as not a singleton, so each call to get builds a new instance.
    super("com.draverix.wlha.ui.ClubCommentListActivity", "members/com.draverix.wlha.ui.ClubCommentListActivity", false,
        ClubCommentListActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    commonApi = (Binding<CommonApi>) linker.requestBinding("com.draverix.wlha.net.common.CommonApi", ClubCommentListActivity.class,
        getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ClubCommentListActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(commonApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ClubCommentListActivity get() {
    ClubCommentListActivity result = new ClubCommentListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ClubCommentListActivity object) {
    object.commonApi = commonApi.get();
    // Delegating to the supertype binding lets the base class inject its own fields after
    // commonApi has been set.
    supertype.injectMembers(object);
  }
}
