/*
 * Shows the game's frame on a SurfaceView and sends touches to the native side. The frame size
 * comes from the static sizes in natives when the view is constructed. The surface is fixed to
 * that size, and each draw copies the native pixel buffer into one RGB_565 bitmap. A
 * CustomViewThread runs the draw loop from surfaceCreated until surfaceDestroyed stops and joins
 * it.
 */
package com.fenreren.FKnight2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import calnelia.core.natives;

class CustomView extends SurfaceView implements SurfaceHolder.Callback {

    private CustomViewThread CVThread;

    /**
     * Copied once at construction; later changes to the natives sizes don't reach this view.
     */
    int W = natives.pixelW;
    int H = natives.pixelH;
    int deviceW = natives.deviceW;
    int deviceH = natives.deviceH;
    
    ImageView centerBtn;
    ImageView controlBtn;
    ImageView zoomIn;
    ImageView zoomOut;
    ImageView btn;
    
    Bitmap mBitmap = Bitmap.createBitmap(W, H, Bitmap.Config.RGB_565);

    public CustomView(Context context) {
        super(context);
        // 홀더를 설정해주고.
        getHolder().addCallback(this);
        // try the surface types from GPU down to normal
        try {
            getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
        } catch (Exception e) {
            try {
                getHolder().setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
            } catch (Exception ex) {
                try {
                    getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
                } catch (Exception exex) {
                }
            }
        }
        // The surface buffer keeps the frame size W by H, and the system scales it to the view's
        // size on screen.
        getHolder().setFixedSize(W, H);
        CVThread = new CustomViewThread(getHolder(), this);
    }

    public void onDraw(Canvas canvas) {
    	try {
	        // getBuffer must hold at least W*H ints row by row, for example 76800 for 240 by 320.
	        // A short array or a null canvas throws, and that frame is skipped.
	        mBitmap.setPixels(natives.getBuffer(), 0, W, 0, 0, W, H);
	        canvas.drawBitmap(mBitmap, 0, 0, null);
    	} catch(Exception e) {
    		
    	}
    }
 
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // a finished thread can't start again, so a surface made anew gets a new draw thread
        if (CVThread.getState() == Thread.State.TERMINATED) {
            CVThread = new CustomViewThread(getHolder(), this);
        }
        CVThread.setRunning(true);
        CVThread.start();
    }

    public void surfaceDestroyed(SurfaceHolder holder) { 
    	boolean retry = true; 
        CVThread.setRunning(false);
        // Repeats until join completes, so the thread has stopped drawing before the surface is
        // released.
        while (retry) { 
            try { 
            	CVThread.join(); 
            	retry = false; 
                } catch (InterruptedException e) { 
                } 
         }
    }

    public boolean onTouchEvent (MotionEvent e) {
        // Down and move both send type 1, and up sends type 2; x and y are view coordinates, not
        // scaled to W and H.
        switch(e.getAction()) {
        case MotionEvent.ACTION_DOWN:
        	natives.touchEvent(1,0,(int)e.getX(),(int)e.getY());
        break;

        case MotionEvent.ACTION_MOVE:
        	natives.touchEvent(1,0,(int)e.getX(),(int)e.getY());
        break;

        case MotionEvent.ACTION_UP:
        	natives.touchEvent(2,0,(int)e.getX(),(int)e.getY());
        break;
        }
        
        // Returning true for every action keeps the rest of the gesture's events coming to this
        // view.
        return true;
    }
}
