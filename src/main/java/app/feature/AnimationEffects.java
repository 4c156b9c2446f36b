package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class AnimationEffects {

    public void setupRefresh(Aid_YuCodeX mk) {
        mk.us("(46,\"text\",\"a\")");
        mk.gvs("(1,父布局)");
        mk.gvs("(44,列表)");
        mk.gvs("(46,监听)");

        // The refresh classes come from refresh.de at runtime, so both cls lookups below depend on
        // this load.
        mk.loadjar("(\"refresh.de\",dex)");
        mk.cls("(dex,\"com.mus.refresh.add\",clas)");
        mk.cls("(dex,\"com.Mus.layout.SmartRefreshLayout\",ss.class)");

        mk.dims("  背景颜色=\"#00000000\" ", 0);
        mk.dims("  刷新控件颜色=\"#00000000\" ", 0);
        mk.dims("  刷新控件背景颜色=\"#009bff\" ", 0);
        mk.dims("  头部类型=3 ", 0);
        mk.javax("(ss.刷新控件,null,clas,\"add\",\"Context\",activity,\"String\",背景颜色,\"String\",刷新控件颜色,\"String\",刷新控件背景颜色,\"int\",头部类型,\"android.widget.TextView\",监听)");
        // View 44 is detached first because Android refuses to add a view that still has a parent.
        // It is then placed inside the refresh control, which goes into view 1.
        mk.urvw("(44)");
        mk.nvw("(列表,ss.刷新控件)");
        mk.nvw("(ss.刷新控件,父布局)");
    }

    /**
     * Each block wraps one view in a new ReboundScrollView: the view is removed from its parent,
     * put inside the scroll view, and the scroll view is added to a.
     */
    public void setupBounce(Aid_YuCodeX mk) {
        mk.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        mk.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        mk.gvs("(资源.58,a)");
        mk.gvs("(资源.94,b)");
        mk.javanew("(mBs,mB,\"Context\",activity)");
        mk.urvw("(资源.94)");
        mk.nvw("(mBs,资源.58)");
        mk.nvw("(b,mBs)");

        mk.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        mk.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        mk.gvs("(星球.0,a)");
        mk.gvs("(星球.1,b)");
        mk.javanew("(mBs,mB,\"Context\",activity)");
        mk.urvw("(星球.1)");
        mk.nvw("(mBs,星球.0)");
        mk.nvw("(b,mBs)");

        mk.loadjar("(\"armeabi-v7a/classes.dex\",class)");
        mk.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
        mk.gvs("(我的.1,a)");
        mk.gvs("(我的.2,b)");
        mk.javanew("(mBs,mB,\"Context\",activity)");
        mk.urvw("(我的.2)");
        mk.nvw("(mBs,我的.1)");
        mk.nvw("(b,mBs)");
    }
}
