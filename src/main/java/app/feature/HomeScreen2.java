package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class HomeScreen2
{
	// 点击事件：任务开关开启且任务未完成时跳转到任务页，否则隐藏控件3
	public void onTaskClick(Aid_YuCodeX aid)
	{
		if(aid.is(aid.f("(sss.任务开关?\"开\")\n{\nf(sss.rw==\"完成\")\n{\nufnsui()\n{\nus(3,\"visibility\",\"gone\")\ntw(\"请重新点击一次\")\n}\n}\nelse\n{\nufnsui()\n{\nuigo(\"任务.iyu\")\ntw(\"本游戏需要完成任务后才能使用\")\n}\n}\n}\nelse\n{\nufnsui()\n{\nus(3,\"visibility\",\"gone\")\ntw(\"请重新点击一次\")\n}\n}")))
		{
			
		}
	}
	
	
	// 载入事件：打开 sss.网站 指向的网页
	public void onLoading(Aid_YuCodeX aid)
	{
		aid.uycl("(true)");
		aid.us("(2,\"url\",sss.网站)");
	}
	
	
	// 按键事件：网页后退，返回键需连按两次才退出
	public void onKeyDown(Aid_YuCodeX aid)
	{
		aid.gvs("(2,wv)");
		aid.java("(back,wv,\"android.webkit.WebView.canGoBack\")");
		// Key code 4 is Back: it goes back one page while web view 2 has one; else the first press
		// sets sss.exit and shows a hint, a thread clears it after 2500 ms, and a second press
		// within that time ends.
		if(aid.is(aid.f("(st_kC==4)\n{\nf(back)\n{\nus(2, \"gobackorforward\", -1)\n}\nelse f(sss.exit==null)\n{\nsss exit=0\ntw(\"在按一次退出\")\nt()\n{\nstop(2500)\nsss exit=null\n}\n}\nelse\n{\nend()\n}\n}")))
		{
			
		}
	}
}
