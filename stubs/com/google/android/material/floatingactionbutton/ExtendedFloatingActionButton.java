// Stand-in for Material ExtendedFloatingActionButton: a button with a leading icon; P/Q are its extended paddings.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public int P;
    public int Q;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        P = getPaddingStart();
        Q = getPaddingEnd();
    }

    public void setIconResource(int iconRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public int getCollapsedPadding() {
        return getPaddingStart();
    }
}
