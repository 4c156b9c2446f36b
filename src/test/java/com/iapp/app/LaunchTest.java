/*
 * Checks the launcher page opened with no page extra: its countdown, the config values it stores,
 * the page it goes on to, and what a tap and the copy check do. Host has already run the launcher
 * once before each test, so tests that need a fresh load clear the store or point the server
 * elsewhere first.
 */
package com.iapp.app;

import static org.junit.Assert.*;

import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** mian.iyu: the config, the countdown, the tap, and the genuine-copy check. */
public class LaunchTest extends Host {

    @Test
    public void splashLoadsTheConfigCountsDownAndOpensTheSharePage() {
        // Clearing the store drops the config that Host loaded, so this launcher loads it again.
        Aid_YuCodeX.sss.clear();
        PageActivity mian = open(null);
        Set<String> shown = new LinkedHashSet<>();
        // Samples view 13 on every poll until 分享.iyu opens. The set keeps first-seen order and
        // drops repeats, so a countdown from 5 reads as [5, 4, 3, 2, 1…].
        await(() -> {
            shown.add(text(mian, "mian", 13));
            return opened().contains("分享.iyu");
        });
        // An empty text seen before the countdown starts is ignored.
        shown.remove("");
        assertTrue(shown.toString(), shown.toString().startsWith("[5, 4, 3, 2, 1"));
        assertEquals("一款工具合集\n完成任务即可解锁全部功能", Aid_YuCodeX.sss.get("介绍"));
        assertEquals("公告\n新版本已上线", Aid_YuCodeX.sss.get("弹窗内容"));
        assertEquals("好用的工具合集\n快来下载吧", Aid_YuCodeX.sss.get("fxnr"));
    }

    @Test
    public void withTheShareGateOffTheSplashOpensTheMainPage() throws Exception {
        // The served config holds only the share gate, set to 关, and a count of 3; every other
        // request finds nothing.
        System.setProperty(Aid_YuCodeX.SERVER, serveOnly("app/config.txt", "分享开关(关)分享开关\n分享次数(3)分享次数"));
        open(null);
        StringBuilder pages = new StringBuilder();
        // opened empties the queue on each call, so the results are appended to keep every page
        // seen.
        await(() -> pages.append(opened()).toString().contains("主页.iyu"));
        assertTrue(!pages.toString().contains("分享.iyu"));
    }

    @Test
    public void aTapReloadsTheConfigRunsTheModulesAndGoesOnAtOnce() {
        PageActivity mian = open(null);
        // Drops what the launcher opened by itself, so the next check sees only what the tap
        // starts.
        opened();
        ShadowToast.reset();
        click(mian, "mian", 13);
        assertEquals(false, mian.vars.get("great"));
        // One tap opens 盗版界面 three times and then 分享, with one toast per 盗版界面 opened.
        assertEquals("[盗版界面.iyu, 盗版界面.iyu, 盗版界面.iyu, 分享.iyu]", opened());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void theGenuineCopyCheckEndsTheAppOnThePiracyPage() {
        PageActivity mian = open(null);
        assertEquals("盗版软件", ShadowToast.getTextOfLatestToast());
        assertTrue(mian.isFinishing());
        assertEquals("[盗版界面.iyu]", opened());
        // A 盗版界面 page built directly also finishes during setup; after it is destroyed, the queue
        // holds exactly one more 盗版界面 intent.
        var piracy = page("盗版界面.iyu");
        assertTrue(piracy.get().isFinishing());
        piracy.pause().stop().destroy();
        assertEquals("[盗版界面.iyu]", opened());
    }

    @Test
    public void everyModuleCheckSendsACopyWithoutTheAddressToThePiracyPage() {
        PageActivity mine = open("我的.iyu");
        assertEquals(3, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("盗版软件"));
        assertEquals("[盗版界面.iyu, 盗版界面.iyu, 盗版界面.iyu]", opened());
        assertTrue(mine.isFinishing());
    }
}
