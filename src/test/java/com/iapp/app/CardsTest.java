/*
 * Checks that buttons on several pages start outside intents or open other pages. AUTHOR and GROUP
 * are the texts that shown returns for a chooser: its title, a space, then the address of the
 * wrapped intent. The two addresses differ in uin, card_type and the position of source. Each test
 * opens its pages fresh, calls started to drop the intents from loading, clicks a view by id and
 * reads back what was started.
 */
package com.iapp.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** QQ cards, banners, the page buttons of 载体1 and 首页, and the binder of sy1.iyu and 资源.iyu. */
public class CardsTest extends Host {

    static final String AUTHOR = "QQ名片 mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=10001";
    static final String GROUP = "选择QQ mqqapi://card/show_pslcard?src_type=internal&version=1&uin=20002&card_type=group&source=qrcode";

    @Test
    public void everyCardOpensItsQqAddressThroughAChooser() {
        // Each row holds a page, a view id and the expected chooser text; pages with several cards
        // appear more than once.
        Object[][] cards = {{"发现", 900, AUTHOR}, {"发现", 901, GROUP}, {"我的", 903, AUTHOR}, {"我的", 904, GROUP},
            {"任务", 903, GROUP}, {"分享", 900, GROUP}, {"载体1", 901, AUTHOR}, {"载体1", 902, GROUP}, {"载体2", 900, AUTHOR},
            {"载体2", 901, GROUP}, {"弹窗", 901, GROUP}};
        for (Object[] card : cards) {
            PageActivity a = open(card[0] + ".iyu");
            started();
            click(a, (String) card[0], (Integer) card[1]);
            // The message names the page and the id, such as 载体1.901, so a failing row can be
            // found.
            assertEquals(card[0] + "." + card[1], card[2], shown());
        }
    }

    @Test
    public void bannersOpenTheirLinksAndTheLaterTwoCheckTheCopy() {
        for (int n = 1; n <= 3; n++) {
            // Toasts are reset for each banner, because each pass compares shownToastCount on its
            // own.
            ShadowToast.reset();
            click(open("广告图" + n + ".iyu"), "广告图" + n, 1);
            List<Intent> all = started();
            assertEquals("http://ad.example/" + n, all.get(0).getDataString());
            // Banner 1 starts only its link, while banners 2 and 3 each start one more intent and
            // show one toast.
            assertEquals(n == 1 ? 1 : 2, all.size());
            assertEquals(n == 1 ? 0 : 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void pageButtonsOpenTheirPages() {
        click(open("载体1.iyu"), "载体1", 900);
        assertEquals("[全屏.iyu]", opened());
        PageActivity tabs = open("首页.iyu");
        started();
        click(tabs, "首页", 901);
        assertEquals("[功能2.iyu]", opened());
    }

    @Test
    public void theBinderFillsItsPagesFromTheGivenValues() {
        // The values must be in the shared store before the page opens, since the binder copies
        // them into views while loading.
        Aid_YuCodeX.sss.put("首页软件1名字", "软件一");
        Aid_YuCodeX.sss.put("首页线报2分类", "分类二");
        Aid_YuCodeX.sss.put("首页软件1图标", "http://img.example/blank.png");
        Aid_YuCodeX.sss.put("软件资源文字1", "资源一");
        PageActivity home = open("sy1.iyu");
        assertEquals("软件一", text(home, "sy1", 245));
        assertEquals("分类二", text(home, "sy1", 237));
        // The icon address is fetched from the stub server off the main thread, so the drawable is
        // awaited rather than asserted at once.
        await(() -> ((ImageView) home.view("sy1", 257)).getDrawable() != null);
        assertEquals("资源一", text(open("资源.iyu"), "资源", 21));
    }
}
