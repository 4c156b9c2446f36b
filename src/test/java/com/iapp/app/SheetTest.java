package com.iapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Bottom sheets and snackbars of the support design library. */
public class SheetTest extends Host {

    @Before
    public void loadConfig() {
        config();
    }

    /** The shown sheet, after checking it as the three sheet clicks leave it. */
    static Dialog sheet(PageActivity a, String inside) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("android.support.design.widget.BottomSheetDialog", sheet.getClass().getName());
        assertTrue(sheet.isShowing());
        assertTrue(shadowOf(sheet).isCancelable());
        assertEquals(0, ((ColorDrawable) sheet.findViewById(R.id.design_bottom_sheet).getBackground()).getColor());
        View page = a.pages.get(inside).view;
        for (View v = page; v != sheet.getWindow().getDecorView(); v = (View) v.getParent()) assertTrue(v != null);
        return sheet;
    }

    @Test
    public void featureSheetsHoldTheirPagesAndTheirButtonsWork() {
        PageActivity feature = open("功能2.iyu");
        click(feature, "功能2", 901);
        sheet(feature, "载体1");
        started();
        click(feature, "载体1", 900);
        assertEquals("[全屏.iyu]", opened());
        click(feature, "功能2", 903);
        sheet(feature, "发现");
        started();
        click(feature, "发现", 900);
        assertEquals(CardsTest.AUTHOR, shown());
    }

    @Test
    public void fullScreenSheetSharesAndItsLoadShowsASnackbar() {
        PageActivity full = open("全屏.iyu");
        assertSnackbar(full, "正在加载中...");
        click(full, "全屏", 901);
        sheet(full, "载体2");
        started();
        click(full, "载体2", 902);
        Intent send = started().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("好用的工具合集\n快来下载吧", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    static void assertSnackbar(PageActivity a, String text) {
        await(() -> a.findViewById(R.id.snackbar_text) != null && text.equals(((TextView) a.findViewById(R.id.snackbar_text)).getText().toString()));
        View bar = (View) a.findViewById(R.id.snackbar_text).getParent().getParent();
        GradientDrawable background = (GradientDrawable) bar.getBackground();
        assertEquals(20f, background.getCornerRadius(), 0f);
        assertEquals(0xff000000, background.getColor().getDefaultColor());
        int margin = (int) (15 * a.getResources().getDisplayMetrics().density);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).leftMargin);
    }
}
