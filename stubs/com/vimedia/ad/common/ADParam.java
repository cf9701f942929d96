// Stand-in for the vimedia ad SDK's ADParam (one ad item of a position and its state).
package com.vimedia.ad.common;

import java.util.HashMap;

public class ADParam {
    public static final int ADItemStaus_LoadUnknow = 0;
    public static final int ADItemStaus_Loading = 1;
    public static final int ADItemStaus_LoadSuccess = 2;
    public static final int ADItemStaus_LoadFail = 3;
    public static final int ADItemStaus_Opening = 4;
    public static final int ADItemStaus_Opened = 5;
    public static final int ADItemStaus_Closing = 6;
    public static final int ADItemStaus_Closed = 7;

    private int id;
    private String type = "";
    private String positionName = "";
    private String strategyName = "";
    private String platformName = "";
    private int ecpm;
    private final HashMap<String, String> params = new HashMap<>();
    private AdError loadError;
    private int lockStatus;
    private int status = ADItemStaus_LoadUnknow;

    public int getId() { return id; }
    public String getType() { return type; }
    public String getPositionName() { return positionName; }
    public void setPositionName(String positionName) { this.positionName = positionName; }
    public String getStrategyName() { return strategyName; }
    public String getPlatformName() { return platformName; }
    public int getEcpm() { return ecpm; }
    public HashMap<String, String> getParams() { return params; }
    public AdError getLoadError() { return loadError; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }
    public boolean isDiscarded() { return status == ADItemStaus_Closed; }
    public void onSelfShow() { status = ADItemStaus_Opened; }
    public void onADShow() { status = ADItemStaus_Opened; }
    public void setStatusClosed() { status = ADItemStaus_Closed; }
    public void setExtraInfo(String key, String value) { params.put(key, value); }
}
