/*
 * Gates entry to 主页.iyu behind a share count kept in a file. onShareLoading builds the file paths
 * sss.lj1 and sss.lj2, styles the panel and, when sss.弹窗开关 is "开", builds a popup from a class in
 * a loaded dex. onShareCheckClick reads the count from sss.lj2 and either shows panel 188 or moves
 * on once the count reaches sss.fxcs. onRestart adds one to the count when sss.dj is 1 and sss.lj1
 * holds "1", then deletes lj1, so each return from sharing counts at most once. The other handlers
 * use the paths set in onShareLoading, so that handler must run first.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ShareScreen
{
	public void onShareClick1(Aid_YuCodeX aid)
	{
		
	}
	
	
	public void onShareClick2(Aid_YuCodeX aid)
	{
		
	}
	
	
	public void onShareClick3(Aid_YuCodeX aid)
	{
		
	}
	
	
	public void onShareClick4(Aid_YuCodeX aid)
	{
		
	}
	
	
	public void onShareClick5(Aid_YuCodeX aid)
	{
		
	}
	
	
	public void onShareClick6(Aid_YuCodeX aid)
	{
		
	}
	
	
	// 点击事件：通过 QQ 打开加群名片
	public void onJoinGroupClick(Aid_YuCodeX aid)
	{
		// The group number in sss.群号 becomes the uin parameter of the card link, which is then
		// opened as a VIEW intent through a chooser.
		aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
		aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
		aid.sit("(a,\"data\",joinqq)");
		aid.uit("(a, \"chooser\", \"选择QQ\")");
	}
	
	
	// 点击事件：分享次数不足时显示分享面板，否则进入主页
	public void onShareCheckClick(Aid_YuCodeX aid)
	{
		aid.fr("(sss.lj2,a)");
		// A missing count file reads as null and counts as not shared. Only then is the file set to
		// "0" to match the label set next; a saved count stays.
		if(aid.is(aid.f("(a==null||a<sss.fxcs)\n{\ntw(\"请先分享\")\nus(188,\"visibility\",\"visible\")\nf(a==null)\n{\nfw(sss.lj2,\"0\")\nus(192,\"text\",\"(html)你已经分享：<font color=\"#FA0000\">0</font>个群\")\n}\n}\nelse f(a>=sss.fxcs)\n{\nuigo(\"主页.iyu\")\n}")))
		{
			
		}
	}
	
	
	// 点击事件：打开图片链接
	public void onShowImageClick(Aid_YuCodeX aid)
	{
		aid.hws("(sss.图1链接)");
	}
	
	
	public void onShareClick7(Aid_YuCodeX aid)
	{
		
	}
	
	
	// 点击事件：隐藏分享面板
	public void onHideShareClick(Aid_YuCodeX aid)
	{
		aid.us("(188,\"visibility\",\"gone\")");
	}
	
	
	// 点击事件：调用分享模块
	public void onFxClick(Aid_YuCodeX aid)
	{
		aid.function("   fxpz.fx()");
	}
	
	
	// 载入事件：设置分享提示、分享记录文件路径与弹窗
	public void onShareLoading(Aid_YuCodeX aid)
	{
		
		aid.uycl("(\"#3D89FC\",true,0)");
		// idb lists views 194 and 196, and splitting it on ";" gives d. The loop gives each of
		// these views the same left-to-right gradient and, on every pass, sets the same hint on
		// view 191; with sss.fxcs at 3, the hint shows 3 in black.
		aid.dims("  idb=\"194;196\" ",0);
		aid.sl("(idb,\";\",d)");
		if(!aid.is(aid.for_y("(idc;d)\n{\ns cs=\"您需要把本软件分享到：\"\ns ds=\" 个200人以上的群以后才可以开始使用！\"\nss(\"(html)\"+cs+\"<font color=\"#000000\">\"+sss.fxcs+\"</font>\"+ds,cc)\nus(191,\"text\",cc)\nngde(0,50,\"#3D89FC|#3D89FC|#3D89FC\",\"#ffffff\",\"leftright\",jk)\nus(idc,\"background\",jk)\n}")))
		{
			aid.ngde("(40,\"#ffffff\",yu)");
			aid.us("(189,\"background\",yu)");
			aid.dims("  bm=\"qu.qyhz\" ",0);
			// .fx1 marks a share that is still pending and .fx2 holds the count; onRestart reads
			// both.
			aid.ss("(\"%Android/data/\"+bm+\"/files/.fx1\",sss.lj1)");
			aid.ss("(\"%Android/data/\"+bm+\"/files/.fx2\",sss.lj2)");
			aid.us("(116,\"src\",sss.广告图1)");
			aid.us("(187,\"text\",sss.团队)");
			// Only when sss.弹窗开关 is "开" does this build a full-size vertical LinearLayout holding
			// 弹窗.iyu. It passes the layout with the activity to the 弹窗 method of abc.接口 from
			// classes3.dex, then restyles the child views found through 弹窗.2 and 弹窗.7.
			if(aid.is(aid.f("(sss.弹窗开关==\"开\")\n{\nloadjar(\"classes3.dex\",dex)\ncls(\"android.widget.LinearLayout\",b)\ncls(dex,\"abc.接口\",类)\njavanew(bj,\"android.widget.LinearLayout$LayoutParams\",\"int\",-1,\"int\",-1)\njavanew(fkj,b,\"Context\",activity)\njava(null,fkj,\"android.view.View.setLayoutParams\",\"android.view.ViewGroup$LayoutParams\",bj)\njava(null,fkj,\"android.widget.LinearLayout.setOrientation\",\"int\",1)\naddv(fkj,\"弹窗.iyu\")\njavax(jv,null,类,\"弹窗\",\"Context\",activity,\"android.view.View\",fkj)\ngvs(fkj,弹窗.2,kj)\ngvs(fkj,弹窗.7,wz)\nus(wz,\"text\",sss.弹窗内容)\nsyso(nr)\nngde(0,45,\"#ffffff\",\"#ffffff\",bj)\nus(kj,\"background\",bj)\nss vv=jv\n}\nelse\n{\n}")))
			{
				
			}
		}
	}
	
	
	// 按键事件：分享面板可见时隐藏它，否则退出
	public void onShareKeyDown(Aid_YuCodeX aid)
	{
		// ks gets the visibility of view 188, and "0" matches View.VISIBLE. So Back first hides an
		// open panel and ends the screen only when the panel is already hidden.
		aid.ug("(188,\"visibility\",ks)");
		if(aid.is(aid.f("(ks==\"0\")\n{\nus(188,\"visibility\",\"gone\")\n}\nelse\n{\nend()\n}")))
		{
			
		}
	}
	
	
	// 重新进入事件：分享返回后累计分享次数
	public void onRestart(Aid_YuCodeX aid)
	{
		// Worked case: with a = 2 and sss.fxcs = 3, b = 3 is written and fxcs becomes 2. Since the
		// old count 2 is at least 2, the panel hides and 分享完成 shows. The test uses the count from
		// before the increment, which is why one is subtracted. Because lj1 is deleted, a later
		// return without a new share falls to the else hint.
		if(aid.is(aid.f("(sss.dj==1)\n{\nsss dj=null\nfr(sss.lj2,a)\nfr(sss.lj1,f)\nf(f==\"1\")\n{\ns(a+1,b)\nfw(sss.lj2,b)\nfd(sss.lj1,f)\ns c=\"你已经分享：\"\ns d=\" 个群\"\nss(\"(html)\"+c+\"<font color=\"#FA0000\">\"+b+\"</font>\"+d,cc)\nus(192,\"text\",cc)\nus(94,\"text\",cc)\ns(sss.fxcs-1,fxcs)\nf(a>=fxcs)\n{\nus(188,\"visibility\",\"gone\")\ntw(\"分享完成\")\n}\n}\nelse\n{\ntw(\"取消分享或者分享同一个群是没用的哦！\")\n}\n}\nelse\n{\n}")))
		{
			
		}
	}
	
	
	// 载入完成事件：分享已完成时更新提示，否则调用模块
	public void onLoadingComplete(Aid_YuCodeX aid)
	{
		aid.fr("(sss.lj2,a)");
		// When the stored count is below sss.fxcs, the three 模块 functions run in place of the hint
		// on view 94.
		if(!aid.is(aid.f("(a>=sss.fxcs)\n{\nus(94,\"text\",\"分享完成，点击进入即可\")\n}")))
		{
			aid.function("   模块.zb2()");
			aid.function("   模块.zb3()");
			aid.function("   模块.zbl()");
		}
	}
}
