package org.cocos2dx.lua;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.android.vending.billing.IInAppBillingService;
import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.flurry.android.FlurryAgent;

/**
 * Bridges the activity to the Play billing helper; one instance is created per activity and
 * initGameBilling must run before any purchase request.
 */
public class GameInAppBilling {

	
	/**
	 * Static, so a newer activity passed to initGameBilling replaces the one used by every
	 * instance for dialogs and purchase flows.
	 */
	private static AppActivity pContext = null;
	/**
	 * Stays false until setup succeeds; until then every handler message only shows the login
	 * dialog.
	 */
	private boolean iap_is_ok = false;
	public IabHelper pHelperHandle = null; //google play 计费辅助类    
	private static final String productName = "premium"; //product skuId
    
	private static final String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhpXrHKMkXz5AHi7zhhxTdeuHbrnUL0aQLYJpvWQrk6rxKkcz+MvflYH3DBPv6J5QGRIDo9Fg+d8DSlauVmcpRc0DBC2tRKmz1FwsAZcncv1p3s67R+vaSSV7enVx2kLCxFJFrUhgSgW373TJfsk8trpX1LpdeUD4OTlAk7pbhoiQv57qqRevruy1W1m7ICSDodLRXum4b/bq6Y007/F9T6zTIrcHSShmFkoZvRDXm9TIQHHAC01b55xxonPBLcXcx4RDJ61Ne2ZREvFNasPMV6AuLul+z+uZ8bVwPpenJ2g41Qi6jOSGanVNdEsElzUtHqEquetR2do7L8au8vWZIQIDAQAB";  //google public key
	/**
	 * GoogleFacebookCtrl.onActivityResult skips this value.
	 */
	static final int  RC_REQUEST =10001; //google request code

	private IInAppBillingService billingservice;         //google iab service
	
	public GameInAppBilling(){
		
	}
	
	/**
	 * Setup runs asynchronously, so iap_is_ok may still be false when this method returns.
	 */
	public void initGameBilling(AppActivity context){
		
		pContext = context;
		
		//init app bill
		pHelperHandle = new IabHelper(pContext, base64EncodedPublicKey);
		
		// Enable verbose logging for development, disable for production.
		pHelperHandle.enableDebugLogging(false);
		
		//start play google serivce with callback
		pHelperHandle.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			
			@Override
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					
                    // Oh noes, there was a problem.
                    System.out.println("Problem setting up in-app billing: " + result);
                    return;
				}else{
					
					iap_is_ok = true;
                    
					System.out.println("pHelperHandle Setup successful. Queryinginventory."); 
				}
			}
		});

		
		System.out.println("initGameBilling-------finish---");
	}
 

	/**
	 * Purchase steps are posted here so they run on the thread that created this handler, not on
	 * the caller's thread.
	 */
	Handler iapHandler  = new Handler() {
		public void handleMessage(Message msg) {

			// A request made before setup has finished is dropped rather than queued; the user has
			// to try again.
			if(iap_is_ok){
				switch (msg.what) {
				// Message 1 is the entry point: query ownership first, so an owned item is
				// restored instead of bought twice.
				case 1:
					//set call Back for inventory
					pHelperHandle.queryInventoryAsync(mGotInventoryListener);
					break;
				// Message 2 is sent only from the inventory listener, after the item was found to
				// be unowned.
				case 2:
					//purchase product
					FlurryAgent.logEvent("GP_NumSmarsh_purchase_remove_ad_begin");
					
					pHelperHandle.launchPurchaseFlow(pContext, productName, RC_REQUEST, mPurchaseFinishedListener);
					
					break;
                    
				default:
					break;
				}
			}else{ 
				
				new AlertDialog.Builder(pContext).setTitle("Error")
  			    .setMessage("plase login google play frist.").setPositiveButton(
  				    "OK", null).show();
			}
		}

	};

	
	 // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        
    	public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
        {
           
            // Success without a purchase or SKU is reported as a failure.
            if (result.isSuccess() && purchase != null && purchase.getSku() != null) {
            	
                // A successful purchase of another SKU shows no dialog and unlocks nothing, only
                // the log line below.
                if (purchase.getSku().equals(productName)) {
                         
                	purchaseFinish(true); 
                	
                }
                
                System.out.println("PurchaseFinished-------product sku string = "+purchase.getSku());
                
             }else{
            	 
            	 purchaseFinish(false);
             }
            
            // Logs only; the failure dialog was already shown by the else branch above.
            if (result.isFailure()) { 
            	
            	System.out.println("onIabPurchaseFinished-------error------ +++++++");
            }
            
        }
        
    };

    
    // Callback for when a consume is finished
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			System.out.println("onConsumeFinished to other product------");
			
		}
		
		 
	}; 

    	
    // Listener that's called when we finish querying the items and subscriptions we  own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		
		@Override
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			
			// A failed query shows nothing and starts no purchase, so the request ends silently.
			if (!result.isFailure()) {
                
				// Already owned: restore by the same removal a fresh purchase performs, and skip
				// the purchase flow.
				if(inventory.hasPurchase(productName)){
					
					new AlertDialog.Builder(pContext).setTitle("Restore Success")
	  			    .setMessage("Restore purchase success--- ").setPositiveButton(
	  				    "OK", null).show();  
					
					//remove allothr assments
					pContext.removeAssionFromSqlite();
					
					FlurryAgent.logEvent("GP_NumSmarsh_purchase_restore_remove_ad_success");
				
				}else{
					// not owned yet: start the purchase flow
					Message msg = new Message();
					msg.what = 2;
					iapHandler.sendMessage(msg);
					
				}  
			}				
		}
	};
    




	
	//start purchase produc
	public void startPurchaseProduct(){
		
		// Starts with an inventory query (case 1), not a direct purchase.
		Message msg = new Message();
		msg.what = 1;
		iapHandler.sendMessage(msg);

	}


	
	//show messagebox
	public void purchaseFinish(boolean success){
		
		// Both outcomes log a separate analytics event; only success removes the ads.
		if( !success){  //display error massage
			
			new AlertDialog.Builder(pContext).setTitle("Error")
			.setMessage("purchase product error").setPositiveButton(
				    "OK", null).show();
			
			//purchase failure 
			FlurryAgent.logEvent("GP_NumSmarsh_purchase_remove_ad_failure");
			
		}else{//purchase product sucess
			
			new AlertDialog.Builder(pContext).setTitle("Success")
			.setMessage("purchase product Success.").setPositiveButton(
				    "OK", null).show();

			//purchase sucess
			FlurryAgent.logEvent("GP_NumSmarsh_purchase_remove_ad_success");
			
			//remove allothr assments
			
			pContext.removeAssionFromSqlite();
			
			
			
		}
		
	}
	
	  /**
     * A public method to be called by the main activity in the 
     * onActivityResult method so that this class can do something with it.
     * \param  requestCode  int
     * \param  resultCode   int
     * \param  data         Intent
     * \return bool         bool
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

    	// Returns false for request codes the helper does not own, so the caller can pass them to
    	// other handlers.
    	boolean bRet = pHelperHandle.handleActivityResult(requestCode, resultCode, data);
    	if ( bRet ) {
    		System.out.println("onActivityResulthandled-------IABUtil---");
    	}
        
    	return bRet;
    }
    
	
    public void onReleaseHandle(){
    	
 	   // After this, pHelperHandle is null and any queued handler message that reaches it would
 	   // fail.
 	   if (pHelperHandle != null) pHelperHandle.dispose();
 	   
 	   pHelperHandle = null;
    }



	
}
