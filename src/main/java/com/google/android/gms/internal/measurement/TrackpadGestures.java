/*
 * Pairs a recorder with a gesture listener built from this holder. The recorder field is assigned
 * before the listener is constructed with this, so the listener can already reach the recorder
 * through the holder.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import app.settings.TapGestureListener;
import app.settings.TapRecorder;

/**
 * The trackpad's gesture holder: the TapRecorder that gestures are recorded into, and the
 * TapGestureListener (with its GestureDetector) that TouchHandler feeds.
 */
public final class TrackpadGestures {
    public final TapRecorder recorder;
    public final TapGestureListener listener;

    public TrackpadGestures(Context context, TapRecorder recorder) {
        this.recorder = recorder;
        this.listener = new TapGestureListener(this, context);
    }
}
