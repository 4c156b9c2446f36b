/*
 * Stand-in for the maker of the refresh layout, loaded from refresh.de, which can't be had.
 */
package com.mus.refresh;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import com.Mus.layout.SmartRefreshLayout;

public class add {

    /** A refresh layout in these colours that reports each pull as a click on listener. */
    public static SmartRefreshLayout add(Context context, String background, String color, String headerBackground,
                                         int headerType, TextView listener) {
        TextView header = new TextView(context);
        header.setText("正在刷新…");
        header.setTextColor(Color.parseColor(color));
        header.setBackgroundColor(Color.parseColor(headerBackground));
        SmartRefreshLayout layout = new SmartRefreshLayout(context, header, listener);
        layout.setBackgroundColor(Color.parseColor(background));
        return layout;
    }
}
