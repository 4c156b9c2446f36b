/*
 * Opens download links through the mlua wy.wy call with the URL in st_url. It runs the three
 * module routines on load and again on restart, so they repeat each time the page returns.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class MorePage {

    public void onDownloadStart(Aid_YuCodeX aid) {
        aid.call("(\"null\",\"mlua\",\"wy.wy\",st_url)");
    }

    public void onPageLoad(Aid_YuCodeX aid) {
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }

    public void onRestart(Aid_YuCodeX aid) {
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
}
