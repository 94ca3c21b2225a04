package com.draverix.wlha.ui.signIn;

import com.draverix.wlha.net.sign.SignInApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A type-safe repository of injection {@link Binding}s. Each binding includes
 * an injection specification of a field or a parameter.
 */
public final class SignInInfoActivity$$InjectAdapter extends Binding<SignInInfoActivity> implements Provider<SignInInfoActivity>, MembersInjector<SignInInfoActivity> {
  private Binding<SignInApi> signInApi;
  private Binding<ProjBaseActivity> supertype;

  public SignInInfoActivity$$InjectAdapter() {
    // NOT_SINGLETON means every get() builds and injects a new activity.
    super("com.draverix.wlha.ui.signIn.SignInInfoActivity", "members/com.draverix.wlha.ui.signIn.SignInInfoActivity", NOT_SINGLETON, SignInInfoActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    signInApi = (Binding<SignInApi>) linker.requestBinding("com.draverix.wlha.net.sign.SignInApi", SignInInfoActivity.class, getClass().getClassLoader());
    // This links ProjBaseActivity's members binding, so the base-class fields get injected as
    // well.
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", SignInInfoActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed only as member-injection dependencies, because construction here
    // needs no injected arguments.
    injectMembersBindings.add(signInApi);
    injectMembersBindings.add(supertype);
  }

  @Override public SignInInfoActivity get() {
    SignInInfoActivity result = new SignInInfoActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SignInInfoActivity object) {
    // Sets this class's field first, then hands the same object to the base-class injector.
    object.signInApi = signInApi.get();
    supertype.injectMembers(object);
  }

}
