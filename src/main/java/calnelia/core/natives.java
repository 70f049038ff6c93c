/*
 * Bridges the Java side and the native library. The native methods start the game, feed it input,
 * pause, resume and end it, read resources and the frame buffer, and drive purchases. The private
 * static methods route requests back out to one shared EventListener. Every forwarder checks the
 * listener for null, so calls made before setListener, or after it is given null, do nothing or
 * return a fallback. OnInitGraphics stores the frame and device sizes in static fields that the
 * drawing view reads when it is built.
 */
package calnelia.core;

import android.util.Log;

/**
 * JNI bridge; the static block loads libcalnelia before any native method can run.
 */
public class natives {
    public native int startGame(String appcode, int width, int height);    
    public native int keyPress(int keycode);
    public static native void touchEvent(int type, int i1, int x, int y);
    public static native void pauseGame();
    public static native void resumeGame();
    public static native void finishGame();
    public static native int getRes(byte[] data, int size);
    public static native int[] getBuffer();
    
    public static native void purchaseStart(int paymentId);
    public static native boolean purchaseResult(int paymentId);
    public static native int  purchaseState();
    public static native void purchaseComplete(int paymentId);
    
    /**
     * Single listener shared by every forwarder below; setListener can swap it at any time.
     */
    private static EventListener listener = null;
      
    /**
     * Set in this class only by OnInitGraphics; they stay 0 until it runs.
     */
    public static int pixelW, pixelH, deviceW, deviceH;

    static {
    	System.loadLibrary("calnelia");
	}
    
  	/**
  	 * The first pair is the game frame size and the virtual pair goes to deviceW/deviceH.
  	 * CustomView sizes its bitmap from pixelW and pixelH when it is constructed, so this must run
  	 * first: with both still 0, Bitmap.createBitmap throws.
  	 */
  	private static void OnInitGraphics(int width, int height, int virwidth, int virheight) {
  		pixelW = width;
  		pixelH = height;
  		deviceW = virwidth;
  		deviceH = virheight;
    }

   	private static void callplace() {
  		if (listener != null) {
  			listener.callplace();
  		}
  	}
  	
  	public static void setListener(EventListener l) {
  		listener = l;
  	}

  	//////////////////////////////////////////////////////////////////////////////////////////////
  	// Sound Player

  	private static int mdaClipCreate()
  	{
  		// Returns -1 when there is no listener, the same fallback knlGetResourceID uses.
  		return (listener != null) ? listener.mdaClipCreate() : -1;
  	}
  	
  	private static void mdaClipAllocPlayer(int mpi, String filename)
  	{
		 Log.d("jaeduk", "JAVA bridge >> mdaClipAllocPlayer");
		 if (listener != null) {
			 listener.mdaClipAllocPlayer(mpi, filename);
		 }
  	}
  	
  	private static void mdaClipFree(int mpi)
  	{
  		 if (listener != null) {
  			 listener.mdaClipFree(mpi);
  		 }
  	}
  	
  	private static void mdaClipFreePlayer(int mpi)
  	{
  		if (listener != null) {
  			listener.mdaClipFreePlayer(mpi);
  		}
  	}
  	
  	private static void mdaPlay(int mpi, int repeat)
  	{
		if (listener != null) {
			listener.mdaPlay(mpi, repeat);
		}
  	}
  	
  	private static void mdaStop(int mpi)
  	{
  		if (listener != null) {
  			listener.mdaStop(mpi);
  		}
  	}

  	private static void mdaClipSetVolume(int mpi, int volume)
  	{
		if (listener != null) {
			listener.mdaClipSetVolume(mpi, volume);
		}
  	}
  	
  	//////////////////////////////////////////////////////////////////////////////////////////////
  	// Services
  	
  	private static void vibrator(int vibrating, int interval)
  	{
		 if (listener != null) {
			 listener.OnVibrator(vibrating, interval);
		 }
  	}

	private static long getPhoneNum()
	{
		// Returns 0 when there is no listener.
		return (listener != null) ? listener.getPhoneNum() : 0;
	}
    
	//////////////////////////////////////////////////////////////////////////////////////////////
  	// Resources
  	
  	private static int knlGetResource(String filename)
  	{
		 if (listener != null) {
			 listener.knlGetResource(filename);
		 }
		 // Always returns 0; the listener's own return value is dropped.
		 return 0;
  	}
  	
  	private static int knlGetResourceID(String filename)
  	{
  		return (listener != null) ? listener.knlGetResourceID(filename) : -1;
  	}

	private static void requestPurchase(int paymentId)
	{
		if (listener != null) {
			listener.requestPurchase(paymentId);
		}
	}
    	
	//////////////////////////////////////////////////////////////////////////////////////////////
  	// Error Handler
  		
  	private static void OnMessage(int msg) {
		 if (listener != null) {
			 listener.OnMessage(msg);
		 }
  	}
    	
  	private static void OnSysError(String errinfo) {
		 if (listener != null) {
			 // The listener receives the native error text with a request-to-report suffix
			 // appended.
			 listener.OnSysError(errinfo + " - Please report this error.");
		 }
    }
  	
  	/**
  	 * Implemented by the host to carry out what the native side asks for: clip slots and playback,
  	 * vibration, phone number, resources, purchases and messages.
  	 */
  	public interface EventListener {
  		int mdaClipCreate();
  		void mdaClipAllocPlayer(int mpi, String filename)	;
  		void mdaClipFree(int mpi);
  		void mdaClipFreePlayer(int mpi);
  		void mdaPlay(int mpi, int repeat);
  		void mdaStop(int mpi);
  		void mdaClipSetVolume(int mpi, int volume);
  		void OnVibrator(int vibrating, int interval);
  		long getPhoneNum();
  		int knlGetResource(String filename);
  		int knlGetResourceID(String filename);
  		void requestPurchase(int paymentId);
  		int mdaClipPutData();
		void OnMessage(int msg);
	    void OnSysError(String errinfo);
	    void callplace();
  		
  	}
}
