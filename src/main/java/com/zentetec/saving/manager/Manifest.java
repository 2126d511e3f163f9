/*
 * Holds one constant, the app's own C2D_MESSAGE permission name string.
 */
package com.zentetec.saving.manager;

public final class Manifest
{

    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.zentetec.saving.manager.permission.C2D_MESSAGE";
    }
}
