/*
 * This is the data-binding id table, and its only entry, _all, is 0.
 */
package com.velvinia.video.yingshi;

public class BR {
  public static final int _all = 0;
}
