/*
 * Runs the 任务 page and the pages that its completion gates, reading toasts, started intents and
 * the global sss map of Aid_YuCodeX. The key "rw" in sss holds the task state. Clicks on 全屏, 网站
 * and 功能2 send the user to 任务.iyu until that value is "完成", and the tests set or remove it
 * directly. sss is static, so anything a test puts there stays for later tests.
 */
package com.iapp.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 任务.iyu and the clicks that the task gates: 全屏, 网站 and 功能2. */
public class TaskTest extends Host {

    @Test
    public void loadShowsTheTask() {
        PageActivity task = open("任务.iyu");
        assertEquals("关注公众号并回复口令", text(task, "任务", 188));
        assertEquals("第一步：打开任务地址", text(task, "任务", 217));
        assertEquals("第三步：填入口令", text(task, "任务", 233));
    }

    @Test
    public void theRightAnswerUnlocksAndEndsAnyOtherAsksAgain() {
        PageActivity task = open("任务.iyu");
        click(task, "任务", 900);
        assertEquals("答案错误请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) task.view("任务", 208)).setText("星");
        click(task, "任务", 900);
        assertEquals("答案错误请重新输入", ShadowToast.getTextOfLatestToast());
        // Two wrong answers leave rw unset; the later answer 星河 is the one that sets it to 完成.
        assertEquals(null, Aid_YuCodeX.sss.get("rw"));
        PageActivity again = open("任务.iyu");
        ((EditText) again.view("任务", 208)).setText("星河");
        click(again, "任务", 900);
        assertEquals("完成", Aid_YuCodeX.sss.get("rw"));
        assertEquals("您已完成任务，所有功能已经全部解锁！", ShadowToast.getTextOfLatestToast());
        // Success runs end(), which calls finish() on the page.
        assertTrue(again.isFinishing());
    }

    @Test
    public void theOtherTaskButtons() {
        PageActivity task = open("任务.iyu");
        started();
        click(task, "任务", 901);
        assertEquals("http://task.example/page", shown());
        ClipboardManager clip = (ClipboardManager) task.getSystemService(Context.CLIPBOARD_SERVICE);
        // The task address is copied to the clipboard as well as shown.
        assertEquals("http://task.example/page", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("下载地址已复制,正在跳转页面", ShadowToast.getTextOfLatestToast());
        click(task, "任务", 902);
        assertEquals("盗版软件", ShadowToast.getTextOfLatestToast());
        assertEquals("[盗版界面.iyu]", opened());
        var controller = page("任务.iyu");
        started();
        // A second 任务 page, driven through pause, stop and restart, opens 盗版界面.iyu again; the list
        // counts those starts.
        controller.pause().stop().restart();
        assertEquals("[盗版界面.iyu, 盗版界面.iyu, 盗版界面.iyu]", opened());
    }

    @Test
    public void gatedClicksSendToTheTaskUntilItIsDone() {
        PageActivity full = open("全屏.iyu"), site = open("网站.iyu"), feature = open("功能2.iyu");
        started();
        click(full, "全屏", 125);
        assertEquals("本功能需要完成任务后才能使用", ShadowToast.getTextOfLatestToast());
        click(site, "网站", 3);
        assertEquals("本游戏需要完成任务后才能使用", ShadowToast.getTextOfLatestToast());
        click(feature, "功能2", 904);
        assertEquals("[任务.iyu, 任务.iyu, 任务.iyu]", opened());
        // Marks the task done without answering it, so the gates below let the clicks through.
        Aid_YuCodeX.sss.put("rw", "完成");
        click(full, "全屏", 125);
        click(site, "网站", 3);
        // Once the task is done, the gated views are hidden and a toast asks the user to click
        // again.
        assertEquals(View.GONE, full.view("全屏", 125).getVisibility());
        assertEquals(View.GONE, site.view("网站", 3).getVisibility());
        assertEquals("请重新点击一次", ShadowToast.getTextOfLatestToast());
        click(feature, "功能2", 904);
        assertEquals("[网站.iyu]", opened());
        assertEquals("file:///android_asset/wzry.html", shadowOf((WebView) open("网站.iyu").view("网站", 2)).getLastLoadedUrl());
        // With the task switch set to 关 the gate is skipped, so 904 opens 网站 even though rw was
        // removed.
        Aid_YuCodeX.sss.put("任务开关", "关");
        Aid_YuCodeX.sss.remove("rw");
        click(feature, "功能2", 904);
        assertEquals("[网站.iyu]", opened());
    }

    @Test
    public void fullScreenLoadsItsSiteAndCloseAndEndButtonsEnd() {
        PageActivity full = open("全屏.iyu");
        assertEquals("https://poki.cn/", shadowOf((WebView) full.view("全屏", 124)).getLastLoadedUrl());
        assertFalse(full.isFinishing());
        click(full, "全屏", 900);
        assertTrue(full.isFinishing());
        PageActivity feature = open("功能2.iyu");
        click(feature, "功能2", 900);
        assertTrue(feature.isFinishing());
    }
}
