/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent: keeps the page collection mode it is
 * given and reports nothing anywhere.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
