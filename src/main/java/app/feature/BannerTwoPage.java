/*
 * On a tap, passes the second banner link to hws, then runs a script check on aa that shows a
 * message, opens 盗版界面.iyu and ends the page when it fails.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class BannerTwoPage {

    public void onBannerClick(Aid_YuCodeX aid) {
        aid.hws("(sss.图2链接)");
        aid.fr("(\"@js.txt\",aa)");
        if (aid.is(aid.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
        };
    }
}
