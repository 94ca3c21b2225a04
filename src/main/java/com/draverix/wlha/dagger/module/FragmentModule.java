/*
 * Declares the six fragments, from the main tab screens and the dynamic column pages, that the
 * object graph may inject; the class has no body because Dagger reads only the annotation.
 */
package com.draverix.wlha.dagger.module;

import com.draverix.wlha.ui.dynamic.ChildColumnsFragment;
import com.draverix.wlha.ui.dynamic.DataShowFragment;
import com.draverix.wlha.ui.mainTab.BusinessAreaFragment;
import com.draverix.wlha.ui.mainTab.HomePageFragment;
import com.draverix.wlha.ui.mainTab.PersionalCenterFragment;
import com.draverix.wlha.ui.mainTab.ShoppingMallFragment;

import dagger.Module;

/**
 * A fragment missing from this list cannot be passed to the graph's inject call.
 */
@Module(injects = {
        HomePageFragment.class,
        BusinessAreaFragment.class,
        ShoppingMallFragment.class,
        PersionalCenterFragment.class,
        ChildColumnsFragment.class,
        DataShowFragment.class,
},
        library = true, complete = false)
public class FragmentModule {
}
