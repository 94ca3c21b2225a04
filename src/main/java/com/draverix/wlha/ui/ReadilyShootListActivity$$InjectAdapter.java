/*
 * Supplies ReadilyShootListActivity to the Dagger object graph. attach looks up bindings for
 * TakePhotoApi, HomeApi and the ProjBaseActivity members injector, and getDependencies reports
 * them. injectMembers fills the two API fields and then hands the object to the supertype binding,
 * so base-class fields are injected too. get builds a new activity and injects it.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.home.HomeApi;
import com.draverix.wlha.net.photo.TakePhotoApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ReadilyShootListActivity$$InjectAdapter extends Binding<ReadilyShootListActivity> implements Provider<ReadilyShootListActivity>, MembersInjector<ReadilyShootListActivity> {
  private Binding<TakePhotoApi> takePhotoApi;
  private Binding<HomeApi> homeApi;
  private Binding<ProjBaseActivity> supertype;

  public ReadilyShootListActivity$$InjectAdapter() {
    // The first key is used to provide instances and the second, prefixed "members/", to inject
    // fields. The false flag marks the binding as not a singleton, so each get builds a new
    // activity.
    super("com.draverix.wlha.ui.ReadilyShootListActivity", "members/com.draverix.wlha.ui.ReadilyShootListActivity", false, ReadilyShootListActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    takePhotoApi = (Binding<TakePhotoApi>) linker.requestBinding("com.draverix.wlha.net.photo.TakePhotoApi", ReadilyShootListActivity.class, getClass().getClassLoader());
    homeApi = (Binding<HomeApi>) linker.requestBinding("com.draverix.wlha.net.home.HomeApi", ReadilyShootListActivity.class, getClass().getClassLoader());
    // The "members/" key requests the base class's field injector rather than a provider. The
    // trailing flags let it resolve even when the base class has no injectable fields.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ReadilyShootListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(takePhotoApi);
    injectMembersBindings.add(homeApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReadilyShootListActivity get() {
    ReadilyShootListActivity result = new ReadilyShootListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReadilyShootListActivity object) {
    // attach must have run first, or these binding fields are still null.
    object.takePhotoApi = takePhotoApi.get();
    object.homeApi = homeApi.get();
    supertype.injectMembers(object);
  }

}
