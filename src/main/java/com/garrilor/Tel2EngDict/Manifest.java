/*
 * Holds the C2D_MESSAGE permission name of this app as a string constant.
 */
package com.garrilor.Tel2EngDict;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.garrilor.Tel2EngDict.permission.C2D_MESSAGE";
    }
}
