/*
 * Drives a start page that parses @js.txt into shared sss variables and then moves to either the
 * share page or the main page. onClick, onLoading and onLoadingComplete each run the same parsing
 * script before any branch reads sss.pd. onLoading runs a five-step countdown guarded by great,
 * and onClick sets great to false so that loop leaves at its next condition check.
 * onLoadingComplete also tests @js.txt for a fixed address, and the script's else branch for that
 * test contains end().
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class mian {

    public void onClick(Aid_YuCodeX aid) {

        // Each sj line names an opening marker such as 作者( with its matching closing marker )作者
        // and the variable that takes the value. 介绍, 弹窗内容 and 分享内容 first land in locals and then
        // pass through an sr line with "#" and "\n" before reaching sss. This block is repeated
        // word for word in onLoading and onLoadingComplete, so adding or renaming a marker means
        // editing all three copies.
        aid.t("()\n" +
            "{\n" +
            "fr(\"@js.txt\",js)\n" +
            "hs(js,js)\n" +
            "sj(js,\"作者(\",\")作者\",sss.作者)\n" +
            "sj(js,\"群(\",\")群\",sss.群号)\n" +
            "sj(js,\"通知(\",\")通知\",sss.通知)\n" +
            "sj(js,\"团队(\",\")团队\",sss.团队)\n" +
            "sj(js,\"介绍(\",\")介绍\",介绍)\n" +
            "sr(介绍,\"#\",\"\\n\",sss.介绍)\n" +
            "sj(js,\"网站(\",\")网站\",sss.官方网站)\n" +
            "sj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\n" +
            "sj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\n" +
            "sj(js,\"开关(\",\")开关\",sss.弹窗开关)\n" +
            "sj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\n" +
            "sr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\n" +
            "sj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\n" +
            "sj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\n" +
            "sj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\n" +
            "sj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\n" +
            "sj(js,\"图链接(\",\")图链接\",sss.图1链接)\n" +
            "sj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\n" +
            "sj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\n" +
            "sj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\n" +
            "sj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\n" +
            "sj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\n" +
            "sj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\n" +
            "sj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\n" +
            "sj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\n" +
            "sj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\n" +
            "sj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\n" +
            "sj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\n" +
            "sj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\n" +
            "sj(js,\"分享开关(\",\")分享开关\",sss.pd)\n" +
            "sj(js,\"分享内容(\",\")分享内容\",fxnr)\n" +
            "sr(fxnr,\"#\",\"\\n\",sss.fxnr)\n" +
            "sj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n" +
            "}");
        // onActivityResult makes these same three module calls in the same order, so both entry
        // points stay consistent.
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
        // Turning great off makes the onLoading countdown leave its loop the next time it checks
        // its condition.
        aid.dims("   great=false", 1);

        // The Java body is empty; all branching happens inside the script. When a is 1 or less,
        // the page chosen is 分享.iyu only when sss.pd equals 开 exactly, and 主页.iyu otherwise. When
        // a is above 1, nothing happens.
        if (aid.is(aid.f("(a>1)\n{\n}\nelse\n{\nufnsui()\n{\nf(sss.pd==\"开\")\n{\nuigo(\"分享.iyu\")\n}\nelse\n{\nuigo(\"主页.iyu\")\n}\n}\n}"))) {
        }
    }

    public void onLoading(Aid_YuCodeX aid) {

        // Light status bar icons and a translucent status bar
        aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
        // cs from the previous call is the receiver here, and cs2 becomes the receiver of the next
        // call, so these lines must keep their order.
        aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        aid.java("(null, cs, \"android.view.Window.addFlags\", \"int\", \"67108864\")");
        // The parse is issued before the countdown, because the countdown's final step reads
        // sss.pd to choose the page.
        aid.t("()\n" +
            "{\n" +
            "fr(\"@js.txt\",js)\n" +
            "hs(js,js)\n" +
            "sj(js,\"作者(\",\")作者\",sss.作者)\n" +
            "sj(js,\"群(\",\")群\",sss.群号)\n" +
            "sj(js,\"通知(\",\")通知\",sss.通知)\n" +
            "sj(js,\"团队(\",\")团队\",sss.团队)\n" +
            "sj(js,\"介绍(\",\")介绍\",介绍)\n" +
            "sr(介绍,\"#\",\"\\n\",sss.介绍)\n" +
            "sj(js,\"网站(\",\")网站\",sss.官方网站)\n" +
            "sj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\n" +
            "sj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\n" +
            "sj(js,\"开关(\",\")开关\",sss.弹窗开关)\n" +
            "sj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\n" +
            "sr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\n" +
            "sj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\n" +
            "sj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\n" +
            "sj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\n" +
            "sj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\n" +
            "sj(js,\"图链接(\",\")图链接\",sss.图1链接)\n" +
            "sj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\n" +
            "sj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\n" +
            "sj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\n" +
            "sj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\n" +
            "sj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\n" +
            "sj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\n" +
            "sj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\n" +
            "sj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\n" +
            "sj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\n" +
            "sj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\n" +
            "sj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\n" +
            "sj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\n" +
            "sj(js,\"分享开关(\",\")分享开关\",sss.pd)\n" +
            "sj(js,\"分享内容(\",\")分享内容\",fxnr)\n" +
            "sr(fxnr,\"#\",\"\\n\",sss.fxnr)\n" +
            "sj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n" +
            "}");
        // This must be true before the countdown starts, because the loop only runs while great
        // holds.
        aid.dims("   great=true", 1);

        // Countdown shown in view 13, then opens the next page. The count starts at 5 and each
        // tick sleeps 999 ms. Views show 5 down to 1, and navigation follows after about five
        // seconds, ending the loop.
        aid.t("()\n" +
            "{\n" +
            "ss a=5\n" +
            "w(ss.great==true)\n" +
            "{\n" +
            "ss(ss.a+\"\",tg)\n" +
            "ufnsui()\n" +
            "{\n" +
            "us(13,\"text\",tg)\n" +
            "}\n" +
            "s-(1,ss.a)\n" +
            "stop(999)\n" +
            "f(ss.a==0)\n" +
            "{\n" +
            "ss great=false\n" +
            "f(sss.pd==\"开\")\n" +
            "{\n" +
            "uigo(\"分享.iyu\")\n" +
            "}\n" +
            "else\n" +
            "{\n" +
            "uigo(\"主页.iyu\")\n" +
            "}\n" +
            "}\n" +
            "}\n" +
            "}");
    }

    public void onRestart(Aid_YuCodeX aid) {

        aid.end();
    }

    public void onLoadingComplete(Aid_YuCodeX aid) {

        aid.t("()\n" +
            "{\n" +
            "fr(\"@js.txt\",js)\n" +
            "hs(js,js)\n" +
            "sj(js,\"作者(\",\")作者\",sss.作者)\n" +
            "sj(js,\"群(\",\")群\",sss.群号)\n" +
            "sj(js,\"通知(\",\")通知\",sss.通知)\n" +
            "sj(js,\"团队(\",\")团队\",sss.团队)\n" +
            "sj(js,\"介绍(\",\")介绍\",介绍)\n" +
            "sr(介绍,\"#\",\"\\n\",sss.介绍)\n" +
            "sj(js,\"网站(\",\")网站\",sss.官方网站)\n" +
            "sj(js,\"蓝奏云(\",\")蓝奏云\",sss.蓝奏云)\n" +
            "sj(js,\"优惠卷(\",\")优惠卷\",sss.优惠卷)\n" +
            "sj(js,\"开关(\",\")开关\",sss.弹窗开关)\n" +
            "sj(js,\"弹窗内容(\",\")弹窗内容\",弹窗内容)\n" +
            "sr(弹窗内容,\"#\",\"\\n\",sss.弹窗内容)\n" +
            "sj(js,\"弹窗事件(\",\")弹窗事件\",sss.弹窗事件)\n" +
            "sj(js,\"广告图1(\",\")广告图1\",sss.广告图1)\n" +
            "sj(js,\"广告图二(\",\")广告图二\",sss.广告图2)\n" +
            "sj(js,\"广告图三(\",\")广告图三\",sss.广告图3)\n" +
            "sj(js,\"图链接(\",\")图链接\",sss.图1链接)\n" +
            "sj(js,\"图二链接(\",\")图二链接\",sss.图2链接)\n" +
            "sj(js,\"图三链接(\",\")图三链接\",sss.图3链接)\n" +
            "sj(js,\"任务开关(\",\")任务开关\",sss.任务开关)\n" +
            "sj(js,\"任务名称(\",\")任务名称\",sss.任务名称)\n" +
            "sj(js,\"任务地址(\",\")任务地址\",sss.任务地址)\n" +
            "sj(js,\"任务答案(\",\")任务答案\",sss.任务答案)\n" +
            "sj(js,\"任务提示1(\",\")任务提示1\",sss.任务提示1)\n" +
            "sj(js,\"任务提示2(\",\")任务提示2\",sss.任务提示2)\n" +
            "sj(js,\"任务提示3(\",\")任务提示3\",sss.任务提示3)\n" +
            "sj(js,\"任务图片1(\",\")任务图片1\",sss.任务图片1)\n" +
            "sj(js,\"任务图片2(\",\")任务图片2\",sss.任务图片2)\n" +
            "sj(js,\"任务图片3(\",\")任务图片3\",sss.任务图片3)\n" +
            "sj(js,\"分享开关(\",\")分享开关\",sss.pd)\n" +
            "sj(js,\"分享内容(\",\")分享内容\",fxnr)\n" +
            "sr(fxnr,\"#\",\"\\n\",sss.fxnr)\n" +
            "sj(js,\"分享次数(\",\")分享次数\",sss.fxcs)\n" +
            "}");
        aid.fr("(\"@js.txt\",aa)");

        // Ends the app when @js.txt does not contain the expected address
        String cond2 = "(aa?\"http://share.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}";

        // The same address test appears inside fxpz.checkShareStatus, so a change to the expected
        // address must be made in both places.
        if (aid.is(aid.f(cond2))) {
        }
    }

    /**
     * Repeats the three module calls made on click, in the same order, when a result comes back.
     */
    public void onActivityResult(Aid_YuCodeX aid) {

        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
}
