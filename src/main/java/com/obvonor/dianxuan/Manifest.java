/*
 * Holds one permission name as a string constant so code can refer to it by field.
 */
package com.obvonor.dianxuan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.obvonor.dianxuan.permission.JPUSH_MESSAGE";
    }
}
