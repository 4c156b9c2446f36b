package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class MorePage {

    public void onDownloadStart(Aid_YuCodeX mk) {
        // st_url, the requested download address, is passed to wy.wy instead of being downloaded
        // here.
        mk.call("(\"null\",\"mlua\",\"wy.wy\",st_url)");
    }

    public void onPageLoad(Aid_YuCodeX mk) {
        mk.function("   模块.zb2()");
        mk.function("   模块.zb3()");
        mk.function("   模块.zbl()");
    }

    public void onRestart(Aid_YuCodeX mk) {
        // Restart repeats the load calls so the page is prepared the same way again.
        mk.function("   模块.zb2()");
        mk.function("   模块.zb3()");
        mk.function("   模块.zbl()");
    }
}
