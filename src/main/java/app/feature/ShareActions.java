/*
 * Handles share-screen clicks. One opens another script page, and two build a QQ link URI from an
 * sss value, set it as the data of a VIEW intent named a, and then launch that intent through a
 * chooser.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ShareActions {
    public void onLoading(Aid_YuCodeX aid) { }

    public void onFullScreenClick(Aid_YuCodeX aid) {
        aid.uigo("(\"全屏.iyu\")");
    }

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
}
