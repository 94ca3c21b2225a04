/*
 * Dagger 1 binding that creates DynamicTextTitleActivity instances and fills their injected
 * members. attach must run first, because it looks up the FunctionApi binding and the members
 * binding of ProjBaseActivity through the Linker. get builds a new activity and passes it to
 * injectMembers. injectMembers sets this class's field, then lets the superclass binding fill the
 * inherited fields of the same object.
 */
package com.draverix.wlha.ui.dynamic;

import com.draverix.wlha.net.function.FunctionApi;
import com.draverix.wlha.ui.base.ProjBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class DynamicTextTitleActivity$$InjectAdapter extends Binding<DynamicTextTitleActivity>
        implements Provider<DynamicTextTitleActivity>, MembersInjector<DynamicTextTitleActivity> {
    private Binding<FunctionApi> functionApi;
    private Binding<ProjBaseActivity> supertype;

    public DynamicTextTitleActivity$$InjectAdapter() {
        // Both keys use the class name. The false flag means the binding is not a singleton, so
        // each get call makes a new activity.
        super("com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity", "members/com.draverix.wlha.ui.dynamic.DynamicTextTitleActivity", false, DynamicTextTitleActivity.class);


    }

    @Override
    public void attach(Linker linker) {
        functionApi = (Binding<FunctionApi>) linker.requestBinding("com.draverix.wlha.net.function.FunctionApi", DynamicTextTitleActivity.class, getClass().getClassLoader());
        // The flags false and true let ProjBaseActivity have no injectable members of its own, and
        // mark this as a library binding that is not reported when unused.
        supertype = (Binding<ProjBaseActivity>) linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseActivity", DynamicTextTitleActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go in the members set and none in the get set, because get needs only the
        // no-argument constructor.
        injectMembersBindings.add(functionApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DynamicTextTitleActivity get() {
        DynamicTextTitleActivity result = new DynamicTextTitleActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DynamicTextTitleActivity object) {
        object.functionApi = functionApi.get();
        // Superclass members are filled after this class's own field.
        supertype.injectMembers(object);
    }

}
