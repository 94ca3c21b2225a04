/*
 * Lets Dagger build a MyDeclareActivity and fill its injected members. attach must run first, to
 * resolve the DeclareApi binding and the members binding of ProjBaseActivity. getDependencies
 * reports both as member dependencies, since construction takes no arguments. get creates a new
 * instance on each call and injects it, and injectMembers sets declareApi before handing the
 * object to the supertype binding for the inherited fields.
 */
package com.draverix.wlha.ui.user;

import com.draverix.wlha.net.declare.DeclareApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MyDeclareActivity$$InjectAdapter extends Binding<MyDeclareActivity> implements Provider<MyDeclareActivity>, MembersInjector<MyDeclareActivity> {
  private Binding<DeclareApi> declareApi;
  private Binding<ProjBaseActivity> supertype;

  public MyDeclareActivity$$InjectAdapter() {
    // The first key identifies provision of the class, and the "members/" key identifies member
    // injection. The false flag marks the binding as not a singleton.
    super("com.draverix.wlha.ui.user.MyDeclareActivity", "members/com.draverix.wlha.ui.user.MyDeclareActivity", false, MyDeclareActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    declareApi = (Binding<DeclareApi>) linker.requestBinding("com.draverix.wlha.net.declare.DeclareApi", MyDeclareActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", MyDeclareActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(declareApi);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MyDeclareActivity get() {
    MyDeclareActivity result = new MyDeclareActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MyDeclareActivity object) {
    object.declareApi = declareApi.get();
    supertype.injectMembers(object);
  }

}
