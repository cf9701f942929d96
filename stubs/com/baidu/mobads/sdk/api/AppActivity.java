// Stand-in for the Baidu mobile ads SDK's landing-page activity, which no registry here serves.
// It only keeps the lock-screen setting; no landing page is ever opened.
package com.baidu.mobads.sdk.api;

public class AppActivity {

    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
