package com.draverix.wlha.ui;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding for {@code com.draverix.wlha.ui.InteractDetailsActivity}.
 */
public final class InteractDetailsActivity$$InjectAdapter extends Binding<InteractDetailsActivity>
        implements Provider<InteractDetailsActivity>, MembersInjector<InteractDetailsActivity> {
    private Binding<FunctionApi> functionApi;
    private Binding<ProjBaseActivity> supertype;

    /**
     * Constructs a new instance with basic binding information.
     */
    public InteractDetailsActivity$$InjectAdapter() {
        super("com.draverix.wlha.ui.InteractDetailsActivity",
                "members/com.draverix.wlha.ui.InteractDetailsActivity",
                false,
                InteractDetailsActivity.class);
    }

    /**
     * Links this binding to its dependencies.
     *
     * @param linker The Linker associated with this dagger
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        functionApi = (Binding<FunctionApi>) linker.requestBinding(
                "com.draverix.wlha.net.function.FunctionApi",
                InteractDetailsActivity.class,
                getClass().getClassLoader());
        supertype = (Binding<ProjBaseActivity>) linker.requestBinding(
                "members/com.draverix.wlha.ui.base.ProjBaseActivity",
                InteractDetailsActivity.class,
                getClass().getClassLoader(),
                false, true);
    }

    /**
     * Adds the member-injection dependencies of this binding.
     *
     * @param getBindings           a set to which constructor dependencies can be added.
     * @param injectMembersBindings a set to which dependencies of fields and methods can be added.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(functionApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a new instance whose fields are injected before it is returned.
     */
    @Override
    public InteractDetailsActivity get() {
        InteractDetailsActivity result = new InteractDetailsActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into the fields of {@code object}.
     *
     * @param object
     */
    @Override
    public void injectMembers(InteractDetailsActivity object) {
        object.functionApi = functionApi.get();
        supertype.injectMembers(object);
    }

}
