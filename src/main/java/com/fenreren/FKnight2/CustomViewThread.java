/*
 * Draw loop for CustomView. While running is true, it locks the surface canvas, draws under the
 * holder's lock and posts the canvas. running is volatile, so setRunning(false) from another
 * thread ends the loop after the frame in progress.
 */
package com.fenreren.FKnight2;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class CustomViewThread extends Thread {
    private SurfaceHolder surfaceholder; 
    private CustomView customview; 
    private volatile boolean running = false; 
    
    public CustomViewThread(SurfaceHolder surfaceHolder, CustomView customView) {
        surfaceholder = surfaceHolder; 
        this.customview = customView;
    }

    public void setRunning(boolean run) {
        running = run; 
    }

    public void run() { 
        Canvas c; 
        while (running) { 
            c = null; 
            try {
                c = surfaceholder.lockCanvas(null); 
                synchronized (surfaceholder) { 
                    customview.onDraw(c); 
                } 
            } finally { 
                // lockCanvas can return null, for example while the surface is invalid, so only a
                // canvas that was locked is posted.
                if (c != null) { 
                    surfaceholder.unlockCanvasAndPost(c); 
                } 
            } 
        } 
    }
}
