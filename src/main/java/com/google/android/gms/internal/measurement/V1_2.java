package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.settings.TapGestureListener;
import app.settings.TapRecorder;

/**
 * The trackpad's gesture holder: the TapRecorder that gestures are recorded into, and the
 * TapGestureListener (with its GestureDetector) that TouchHandler feeds.
 */
public final class V1_2 {
    public final Object target;
    public final Object listener;

    public V1_2(Context context, TapRecorder recorder) {
        this.target = recorder;
        this.listener = new TapGestureListener(this, context);
    }
}
