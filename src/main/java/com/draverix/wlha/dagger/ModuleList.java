/*
 * Builds the module array for creating the object graph: one AppModule wrapping the given
 * application.
 */
package com.draverix.wlha.dagger;

import com.draverix.wlha.DraverixApplication;

public class ModuleList {
    public static Object[] list(DraverixApplication app) {
        return new Object[]{
                new AppModule(app)
        };
    }
}
