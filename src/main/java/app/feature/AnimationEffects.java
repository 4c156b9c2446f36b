/*
 * Wraps existing views in containers whose classes are loaded at run time from bundled dex files.
 * setupRefresh builds a refresh control through a static factory and places list view 44 inside it
 * under view 1; setupBounce repeats one wrap step for three pages. Each step needs the class
 * handle from the load and lookup just before it, so load, lookup and wrap must stay in that
 * order.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class AnimationEffects {

    public void setupRefresh(Aid_YuCodeX aid) {
        aid.us("(46,\"text\",\"a\")");
        aid.gvs("(1,父布局)");
        aid.gvs("(44,列表)");
        aid.gvs("(46,监听)");

        aid.loadjar("(\"refresh.de\",dex)");
        // clas is the class whose static add method builds the control; its result lands in
        // ss.刷新控件, which both later nvw calls use.
        aid.cls("(dex,\"com.mus.refresh.add\",clas)");
        aid.cls("(dex,\"com.Mus.layout.SmartRefreshLayout\",ss.class)");

        // The three colors go to the factory as strings and 头部类型 as an int, so all four must exist
        // before the factory call reads them.
        aid.dims("  背景颜色=\"#00000000\" ", 0);
        aid.dims("  刷新控件颜色=\"#00000000\" ", 0);
        aid.dims("  刷新控件背景颜色=\"#009bff\" ", 0);
        aid.dims("  头部类型=3 ", 0);
        aid.javax("(ss.刷新控件,null,clas,\"add\",\"Context\",activity,\"String\",背景颜色,\"String\",刷新控件颜色,\"String\",刷新控件背景颜色,\"int\",头部类型,\"android.widget.TextView\",监听)");
        // The list is detached first so it can be placed inside the refresh control, and the
        // control then goes into view 1.
        aid.urvw("(44)");
        aid.nvw("(列表,ss.刷新控件)");
        aid.nvw("(ss.刷新控件,父布局)");
    }

    /**
     * Each block wraps one view in a new ReboundScrollView: the view is removed from its parent,
     * put inside the scroll view, and the scroll view is added to a.
     */
    public void setupBounce(Aid_YuCodeX aid) {
        aid.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        aid.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        aid.gvs("(资源.58,a)");
        aid.gvs("(资源.94,b)");
        aid.javanew("(mBs,mB,\"Context\",activity)");
        aid.urvw("(资源.94)");
        aid.nvw("(mBs,资源.58)");
        aid.nvw("(b,mBs)");

        // The 星球 block loads the dex again and rebinds class and mB before building its own
        // wrapper.
        aid.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        aid.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        aid.gvs("(星球.0,a)");
        aid.gvs("(星球.1,b)");
        aid.javanew("(mBs,mB,\"Context\",activity)");
        aid.urvw("(星球.1)");
        aid.nvw("(mBs,星球.0)");
        aid.nvw("(b,mBs)");

        aid.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        aid.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        aid.gvs("(我的.1,a)");
        aid.gvs("(我的.2,b)");
        aid.javanew("(mBs,mB,\"Context\",activity)");
        aid.urvw("(我的.2)");
        aid.nvw("(mBs,我的.1)");
        aid.nvw("(b,mBs)");
    }
}
