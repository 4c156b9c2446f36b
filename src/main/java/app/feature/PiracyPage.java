/*
 * Ends itself as soon as it loads, and on destroy opens 盗版界面.iyu again, so leaving the page
 * reopens it.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class PiracyPage {

    public void onDestroy(Aid_YuCodeX aid) {
        aid.uigo("(\"盗版界面.iyu\")");
    }

    public void onPageLoad(Aid_YuCodeX aid) {
        aid.end();
    }
}
