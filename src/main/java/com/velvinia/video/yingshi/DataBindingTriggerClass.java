/*
 * An empty class whose only content is an annotation suppressing all warnings.
 */
package com.velvinia.video.yingshi;

@SuppressWarnings("all")
public class DataBindingTriggerClass {
}
