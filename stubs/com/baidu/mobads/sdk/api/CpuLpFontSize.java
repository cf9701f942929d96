// Stand-in for the Baidu mobile ads SDK's content landing-page font sizes, which no registry here serves.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    LARGE,
    EXTRA_LARGE,
    XX_LARGE
}
