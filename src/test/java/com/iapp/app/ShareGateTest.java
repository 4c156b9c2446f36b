/*
 * Checks 分享.iyu and its fxpz functions against two files in external storage: .fx2 holds the share
 * count as text, and .fx1 is a marker. Before each test, both fields point at those files; read
 * returns null when a file is absent, and write creates parent folders first. A share is driven by
 * taking the activity through pause, stop and restart with its controller, which stands for coming
 * back from the share.
 */
package com.iapp.app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 分享.iyu and fxpz.myu: the share count files, the share, and the way on to 主页. */
public class ShareGateTest extends Host {

    private File count;
    private File marker;

    @Before
    public void files() {
        // Both files sit in one folder, and the store keeps the same path, with a leading %, as
        // lj2.
        count = new File(Environment.getExternalStorageDirectory(), "Android/data/qu.qyhz/files/.fx2");
        marker = new File(count.getParentFile(), ".fx1");
    }

    private static String read(File file) throws IOException {
        return file.isFile() ? Files.readString(file.toPath()) : null;
    }

    private void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    @Test
    public void loadShowsThePromptAndRunsTheModulesBelowTheCount() {
        PageActivity share = open("分享.iyu");
        assertEquals("您需要把本软件分享到：3 个200人以上的群以后才可以开始使用！", text(share, "分享", 191));
        assertEquals("%Android/data/qu.qyhz/files/.fx2", Aid_YuCodeX.sss.get("lj2"));
        assertEquals("星河团队", text(share, "分享", 187));
        assertTrue(ShadowToast.showedToast("盗版软件"));
    }

    @Test
    public void aShareCountsOnceAfterTheMarkerAndHidesThePanelAtTheCount() throws IOException {
        // Starting at 2, a single counted share reaches the 3 that the prompt asks for.
        write(count, "2");
        var controller = page("分享.iyu");
        PageActivity share = controller.get();
        started();
        click(share, "分享", 194);
        Intent chooser = started().get(0), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent targets a fixed component and carries the config's fxnr as its text.
        assertEquals("com.tencent.mobileqq.activity.JumpActivity", send.getComponent().getClassName());
        assertEquals("好用的工具合集\n快来下载吧", send.getStringExtra(Intent.EXTRA_TEXT));
        // The marker is written on another thread after the click, so it is awaited; the restart
        // counts the share only once the marker is there.
        await(marker::isFile);
        controller.pause().stop().restart();
        assertEquals("3", read(count));
        assertEquals("你已经分享：3 个群", text(share, "分享", 192));
        assertEquals(View.GONE, share.view("分享", 188).getVisibility());
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());
        // A second restart leaves the count at 3, so one share counts only once.
        controller.pause().stop().restart();
        assertEquals("3", read(count));
    }

    @Test
    public void comingBackBeforeTheMarkerCountsNothing() throws IOException {
        var controller = page("分享.iyu");
        click(controller.get(), "分享", 194);
        // Without the marker, the restart shows the warning toast and never creates the count
        // file.
        controller.pause().stop().restart();
        assertEquals("取消分享或者分享同一个群是没用的哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, read(count));
    }

    @Test
    public void theModuleFunctionsCountAResultAndCheckTheStatus() throws IOException {
        PageActivity share = open("分享.iyu");
        // Calls the module functions directly through a new Aid_YuCodeX bound to the share page;
        // with the marker present and dj set to 1, onShareResult writes 1 to the missing count
        // file.
        Aid_YuCodeX aid = new Aid_YuCodeX(share, "分享");
        write(marker, "1");
        Aid_YuCodeX.sss.put("dj", 1L);
        aid.function("   fxpz.onShareResult()");
        assertEquals("1", read(count));
        assertEquals("你已经分享：1 个群", text(share, "分享", 192));
        count.delete();
        // With the count file gone, checkShareStatus writes 0, and the status text then has no
        // space before 个.
        aid.function("   fxpz.checkShareStatus()");
        assertEquals("0", read(count));
        assertEquals("你已经分享：0个群", text(share, "分享", 192));
        write(count, "3");
        ShadowToast.reset();
        started();
        // At a count of 3, checkShareStatus hides panel 188, shows 分享完成 and opens 盗版界面 once.
        aid.function("   fxpz.checkShareStatus()");
        assertEquals(View.GONE, share.view("分享", 188).getVisibility());
        assertTrue(ShadowToast.showedToast("分享完成"));
        assertEquals("[盗版界面.iyu]", opened());
    }

    @Test
    public void enteringAsksForSharesUntilTheCountIsReachedAndTheImageOpensItsLink() throws IOException {
        PageActivity share = open("分享.iyu");
        // After button 196 and a first press on 94, the count file holds 0, the panel stays
        // visible, and nothing is opened.
        click(share, "分享", 196);
        started();
        click(share, "分享", 94);
        assertEquals("请先分享", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, share.view("分享", 188).getVisibility());
        assertEquals("0", read(count));
        assertEquals("[]", opened());
        write(count, "2");
        // At 2 the entry still opens nothing and leaves the file as it is; only at 3 does it open
        // 主页.iyu.
        click(share, "分享", 94);
        assertEquals("2", read(count));
        write(count, "3");
        click(share, "分享", 94);
        assertEquals("[主页.iyu]", opened());
        // Image 116 opens the same link as banner 1.
        click(share, "分享", 116);
        assertEquals("http://ad.example/1", shown());
    }

    @Test
    public void backHidesAShownPanel() {
        PageActivity share = open("分享.iyu");
        // A back press on a freshly opened page leaves panel 188 GONE.
        share.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, share.view("分享", 188).getVisibility());
    }

    @Test
    public void loadCompleteAtTheCountSaysSo() throws IOException {
        // A count already at 3 before loading changes the text of button 94.
        write(count, "3");
        PageActivity share = open("分享.iyu");
        assertEquals("分享完成，点击进入即可", text(share, "分享", 94));
    }
}
