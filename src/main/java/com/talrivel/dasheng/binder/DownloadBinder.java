/*
 * Starts and binds the download service MyDownLoadService and keeps the ImplDownloadService binder
 * it hands back, shared through one instance from getInstance. The constructor runs
 * startDownloadService, which uses isServiceWork to decide between starting and binding, or only
 * binding. The inner connection stores the binder in downloadService once the service connects, so
 * getDownloadService can return null before that callback runs. stopService unbinds and stops
 * through the application context.
 */
package com.talrivel.dasheng.binder;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.talrivel.dasheng.app.DemoApplication;
import com.talrivel.dasheng.course96k.service.MyDownLoadService;
import com.talrivel.dasheng.service.ImplDownloadService;

import java.util.List;

public class DownloadBinder {

    /**
     * Created lazily under the class lock; only the Context given on the first getInstance call is
     * used, and later callers get the same object whatever Context they pass.
     */
    private static DownloadBinder instance;
    private MyDownloadConn myDownloadConn;
    private ImplDownloadService downloadService;

    public DownloadBinder(Context mContext){
        startDownloadService(mContext);
    }

    public static DownloadBinder getInstance(Context mContext){
        synchronized (DownloadBinder.class){
            if(null == instance){
                instance = new DownloadBinder(mContext);
            }
        }
        return instance;
    }

    public ImplDownloadService getDownloadService() {
        return downloadService;
    }

    public void setDownloadService(ImplDownloadService downloadService) {
        this.downloadService = downloadService;
    }

    /**
     * The service is both started and bound, so it outlives the binding until stopService. If it
     * is already running, it is only bound, with a new connection when there is none yet.
     */
    private void startDownloadService(Context mContext){
        // Compares against the fully qualified class name, which is what isServiceWork matches.
        if (!isServiceWork(mContext,MyDownLoadService.class.getName())) {
            Intent intent = new Intent(mContext, MyDownLoadService.class);
            intent.setAction("STOP.SERVICE.NSKDOWNLOADSERVICE");
            mContext.startService(intent);
            myDownloadConn =  new MyDownloadConn();
            mContext.bindService(intent,myDownloadConn,Context.BIND_AUTO_CREATE);
        }else{
            if(null != myDownloadConn){
                mContext.unbindService(myDownloadConn);
            }else{
                myDownloadConn =  new MyDownloadConn();
            }
            // This intent has no action and is only bound, not started.
            Intent intent = new Intent(mContext, MyDownLoadService.class);
            mContext.bindService(intent,myDownloadConn,Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Does nothing unless the service is listed as running and this object holds a connection; it
     * unbinds before stopping.
     */
    public void stopService() {
        if (isServiceWork(DemoApplication.getAppContext(),MyDownLoadService.class.getName  ())) {
            if( null != myDownloadConn){
                Intent intent = new Intent(DemoApplication.getAppContext(), MyDownLoadService.class);
                DemoApplication.getAppContext().unbindService(myDownloadConn);
                DemoApplication.getAppContext().stopService(intent);
                Log.i("zqdown","停止下载服务并且解绑!");
            }
        }
    }

    public boolean isServiceWork(Context mContext, String serviceName) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 100 running services are examined, so a service beyond that count reads
        // as not running.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        if (myList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName().toString();

            // An exact class-name match on any entry ends the scan with true; an empty list
            // returns false early.
            if (mName.equals(serviceName)) {
                isWork = true;
                break;
            }
        }
        return isWork;
    }


    class MyDownloadConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts whatever binder the service returns; onServiceDisconnected leaves
            // downloadService unchanged.
            downloadService =  (ImplDownloadService)service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
