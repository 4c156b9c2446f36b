/*
 * Drives the home screen: loading points web view 124 at a site, Back walks the web view's history
 * before ending the page, and other handlers open a bottom sheet, show a styled Snackbar and gate
 * a task page. The sheet handler builds the dialog in ss.弹窗, fills a full-size vertical layout
 * from 载体2.iyu, and only after setContentView looks up the design_bottom_sheet view. The lookup
 * must come later because that view is created when the content is set.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class HomePage {

    public void onCloseClick(Aid_YuCodeX aid) {
        aid.end();
    }

    public void onShowSheetClick(Aid_YuCodeX aid) {
        aid.javanew("(ss.弹窗,\"android.support.design.widget.BottomSheetDialog\",\"Context\",activity)");
        aid.nvw("(-1,null,\"线性布局\",\"width=-1\\nheight=-1\\norientation=vertical\\nbackgroundcolor=0\",载体)");
        aid.addv("(载体,\"载体2.iyu\")");
        aid.java("(null,ss.弹窗,\"android.app.Dialog.setContentView\",\"android.view.View\",载体)");
        // Both flags are true, so Back or a tap outside the sheet closes it.
        aid.java("(null,ss.弹窗,\"android.app.Dialog.setCancelable\",\"boolean\",true)");
        aid.java("(null,ss.弹窗,\"android.app.Dialog.setCanceledOnTouchOutside\",\"boolean\",true)");
        aid.java("(delegate,ss.弹窗,\"android.support.v7.app.AppCompatDialog.getDelegate\")");
        // The design library's design_bottom_sheet id is read by reflection and resolved through
        // the AppCompat delegate. A background of 0 is a fully transparent color, so only the
        // content's own background shows.
        aid.javags("(id,null,\"android.support.design.R$id\",\"design_bottom_sheet\")");
        aid.java("(弹窗根控件,delegate,\"android.support.v7.app.AppCompatDelegate.findViewById\",\"int\",id)");
        aid.us("(弹窗根控件,\"backgroundcolor\",0)");
        aid.java("(null,ss.弹窗,\"android.app.Dialog.show\")");
    }

    public void onTaskClick(Aid_YuCodeX aid) {
        // When sss.任务开关 matches 开 and sss.rw is 完成, view 125 is hidden and a prompt asks for
        // another tap. When the switch matches but the task is not done, 任务.iyu opens with a
        // notice. With the switch off, the outcome is the same as the completed case.
        if (aid.is(aid.f("(sss.任务开关?\"开\")\n{\nf(sss.rw==\"完成\")\n{\nufnsui()\n{\nus(125,\"visibility\",\"gone\")\ntw(\"请重新点击一次\")\n}\n}\nelse\n{\nufnsui()\n{\nuigo(\"任务.iyu\")\ntw(\"本功能需要完成任务后才能使用\")\n}\n}\n}\nelse\n{\nufnsui()\n{\nus(125,\"visibility\",\"gone\")\ntw(\"请重新点击一次\")\n}\n}"))){
        };
    }

    public void onPageLoad(Aid_YuCodeX aid) {
        aid.uycl("(\"#ffffff\",true,0)");
        aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
        aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
        // sss.网站 holds the site address, and the next step sets it as the URL of web view 124.
        aid.dims("    网站=\"https://poki.cn/\"", 2);
        aid.us("(124,\"url\",sss.网站)");
    }

    public void onLoadingComplete(Aid_YuCodeX aid) {
        aid.gvs("(2,view)");
        aid.cls("(\"android.support.design.widget.Snackbar\",类)");
        // Snackbar.make treats 2000 as a custom duration in milliseconds, anchored to the view
        // from id 2.
        aid.javax("(snk,null,类,\"make\",\"android.view.View\",view,\"java.lang.CharSequence\",\"正在加载中...\",\"int\",2000)");
        aid.cls("(\"android.view.View$OnClickListener\", 事件类)");
        aid.javacb("(事件, 事件类)\n{\n}");
        aid.javax("(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")");
        aid.java("(颜色,null,\"android.graphics.Color.parseColor\",\"String\",\"#ffff0009\")");
        aid.javax("(get,snk,\"android.support.design.widget.BaseTransientBottomBar\",\"getView\")");
        // The bar view gets a background drawn by ngde, wrap-content height (-2) and a 15dp margin
        // before show is called.
        aid.ngde("(0,20,\"#000000\",\"#ff31b8ff\",bj)");
        aid.us("(get,\"background\",bj)");
        aid.us("(get,\"height\",\"-2\")");
        aid.us("(get,\"layout_margin\",\"15dp\")");
        aid.java("(null, snk, \"android.support.design.widget.BaseTransientBottomBar.show\")");
    }

    public void onKeyDown(Aid_YuCodeX aid) {
        // A Back press first asks web view 124 to go back one page while it has one.
        aid.gvs("(124,wv)");
        // canGoBack is read on every key event, so back reflects the history at the moment of the
        // press.
        aid.java("(back,wv,\"android.webkit.WebView.canGoBack\")");
        // Keycode 4 is Back. With no page to go back to, the first press sets exit and shows a
        // hint, and a timer clears exit after 2500 ms. Only a second press inside that window ends
        // the page.
        if (aid.is(aid.f("(st_kC==4)\n{\nf(back)\n{\nus(124, \"gobackorforward\", -1)\n}\nelse f(sss.exit==null)\n{\nsss exit=0\ntw(\"在按一次退出\")\nt()\n{\nstop(2500)\nsss exit=null\n}\n}\nelse\n{\nend()\n}\n}"))){
        };
    }
}
