// Stand-in for the Baidu mobile ads SDK's content-feed (CPU) manager, which no registry here serves.
// No ad network is reachable: every load answers onAdError (no fill), later on the main thread as a network answer comes.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class NativeCPUManager {

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> ads);

        void onAdError(String msg, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(java.util.HashMap<String, Object> data);

        void onExitLp();

        void onDisLikeAdClick(int position, String reason);
    }

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int pageIndex, int channelId, boolean refresh) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError("no fill", 0));
    }
}
