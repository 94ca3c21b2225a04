/*
 * Dagger 1 binding that can both create a ReadilyShootInfoActivity and fill the injected fields of
 * an existing one. The linker calls attach first to resolve the TakePhotoApi binding and the
 * base-activity members binding. get and injectMembers read those two fields, so they only work
 * after attach has run.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.photo.TakePhotoApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ReadilyShootInfoActivity$$InjectAdapter extends Binding<ReadilyShootInfoActivity> implements Provider<ReadilyShootInfoActivity>, MembersInjector<ReadilyShootInfoActivity> {
  private Binding<TakePhotoApi> takePhotoApi;
  private Binding<ProjBaseActivity> supertype;

  public ReadilyShootInfoActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.ReadilyShootInfoActivity", "members/com.draverix.wlha.ui.ReadilyShootInfoActivity", false, ReadilyShootInfoActivity.class);
  }

  @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
    takePhotoApi = (Binding<TakePhotoApi>) linker.requestBinding("com.draverix.wlha.net.photo.TakePhotoApi", ReadilyShootInfoActivity.class, getClass().getClassLoader());
    // The members binding of ProjBaseActivity fills the base class's own injected fields; the last
    // two flags mark it as not needing injections of its own and as a library binding.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", ReadilyShootInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(takePhotoApi);
    injectMembersBindings.add(supertype);
  }

  @Override public ReadilyShootInfoActivity get() {
    ReadilyShootInfoActivity result = new ReadilyShootInfoActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Sets this class's field first, then hands the same object to the base-class binding for the
   * inherited fields.
   */
  @Override public void injectMembers(ReadilyShootInfoActivity object) {
    object.takePhotoApi = takePhotoApi.get();
    supertype.injectMembers(object);
  }

}
