/*
 * Passes the link stored for the first banner image to hws when the banner is tapped.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class BannerOnePage {

    public void onBannerClick(Aid_YuCodeX aid) {
        aid.hws("(sss.图1链接)");
    }
}
