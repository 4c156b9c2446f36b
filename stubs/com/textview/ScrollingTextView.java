/*
 * Stand-in for the marquee text view that the app loads from classes2.dex, which can't be had:
 * a TextView that always counts as focused, so a single-line marquee keeps scrolling.
 */
package com.textview;

import android.content.Context;
import android.widget.TextView;

public class ScrollingTextView extends TextView {

    public ScrollingTextView(Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
