/*
 * Checks 主页 and its embedded tab pages: where each tab's view is placed, which page shows after
 * each tab click, the label colours, the content filled in after loading, and back-key handling on
 * three pages that hold a web view. assertTab is the shared check for a tab switch: exactly one
 * page's view 1 is VISIBLE, and only its label and icon carry the selected colour.
 */
package com.iapp.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 主页.iyu with its tabs 首页, 发现, 更多 and 我的, and the back key of 主页, 全屏 and 网站. */
public class HomeTest extends Host {

    @Test
    public void loadEmbedsTheTabsAndGreets() {
        PageActivity home = open("主页.iyu");
        // home.pages maps a tab name to its loaded page; 首页 goes into view 52, while the other
        // three go into view 45 and start hidden.
        assertEquals(home.pages.get("首页").view, ((ViewGroup) home.view("主页", 52)).getChildAt(0));
        for (String tab : new String[] {"发现", "更多", "我的"}) {
            assertEquals(home.view("主页", 45), home.pages.get(tab).view.getParent());
            assertEquals(View.GONE, home.view(tab, 1).getVisibility());
        }
        assertEquals("星河团队", text(home, "主页", 6));
        // The greeting depends on the clock, so any of the eight time-of-day words is accepted.
        assertTrue(text(home, "主页", 24).matches("(过夜啦|黎明啦|早上好|上午好|中午好|下午好|徬晚啦|深夜啦)，尊贵的星河团队用户～"));
    }

    private static void assertTab(PageActivity home, String shown, int label) {
        for (String page : new String[] {"主页", "发现", "更多", "我的"}) {
            assertEquals(page, page.equals(shown) ? View.VISIBLE : View.GONE, home.view(page, 1).getVisibility());
        }
        // Labels 29, 32, 35 and 38 pair with icons at id minus one, that is 28, 31, 34 and 37. The
        // selected pair gets #0072ff and the others get #9e9e9e, as the text colour and as an
        // SRC_ATOP tint.
        for (int id : new int[] {29, 32, 35, 38}) {
            int color = Color.parseColor(id == label ? "#0072ff" : "#9e9e9e");
            assertEquals(color, ((TextView) home.view("主页", id)).getCurrentTextColor());
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) home.view("主页", id - 1)).getColorFilter());
        }
    }

    @Test
    public void eachTabShowsOnlyItsPageAndColoursOnlyItsLabel() {
        PageActivity home = open("主页.iyu");
        // labels[i] is the tab button that must show pages[i]; 29 comes last and leads back to 主页.
        int[] labels = {32, 35, 38, 29};
        String[] pages = {"发现", "更多", "我的", "主页"};
        for (int i = 0; i < 4; i++) {
            click(home, "主页", labels[i]);
            assertTab(home, pages[i], labels[i]);
        }
        // Button 900 inside the embedded 首页 must switch the outer page to the 发现 tab, just as
        // label 32 does.
        click(home, "首页", 900);
        assertTab(home, "发现", 32);
    }

    @Test
    public void loadCompleteFillsTheTabsAndTurnsTheBanners() {
        PageActivity home = open("主页.iyu");
        assertEquals("http://pan.example/app", shadowOf((WebView) home.view("更多", 93)).getLastLoadedUrl());
        assertEquals("星河团队", text(home, "我的", 52));
        assertEquals("一款工具合集\n完成任务即可解锁全部功能", text(home, "我的", 74));
        ViewFlipper banners = (ViewFlipper) home.view("首页", 373);
        assertEquals(3, banners.getChildCount());
        // There are three banners, and await waits until the flipper's own timer has moved on to
        // the second child.
        await(() -> banners.getDisplayedChild() == 1);
    }

    private static void press(PageActivity a, int key) {
        // Resetting toasts on each key press lets a test check only the toast from that press.
        ShadowToast.reset();
        a.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    private static void back(PageActivity a) {
        press(a, KeyEvent.KEYCODE_BACK);
    }

    @Test
    public void onlyBackGoesBackAndAsksBeforeEnding() throws InterruptedException {
        String[][] pages = {{"主页.iyu", "更多", "93"}, {"全屏.iyu", "全屏", "124"}, {"网站.iyu", "网站", "2"}};
        for (String[] p : pages) {
            // Clears the exit entry, so that each page's result does not depend on presses made on
            // an earlier page.
            Aid_YuCodeX.sss.remove("exit");
            PageActivity a = open(p[0]);
            WebView web = (WebView) a.view(p[1], Integer.parseInt(p[2]));
            shadowOf(web).setCanGoBack(true);
            // Volume up must not go back; only the back press below may count toward the single
            // goBack.
            press(a, KeyEvent.KEYCODE_VOLUME_UP);
            back(a);
            assertEquals(1, shadowOf(web).getGoBackInvocations());
            // On 主页, the back press that goes back in the web view already shows the exit toast.
            // 全屏 and 网站 show nothing until their web view can no longer go back.
            if (!p[0].equals("主页.iyu")) {
                assertNull(ShadowToast.getTextOfLatestToast());
                shadowOf(web).setCanGoBack(false);
                back(a);
            }
            assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
            // A second back press right after the toast ends 全屏 and 网站.
            if (!p[0].equals("主页.iyu")) {
                assertFalse(a.isFinishing());
                back(a);
                assertTrue(a.isFinishing());
            }
        }
        Aid_YuCodeX.sss.remove("exit");
        PageActivity full = open("全屏.iyu");
        back(full);
        // After a real pause of 2.6 s, the next press shows the toast again and the page keeps
        // running.
        Thread.sleep(2600);
        back(full);
        assertEquals("在按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(full.isFinishing());
    }
}
