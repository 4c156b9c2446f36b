/*
 * Drives pages through Host's open and click helpers and checks the bottom sheets and snackbars
 * they show. sheet() finds the latest dialog, checks it, and confirms it holds the named page; the
 * tests then click that page's buttons. snackbars() must run before the snackbar appears, because
 * it records the content's children at that moment and each child added later, and
 * assertSnackbar() waits on that list.
 */
package com.iapp.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Bottom sheets and snackbars of the support design library. */
public class SheetTest extends Host {

    /** The shown sheet, after checking it as the three sheet clicks leave it. */
    static Dialog sheet(PageActivity a, String inside) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("android.support.design.widget.BottomSheetDialog", sheet.getClass().getName());
        assertTrue(sheet.isShowing());
        assertTrue(shadowOf(sheet).isCancelable());
        // Colour 0 is fully transparent, so only the page's own background shows through the
        // design sheet.
        assertEquals(0, ((ColorDrawable) sheet.findViewById(R.id.design_bottom_sheet).getBackground()).getColor());
        // The page's view must sit in this dialog's window, so its root view is the dialog's decor
        // view.
        assertEquals(sheet.getWindow().getDecorView(), a.pages.get(inside).view.getRootView());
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
        assertSnackbar(snackbars(full), "正在加载中...");
        click(full, "全屏", 901);
        sheet(full, "载体2");
        started();
        click(full, "载体2", 902);
        // uit wraps the send intent in a chooser, so the SEND intent is read back as the chooser's
        // EXTRA_INTENT.
        Intent send = started().get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("好用的工具合集\n快来下载吧", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The views in the activity's content from now on, snackbars among them, as they are added. */
    static List<View> snackbars(PageActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        List<View> added = new ArrayList<>();
        // Children already present are recorded first, because the listener only reports views
        // added after it is set.
        for (int i = 0; i < content.getChildCount(); i++) added.add(content.getChildAt(i));
        content.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }

    static void assertSnackbar(List<View> added, String text) {
        // The pattern match is false when findViewById returns null, so views without snackbar
        // text are passed over while waiting.
        await(() -> added.stream().anyMatch(v -> v.findViewById(R.id.snackbar_text) instanceof TextView t && t.getText().toString().equals(text)));
        // The last added view with snackbar text is the one checked; get() cannot fail because the
        // wait above found one.
        View bar = added.stream().filter(v -> v.findViewById(R.id.snackbar_text) != null).reduce((x, y) -> y).get();
        GradientDrawable background = (GradientDrawable) bar.getBackground();
        assertEquals(20f, background.getCornerRadius(), 0f);
        assertEquals(0xff000000, background.getColor().getDefaultColor());
        // This is 15 dp in pixels, truncated: a density of 2 gives 30, and 1.5 gives 22.
        int margin = (int) (15 * bar.getResources().getDisplayMetrics().density);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).leftMargin);
    }
}
