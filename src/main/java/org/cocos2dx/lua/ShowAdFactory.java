/*
 * Shows banner and interstitial ads from two networks, Amazon and AdMob, over an AppActivity, and
 * picks the network from load-state flags that the ad listeners set. initFactory must run first:
 * it stores the activity and builds both networks' banners and interstitials, which the static
 * handler and refresh methods later use without null checks. The public show and hide calls post
 * message codes to adHandler, which changes visibility and chooses a network. All fields are
 * static, so every instance shares one set of views, flags and counters.
 */
package org.cocos2dx.lua;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ShowAdFactory {
	//判断amazon广告是否出现加载错误
	private static int amazon_banner_load_error = 0;
	/**
	 * Same -1/1/0 scheme for the Amazon interstitial, read by handler case 3.
	 */
	private static int amazon_inters_load_error = 0;

	//页面上下文
	private static AppActivity pContext;
	//Amazon banner广告
	private static int amazon_error_time = 0;
	private static final String amazon_ad_key = "YOUR_AMAZON_APP_KEY";
	private static AdLayout amazon_view;
	private static com.amazon.device.ads.InterstitialAd amazon_interstitial;
	
	//Admob
	private static int admob_error_time = 0;
	private static final String admob_banner_key = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	private static final String admob_inters_key = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	private static AdView admob_view;
	private static InterstitialAd admob_interstitial;
	/**
	 * Network whose interstitial case 3 last showed (1 AdMob, 2 Amazon, 0 none yet); hideAdWith
	 * uses it to choose which interstitial to reload.
	 */
	private static int ad_show_kind = 0;
	
	//广告类型
	private static final int admob_ad = 1;
	private static final int amazon_ad = 2;

	//创建广告布局
	public void initFactory(AppActivity context) {
		// Must be assigned before the create calls, which build every view with this context.
		pContext = context;
		createAmazonView();
		createAdmobView();
	}

	public void createAdmobView(){
		//1.配置广告属性
		LinearLayout bannerLayout = new LinearLayout(pContext);
        // Each create method adds its own full-screen, bottom-gravity overlay to the activity, so
        // both banners sit at the screen bottom in separate layers.
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.BOTTOM);//停靠在底部
        pContext.addContentView(bannerLayout, bannerParams);
		//2.创建AdMobView
        admob_view = new AdView(pContext);
		admob_view.setAdUnitId(admob_banner_key);
        admob_view.setAdSize(AdSize.BANNER);//设置BANNER
        AdRequest bannerRequest = new AdRequest.Builder().build();
        admob_view.loadAd(bannerRequest);
        admob_view.setAdListener(AdmobListener);
        
        // Stays hidden until handler case 1 chooses AdMob.
        admob_view.setVisibility(View.INVISIBLE);//设置不可见

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//设置Layout的属性
        params.gravity = Gravity.BOTTOM;//此行设置广告体出现在屏幕下方
        bannerLayout.addView(admob_view, params);//添加ADMOB VIEW
		
		
		//创建激情广告
		admob_interstitial = new InterstitialAd(pContext);
		admob_interstitial.setAdUnitId(admob_inters_key);
		AdRequest adRequest = new AdRequest.Builder().build();
		admob_interstitial.loadAd(adRequest);
    }
	
	//创建Amazon广告
	public void createAmazonView(){
		//1.配置Amazon广告属性
		AdRegistration.setAppKey(amazon_ad_key);
		LinearLayout bannerLayout = new LinearLayout(pContext);
        LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        bannerLayout.setGravity(Gravity.BOTTOM);//停靠在底部
        pContext.addContentView(bannerLayout, bannerParams);
		//2.创建AdLayout
        amazon_view = new AdLayout(pContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//设置Layout的属性
        params.gravity = Gravity.BOTTOM;//此行设置广告体出现在屏幕下方
        bannerLayout.addView(amazon_view, params);//添加AMAZON VIEW

		//3.设置广告信息
        AdTargetingOptions adOptions = new AdTargetingOptions();
        AmazonBannerListener adListener = new AmazonBannerListener();
        amazon_view.loadAd(adOptions);//加载广告资源
        amazon_view.setListener(adListener);
        // Hidden until handler case 1 finds amazon_banner_load_error at -1.
        amazon_view.setVisibility(View.INVISIBLE);//设置不可见
        
        //创建激情广告
        amazon_interstitial = new com.amazon.device.ads.InterstitialAd(pContext);
        // The listener is attached before loadAd so its callbacks can set
        // amazon_inters_load_error.
        AmazonIntersListener ad_listener = new AmazonIntersListener();
        amazon_interstitial.setListener(ad_listener);
        amazon_interstitial.loadAd();
    }
	
	
	//通过Handler发消息显示广告
	public void showAdWith(int kind_){
		// Maps kind to a handler code: kind 1 posts 1 (show banner); kind 2, or any other value,
		// posts 3 (show interstitial).
		Message msg = new Message();
		System.out.println("ShowAdFactory showAdWith");
		if (kind_ == admob_ad) {
			msg.what = 1;
			adHandler.sendMessage(msg);
		}
		else{
			msg.what = 3;
			adHandler.sendMessage(msg);
		}
	}
	
	//隐藏广告
	public void hideAdWith(int kind_){
		// Kind 1 posts code 2 to hide both banners; any other kind reloads interstitials right on
		// the calling thread: only the last-shown network's, or both while ad_show_kind is still
		// 0.
		System.out.println("ShowAdFactory hideAdWith");
		if (kind_ == admob_ad) {
			Message msg = new Message();
			msg.what = 2;
			adHandler.sendMessage(msg);
		}
		else{
			if (ad_show_kind == amazon_ad) {
				refreshAmazonInserst();
			}
			else if (ad_show_kind == admob_ad) {
				refreshAdmobInserst();
			}
			else{
				refreshAmazonInserst();
				refreshAdmobInserst();
			}
			
		}
	}
	
	/**监听线程
	*/
	private static Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				//显示Banner
				case 1:{
					// Amazon wins only when its last load succeeded. After showing, the flag goes
					// to 1 and a reload starts, so a second code 1 arriving before onAdLoaded
					// shows AdMob instead.
					if (amazon_banner_load_error == -1) {
						amazon_view.setVisibility(View.VISIBLE);
						admob_view.setVisibility(View.INVISIBLE);
						FlurryAgent.logEvent("GP_NumSmarsh_Show_Amazon_Banner");
						System.out.println("show amazon banner ad-----");
						amazon_banner_load_error = 1;
						AdTargetingOptions adOptions = new AdTargetingOptions();
			            amazon_view.loadAd(adOptions);//加载广告资源
					}
					else{
						amazon_view.setVisibility(View.INVISIBLE);
						admob_view.setVisibility(View.VISIBLE);
						FlurryAgent.logEvent("GP_NumSmarsh_Show_Admob_Banner");
						System.out.println("show admob banner ad-----");

					}
				}
					break;
				//关闭
				case 2:{
					System.out.println("close all banner ad-----");
					admob_view.setVisibility(View.INVISIBLE);
					amazon_view.setVisibility(View.INVISIBLE);
				}
					break;
				case 3:{
					// AdMob is preferred when loaded. Otherwise Amazon is shown if ready, and the
					// Amazon interstitial is reloaded whether or not it was shown. The AdMob
					// reload on the next line runs in every branch.
					if(admob_interstitial.isLoaded()){
	            		admob_interstitial.show();
	            		FlurryAgent.logEvent("GP_NumSmarsh_Show_Admob_Interstitial");
	            		ad_show_kind = admob_ad;//1 admop;2 amazon
	            	}
					else{
						if (amazon_inters_load_error == -1) {
		            		amazon_interstitial.showAd();
		            		FlurryAgent.logEvent("GP_NumSmarsh_Show_Amazon_Interstitial");
		            		ad_show_kind = amazon_ad;//1 admop;2 amazon
						}
						refreshAmazonInserst();
					}
					refreshAdmobInserst();
				}
					break;
				default:
					break;
					
			}
		}
	};
	
	//加载激情广告
	public static void refreshAmazonInserst(){
		// Marks Amazon not ready until its listener reports a completed load.
		amazon_inters_load_error = 1;
		amazon_interstitial.loadAd();
	}

	//admob banner广告
	public AdListener AdmobListener = new AdListener() {
	    @Override
	    public void onAdLoaded() {
	        Log.d("admob banner", "onReceiveAd");
	        FlurryAgent.logEvent("GP_NumSmarsh_Load_Admob_Banner_Success");
	        // The show event is logged here only when the banner is already visible at load time.
	        if (admob_view.getVisibility() == View.VISIBLE) {
	        	FlurryAgent.logEvent("GP_NumSmarsh_Show_Admob_Banner");
			}
	        admob_error_time = 0;
	    }
	    @Override
	    public void onAdFailedToLoad(int errorCode) {
	    	super.onAdFailedToLoad(errorCode);
	    	admob_error_time++;
	        Log.w("admob banner", "onAdFailedToLoad");
	        // Retries at once until the tenth consecutive failure: failures one to nine reload,
	        // and the tenth does not. Only a success resets the count.
	        if (admob_error_time < 10) {
	        	AdRequest bannerRequest = new AdRequest.Builder().build();
	        	admob_view.loadAd(bannerRequest);
			}
	    }
	    
	    @Override
	    public void onAdLeftApplication() {
	        Log.i("admob banner", "Ad onAdLeftApplication.");
	        FlurryAgent.logEvent("GP_NumSmarsh_User_Clicked_Admob_Banner");
	    }
	};

	public static void refreshAdmobInserst(){
		AdRequest adRequest = new AdRequest.Builder().build();
        admob_interstitial.loadAd(adRequest);
	}
	
	//Banner广告监听器
	public class AmazonBannerListener extends DefaultAdListener{
	    //Called when an ad is loaded successfully.
	    @Override
	    public void onAdLoaded(final Ad ad, final AdProperties adProperties)
	    {
	        Log.i("amazon banner", "ad loaded successfully.");
	        // Setting -1 makes the next code 1 pick the Amazon banner.
	        amazon_banner_load_error = -1;
	        amazon_error_time = 0;
	        FlurryAgent.logEvent("GP_NumSmarsh_Load_Amazon_Banner_Success");
	        if (amazon_view.getVisibility() == View.VISIBLE) {
	        	FlurryAgent.logEvent("GP_NumSmarsh_Show_Amazon_Banner");
			}
	    }
	    
	    //Called when an ad failed to load.
	    @Override
	    public void onAdFailedToLoad(Ad ad, final AdError error)
	    {
	        Log.w("amazon banner", "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
	        // Setting 1 makes handler case 1 fall back to AdMob.
	        amazon_banner_load_error = 1;
	        amazon_error_time++;
	        // Retries until the fifth consecutive failure; after that only a handler-triggered
	        // reload or a success restarts loading.
	        if (amazon_error_time < 5) {
	        	AdTargetingOptions adOptions = new AdTargetingOptions();
	            amazon_view.loadAd(adOptions);//加载广告资源
			}
	    }
	    
	    //Called after an ad transitions from an inline ad to a full-screen view.
	    //This method is called when a user interacts with an ad, such as expanding the ad.
	    // For example: if a user clicks an ad to view more information
	    @Override
	    public void onAdExpanded(Ad ad)
	    {
	        Log.i("amazon banner", "Ad expanded.");
	        FlurryAgent.logEvent("GP_NumSmarsh_User_Clicked_Amazon_Banner");
	    }

	    //Called after a full-screen view collapses back to an inline ad.
	    @Override
	    public void onAdCollapsed(Ad ad)
	    {
	        Log.i("amazon banner", "Ad collapsed.");
	    }
	};
	
	public class AmazonIntersListener extends DefaultAdListener{
	    //Called when an ad is loaded successfully.
	    @Override
	    public void onAdLoaded(final Ad ad, final AdProperties adProperties)
	    {
	        Log.i("amazon inters", "ad loaded successfully.");
	        // Ready flag read by handler case 3.
	        amazon_inters_load_error = -1;
	    }
	    
	    //Called when an ad failed to load.
	    @Override
	    public void onAdFailedToLoad(Ad ad, final AdError error)
	    {
	        Log.w("amazon inters", "Ad failed to load. Code: " + error.getCode() + ", Message: " + error.getMessage());
	        // With the flag at 1, case 3 skips Amazon until a reload succeeds.
	        amazon_inters_load_error = 1;
	    }
	    
	    //Called when the interstitial is dismissed.
	    @Override
	    public void onAdDismissed(Ad ad)
	    {
	        Log.w("amazon inters", "on ad dismissed---");
	    }
	};
}
