package app.feature;

import com.iapp.app.Aid_YuCodeX;

/**
 * 任务模块
 */
public class TaskScreen {
    
    public void onStartClick(Aid_YuCodeX t) {
        // 校验 js.txt 内容，不符则视为盗版并退出
        t.fr("(\"@js.txt\",aa)");
        // Content of js.txt that fails this check opens 盗版界面.iyu and then ends, with no retry.
        if (t.is(t.f("(aa?\"http://app.example/api/users/\")\n" +
        "{\n" +
        "}\n" +
        "else\n" +
        "{\n" +
        "tw(\"盗版软件\")\n" +
        "uigo(\"盗版界面.iyu\")\n" +
        "end()\n" +
        "}"))) {}
    }
    
    public void onJoinQqClick(Aid_YuCodeX t) {
        t.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        t.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        t.sit("(a,\"data\",joinqq)");
        t.uit("(a, \"chooser\", \"选择QQ\")");
    }
    
    public void onCopyLinkClick(Aid_YuCodeX t) {
        t.hws("(sss.任务地址)");
        t.sxb("(sss.任务地址)");
        t.tw("(\"下载地址已复制,正在跳转页面\")");
    }
    
    public void onAnswerClick(Aid_YuCodeX t) {
        t.ug("(208,\"text\",a)");
        // The answer must equal sss.任务答案 exactly. sss.rw is set to "完成" ahead of end(), since
        // nothing after end() in this branch runs.
        if (t.is(t.f("(a==sss.任务答案)\n" +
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
    
    public void onLoading(Aid_YuCodeX t) {
        // 加载时事件 - 沉浸式状态栏
        t.uycl("(\"#ffffff\",true,0)");
        t.java("(cs, activity, \"android.app.Activity.getWindow\")");
        t.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, keeping the status-bar icons dark on the
        // white bar.
        t.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        
        // 颜色渐变背景
        t.dims("  a = 0 ", 0);
        t.dims("  b = 0 ", 0);
        // The three gradient colours stay in one string, separated by "|".
        t.dims("  c = \"#FF83B9F0|#9383B9F0|#f7f7f7\" ", 0);
        t.dims("  d = \"0\" ", 0);
        t.dims("  e = \"topbottom\" ", 0);
        t.ngde("(a, b, c, d, e, uu)");
        t.us("(242,\"background\",uu)");
        
        // 加载任务内容
        t.us("(188,\"text\",sss.任务名称)");
        t.us("(236,\"url\",sss.任务图片1)");
        t.us("(227,\"src\",sss.任务图片2)");
        t.us("(241,\"url\",sss.任务图片3)");
        t.us("(217,\"text\",sss.任务提示1)");
        t.us("(226,\"text\",sss.任务提示2)");
        t.us("(233,\"text\",sss.任务提示3)");
    }
    
    public void onLoadingComplete(Aid_YuCodeX t) {
        // 加载完成后操作
        t.function("   模块.zb2()");
        t.function("   模块.zb3()");
        t.function("   模块.zbl()");
    }
    
    /**
     * The three module scripts run again on restart and on activity result, as after loading.
     */
    public void onRestart(Aid_YuCodeX t) {
        t.function("   模块.zb2()");
        t.function("   模块.zb3()");
        t.function("   模块.zbl()");
    }
    
    public void onActivityResult(Aid_YuCodeX t) {
        t.function("   模块.zb2()");
        t.function("   模块.zb3()");
        t.function("   模块.zbl()");
    }
}
