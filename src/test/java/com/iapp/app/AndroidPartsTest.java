/*
 * Opens pages through Host and checks what their scripts build on the Android side: status-bar
 * flags and colours, gradient backgrounds and corner radii, a notice dialog, the pull-to-refresh
 * wrapper, rebound scroll parents, marquee text, tint filters and browser intents. Each test opens
 * fresh PageActivity instances, finds views by page name and numeric id through PageActivity.view,
 * and drives them with click, which idles the main looper so posted work has run before the
 * assertions. Intents are read back through started and shown, so a test calls started first to
 * drop the intents left over from opening a page.
 */
package com.iapp.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import com.Mus.ReboundScrollView;
import com.Mus.layout.SmartRefreshLayout;
import com.textview.ScrollingTextView;
import org.junit.Test;

/** What the scripts reach by class name: the window, drawables, the dex widgets and the Lua modules. */
public class AndroidPartsTest extends Host {

    @Test
    public void pagesSetTheStatusBar() {
        // Eight names: mian is opened with no page extra, and each of the others is opened as its
        // name plus .iyu.
        for (String p : "主页 任务 发现 全屏 功能2 分享 网站 mian".split(" ")) {
            PageActivity a = open(p.equals("mian") ? null : p + ".iyu");
            // Every one of the eight pages must set the light-status-bar flag on its decor view.
            assertTrue(p, (a.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
            // The colour is checked only for the six pages other than 网站 and mian; 分享 expects
            // #3D89FC and the other five expect white.
            if (!p.matches("网站|mian")) assertEquals(p, Color.parseColor(p.equals("分享") ? "#3D89FC" : "#ffffff"), a.getWindow().getStatusBarColor());
        }
        // A further launcher instance must also mark the status bar translucent in its window
        // flags.
        int flags = open(null).getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }

    @Test
    public void pagesDrawTheirGradients() {
        GradientDrawable task = (GradientDrawable) open("任务.iyu").view("任务", 242).getBackground();
        // The three stops start with two that share one RGB value and differ only in alpha, FF and
        // then 93, and end at #f7f7f7.
        assertArrayEquals(new int[] {0xFF83B9F0, 0x9383B9F0, Color.parseColor("#f7f7f7")}, task.getColors());
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, task.getOrientation());
        PageActivity share = open("分享.iyu");
        // Both share buttons, views 194 and 196, use the same left-to-right gradient with a radius
        // of 50.
        for (int id : new int[] {194, 196}) {
            GradientDrawable button = (GradientDrawable) share.view("分享", id).getBackground();
            assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, button.getOrientation());
            assertEquals(50f, button.getCornerRadius(), 0f);
        }
        GradientDrawable panel = (GradientDrawable) share.view("分享", 189).getBackground();
        assertEquals(40f, panel.getCornerRadius(), 0f);
        assertEquals(Color.WHITE, panel.getColor().getDefaultColor());
    }

    @Test
    public void theNoticeDialogShowsWhenSwitchedOnAndCloses() {
        PageActivity home = open("主页.iyu");
        // The dialog is read from the script variable vv, so the page's load must have stored it
        // there.
        Dialog notice = (Dialog) home.vars.get("vv");
        assertTrue(notice.isShowing());
        assertEquals("公告\n新版本已上线", text(home, "弹窗", 7));
        assertEquals(45f, ((GradientDrawable) home.view("弹窗", 2).getBackground()).getCornerRadius(), 0f);
        click(home, "弹窗", 900);
        assertTrue(!notice.isShowing());
        // Clicking view 900 of 我的 stores a new dialog in vv; after that, view 901 of 弹窗 opens the
        // group chooser, and the new dialog must be a different object from the first and stay
        // hidden.
        click(home, "我的", 900);
        Dialog again = (Dialog) home.vars.get("vv");
        // Drops the intents already started, so that shown reads only the chooser from the next
        // click.
        started();
        click(home, "弹窗", 901);
        assertEquals(CardsTest.GROUP, shown());
        assertTrue(again != notice && !again.isShowing());
        // With 弹窗开关 set to 关 in the shared store, the same click on a new 我的 page leaves vv unset.
        Aid_YuCodeX.sss.put("弹窗开关", "关");
        PageActivity mine = open("我的.iyu");
        click(mine, "我的", 900);
        assertEquals(null, mine.vars.get("vv"));
    }

    @Test
    public void aPullRefreshesTheMainList() {
        PageActivity home = open("主页.iyu");
        View list = home.view("主页", 44);
        // The list's parent is the refresh layout, which itself sits under view 1, so the list was
        // wrapped in place.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        assertEquals(home.view("主页", 1), refresh.getParent());
        View header = refresh.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // A down at y 0 and an up at y 300 with the same timestamps make a 300-pixel pull. The
        // header must show at once and then return to GONE, which await polls for up to 10 s.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 300, 0));
        assertEquals(View.VISIBLE, header.getVisibility());
        await(() -> header.getVisibility() == View.GONE);
    }

    @Test
    public void bounceViewsMarqueesAndTints() {
        PageActivity home = open("主页.iyu"), feature = open("功能2.iyu");
        // On both 我的 and 功能2, view 2 sits inside a ReboundScrollView that is itself a child of
        // view 1.
        for (Object[] p : new Object[][] {{home, "我的"}, {feature, "功能2"}}) {
            View inner = ((PageActivity) p[0]).view((String) p[1], 2);
            assertTrue(inner.getParent() instanceof ReboundScrollView);
            assertEquals(((PageActivity) p[0]).view((String) p[1], 1), inner.getParent().getParent());
        }
        PageActivity binder = open("sy1.iyu");
        // The marquee is the first child of view 200, both on 首页 (embedded in 主页) and on sy1.
        for (ViewGroup box : new ViewGroup[] {(ViewGroup) home.view("首页", 200), (ViewGroup) binder.view("sy1", 200)}) {
            TextView marquee = (ScrollingTextView) box.getChildAt(0);
            assertEquals("欢迎使用本软件，有问题请加群反馈", marquee.getText().toString());
            assertEquals(TextUtils.TruncateAt.MARQUEE, marquee.getEllipsize());
        }
        // Icons 28, 63 and 68 carry SRC_ATOP tints: 28 is #0072ff, and the other two are white.
        for (int id : new int[] {28, 63, 68}) {
            int color = Color.parseColor(id == 28 ? "#0072ff" : "#ffffff");
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) home.view("主页", id)).getColorFilter());
        }
    }

    @Test
    public void addressesOpenInTheBrowserThroughLua() {
        PageActivity home = open("主页.iyu");
        started();
        // Views 901 and 902 of 我的 each start a plain intent without a wrapped one, so shown
        // returns that intent's own data string.
        click(home, "我的", 901);
        assertEquals("http://pan.example/app", shown());
        click(home, "我的", 902);
        assertEquals("http://www.example/", shown());
        // Calling the WebView's download listener directly with an apk address must start an
        // intent for that same address.
        shadowOf((WebView) home.view("更多", 93)).getDownloadListener().onDownloadStart("http://pan.example/app.apk", "", "", "", 1);
        assertEquals("http://pan.example/app.apk", shown());
    }
}
