/*
 * These handlers drive the task screen by passing script strings to the Aid_YuCodeX argument.
 * onLoading styles the page and fills the task name, images and hints from sss.任务* values.
 * onAnswerClick compares the typed answer with sss.任务答案 and, on a match, sets sss.rw to 完成 before
 * end(). onStartClick checks the content of js.txt and exits when the check fails.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

/**
 * 任务模块
 */
public class TaskScreen {
    
    public void onStartClick(Aid_YuCodeX aid) {
        // 校验 js.txt 内容，不符则视为盗版并退出
        aid.fr("(\"@js.txt\",aa)");
        // The first block is empty, so a pass does nothing; a fail shows the message, moves to
        // 盗版界面.iyu and then calls end(), in that order.
        if (aid.is(aid.f("(aa?\"http://app.example/api/users/\")\n" +
        "{\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "tw(\"盗版软件\")\n" +
        "uigo(\"盗版界面.iyu\")\n" +
        "end()\n" +
        "}"))) {}
    }
    
    public void onJoinQqClick(Aid_YuCodeX aid) {
        // sss.群号 goes into the uin parameter of the link in joinqq, which then becomes the data of
        // VIEW intent a, opened through a chooser titled 选择QQ.
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",joinqq)");
        aid.uit("(a, \"chooser\", \"选择QQ\")");
    }
    
    public void onCopyLinkClick(Aid_YuCodeX aid) {
        aid.hws("(sss.任务地址)");
        aid.sxb("(sss.任务地址)");
        aid.tw("(\"下载地址已复制,正在跳转页面\")");
    }
    
    public void onAnswerClick(Aid_YuCodeX aid) {
        aid.ug("(208,\"text\",a)");
        // The text read from 208 is compared with == and nothing is trimmed, so an answer typed
        // with extra spaces counts as wrong.
        if (aid.is(aid.f("(a==sss.任务答案)\n" +
        "{\n" +
        "sss rw=\"完成\"\n" +
        "tw(\"您已完成任务，所有功能已经全部解锁！\")\n" +
        "end()\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "tw(\"答案错误请重新输入\")\n" +
        "}"))) {}
    }
    
    public void onLoading(Aid_YuCodeX aid) {
        // 加载时事件 - 沉浸式状态栏
        aid.uycl("(\"#ffffff\",true,0)");
        aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
        aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        
        // 颜色渐变背景
        aid.dims("  a = 0 ", 0);
        aid.dims("  b = 0 ", 0);
        aid.dims("  c = \"#FF83B9F0|#9383B9F0|#f7f7f7\" ", 0);
        aid.dims("  d = \"0\" ", 0);
        aid.dims("  e = \"topbottom\" ", 0);
        // Colours in c are split on |, three stops ending in #f7f7f7, and e gives the direction
        // topbottom; the result uu becomes the background of 242.
        aid.ngde("(a, b, c, d, e, uu)");
        aid.us("(242,\"background\",uu)");
        
        // 加载任务内容
        aid.us("(188,\"text\",sss.任务名称)");
        aid.us("(236,\"url\",sss.任务图片1)");
        aid.us("(227,\"src\",sss.任务图片2)");
        aid.us("(241,\"url\",sss.任务图片3)");
        aid.us("(217,\"text\",sss.任务提示1)");
        aid.us("(226,\"text\",sss.任务提示2)");
        aid.us("(233,\"text\",sss.任务提示3)");
    }
    
    public void onLoadingComplete(Aid_YuCodeX aid) {
        // 加载完成后操作
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
    
    /**
     * This hook, onLoadingComplete and onActivityResult all run the same three 模块 functions.
     */
    public void onRestart(Aid_YuCodeX aid) {
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
    
    public void onActivityResult(Aid_YuCodeX aid) {
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
}
