package com.valvator.androidmpos.network;

import com.android.volley.toolbox.HurlStack;

/**
 * The app's Volley HTTP stack. MposApp extends it to put its own SSL socket factory and host name
 * verifier on each HTTPS connection that the stack opens.
 */
public class ZHurlStack extends HurlStack {
}
