package selvilor;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;
import android.util.Log;

import java.util.List;

/**
 *  WiFi基本连接管理库的提供形态
 *
 */
public class WiFiSDKAPI {

	private static final String LOG_TAG = "SNBC WifiAdmin";
	
	// 定义WifiManager对象 
	private WifiManager mWifiManager;
	// 定义WifiInfo对象 
	private WifiInfo mWifiInfo;
	// 扫描结果列表 
	private List<ScanResult> mScanResults;
	// 网络连接列表 
	private List<WifiConfiguration> mWifiConfigurations;
	// Dhcp信息
	private DhcpInfo mDhcpInfo;
	
	/**
	 * These values equal the WifiManager state constants, so getWifiState results compare
	 * directly.
	 */
	public static final int WIFI_STATE_DISABLING = 0;
	public static final int WIFI_STATE_DISABLED = 1;
	public static final int WIFI_STATE_ENABLING = 2;
	public static final int WIFI_STATE_ENABLED = 3;
	public static final int WIFI_STATE_UNKNOWN = 4;
	
	private static WiFiSDKAPI mWifiAdmin = null;
	
	/**
	 * Connection and DHCP info are read once here; the getters below re-read the current state.
	 */
	private WiFiSDKAPI(Context context) { 
		// 获取WifiManager对象 
		mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
		// 获取WifiInfo对象 
		mWifiInfo = mWifiManager.getConnectionInfo();
		// 获取Dhcp信息
		mDhcpInfo = mWifiManager.getDhcpInfo();
	}

	/**
	 * Only the first caller's context is used; later contexts are ignored.
	 */
	public static synchronized WiFiSDKAPI getInstance(Context context) {
		
		if (mWifiAdmin == null) {
			mWifiAdmin = new WiFiSDKAPI(context);
		}
		
		return mWifiAdmin;
	}
	
	/** 
     * 参数：设置Wifi是否启用标志
     * @param is_enabled true：启用标志，反之则否。 
     * @return boolean
     */
	public boolean setWifiEnabled(boolean is_enabled) {
		return mWifiManager.setWifiEnabled(is_enabled);
	}

	/** 
     * 判断Wifi是否启用
     * @return true：启用标志，反之则否。 
     */
	public boolean isWifiEnabled() {
		return (getWifiState() == WIFI_STATE_ENABLED);
	}
	
	/** 
     * 返回Wifi启用状态(类同于Android的WifiState)
	constant valueDescription
	WIFI_STATE_DISABLED: 1 Wi-Fi is disabled.
	WIFI_STATE_DISABLING: 0 Wi-Fi is currently being disabled.
	WIFI_STATE_ENABLED: 3 Wi-Fi is enabled.
	WIFI_STATE_ENABLING: 2 Wi-Fi is currently being enabled.
	WIFI_STATE_UNKNOWN: 4 Wi-Fi is in an unknown state.
     * @return 状态值
     */
	public int getWifiState() {
		return mWifiManager.getWifiState();
	}
	
	private boolean startScan() {
		boolean ret = false;
		// startScan only requests a scan, so the lists read below are whatever results the system
		// already holds.
		ret = mWifiManager.startScan();
		if (ret == false) {
			// Fail to scan
			Log.e(LOG_TAG, "Fail to scan");
		}
		else {
			// Success to scan
			Log.e(LOG_TAG, "Success to scan");
			mScanResults = mWifiManager.getScanResults();
			mWifiConfigurations = mWifiManager.getConfiguredNetworks();
		}
		
		return ret;
	}
	
	/** 
     * 返回扫描到的SSID列表 
     * @return 扫描到的SSID列表 
     */
	public List<ScanResult> getScanResults() { 
		if (startScan()) {
			return mScanResults;
		}
		else {
			return null;
		}
	}
	
	/**
     * 返回配置的网络列表
     * @return 配置的网络列表
     */
	public List<WifiConfiguration> getConfiguredNetworks() { 
		// 得到配置好的网络连接
		startScan();
		mWifiConfigurations = mWifiManager.getConfiguredNetworks();
		return mWifiConfigurations; 
	}

	/**
     * 连接配置好的网络列表中指定索引的网络
     * @param index 网络在配置好的网络列表中的索引
     * @return 返回值
     */
	public boolean connectConfiguredNetwork(int index){ 

		// The index refers to the list from the last successful scan. A negative index throws in
		// get and returns false.
		if ((mWifiConfigurations != null) && (mWifiConfigurations.size() > 0)) {
			if (index >= mWifiConfigurations.size()) {
				Log.e(LOG_TAG, "参数 id超出了网络连接列表的长度");
				return false;
			}

			try {
				// With true, the other configured networks are disabled.
				return mWifiManager.enableNetwork(mWifiConfigurations.get(index).networkId, true);
			} catch (Exception e) {
				return false;
			}
		} else {
			return false;
		}
	}
	
	/** 
     * 返回当前的连接状态信息 
     * @return 当前的连接状态信息  
     */
	public WifiInfo getConnectionInfo() { 
		mWifiInfo = mWifiManager.getConnectionInfo();
		return mWifiInfo; 
	}

	/** 
     * 返回当前连接的网络ID
     * @return 当前连接的网络ID 
     */
	public int getNetworkId() {

		mWifiInfo = mWifiManager.getConnectionInfo();
		if (mWifiInfo == null) {
			return -1;
		}
		
		return mWifiInfo.getNetworkId(); 
	}
	
	/** 
     * 参数：网络ID，禁用指定的网络并断开连接 
     * @return 禁用并断开成功时为true
     */
	public boolean disconnectWifi(int networkId) {

		boolean disNetworkId = mWifiManager.disableNetwork(networkId);
		// 禁用失败时不再断开连接
		return (disNetworkId && mWifiManager.disconnect());
	}

	/** 
     * 参数：WifiConfiguration，添加并启用网络
     * @return boolean
     */
	public boolean addNetwork(WifiConfiguration wifiConfig) { 

		int wifiConfigID = 0;
		try {
			// Wifi连接配置ID
			wifiConfigID = mWifiManager.addNetwork(wifiConfig);
			Log.e("addNetwork wifiConfigID ", wifiConfigID + "");
			boolean result = mWifiManager.enableNetwork(wifiConfigID, true);
			// 若连接成功则返回true
			Log.e("addNetwork result" , result + "");
			return result;
		} catch (Exception ex) {
			return false;
		}
	}

	/** 
     * 返回Mac地址  
     * @return Mac地址 信息
     */
	public String getMacAddress() { 
		mWifiInfo = mWifiManager.getConnectionInfo();
		return (mWifiInfo == null)?"NULL":mWifiInfo.getMacAddress(); 
	}

	/** 
     * 返回IP地址  
     * @return IP地址信息   
     */
	public String getIPAddress() { 
		
		mWifiInfo = mWifiManager.getConnectionInfo();
		return (mWifiInfo == null)?"NULL":Formatter.formatIpAddress(mWifiInfo.getIpAddress()); 
	}

	/** 
     * 获取当前连接的BSSID   
     * @return 当前连接的BSSID
     */
	public String getBSSID() { 
		mWifiInfo = mWifiManager.getConnectionInfo();
		return (mWifiInfo == null)?"NULL":mWifiInfo.getBSSID();
	}
	
	/** 
     * 获取Dhcp分配的IP地址信息   
     * @return Dhcp分配IP地址信息 
     */
	public String getDhcpIPAddress() {
		
		mDhcpInfo = mWifiManager.getDhcpInfo();
		return (mDhcpInfo == null)?"NULL":Formatter.formatIpAddress(mDhcpInfo.ipAddress);
	}
}
