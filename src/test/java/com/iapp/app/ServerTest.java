/*
 * Checks features whose data comes from the stub server on background threads: the weather text
 * and icon file, the nickname and avatar, banner images, playback state, and the images on the
 * share and task pages. Because the answers arrive off the main thread, most checks go through
 * await; image is the shared probe, true once an ImageView has any drawable.
 */
package com.iapp.app;

import static org.junit.Assert.*;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The features fed from the stub server: weather, music, nickname and avatar, images. */
public class ServerTest extends Host {

    static boolean image(PageActivity a, String page, int id) {
        return ((ImageView) a.view(page, id)).getDrawable() != null;
    }

    @Test
    public void mainPageShowsTheWeatherTheNicknameAndTheImages() {
        PageActivity home = open("主页.iyu");
        // All five conditions must hold in the same poll, and await fails after 10 s if any text
        // or drawable never arrives.
        await(() -> text(home, "主页", 54).equals("晴") && text(home, "我的", 9).equals("星河")
            && image(home, "我的", 76) && image(home, "广告图1", 1) && image(home, "广告图3", 1));
        assertEquals(" 北京", text(home, "主页", 69));
        // The weather icon is also saved as a file in the app's data folder.
        assertTrue(new File(home.getDataDir(), "天气图标.png").isFile());
    }

    @Test
    public void featureWeatherIsBehindTheTask() {
        PageActivity feature = open("功能2.iyu");
        started();
        // Until rw is 完成 in the store, view 902 shows a toast and opens 任务.iyu instead of showing
        // the weather.
        click(feature, "功能2", 902);
        assertEquals("本功能需要完成任务后才能使用", ShadowToast.getTextOfLatestToast());
        assertEquals("[任务.iyu]", opened());
        Aid_YuCodeX.sss.put("rw", "完成");
        click(feature, "功能2", 902);
        await(() -> text(feature, "功能2", 166).equals(" 北京") && text(feature, "功能2", 167).equals("晴"));
    }

    @Test
    public void playStartsARandomChartAndPauses() {
        PageActivity home = open("主页.iyu");
        // The snackbar list from SheetTest is taken before the first click.
        List<View> shown = SheetTest.snackbars(home);
        click(home, "主页", 71);
        SheetTest.assertSnackbar(shown, "开始播放");
        Animation spin = home.view("主页", 71).getAnimation();
        // The play button gets a 4600 ms rotation that repeats without end.
        assertEquals(4600, spin.getDuration());
        assertEquals(Animation.INFINITE, spin.getRepeatCount());
        await(() -> home.vars.get("control") instanceof MediaPlayer && ((MediaPlayer) home.vars.get("control")).isPlaying());
        click(home, "主页", 71);
        // The second click pauses the player stored in control.
        assertTrue(!((MediaPlayer) home.vars.get("control")).isPlaying());
        SheetTest.assertSnackbar(shown, "已暂停，点击可播放下一曲");
    }

    @Test
    public void anAnswerWithoutATrackPlaysNothing() throws Exception {
        // Serves only a rand.music answer that holds no track.
        System.setProperty(Aid_YuCodeX.SERVER, serveOnly("api/rand.music", "{\"code\":0}"));
        PageActivity home = open("主页.iyu");
        click(home, "主页", 71);
        // A real one-second pause lets the fetch thread finish, and await with a constant true
        // then idles the looper once so any posted result has run; control must still be unset.
        Thread.sleep(1000);
        await(() -> true);
        assertEquals(null, home.vars.get("control"));
    }

    @Test
    public void sharePageAndTaskPageShowTheirImages() {
        PageActivity share = open("分享.iyu"), task = open("任务.iyu");
        await(() -> image(share, "分享", 116) && image(task, "任务", 227) && image(task, "任务", 236) && image(task, "任务", 241));
    }
}
