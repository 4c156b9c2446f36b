/*
 * Opens card URIs through VIEW intents shown in a chooser and styles the status bar on load. Each
 * click handler builds its URI into a variable before putting it in the intent's data, so that
 * order must hold.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class DiscoverPage {

    public void onQqCardClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",urlcard)");
        aid.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onJoinGroupClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",joinqq)");
        aid.uit("(a, \"chooser\", \"选择QQ\")");
    }

    public void onPageLoad(Aid_YuCodeX aid) {
        aid.uycl("(\"#ffffff\",true,0)");
        // The decor view is reached through getWindow and then getDecorView; the flag is set on
        // that view.
        aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
        aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status-bar icons so they
        // stay visible against the white #ffffff.
        aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
    }
}
