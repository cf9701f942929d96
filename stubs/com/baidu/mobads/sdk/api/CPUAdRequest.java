// Stand-in for the Baidu mobile ads SDK's content-feed request parameters, which no registry here serves.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    private final CpuLpFontSize lpFontSize;
    private final int downloadAppConfirmPolicy;

    private CPUAdRequest(Builder builder) {
        lpFontSize = builder.lpFontSize;
        downloadAppConfirmPolicy = builder.downloadAppConfirmPolicy;
    }

    public static class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.EXTRA_LARGE;
        private int downloadAppConfirmPolicy;

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
