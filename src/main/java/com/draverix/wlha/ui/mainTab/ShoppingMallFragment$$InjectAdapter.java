package com.draverix.wlha.ui.mainTab;

import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.ui.base.ProjBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<ShoppingMallFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the members of ShoppingMallFragment
 * </ul>
 */
public final class ShoppingMallFragment$$InjectAdapter extends Binding<ShoppingMallFragment>
        implements Provider<ShoppingMallFragment>, MembersInjector<ShoppingMallFragment> {
    private Binding<ShopApi> shopApi;
    private Binding<ProjBaseFragment> supertype;

    public ShoppingMallFragment$$InjectAdapter() {
        // The third argument, false, means not a singleton, so each get() builds a new fragment.
        super("com.draverix.wlha.ui.mainTab.ShoppingMallFragment", "members/com.draverix.wlha.ui.mainTab.ShoppingMallFragment", false, ShoppingMallFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        shopApi = (Binding<ShopApi>)linker.requestBinding("com.draverix.wlha.net.shop.ShopApi", ShoppingMallFragment.class, getClass().getClassLoader());
        // Requests members injection of ProjBaseFragment so that the base class's own @Inject
        // fields are filled as well.
        supertype = (Binding<ProjBaseFragment>)linker.requestBinding("members/com.draverix.wlha.ui.base.ProjBaseFragment", ShoppingMallFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are members bindings, so they are needed only when injectMembers runs.
        injectMembersBindings.add(shopApi);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns the fully injected instance.
     */
    @Override
    public ShoppingMallFragment get() {
        ShoppingMallFragment result = new ShoppingMallFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects dependencies into {@code object}, satisfying the requirements of all of its
     * {@code @Inject}-annotated fields.
     */
    @Override
    public void injectMembers(ShoppingMallFragment object) {
        // The subclass field is set first, then the superclass members are injected.
        object.shopApi = shopApi.get();
        supertype.injectMembers(object);
    }

}
