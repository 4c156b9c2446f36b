/*
 * Stand-in for the bounce scroll view that the app loads from armeabi-v7a/classes.dex, which can't
 * be had: a ScrollView (one child) that may be pulled past its ends and springs back.
 */
package com.Mus;

import android.content.Context;
import android.widget.ScrollView;

public class ReboundScrollView extends ScrollView {

    private static final int BOUNCE = 120;

    public ReboundScrollView(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int dx, int dy, int x, int y, int rangeX, int rangeY, int maxX, int maxY, boolean touch) {
        return super.overScrollBy(dx, dy, x, y, rangeX, rangeY, maxX, BOUNCE, touch);
    }
}
