// Stand-in for Material ExtendedFloatingActionButton: a button with a leading icon, and its extended paddings.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public int extendedPaddingStart;
    public int extendedPaddingEnd;

    public ExtendedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        extendedPaddingStart = getPaddingStart();
        extendedPaddingEnd = getPaddingEnd();
    }

    public void setIconResource(int iconRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public int getCollapsedPadding() {
        // Returns the start padding; Material computes it from the collapsed size and icon size.
        return getPaddingStart();
    }
}
