/*
 * Drives tab switching: onLoading runs three module functions, and onTabSwitch shows one page
 * while hiding three, colors four labels and passes four ids with colors to a.main.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class TabActions {
    public void onLoading(Aid_YuCodeX aid) {
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }

    public void onTabSwitch(Aid_YuCodeX aid) {
        aid.us("(45,\"visibility\",\"visible\")");
        aid.us("(主页.1,\"visibility\",\"gone\")");
        aid.us("(发现.1,\"visibility\",\"visible\")");
        aid.us("(更多.1,\"visibility\",\"gone\")");
        aid.us("(我的.1,\"visibility\",\"gone\")");
        aid.us("(29,\"textcolor\",\"#9e9e9e\")");
        aid.us("(32,\"textcolor\",\"#0072ff\")");
        aid.us("(35,\"textcolor\",\"#9e9e9e\")");
        aid.us("(38,\"textcolor\",\"#9e9e9e\")");
        // Only the second id, 31, gets blue here, as 32 does above, so both sets stay in step with
        // the single visible page.
        aid.call("(null, \"mlua\", \"a.main\", 28, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 31, \"#0072ff\")");
        aid.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        aid.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
    }

    public void onFunctionTwoClick(Aid_YuCodeX aid) {
        aid.uigo("(\"功能2.iyu\")");
    }
}
