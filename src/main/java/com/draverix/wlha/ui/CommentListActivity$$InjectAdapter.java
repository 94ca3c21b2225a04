/*
 * Creates and fills CommentListActivity for Dagger's object graph. attach asks the linker for the
 * FunctionApi binding and for the members binding of ProjBaseActivity, and getDependencies reports
 * both as member-injection dependencies. get builds a new activity and passes it to injectMembers.
 * attach must run before get or injectMembers, because both read the bindings it sets.
 */
package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CommentListActivity$$InjectAdapter extends Binding<CommentListActivity>
        implements Provider<CommentListActivity>, MembersInjector<CommentListActivity> {
    private Binding<FunctionApi> functionApi;
    private Binding<ProjBaseActivity> supertype;

    public CommentListActivity$$InjectAdapter() {
        // The first key names the provided type and the second names injection into an existing
        // instance; false marks the binding as not a singleton.
        super("com.draverix.wlha.ui.CommentListActivity",
                "members/com.draverix.wlha.ui.CommentListActivity", false,
                CommentListActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        functionApi = (Binding<FunctionApi>) linker.requestBinding(
                "com.draverix.wlha.net.function.FunctionApi", CommentListActivity.class,
                getClass().getClassLoader());
        // The superclass is requested by its members key, so its own injected fields are filled as
        // well.
        supertype = (Binding<ProjBaseActivity>) linker.requestBinding(
                "members/com.draverix.wlha.ui.base.ProjBaseActivity", CommentListActivity.class,
                getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(functionApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public CommentListActivity get() {
        CommentListActivity result = new CommentListActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CommentListActivity object) {
        object.functionApi = functionApi.get();
        // The superclass members are injected after this class's field is set.
        supertype.injectMembers(object);
    }

}
