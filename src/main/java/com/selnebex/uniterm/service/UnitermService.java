package com.selnebex.uniterm.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/** UnitermService runs Uniterm transactions for bound clients.
 *
 * <p>When you wish to start a transaction, create a Bundle containing your
 * transaction information and then call bindService from your main
 * Activity. In your ServiceConnection state listener, you can cast the binder
 * to a IUnitermService and then call 
 * {@link com.selnebex.uniterm.service.IUnitermService#runTrans(Bundle) runTrans}
 * with the transaction data.</p>
 *
 * <p>Large values can be streamed in with getBulkDataId, pushBulkData and
 * sendBulkDataRequest. Large results are split into blocks whose id is
 * returned under "Bulk" and the value's key (e.g. "BulkDataBlock" for
 * DataBlock) and which are read with fetchBulkData.</p>
 *
 * */
public class UnitermService extends Service {
	
	/**
	 * Pending bulk buffers keyed by id, each holding its blocks in order. Binder calls run on
	 * several threads, so every access here is made while holding lock.
	 */
	private HashMap<Integer, ArrayList<String>> bulkBlocks = new HashMap<Integer, ArrayList<String>>();
	/**
	 * Pre-incremented before use, so the first id is 1. Input buffers and split results draw from
	 * this one counter, so their ids do not clash.
	 */
	private Integer nextBulkId = 0;
	private ReentrantLock lock = new ReentrantLock();
	/**
	 * Measured in String characters, not bytes: 262,144 characters per block.
	 */
	private Integer blockSize = 256 * 1024;
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed.
		return Service.START_STICKY;
    }
	
    @Override
    public void onCreate() {
    	super.onCreate();
    	UnitermNativeBridge.initialize(getApplicationContext());
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	stopSelf();
    }


	@Override
	public IBinder onBind(Intent intent) {
		return new IUnitermService.Stub() {
		
		@Override
		public String fetchBulkData(int id) 
		{
			// Blocks are handed out front to back, one per call. Null means the id is unknown or
			// already drained. Removing the emptied list makes later calls for that id return
			// null.
			String retVal = null;
			lock.lock();
			try {
				ArrayList<String> b = bulkBlocks.get(id);
				if (b != null && b.size() > 0)
				{
					retVal = b.get(0);
					b.remove(0);
					if (b.size() == 0)
					{
						bulkBlocks.remove(id);
					}	
				}
			} finally {
				lock.unlock();
			}
			return retVal;
		}

		@Override
		public int getBulkDataId() 
		{
			lock.lock();
			int retVal;
			try {
				retVal = ++nextBulkId;
				// An empty list is registered at once, so pushBulkData accepts blocks for this id.
				bulkBlocks.put(retVal, new ArrayList<String>());
			} finally {
				lock.unlock();
			}
			return retVal;
		}

		// Returns false without touching the config when the service is exported or its info can't
		// be read. It proceeds only for an unexported service.
		@Override
		public boolean modifyConfig(Bundle data) {
			
			// Ensure that only local clients can modify this
			try {
				// true if exported
				if (getPackageManager().getServiceInfo(new ComponentName(getApplicationContext(), UnitermService.class), PackageManager.GET_META_DATA).exported)
					return false;
			} catch (Exception e) {
				return false;
			}
			
			HashMap<String,String> pairs = new HashMap<String,String>();
			
			Set<String> keys = data.keySet();
			for(String key : keys)
			{
				// Bundle.getString yields null for a value that is not a String, so such entries
				// pass through as null.
				String val = data.getString(key);
				pairs.put(key, val);
			}
			
			return UnitermNativeBridge.modifyconfig(pairs);
		}

		@Override
		public void pushBulkData(int id, String blockData) {
			lock.lock();
			try {
				ArrayList<String> b = bulkBlocks.get(id);
				// Blocks pushed to an unknown or already-sent id are dropped silently.
				if (b != null)
				{
					b.add(blockData);
				}
			} finally {
				lock.unlock();
			}
		}

		@Override
		public Bundle runTrans(Bundle bundle) {
			HashMap<String,String> hash = new HashMap<String,String>();

			Set<String> keys = bundle.keySet();
			for(String key : keys)
			{
				String val = bundle.getString(key);
				hash.put(key, val);
			}

			hash = UnitermNativeBridge.run_trans(hash);

			keys = hash.keySet();

			bundle = new Bundle();

			for(String key : keys)
			{
				String data = hash.get(key);
				// Values longer than blockSize are stored as blocks to be read with fetchBulkData
				if (data != null && data.length() > blockSize)
				{
					lock.lock();
					int id = ++nextBulkId;
					ArrayList<String> blocks = new ArrayList<String>();

					int dataLen = data.length();
					int totalBlocks = (int)Math.ceil((double)dataLen / blockSize);
					for(int i = 0; i < totalBlocks; i++)
					{
						int adjust = i * blockSize;
						// Example: 600,000 characters gives totalBlocks 3 and three blocks of
						// 262,144, 262,144 and 75,712 characters.
						blocks.add(data.substring(adjust, Math.min(blockSize + adjust, dataLen)));
					}
					bulkBlocks.put(id, blocks);
					// Only the block id is returned for this value, under "Bulk" and its key (so
					// "BulkDataBlock" for DataBlock); the caller reads the blocks in order with
					// fetchBulkData.
					bundle.putString("Bulk" + key, new Integer(id).toString());
					lock.unlock();
				} else {
					bundle.putString(key, data);
				}
			}

			return bundle;
		}

		@Override
		public Bundle sendBulkDataRequest(int id, Bundle cardData, String key) 
		{
			StringBuilder sb = new StringBuilder();
			lock.lock();
			try {
				ArrayList<String> b = bulkBlocks.get(id);
				if (b == null)
				{
					return null;
				}
				Iterator<String> i = b.iterator();
				while(i.hasNext())
				{
					sb.append(i.next());
				}
				// The buffer is consumed here even when cardData turns out null, so each id can be
				// sent only once.
				bulkBlocks.remove(id);
			} finally {
				lock.unlock();
			}
			if (cardData == null)
			{
				return null;
			}
			// The joined text is stored under key and run as a normal transaction, so a large
			// result is split again.
			cardData.putString(key, sb.toString());
			return this.runTrans(cardData);
		}
		};
	}
}
