/*
 * Runs a native game engine inside an Android activity and connects platform services to it
 * through a callback listener. onCreate binds the license-check service, starts the in-app
 * purchase library with mClientListener, creates the sound player and then starts the native game.
 * The lifecycle callbacks pause, resume and finish the engine. The engine calls back through the
 * natives.EventListener methods for assets, sound clips, vibration, dialling, purchases and error
 * text. UI work from those callbacks is posted to mHandler. Purchase outcomes return to the engine
 * through natives.purchaseStart, purchaseResult and purchaseComplete. A failed license check ends
 * in a dialog whose confirm button exits the process.
 */
package com.fenreren.FKnight2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.skt.arm.aidl.IArmService;

import java.io.IOException;
import java.io.InputStream;

import calnelia.core.natives;

/**
 * Purchase plumbing such as IAPLibInit and popPurchaseDlg comes from IAPActivity, and the activity
 * is also the engine's event listener.
 */
public class CalneLiaLauncher extends IAPActivity implements natives.EventListener
{
	/**
	 * setListener and startGame go through this single instance, while every other engine call
	 * below is made statically on natives.
	 */
	natives nati = new natives(); 
	/**
	 * The display size is read once in onCreate and passed to startGame. Nothing here updates it
	 * afterwards.
	 */
	int deviceW, deviceH;
	String packageName;
	float volume = 20.0f;
	Handler mHandler;	
	SoundPlayer mPlayer;

	//결제관련 아이템
	String PID1 = "0900318100"; //전자지갑100원
	/**
	 * PID1 to PID6 map one-to-one onto requestPurchase flags 1 to 6.
	 */
	String PID2 = "0900318101"; //전자지갑300원
	String PID3 = "0900318102"; //전자지갑500원
	String PID4 = "0900332656"; //전자지갑1000원
	String PID5 = "0900332658"; //전자지갑2000원
	String PID6 = "0900332659"; //전자지갑3000원
	private IArmService service; //ARM 서비스 클래스
	private String AID = "YOUR_APP_ID"; //ARM 등록된 어플리케이션 아이디	
	private String resMsg;
	private ArmServiceConnection armCon; //서비스 시작    

	
	/**
	 * The server address and port are passed to IAPLibSetting in onCreate.
	 */
	String BP_IP = "203.0.113.88";
	int    BP_Port = 5018;
	    
	/**
	 * These are dialog ids for showDialog. onCreateDialog uses the id directly as an index into
	 * its 13-entry title and message arrays, so every id must stay in 0 to 12.
	 */
	final int nDlgSuccess = 0;
	final int verifyError1 = 1;
	final int verifyError2 = 2;
	final int verifyError3 = 3;
	final int verifyError4 = 4;
	final int verifyError5 = 5;
	final int verifyError6 = 6;
	final int verifyError7 = 7;
	final int verifyError8 = 8;
	final int verifyError9 = 9;
	final int verifyError10 = 10;
	final int verifyError11 = 11;
	final int verifyError12 = 12;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        mHandler  = new Handler();
        // The listener is set before startGame is called below, so the engine has a target for its
        // callbacks once it starts.
        nati.setListener(this);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// 화면 사이즈 구하기 
		deviceW = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		deviceH = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		
		// 패키지 경로 구하기
		packageName = getPackageName();
				
		//ARM 서비스 시작
        Log.d("FKnight2","################## ARM ##################");
        // A failed bind only records a message in resMsg. Startup continues into the purchase
        // setup and the game either way.
        if(!runService())
        	resMsg = "ARM 연동실패";
  
                
        //IAP 초기화
        Log.d("FKnight2","################## IAPLibSetting ##################");
        // The purchase callbacks in mClientListener further down only fire because they are
        // registered here along with the app id and the server address.
        IAPLibSetting setting = new IAPLibSetting();
        setting.AppID          = AID;
        setting.BP_IP          = BP_IP;
        setting.BP_Port        = BP_Port;
        setting.ClientListener = mClientListener;
        
        IAPLibInit(setting); 
                      
		Log.d("FKnight2","################## onCreate ##################");
		
		//사운드 컨트롤
		mPlayer = new SoundPlayer(this);
		// The player is created before startGame, so the mda* callbacks from the engine find
		// mPlayer ready.
		mPlayer.create();	
		
