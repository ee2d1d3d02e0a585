/*
 * A support Fragment that shows the social buttons and sends Facebook and Google+ shares, logging
 * each share click to Flurry. onCreate builds the Facebook lifecycle helper and a Google+ client,
 * onCreateView binds the +1, login and like widgets, and the lifecycle callbacks forward pause,
 * resume, saved state and activity results to the shared uiHelper. Share requests enter through
 * shareInfomationToFacebook and shareInfomationToGoogle, which post codes 2 and 1 to shareHandler,
 * and the handler builds the dialog or intent. The callbacks that use uiHelper rely on onCreate
 * having already run.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.AppEventsLogger;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.LikeView;
import com.facebook.widget.LoginButton;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusShare;
import com.telvazo.numsmash.R;

public class GoogleFacebookCtrl extends Fragment implements GooglePlayServicesClient.ConnectionCallbacks,
					  GooglePlayServicesClient.OnConnectionFailedListener{

	 	private PlusOneButton mPlusOneStandardButton; 
	 	private LoginButton mLoginButton;  //分享用
	 	private LikeView mLikeButton;      //like button view 	

        private PlusClient mPlusClient;
        
        private static final String PlusURL = "https://market.android.com/details?id=com.telvazo.numsmash";
       
        private static final String test_url = "http://developers.google.com/+";
        
        private static final String likeURL = "https://www.facebook.com/pages/ExampleStudio/100000000000001";
        
        /**
         * Static, so all instances share one helper, and each onCreate replaces it with a new one
         * bound to the current activity.
         */
        private static UiLifecycleHelper uiHelper = null; 
        
        //facebook profile
    	private static final String fbProfile = "public_actions";
    	
    	private static final int FB_LIKE_REQUEST_CODE = 1; 
    	
    	/**
    	 * Used both to set up the +1 button and as the request code of the Google+ share intent.
    	 */
    	private static final int PLUS_ONE_REQUEST_CODE = 0;
    	
    	//addButton view; 
    	private View mLikeAddView;  

    	/**
    	 * Created during field initialisation with the no-argument Handler constructor, so it runs
    	 * messages on the looper of the thread that builds the fragment.
    	 */
    	private Handler shareHandler  = new Handler() {
			
    		public void handleMessage(Message msg) {

				// Code 1 shares to Google+ and code 2 to Facebook; any other code does nothing.
				switch (msg.what) {
                    case 1:
                    	
                    	   Intent shareIntent = new PlusShare.Builder(getActivity())
                           .setType("text/plain")
                           .setText("Num Smash is a simple and yet challenging puzzle game, challenge yourself with this addictive math puzzle game.")
                           .setContentUrl(Uri.parse("http://share.example/game"))
                           .getIntent();
                          
                           // The result comes back to onActivityResult with code 0, which is not
                           // the billing code, so it is passed on to uiHelper.
                           startActivityForResult(shareIntent, PLUS_ONE_REQUEST_CODE);
                         
                           FlurryAgent.logEvent("GP_NumSmarsh_user_clicked_share_to_google+");

                    	break;
                    	
                    case 2:
                    	
                    	FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(getActivity()).
                    			setName("Num Smash").
                    			setDescription("Num Smash is a simple and yet challenging puzzle game, challenge yourself with this addictive math puzzle game."). 
                    			setLink("http://share.example/game").
                    			build();
            			// Registering the pending call lets uiHelper.onActivityResult match the
            			// result that returns from the Facebook share dialog.
            			uiHelper.trackPendingDialogCall(shareDialog.present());
            	
            			FlurryAgent.logEvent("GP_NumSmarsh_user_clicked_share_to_facebook");
            			
                    	break;	
                }
    			
    		}
    	};

    	  
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            
            //init facebook share service
            initFacebook(savedInstanceState); 
            
            //init google play serivce
            initGoogle();
        }
        
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.button_layer, container, false);
            mPlusOneStandardButton = (PlusOneButton) view.findViewById(R.id.plus_one_button);
            
            mLoginButton = (LoginButton) view.findViewById(R.id.login_button);
            // Binding the button to this fragment sends the login result to this fragment's
            // onActivityResult rather than only to the activity's.
            mLoginButton.setFragment(this); 
            
            mLikeButton = (LikeView) view.findViewById(R.id.fb_like_view);
            mLikeButton.setObjectId(likeURL);
            mLikeButton.setLikeViewStyle(LikeView.Style.BOX_COUNT);
            mLikeButton.setAuxiliaryViewPosition(LikeView.AuxiliaryViewPosition.INLINE);
            
            mLikeAddView = view.findViewById(R.id.like_add_view); 
            
            // Code 1 hides the like area and the login button until showAddBtnViewWith is called
            // again.
            showAddBtnViewWith(1);
            
            return view;
        }
       
        @Override
        public void onPause() {
            super.onPause();
            uiHelper.onPause();
            
            AppEventsLogger.deactivateApp(this.getActivity());
        }
        
        @Override
        public void onResume() {
            super.onResume();
            
            uiHelper.onResume();
            // The +1 button is set up again on every resume with the page URL and request code 0.
            mPlusOneStandardButton.initialize(PlusURL, PLUS_ONE_REQUEST_CODE);
            
            AppEventsLogger.activateApp(this.getActivity());
        }
        

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
        }
        
        @Override
    	public void onSaveInstanceState(Bundle outState) {
    		super.onSaveInstanceState(outState);
    		uiHelper.onSaveInstanceState(outState);
    	}

    	@Override
    	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    		
    		super.onActivityResult(requestCode, resultCode, data);
    		// the in-app billing request code is handled elsewhere
    		if (requestCode != GameInAppBilling.RC_REQUEST) {
          		System.out.println("onActivity--------ResultonActivityResult--------");
          		uiHelper.onActivityResult(requestCode, resultCode, data);
          	}
    		
    	}

		@Override
		public void onConnectionFailed(ConnectionResult result) {
		}


		@Override
		public void onDisconnected() {
			System.out.println("google+------onDisconnected");
		}

		@Override
		public void onConnected(Bundle connectionHint) {
            System.out.println("google+------onConnected");
			
		}



	    
	    public void initGoogle(){
	    	// The fragment serves as both the connection and the failure listener, so onConnected,
	    	// onDisconnected and onConnectionFailed receive this client's events.
	    	mPlusClient = new PlusClient.Builder(getActivity(), this, this)
	        .setActions("http://schemas.google.com/AddActivity", "http://schemas.google.com/BuyActivity")
	        .build();
	    }
	 
	    //init facebook api
	    public void initFacebook(Bundle savedInstance){
	        // Needs getActivity(), so it is called from onCreate, after the fragment is attached.
	        uiHelper = new UiLifecycleHelper(getActivity(), fbCallback);
	        uiHelper.onCreate(savedInstance);

	     		   new LoginButton.UserInfoChangedCallback() {
	        	    @Override
	        	    public void onUserInfoFetched(GraphUser user) {
	        	    	
	        	        System.out.println("LoginButton.UserInfoChangedCallback --");
	        	    }  
	        	};

	    }
	    
	    /**
	     * Only code 1 hides the views; code 2 and any other value, for example 3, show the like
	     * area, resume uiHelper and set up the +1 button again. Neither branch makes the login
	     * button visible again.
	     */
	    public void showAddBtnViewWith(int code){
	    	
	    	if(code == 1){
	    		mLikeAddView.setVisibility(View.INVISIBLE);
	    		mLoginButton.setVisibility(View.INVISIBLE);
	    	}else if(code ==2){
	    		mLikeAddView.setVisibility(View.VISIBLE);
	    		uiHelper.onResume();
	    		mPlusOneStandardButton.initialize(PlusURL, PLUS_ONE_REQUEST_CODE);
	    	}else{
	    		mLikeAddView.setVisibility(View.VISIBLE);
	    		uiHelper.onResume();
	    		mPlusOneStandardButton.initialize(PlusURL, PLUS_ONE_REQUEST_CODE);
	    	}
	    		
	    }
 

	    //facebook callback handle;
	    private Session.StatusCallback fbCallback = new Session.StatusCallback() {
	        
	        	@Override
	        	public void call(Session session, SessionState state, Exception exception) {
	        		
	        		// Session changes are only logged; open and closed states print a line and
	        		// every other state is ignored.
	        		if (state.isOpened()) {
	                   System.out.println("facebook------open----");
	                   
	        		}else if (state.isClosed()) {
	        		  System.out.println("facebook------close---");
	        		  
	        		}
	        	}
	    };

	    
	    /**
	     * Posted through shareHandler so the dialog is built on the handler's thread whatever thread
	     * calls this method.
	     */
	    public void shareInfomationToFacebook(){
	    	
	    	// Code 2 selects the Facebook branch of shareHandler.
	    	Message msg = new Message();
			msg.what = 2;
			shareHandler.sendMessage(msg);
	    	
	    }

		public void shareInfomationToGoogle() {
			
			 Message msg = new Message();
				// Code 1 selects the Google+ branch, so the share intent is started on the
				// handler's thread.
				msg.what = 1;
				shareHandler.sendMessage(msg);
	        
		}
}
