/*
 * Stand-in for the pull-to-refresh layout that the app loads from refresh.de, which can't be had:
 * a vertical layout with a header; pulling down starts a refresh (the header shows and the listener
 * view is clicked) and finishRefresh() ends it.
 */
package com.Mus.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartRefreshLayout extends LinearLayout {

    private static final float PULL = 150;
    private final TextView header;
    private final View listener;
    private float downY;

    public SmartRefreshLayout(Context context, TextView header, View listener) {
        super(context);
        setOrientation(VERTICAL);
        this.header = header;
        this.listener = listener;
        header.setVisibility(GONE);
        addView(header);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) downY = e.getY();
        else if (e.getAction() == MotionEvent.ACTION_UP && e.getY() - downY > PULL && header.getVisibility() == GONE) {
            header.setVisibility(VISIBLE);
            if (listener != null) listener.performClick();
        }
        return super.dispatchTouchEvent(e);
    }

    public void finishRefresh() {
        header.setVisibility(GONE);
    }
}
