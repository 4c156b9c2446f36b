/*
 * Fills the home and resource screens by handing the aid object script-style argument strings, one
 * setting per call. bindHomePage loads a class from a dex file, builds an instance of it named
 * view and places it, so every later line that names view needs those calls to run first. The rest
 * of it sets images and texts on numbered sy1 elements from sss values, and bindResourceTexts only
 * sets texts on numbered 资源 elements.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class HomeLayoutBinder {
    public void bindHomePage(Aid_YuCodeX aid) {
        aid.loadjar("(\"classes2.dex\",dex)");
        aid.cls("(dex,\"com.textview.ScrollingTextView\",text)");
        aid.javanew("(view,text,\"Context\",activity)");
        aid.nvw("(view,sy1.200)");
        aid.us("(view,\"text\",sss.通知)");
        aid.us("(view,\"textsize\",\"12.5sp\")");
        aid.us("(view,\"textcolor\",\"#666666\")");
        aid.us("(view,\"typeface\",\"@fonts/Ex_GameFont.ttf\")");
        // The singleline, marquee ellipsize, forever repeat limit and focusable settings together
        // match what an Android TextView needs before its text scrolls; dropping singleline or
        // focusable can stop the scroll.
        aid.us("(view,\"singleline\",\"true\")");
        aid.us("(view,\"ellipsize\",\"marquee\")");
        aid.us("(view,\"marqueerepeatlimit\",\"marquee_forever\")");
        aid.us("(view,\"focusable\",\"true\")");
        aid.us("(sy1.257,\"src\",sss.首页软件1图标)");
        aid.us("(sy1.258,\"src\",sss.首页软件2图标)");
        aid.us("(sy1.259,\"src\",sss.首页软件3图标)");
        aid.us("(sy1.260,\"src\",sss.首页软件4图标)");
        aid.us("(sy1.245,\"text\",sss.首页软件1名字)");
        aid.us("(sy1.248,\"text\",sss.首页软件2名字)");
        aid.us("(sy1.251,\"text\",sss.首页软件3名字)");
        aid.us("(sy1.254,\"text\",sss.首页软件4名字)");
        aid.us("(sy1.261,\"src\",sss.首页线报1图片)");
        aid.us("(sy1.262,\"src\",sss.首页线报2图片)");
        aid.us("(sy1.219,\"text\",sss.首页线报1名字)");
        aid.us("(sy1.230,\"text\",sss.首页线报2名字)");
        aid.us("(sy1.226,\"text\",sss.首页线报1分类)");
        aid.us("(sy1.237,\"text\",sss.首页线报2分类)");
    }

    public void bindResourceTexts(Aid_YuCodeX aid) {
        aid.us("(资源.21,\"text\",sss.软件资源文字1)");
        aid.us("(资源.24,\"text\",sss.软件资源文字2)");
        aid.us("(资源.27,\"text\",sss.软件资源文字3)");
        aid.us("(资源.30,\"text\",sss.软件资源文字3)");
        aid.us("(资源.48,\"text\",sss.线报资源文字1)");
        aid.us("(资源.51,\"text\",sss.线报资源文字2)");
        aid.us("(资源.54,\"text\",sss.线报资源文字3)");
        aid.us("(资源.57,\"text\",sss.线报资源文字3)");
        aid.us("(资源.74,\"text\",sss.视频资源文字1)");
        aid.us("(资源.77,\"text\",sss.视频资源文字2)");
        aid.us("(资源.80,\"text\",sss.视频资源文字3)");
        aid.us("(资源.83,\"text\",sss.视频资源文字3)");
    }
}
