// Stand-in for the Baidu mobile ads SDK's content-feed item, which no registry here serves.
// The SDK stand-in never delivers an item.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.List;

public interface IBasicCPUData {

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String eventCode, int info);

        void onAdDownloadWindowShow();

        void onNotifyPerformance(String msg);

        void onPermissionClose();

        void onPermissionShow();

        void onPrivacyLpClose();

        void onPrivacyClick();
    }

    String getTitle();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getType();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void onImpression(View view);

    void handleClick(View view);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);
}
