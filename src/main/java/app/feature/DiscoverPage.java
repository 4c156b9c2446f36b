package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class DiscoverPage {

    public void onQqCardClick(Aid_YuCodeX mk) {
        // sss.作者 is used as the uin. A VIEW intent opens this card URI through a chooser titled
        // QQ名片.
        mk.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        mk.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        mk.sit("(a,\"data\",urlcard)");
        mk.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onJoinGroupClick(Aid_YuCodeX mk) {
        // The group card URI carries sss.群号 as the uin, with card_type=group.
        mk.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        mk.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        mk.sit("(a,\"data\",joinqq)");
        mk.uit("(a, \"chooser\", \"选择QQ\")");
    }

    public void onPageLoad(Aid_YuCodeX mk) {
        mk.uycl("(\"#ffffff\",true,0)");
        mk.java("(cs, activity, \"android.app.Activity.getWindow\")");
        mk.java("(cs2, cs, \"android.view.Window.getDecorView\")");
        // 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving dark status bar icons on the white bar.
        mk.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");
    }
}
