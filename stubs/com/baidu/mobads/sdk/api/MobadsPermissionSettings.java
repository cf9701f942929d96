// Stand-in for the Baidu mobile ads SDK's permission switches, which no registry here serves.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {

    public static void setPermissionReadDeviceID(boolean allowed) {
    }

    public static void setPermissionAppList(boolean allowed) {
    }
}
