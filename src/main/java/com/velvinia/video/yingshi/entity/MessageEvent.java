/*
 * Immutable string-flag event; the private constructor leaves refreshUserEvent as the only
 * factory, and isRefreshUser compares the flag with equals.
 */
package com.velvinia.video.yingshi.entity;

public class MessageEvent {

    private final String flag;
    private static final String flagRefreshUser = "refreshUser";

    private MessageEvent(String flag) {
        this.flag = flag;
    }

    public static MessageEvent refreshUserEvent() {
        return new MessageEvent(flagRefreshUser);
    }

    public boolean isRefreshUser() {
        return flag.equals(flagRefreshUser);
    }
}
