/*
 * Supplies IconTextListActivity to Dagger. attach looks up bindings for FunctionApi and for
 * ProjBaseActivity's members. get builds an activity with its no-argument constructor and fills
 * it. injectMembers sets functionApi, then hands the object to the superclass binding so inherited
 * fields are filled too.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class IconTextListActivity$$InjectAdapter extends Binding<IconTextListActivity>
    implements Provider<IconTextListActivity>, MembersInjector<IconTextListActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public IconTextListActivity$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so each get builds a new activity.
    super("com.draverix.wlha.ui.IconTextListActivity", "members/com.draverix.wlha.ui.IconTextListActivity", false, IconTextListActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", IconTextListActivity.class, getClass().getClassLoader());
    // Requests the superclass members binding, keyed by the members/ prefix, so ProjBaseActivity's
    // own injections run on the same object.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", IconTextListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public IconTextListActivity get() {
    IconTextListActivity result = new IconTextListActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(IconTextListActivity object) {
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
