package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of {@link TextListActivity}. Members are injected in the following order:
 * <ol>
 *   <li>Constructor parameters (javax.inject.Inject-annotated constructors)</li>
 *   <li>Injected fields (javax.inject.Inject-annotated fields)</li>
 *   <li>Injected methods (javax.inject.Inject-annotated methods)</li>
 *   <li>Superclass members (injected recursively)</li>
 * </ol>
 */
public final class TextListActivity$$InjectAdapter
    extends Binding<TextListActivity> implements Provider<TextListActivity>, MembersInjector<TextListActivity> {
  private Binding<FunctionApi> functionApi;
  private Binding<ProjBaseActivity> supertype;

  public TextListActivity$$InjectAdapter() {
    super("com.draverix.wlha.ui.TextListActivity", "members/com.draverix.wlha.ui.TextListActivity", false, TextListActivity.class);
  }

  /**
   * Any exceptions thrown here are mostly going to be vague and unhelpful. Add Modules
   * to your ObjectGraph until you can inject the root type and all it's dependencies.
   */
  @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
    functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", TextListActivity.class, getClass().getClassLoader());
    supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", TextListActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(functionApi);
    injectMembersBindings.add(supertype);
  }

  @Override public TextListActivity get() {
    TextListActivity result = new TextListActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(TextListActivity object) {
    object.functionApi = functionApi.get();
    supertype.injectMembers(object);
  }

}
