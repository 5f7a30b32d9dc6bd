/*
 * Stand-in for the media-picker library: the outcome of one pick.
 */
package com.quexin.pickmedialib;

import android.net.Uri;

public class PickerMediaResult {
    private final int requestCode;
    private final Uri uri;

    public PickerMediaResult(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }

    public boolean isPicker() {
        return uri != null;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Uri getUri() {
        return uri;
    }
}
