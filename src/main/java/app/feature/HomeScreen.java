/*
 * These handlers run the home screen by passing script text, as strings, to the Aid_YuCodeX
 * argument, so most of the logic is written in that script and not in Java. onLoading adds the
 * four tab pages, starts a weather fetch on a thread, sets the starting tab colours and picks a
 * greeting from the current hour. onLoadingComplete fills profile text, builds a marquee text
 * view, starts a three-image carousel and may open a dialog. Each tab handler marks one page
 * visible and one tab #0072ff, and shares state with the rest through sss.* and ss.* variables
 * such as sss.exit.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

/**
 * 主页模块
 */
public class HomeScreen {
    
    /**
     * The first call passes ss.control, "ip" and playing before the branch tests playing, so the
     * branch acts on the value that call leaves. In the else branch, fl holds five chart names
     * joined by the full-width comma '，', and the same character is the separator, so an ASCII
     * comma added to the list would not split entries. The picked name sjfl goes into the
     * request's sort parameter and the status text, and the url, name, artistsname and picurl
     * fields are read from the data object of the JSON reply.
     */
    public void onPlayClick(Aid_YuCodeX aid) {
        // 播放按钮点击事件
        aid.bfms("(ss.control, \"ip\", playing)");
        // With playing true, the script builds the "已暂停" Snackbar and a rotation with
        // duration 000. Otherwise it starts a 4600 ms rotation, repeated because repeat is -1,
        // then fetches and plays a random track. The whole branch lives in the script string. The
        // Java if has an empty body.
        if (aid.is(aid.f("(playing==true)\n" +
        "{\n" +
        "ufnsui()\n" +
        "{\n" +
        "bfms(ss.control, \"pe\")\n" +
        "gvs(2,view)\n" +
        "cls(\"android.support.design.widget.Snackbar\",类)\n" +
        "javax(snk,null,类,\"make\",\"android.view.View\",view,\"java.lang.CharSequence\",\"已暂停，点击可播放下一曲\",\"int\",2000)\n" +
        "cls(\"android.view.View$OnClickListener\", 事件类)\n" +
        "javacb(事件, 事件类)\n" +
        "{\n" +
        "}\n" +
        "javax(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")\n" +
        "java(颜色,null,\"android.graphics.Color.parseColor\",\"String\",\"#ffff0009\")\n" +
        "javax(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")\n" +
        "ngde(0,20,\"#000000\",\"#ff31b8ff\",bj)\n" +
        "us(get,\"background\",bj)\n" +
        "us(get,\"height\",\"-2\")\n" +
        "us(get,\"layout_margin\",\"15dp\")\n" +
        "java(null, snk, \"android.support.design.widget.BaseTransientBottomBar.show\")\n" +
        "dhr(dh,0,360,1,0.5,1,0.5)\n" +
        "dh(dh,\"duration\",000)\n" +
        "dh(dh,\"repeat\",-1)\n" +
        "us(71,\"dh\",dh)\n" +
        "}\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "dhr(dh,0,360,1,0.5,1,0.5)\n" +
        "dh(dh,\"duration\",4600)\n" +
        "dh(dh,\"repeat\",-1)\n" +
        "us(71,\"dh\",dh)\n" +
        "t()\n" +
        "{\n" +
        "s fl=\"热歌榜，新歌榜，飙升榜，抖音榜，电音榜\"\n" +
        "sl(fl,\"，\",fl)\n" +
        "sran(0,4,sjq)\n" +
        "sgsz(fl,sjq,sjfl)\n" +
        "ss(\"正在播放\"+sjfl+\"音乐\",tws)\n" +
        "gvs(2,view)\n" +
        "cls(\"android.support.design.widget.Snackbar\",类)\n" +
        "javax(snk,null,类,\"make\",\"android.view.View\",view,\"java.lang.CharSequence\",\"开始播放\",\"int\",2000)\n" +
        "cls(\"android.view.View$OnClickListener\", 事件类)\n" +
        "javacb(事件, 事件类)\n" +
        "{\n" +
        "}\n" +
        "javax(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")\n" +
        "java(颜色,null,\"android.graphics.Color.parseColor\",\"String\",\"#ffff0009\")\n" +
        "javax(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")\n" +
        "ngde(0,20,\"#000000\",\"#ff31b8ff\",bj)\n" +
        "us(get,\"background\",bj)\n" +
        "us(get,\"height\",\"-2\")\n" +
        "us(get,\"layout_margin\",\"15dp\")\n" +
        "java(null, snk, \"android.support.design.widget.BaseTransientBottomBar.show\")\n" +
        "ss(\"https://api.uomg.com/api/rand.music?sort=\"+sjfl+\"&format=json\",mp3)\n" +
        "hs(mp3,music)\n" +
        "json(music,parsed)\n" +
        "json(parsed,\"get\",\"data\",track)\n" +
        "json(track,\"get\",\"url\",mp3)\n" +
        "json(track,\"get\",\"name\",name)\n" +
        "json(track,\"get\",\"artistsname\",singer)\n" +
        "json(track,\"get\",\"picurl\",img)\n" +
        "ufnsui()\n" +
        "{\n" +
        "syso(name)\n" +
        "syso(img)\n" +
        "bfm(mp3,ss.control)\n" +
        "ufnsui()\n" +
        "{\n" +
        "}\n" +
        "}\n" +
        "}\n" +
        "}"))) {}
    }
    
    /**
     * Only this handler passes gone for 45; the other three pass visible. Each tab handler sets
     * all four pages and all four label colours, so the result does not depend on which tab was
     * active before.
     */
    public void onHomeTabClick(Aid_YuCodeX aid) {
        // 底部导航 - 首页点击
        aid.us("(45,\"visibility\",\"gone\")");
        aid.us("(主页.1,\"visibility\",\"visible\")");
        aid.us("(发现.1,\"visibility\",\"gone\")");
        aid.us("(更多.1,\"visibility\",\"gone\")");
        aid.us("(我的.1,\"visibility\",\"gone\")");
        aid.us("(29,\"textcolor\",\"#0072ff\")");
        aid.us("(32,\"textcolor\",\"#9e9e9e\")");
        aid.us("(35,\"textcolor\",\"#9e9e9e\")");
        aid.us("(38,\"textcolor\",\"#9e9e9e\")");
        // The a.main calls repeat the same colours for ids 28, 31, 34 and 37, each one less than a
        // label id 29, 32, 35 or 38.
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
    }
    
    /**
     * Follows the home tab pattern with 发现.1 visible and ids 32 and 31 in #0072ff; changing the
     * active or inactive colour means editing all four tab handlers and the starting colours in
     * onLoading.
     */
    public void onDiscoverTabClick(Aid_YuCodeX aid) {
        // 底部导航 - 发现点击
        aid.us("(45,\"visibility\",\"visible\")");
        aid.us("(主页.1,\"visibility\",\"gone\")");
        aid.us("(发现.1,\"visibility\",\"visible\")");
        aid.us("(更多.1,\"visibility\",\"gone\")");
        aid.us("(我的.1,\"visibility\",\"gone\")");
        aid.us("(29,\"textcolor\",\"#9e9e9e\")");
        aid.us("(32,\"textcolor\",\"#0072ff\")");
        aid.us("(35,\"textcolor\",\"#9e9e9e\")");
        aid.us("(38,\"textcolor\",\"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
    }
    
    /**
     * Same pattern, with 更多.1 visible and ids 35 and 34 in #0072ff.
     */
    public void onMoreTabClick(Aid_YuCodeX aid) {
        // 底部导航 - 更多点击
        aid.us("(45,\"visibility\",\"visible\")");
        aid.us("(主页.1,\"visibility\",\"gone\")");
        aid.us("(发现.1,\"visibility\",\"gone\")");
        aid.us("(更多.1,\"visibility\",\"visible\")");
        aid.us("(我的.1,\"visibility\",\"gone\")");
        aid.us("(29,\"textcolor\",\"#9e9e9e\")");
        aid.us("(32,\"textcolor\",\"#9e9e9e\")");
        aid.us("(35,\"textcolor\",\"#0072ff\")");
        aid.us("(38,\"textcolor\",\"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
    }
    
    /**
     * Same pattern, with 我的.1 visible and ids 38 and 37 in #0072ff.
     */
    public void onMineTabClick(Aid_YuCodeX aid) {
        // 底部导航 - 我的点击
        aid.us("(45,\"visibility\",\"visible\")");
        aid.us("(主页.1,\"visibility\",\"gone\")");
        aid.us("(发现.1,\"visibility\",\"gone\")");
        aid.us("(更多.1,\"visibility\",\"gone\")");
        aid.us("(我的.1,\"visibility\",\"visible\")");
        aid.us("(29,\"textcolor\",\"#9e9e9e\")");
        aid.us("(32,\"textcolor\",\"#9e9e9e\")");
        aid.us("(35,\"textcolor\",\"#9e9e9e\")");
        aid.us("(38,\"textcolor\",\"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#0072ff\")");
    }
    
    /**
     * The loop calls finishRefresh once and leaves after 2000 ms, so each refresh's thread ends.
     */
    public void onRefresh(Aid_YuCodeX aid) {
        // 下拉刷新事件
        aid.t("()\n" +
        "{\n" +
        "w(1==1)\n" +
        "{\n" +
        "ufnsui()\n" +
        "{\n" +
        "javax(null,ss.刷新控件,ss.class,\"finishRefresh\")\n" +
        "}\n" +
        "stop(2000)\n" +
        "break\n" +
        "}\n" +
        "}");
    }
    
    /**
     * The three 模块 functions run before any page is added, matching onRestart and the TaskScreen
     * hooks.
     */
    public void onLoading(Aid_YuCodeX aid) {
        // 加载时事件 - 沉浸式状态栏
        aid.uycl("(\"#ffffff\",true,0)");
        // getWindow stores the window in cs, getDecorView reads cs into cs2, and the third call
        // uses cs2, so these three calls must stay in this order.
        aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
        aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        
        // 加载其他模块代码
        aid.function("   模块.zb2()");
        // Pages 发现, 更多 and 我的 are added to 45 and set to gone at once, which leaves 首页 under 52 as
        // the one shown page.
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
        
        // 添加首页标签
        aid.addv("(52,\"首页.iyu\",aa)");
        
        // 发现标签
        aid.addv("(45,\"发现.iyu\")");
        aid.us("(发现.1,\"visibility\",\"gone\")");
        
        // 更多标签
        aid.addv("(45,\"更多.iyu\")");
        aid.us("(更多.1,\"visibility\",\"gone\")");
        
        // 我的标签
        aid.addv("(45,\"我的.iyu\")");
        aid.us("(我的.1,\"visibility\",\"gone\")");
        
        // 获取天气信息
        aid.t("()\n" +
        "{\n" +
        "s tqhoo = \"User-Agent=Mozilla/5.0 (Linux; Android 8.0.0; MHA-AL00 Build/HUAWEIMHA-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/65.0.3325.109 Mobile Safari/537.36\"\n" +
        "s tqa=\"https://m.tianqi.com/\"\n" +
        "hs(tqa,null,\"utf-8\",null,true,tqhoo,tqwz)\n" +
        "sj(tqwz,\"<text>\",\"</text>\",定位)\n" +
        "ss(\" \"+定位+\"\",定位)\n" +
        "sj(tqwz,\"<text id=\\\"nowHour\\\">\",\"</text>\",时间)\n" +
        "ss(\"\"+时间+\" 更新\",时间)\n" +
        "sj(tqwz,\"<div class=\\\"date\\\">\",\"</div>\",今日)\n" +
        "sj(tqwz,\"<dt><img src=\\\"\",\"\\\"></dt>\",天气图标)\n" +
        "ss(\"https://m.tianqi.com\"+天气图标+\"\",天气图标)\n" +
        "hd(天气图标,\"$天气图标.png\",true,tqtb)\n" +
        "sj(tqwz,\"<dd class=\\\"now\\\">\",\"</i></dd>\",实时天气)\n" +
        "sr(实时天气,\"<i>\",\" \",实时天气)\n" +
        "sj(tqwz,\"<dd class=\\\"txt\\\">\",\"</dd>\",天气实况)\n" +
        "sj(tqwz,\"<span class=\\\"b2\\\"><i></i>\",\"</span>\",湿度)\n" +
        "sj(tqwz,\"<span class=\\\"b3\\\"><i></i>\",\"</span>\",风向)\n" +
        "sj(tqwz,\"<div class=\\\"city_weather cbg_\",\"\\\"\",天气背景)\n" +
        "ufnsui()\n" +
        "{\n" +
        "us(69,\"text\",定位)\n" +
        "us(54,\"text\",天气实况)\n" +
        "}\n" +
        "}");
        
        // These calls run right after the weather thread is started and do not wait for its
        // result; the thread fills views 69 and 54 later.
        aid.call("(null, \"mlua\", \"a.main\", 63, \"#ffffff\")");
        aid.call("(null, \"mlua\", \"a.main\", 68, \"#ffffff\")");
        
        // Starting colours match onHomeTabClick, with 28 in #0072ff and 31, 34, 37 in #9e9e9e, so
        // 首页 shows as selected on first display.
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
        
        // 执行动画
        aid.function("   动效.刷新()");
        
        // 获取问候语
        aid.time("(\"H\",a)");
        // a holds the hour read with format "H", and the chain below picks greeting b from it.
        aid.syso("(a)");
        // The ranges are tested in order and share their end hours, so a boundary hour takes the
        // first range that holds it: a=6 meets a>=03&&a<=06 and gives 黎明啦, not 早上好, while a=14
        // gives 中午好. The Java if is negated, so its body runs when aid.is returns false for this
        // result.
        if (!aid.is(aid.f("(a>=00&&a<=03)\n" +
        "{\n" +
        "s b=\"过夜啦，\"\n" +
        "}\n" +
        "else f(a>=03&&a<=06)\n" +
        "{\n" +
        "s b=\"黎明啦，\"\n" +
        "}\n" +
        "else f(a>=06&&a<=09)\n" +
        "{\n" +
        "s b=\"早上好，\"\n" +
        "}\n" +
        "else f(a>=09&&a<=12)\n" +
        "{\n" +
        "s b=\"上午好，\"\n" +
        "}\n" +
        "else f(a>=12&&a<=15)\n" +
        "{\n" +
        "s b=\"中午好，\"\n" +
        "}\n" +
        "else f(a>=15&&a<=18)\n" +
        "{\n" +
        "s b=\"下午好，\"\n" +
        "}\n" +
        "else f(a>=18&&a<=20)\n" +
        "{\n" +
        "s b=\"徬晚啦，\"\n" +
        "}\n" +
        "else f(a>=20&&a<=24)\n" +
        "{\n" +
        "s b=\"深夜啦，\"\n" +
        "}"))) {
            // 显示问候语
            aid.us("(6,\"text\",sss.团队)");
            // mz is the greeting, then 尊贵的, the team name and 用户～. For a=14 and team X it reads
            // 中午好，尊贵的X用户～ and goes to view 24.
            aid.ss("(\"\"+b+\"尊贵的\"+sss.团队+\"用户～\",mz)");
            aid.us("(24,\"text\",mz)");
        }
    }
    
    /**
     * The thread below builds both request strings from sss.作者, cuts the nickname from the reply
     * between >昵称： and <br/>, and sets 我的.9 and 我的.76 inside ufnsui.
     */
    public void onLoadingComplete(Aid_YuCodeX aid) {
        // 加载完成后操作
        aid.function("   动效.弹性()");
        aid.us("(更多.93,\"url\",sss.蓝奏云)");
        aid.us("(我的.52,\"text\",sss.团队)");
        aid.us("(我的.74,\"text\",sss.介绍)");
        // 获取头像昵称
        aid.t("()\n" +
        "{\n" +
        "ss(\"http://blog.example/tool/toux/api.php?qq=\"+sss.作者+\"\",url)\n" +
        "ss(\"http://q1.qlogo.cn/g?b=qq&nk=\"+sss.作者+\"&s=100&t=1577067074\",lj)\n" +
        "hs(url,jg)\n" +
        "sj(jg,\">昵称：\",\"<br/>\",nc)\n" +
        "sj(jg,\"src=\",\">\",tp)\n" +
        "ufnsui()\n" +
        "{\n" +
        "us(我的.9,\"text\",nc)\n" +
        "us(我的.76,\"url\",lj)\n" +
        "}\n" +
        "}");
        
        // 创建滚动文本控件
        aid.loadjar("(\"classes2.dex\",dex)");
        // com.textview.ScrollingTextView is looked up in the dex loaded from classes2.dex, so that
        // file must hold that class name.
        aid.cls("(dex,\"com.textview.ScrollingTextView\",text)");
        // The new instance takes the activity as its Context and is stored in view; the next call
        // pairs view with 首页.200, and the later calls style it.
        aid.javanew("(view,text,\"Context\",activity)");
        aid.nvw("(view,首页.200)");
        aid.us("(view,\"text\",sss.通知)");
        aid.us("(view,\"textsize\",\"12.5sp\")");
        aid.us("(view,\"textcolor\",\"#666666\")");
        aid.us("(view,\"typeface\",\"@fonts/Ex_GameFont.ttf\")");
        aid.us("(view,\"singleline\",\"true\")");
        // The text only scrolls as a marquee when singleline, ellipsize marquee and focusable are
        // set together; marquee_forever sets no limit on repeats.
        aid.us("(view,\"ellipsize\",\"marquee\")");
        aid.us("(view,\"marqueerepeatlimit\",\"marquee_forever\")");
        aid.us("(view,\"focusable\",\"true\")");
        
        // 自动滚动图片
        aid.addv("(首页.373,\"广告图1.iyu|广告图2.iyu|广告图3.iyu\",a)");
        // addv creates three pages in 首页.373, and each page's element 1 gets its own sss.广告图
        // image.
        aid.us("(广告图1.1,\"src\",sss.广告图1)");
        aid.us("(广告图2.1,\"src\",sss.广告图2)");
        // The next thread sets currentitem to 0, 1 and 2 with a 2500 ms pause before each, so each
        // image shows for 2.5 s in an endless loop; a fourth page needs another step in that loop.
        aid.us("(广告图3.1,\"src\",sss.广告图3)");
        
        // 2.5秒切换一次，依次进行：
        aid.t("()\n" +
        "{\n" +
        "w(true)\n" +
        "{\n" +
        "stop(2500)\n" +
        "us(首页.373,\"currentitem\",0)\n" +
        "stop(2500)\n" +
        "us(首页.373,\"currentitem\",1)\n" +
        "stop(2500)\n" +
        "us(首页.373,\"currentitem\",2)\n" +
        "}\n" +
        "}");
        
        // 弹窗开关为“开”时显示弹窗
        if (aid.is(aid.f("(sss.弹窗开关==\"开\")\n" +
        "{\n" +
        "loadjar(\"classes3.dex\",dex)\n" +
        "cls(\"android.widget.LinearLayout\",b)\n" +
        "cls(dex,\"abc.接口\",类)\n" +
        "javanew(bj,\"android.widget.LinearLayout$LayoutParams\",\"int\",-1,\"int\",-1)\n" +
        "javanew(fkj,b,\"Context\",activity)\n" +
        "java(null,fkj,\"android.view.View.setLayoutParams\",\"android.view.ViewGroup$LayoutParams\",bj)\n" +
        "java(null,fkj,\"android.widget.LinearLayout.setOrientation\",\"int\",1)\n" +
        "addv(fkj,\"弹窗.iyu\")\n" +
        "javax(jv,null,类,\"弹窗\",\"Context\",activity,\"android.view.View\",fkj)\n" +
        "gvs(fkj,弹窗.2,kj)\n" +
        "gvs(fkj,弹窗.7,wz)\n" +
        "us(wz,\"text\",sss.弹窗内容)\n" +
        "syso(nr)\n" +
        "ngde(0,45,\"#ffffff\",\"#ffffff\",bj)\n" +
        "us(kj,\"background\",bj)\n" +
        "ss vv=jv\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "}"))) {}
    }
    
    /**
     * Only st_kC 4, KeyEvent.KEYCODE_BACK, goes back in web view 更多.93.
     */
    public void onKeyDown(Aid_YuCodeX aid) {
        // 返回键处理
        // The first back press sets sss.exit to 0 and starts a thread that puts it back to null
        // after 2500 ms. A second press inside that window reaches end().
        if (aid.is(aid.f("(st_kC==4)\n" +
        "{\n" +
        "us(更多.93, \"gobackorforward\", -1)\n" +
        "f(sss.exit==null)\n" +
        "{\n" +
        "sss exit=0\n" +
        "tw(\"在按一次退出\")\n" +
        "t()\n" +
        "{\n" +
        "stop(2500)\n" +
        "sss exit=null\n" +
        "}\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "end()\n" +
        "}\n" +
        "}"))) {}
    }
    
    /**
     * Runs the same three 模块 functions as onLoading, so their work runs again whenever the screen
     * is shown again.
     */
    public void onRestart(Aid_YuCodeX aid) {
        // 页面重新显示时调用
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
}