		//게임 시작
		nati.startGame(packageName, deviceW, deviceH);
    }

    @Override
    protected void onStart() 
    {
        super.onStart();

        // Each onStart pauses the engine and installs a fresh CustomView. onResume follows onStart
        // in the lifecycle and resumes the engine.
        natives.pauseGame();
        
        setContentView(new CustomView(this));
        
    } // end onStart

    @Override
    protected void onResume() 
    {
    	super.onResume();    	
		Log.d("FKnight2","JAVA >> onResume");	
		natives.resumeGame();        
    } // end onResume

    @Override
    protected void onPause() 
    {
    	super.onPause();  
		Log.d("FKnight2","JAVA >> onPause");
        // The engine is paused and every playing sound is stopped whenever the activity leaves the
        // foreground.
        natives.pauseGame();
        
        //사운드 컨트롤
        mPlayer.stopAll();
    } // end onPause

    @Override
    protected void onStop() 
    {
        super.onStop();
        
		Log.d("FKnight2","JAVA >> onStop");	
    } // end onStop

    @Override
    protected void onDestroy() 
    {
    	super.onDestroy();	    	
    	
    	// The player is released before the engine is told to finish. The process is then ended
    	// with System.exit, so nothing else in this process runs after onDestroy.
    	mPlayer.destroy();
    	mPlayer = null; 
    									
		natives.finishGame();				
		CalneLiaLauncher.this.finish();	  		
		
		System.gc();
		System.exit(0);
	} // end onDestroy

    //ARM 서비스 시작
    private boolean runService()
    {
        // A bind is attempted only when no connection exists. If bindService returns false or
        // throws, control falls through to releaseService and the method returns false. A call
        // made while armCon is already set also unbinds that connection and returns false.
        try
        {
            if (armCon == null)
            {
                armCon = new ArmServiceConnection();
                // The intent names the AIDL interface's class. The outcome arrives later in
                // ArmServiceConnection.onServiceConnected.
                boolean conRes = bindService(new Intent(IArmService.class.getName()), armCon, BIND_AUTO_CREATE);
                if (conRes)
                    return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        releaseService();
        return false;
    }

    //ARM 서비스 종료
    private void releaseService()
    {
        // Both the connection and the interface are cleared, so runService can bind again
        // afterwards.
        if (armCon != null)
        {
            unbindService(armCon);
            armCon = null;
            service = null;
        }
    }
	    
    /**
     * Each flag from 1 to 6 posts popPurchaseDlg with the matching PID and label, so flag 4 opens
     * PID4 with the 1000 label. Any other flag does nothing. The dialog runs on mHandler's thread,
     * the thread that ran onCreate.
     */
    @Override
    public void requestPurchase(int flag)
    {
    	// 1-6 종량제 요금
		switch(flag)
		{
		case 1: //100원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID1, "판타지나이트2 100원");	
					Log.d("FKnight2","JAVA >> popPurchaseDlg");		
				}                
			});    						
        break;
        
		case 2: //300원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID2, "판타지나이트2 300원");						
				}                
			});    			
        break;
        
		case 3: //500원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID3, "판타지나이트2 500원");							
				}                
			});    			
        break;
        
		case 4:	//1000원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID4, "판타지나이트2 1000원");							
				}                
			});    			
        break;
        
		case 5:	//2000원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID5, "판타지나이트2 2000원");							
				}                
			});    			
        break;
        
		case 6:	//3000원
			mHandler.post(new Runnable() 
			{					
				@Override
				public void run() 
				{
					popPurchaseDlg(PID6, "판타지나이트2 3000원");							
				}                
			});    			
        break;
		} // end switch
    }
	
	/**
	 * Returns the asset's byte count as reported by available(), or -1 when the asset cannot be
	 * opened.
	 */
	@Override
	public int knlGetResourceID(String szName) 
	{
		try 
		{
			AssetManager assetManager = getAssets();

			InputStream in = assetManager.open(szName);
			int ret = in.available();
			in.close();

			return ret;
		}
		catch (IOException e) 
		{
			return -1;
		}
	}

	/**
	 * The asset is read into one array sized by available() and handed to natives.getRes. The
	 * engine's return value is passed straight back, or -1 on IOException.
	 */
	@Override
	public int knlGetResource(String szName) 
	{
		try {
			AssetManager assetManager = getAssets();

			InputStream in = assetManager.open(szName);
			int size = in.available();
			byte[] data = new byte[size];
			in.read(data, 0, size);

			int ret = natives.getRes(data, size);
			data = null;
			in.close();

			return ret;
		}
		catch (IOException e) 
		{
			return -1;
		}
	}

	/**
	 * Creating a clip does nothing and returns 0. Clips are loaded only through
	 * mdaClipAllocPlayer, using the handle the engine supplies.
	 */
	@Override
	public int mdaClipCreate() 
	{
		return 0;
	}

	@Override
	public void mdaClipFree(int mpi) 
	{

	}

	/**
	 * mpi is the engine's clip handle. The same value later addresses this clip in play, stop and
	 * volume calls on SoundPlayer.
	 */
	@Override
	public void mdaClipAllocPlayer(int mpi, String path)
	{
		mPlayer.load(mpi, path);
	}

	@Override
	public void mdaClipFreePlayer(int mpi)
	{

	}

	@Override
	public void mdaPlay(int mpi, int loops) 
	{
		mPlayer.play(mpi, loops);
	}

	@Override
	public void mdaStop(int mpi)
	{
		mPlayer.stop(mpi);
	}

	/**
	 * The adjustment is passed to SoundPlayer.volume unchanged.
	 */
	@Override
	public void mdaClipSetVolume(int mpi, int dBadjust)
	{
		mPlayer.volume(mpi, dBadjust);
	}

	@Override
	public int mdaClipPutData() 
	{
		return 0;
	}

	/**
	 * The line number from TelephonyManager is parsed as a decimal long, and that value is what
	 * the engine receives.
	 */
	@Override
	public long getPhoneNum() 
	{		
		TelephonyManager telephony = ( TelephonyManager )getSystemService( Context.TELEPHONY_SERVICE );
		String telPhoneNo = telephony.getLine1Number();
		// a device or SIM without a line number gives null or ""; that is number 0
		return (telPhoneNo == null || telPhoneNo.length() == 0) ? 0 : Long.parseLong(telPhoneNo);
	}	
	
	/**
	 * Shows a long-duration toast. OnSysError reaches this through mHandler.
	 */
	public void ShowToast(Context context, String msg)
	{
		Toast toast = Toast.makeText(context,	msg, Toast.LENGTH_LONG);
		toast.show();
	}		
	
	//에러메세지 정의
	@Override    
	public Dialog onCreateDialog(int id)    
	{
        // title and message are parallel arrays indexed by dialog id. Index 0 is the thank-you
        // shown after a purchase, and indexes 1 to 12 are license errors. Each message except the
        // last ends with a code in parentheses.
        String[] title = {                				
						"구매성공",                				
						"에러","에러","에러",                				
						"에러","에러","에러","에러","에러","에러","에러", "에러", "에러"        				
						};
        String[] message = {                				
						"구매해 주셔서 감사합니다 ",                				
						"일시적인 장애로 라이선스 발급에 실패하였습니다.잠시후에 다시 시도해 주십시요.(" + "04" + ")",                				
						"일시적인 장애로 라이선스 발급에 실패하였습니다.잠시후에 다시 시도해 주십시요.(" + "08" + ")",                				
						"일시적인 장애로 라이선스 발급에 실패하였습니다.잠시후에 다시 시도해 주십시요.(" + "0E" + ")",                				
						"상품 구매내역 확인에 실패하였습니다.자세한 사항은 고객센터로 문의 바랍니다.(" + "09" + ")",                				
						"Tstore 미가입된 단말입니다.가입 후 이용을 해주시기 바랍니다.(" + "0A" + ")",                				
						"일시적인 장애로 라이선스 발급에 실패하였습니다.잠시후에 다시 시도해 주십시요.(" + "0C" + ")",                				
						"어플리케이션의 라이선스 정보 확인이 불가능합니다.자세한 사항은 고객센터로 문의 바랍니다.(" + "0D" + ")",                				
						"핸드폰 번호를 확인할 수 없습니다.USIM 장착여부 확인 및 USIM 잠금이 된 경우 해제를 해주시기 바랍니다. (" + "11" + ")",                				
						"어플리케이션의 정보 확인이 불가능합니다. 자세한 사항은 고객센터로 문의 바랍니다.(" + "12"+")",                				
						"핸드폰에서 데이타통신(3G, WIFI)이 되고 있지 않습니다.핸드폰의 데이터 통신 설정부분을 확인 후 재 실행을 해 주십시요. (" + "13"+")",                				
						"Tstore 전용프로그램이 설치 되어 있지 않습니다.Tstore 전용프로그램을 설치하신 후 재 실행을 해 주십시요. (" + "14"+")",                				
						"라이선스 매칭에 실패하였습니다.자세한 사항은 고객센터로 문의 바랍니다."                				
							};      
        Dialog dlg;        
        
        // Id 0 builds a dialog that only dismisses. Every other id builds a dialog whose confirm
        // button ends the process. setCancelable(false) keeps the back key from closing either
        // one.
        switch (id)        
        {        
        case 0:        
        	AlertDialog.Builder adb0 = new AlertDialog.Builder(this);            
        	adb0.setTitle(title[id]);            
        	adb0.setMessage(message[id]);            
        	adb0.setCancelable(false);            
        	adb0.setPositiveButton("확인", new DialogInterface.OnClickListener()            
        	{                
        		public void onClick(DialogInterface dialog, int which)                
        		{                   
        			dialog.dismiss();                
        		}            
        	});            
        	dlg = adb0.create();        	
        	break;        
        default:        
        	AlertDialog.Builder adb1 = new AlertDialog.Builder(this);            
        	adb1.setTitle(title[id]);            
        	adb1.setMessage(message[id]);            
        	adb1.setCancelable(false);            
        	// The search key exits the process. Returning false leaves every other key to default
        	// handling.
        	adb1.setOnKeyListener(new DialogInterface.OnKeyListener()            
        	{                
        		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)                
        		{                    
        			switch (keyCode)                    
        			{                    
        			case KeyEvent.KEYCODE_SEARCH:                    
        				System.exit(0);                    
        				break;                    
        			}                    
        			return false;                
        		}            
        	});
        	
        	adb1.setPositiveButton("확인", new DialogInterface.OnClickListener()            
        	{                
        		public void onClick(DialogInterface dialog, int which)                
        		{               
        			dialog.dismiss();             
        			System.gc();
        			System.exit(0);
        		}           
        	});            
        	dlg = adb1.create();        
        } 
        //end of switch        
        return dlg;    
	} // end onCreateDialog    
    
	/**
	 * Only logs and delegates to performDial.
	 */
	@Override 
	public void callplace()
	{ 
		Log.d("FKnight2","JAVA >> OnSetDefaultVolume ");
		performDial(); 
	}

	public void performDial()
	{
		try 
    	{                 
            // ACTION_CALL places the call directly instead of opening the dialler. Any exception,
            // for example a SecurityException when calling is not permitted, is caught and logged
            // so the game keeps running.
            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:1500-0000")); 
            startActivity(intent);             
    	}
    	catch (Exception e) 
    	{             
    		Log.d("test", "performDial > Exception");        
    		e.printStackTrace();        
    	}         
    	TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        tm.getLine1Number();
	}

	// 진동
	@Override
	public void OnVibrator(int loops, int msec)
	{
		// Vibrates once for msec milliseconds.
		Vibrator vibe = (Vibrator)getSystemService(VIBRATOR_SERVICE);
    	vibe.vibrate(msec);
	}

	/**
	 * Engine messages are only logged, with no other effect.
	 */
	@Override
	public void OnMessage(int msgID) 
	{
		Log.d("FKnight2","JAVA >> OnMessage " + msgID);		
	}

	@Override
	public void OnSysError(String errMsg) 
	{
		// The text is posted to mHandler so the toast is built on the handler's thread. errMsg is
		// captured by the Runnable as an effectively final parameter.
		mHandler.post(new Runnable() 
		{
			@Override
			public void run() 
			{
				ShowToast(CalneLiaLauncher.this, errMsg);
			}
		});
	}
		
	//뒤로가기 버튼    
	@Override    
	public boolean onKeyDown(int keyCode, KeyEvent event)    
	{        
		boolean state = false;

		// Only the back key is consumed, by returning true. Any other key returns false and gets
		// default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{        
			Log.d("FKnight2","################## onKeyDown ##################");
			final String[] mListItems = {"아니오.", "예,종료합니다."};
			AlertDialog dialog = new AlertDialog.Builder(this)
									.setIcon(R.drawable.icon)
									.setTitle("종료하시겠습니까?")
									.setItems(mListItems, new DialogInterface.OnClickListener()
									{
							            public void onClick(DialogInterface dialog, int buttonIndex) 
							            {				         
							                switch (buttonIndex) 
							                {
							                	case 0:
							                	// 아니오 선택 											 
							    				 break;
						                		// Index 0 just closes the list. Index 1 calls
						                		// onPause, onStop and onDestroy in that order, and
						                		// onDestroy ends the process.
						                		case 1:
							          	// 예 선택						                				
						                			CalneLiaLauncher.this.onPause();
						                			CalneLiaLauncher.this.onStop();
						                			CalneLiaLauncher.this.onDestroy();						                		
						                			break;
							                }
							            }
									}).create(); 
			dialog.show();
			state = true;
		} // end if		
			
		return state;
	} // end onKeyDown
	
    // ARM 연동을 위한 서비스 연결 클래스 
    class ArmServiceConnection implements ServiceConnection    {        
    	public void onServiceConnected(ComponentName className, IBinder boundService)        {            
    		// The binder is wrapped only when no interface is held yet. releaseService and
    		// onServiceDisconnected both clear it.
    		if (service == null)                
    			service = IArmService.Stub.asInterface(boundService);
            
            //실행
            try {                
            	int res = service.executeArm(AID);                
            	// The result is turned into lowercase hex text for matching, so a result whose hex
            	// form is "f0000009" selects verifyError4 and shows message index 4. A result of 1
            	// logs completion and shows no dialog. Any unlisted value, including 0 ("0"),
            	// falls to verifyError12.
            	resMsg = Integer.toHexString(res);                
            	switch(res)  {                    
            	case 1:                         
            		Log.d("ArmCheck", "executeArm Complete");                        
            		break;                    
            	default:                        
            		Log.d("ArmCheck", "executeArm Fail"+res);                        
            		if(resMsg.equalsIgnoreCase("f0000004")) {                            
            			showDialog(verifyError1);                        
            		} else if(resMsg.equalsIgnoreCase("f0000008")) {                            
            			showDialog(verifyError2);                        
            		} else if(resMsg.equalsIgnoreCase("f000000e")) {                            
            			showDialog(verifyError3);                        
            		} else if(resMsg.equalsIgnoreCase("f0000009")) {                            
            			showDialog(verifyError4);                        
            		} else if(resMsg.equalsIgnoreCase("f000000a")) {                            
            			showDialog(verifyError5);                        
            		} else if(resMsg.equalsIgnoreCase("f000000c")) {                            
            			showDialog(verifyError6);                        
            		} else if(resMsg.equalsIgnoreCase("f000000d")) {                            
            			showDialog(verifyError7);                        
            		} else if(resMsg.equalsIgnoreCase("f0000011")) {                            
            			showDialog(verifyError8);                        
            		} else if(resMsg.equalsIgnoreCase("f0000012")) {                            
            			showDialog(verifyError9);                        
            		} else if(resMsg.equalsIgnoreCase("f0000013")) {                            
            			showDialog(verifyError10);                        
            		} else if(resMsg.equalsIgnoreCase("f0000014")) {                            
            			showDialog(verifyError11);                        
            		} else{			//이외의 모든에러의 경우에 대한 예외처리                            
            			showDialog(verifyError12);  
            		}                        
            		break;                
            	}            
            } catch (Exception e) {                
            	e.printStackTrace();                
            	// releaseService has already run on this path, so the early return skips the
            	// second call below. That call would be a no-op anyway, because armCon is now
            	// null.
            	releaseService();                
            	resMsg = "서비스 실행 실패";                
            	
            	return;            
            }
            
            releaseService();
    	} // end onServiceConnected         	    		
    	
        /**
         * Only the interface is cleared here. armCon stays set, so runService will not bind again
         * until releaseService runs.
         */
        public void onServiceDisconnected(ComponentName className)        
        {            
        	service = null;        
        } // end onServiceDisconnected
		
    } // end ArmServiceConnection
    
    //IAP연동을 위한 클라이언트 클래스
	IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener()
	{		
		// 구매에대한 아이템인증 에러시 호출
		@Override
		public void onDlgError() 		
		{
			// The error, cancel and onError paths each call purchaseComplete(1) so the engine
			// leaves its purchase state. Only onItemPurchaseComplete also calls purchaseResult(1).
			Log.d("FKnight2","JAVA >> onDlgError ");			
			natives.purchaseComplete(1);
		}		

		@Override
		public void onDlgPurchaseCancel() 
		{		
			natives.purchaseComplete(1);
			Log.d("FKnight2","JAVA >> onDlgPurchaseCancel ");							
		}		
		
		@Override
		public void onItemAuthInfo(ItemAuthInfo itemAuth)
		{		
		}
		
		@Override
		public Boolean onItemQueryComplete()
		{	
			// Tells the engine a purchase is starting once the item query finishes.
			natives.purchaseStart(1);
			return true;
		}		
		
		@Override
		public void onItemPurchaseComplete() // 구매 구매성공
		{	
			Log.d("FKnight2","JAVA >> onItemPurchaseComplete ");	
			
			// purchaseResult is reported before purchaseComplete, and only then is the success
			// dialog (id 0) posted to mHandler.
			natives.purchaseResult(1);
			natives.purchaseComplete(1);
			
			//구매완료 성공 메세지
									
			mHandler.post(new Runnable() 
			{									
				@Override
				public void run() 
				{
					showDialog(nDlgSuccess);									
				}												
			});
		}

		@Override
		public void onItemUseQuery(ItemUse useList)
		{	
		}		
		
		@Override
		public void onWholeQuery(ItemAuth[] itemAuth)
		{	
		}

		@Override
		public void onJuminNumberDlgCancel()
		{		
		}	
		
		@Override 
		public void onError(int errorLevel,int errorResult)
		{			
			Log.d("FKnight2","JAVA >> onError : " + errorLevel + "  " + errorResult);			
			// purchaseComplete is called before the codes are examined, so every error ends the
			// engine's purchase state whatever its level. The switch below only logs.
			natives.purchaseComplete(1);
			
			// Levels 2000 and 2001 switch again on errorResult, 2008 and 2009 log a network error,
			// and any other level is logged only by the line above.
			switch (errorLevel)
			{			
			case 2000:
				
				switch (errorResult) 
				{
				
				//시스템점검중입니다. 잠시후이용해주세요  
				case 11:
					Log.d("FKnight2","JAVA >> onError : " + "시스템점검중입니다. 잠시후이용해주세요");				
					break;					
				
				//세션인증에실패하였습니다.
				case 1:	
					Log.d("FKnight2","JAVA >> onError : " + "세션인증에실패하였습니다. ");							
					break;
					
				// 고객님은SKtelecom 회원이아닙니다. 가입후이용해주세요	
				case 2: 
					Log.d("FKnight2","JAVA >> onError : " + "고객님은SKtelecom 회원이아닙니다. 가입후이용해주세요. ");							
					break;
				default:
					break;
				}			
				break;
			
			case 2001:
				
				switch (errorResult)
				{
				
				case 11:
					Log.d("FKnight2","JAVA >> onError : " + "해당상품은판매가종료되었습니다.");							
					break;
					
				// 고객님은SKtelecom 회원이아닙니다. 가입후이용해주세요	
				case 2:
					Log.d("FKnight2","JAVA >> onError : " + "고객님은SKtelecom 회원이아닙니다. 가입후이용해주세요 ");																			
					break;	
				
				case 4:
					Log.d("FKnight2","JAVA >> onError : " + "사용기간이 만료되었습니다. 계속이용을원하시는경우재구매가필요합니다. ");
					break;	
				
				//사용기간이 만료되었습니다. 계속이용을원하시는경우재구매가필요합니다.	
				case 9:
					Log.d("FKnight2","JAVA >> onError : " + "사용기간이 만료되었습니다. 계속이용을원하시는경우재구매가필요합니다");
					break;
				}
				break;

			//네트워크에러
			case 2008: 
				Log.d("FKnight2","JAVA >> 네트워크에러");	
				break;

			case 2009:
				Log.d("FKnight2","JAVA >> 네트워크에러");	
				break;
			}
		}
		
		
	};	
	
}
