/*
 * Builds image upload requests, each pairing a header map with a multipart body. The header map
 * carries the session credentials and photo metadata, and the body streams the image file under
 * the part name "imageBytes". One path turns a single VehiclePhoto into a request returned to the
 * caller. The other walks a list of ValetImage records and hands each request to
 * RequestManager.saveImage together with that image's id. Both go through createHeader and
 * createMulEntity, so the header keys and part name are the same either way.
 */
package com.valvator.androidmpos.imaging;

import android.util.Log;

import com.valvator.androidmpos.model.defaults.ValetImage;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.PreferenceManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class FormDataRequest  {
	/**
	 * Formats picture times as two-digit month and day, four-digit year, 12-hour clock hour and
	 * minute, then an AM/PM marker; the US locale fixes the marker text.
	 */
	private static final DateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);

	private static final String COOKIE_KEY = "Cookie", AUTHORIZATION = "Authorization";

	private Map <String, String> header;
	private MultipartEntity 	 entity;

	public FormDataRequest(Map<String,String> header, MultipartEntity mulEntity){
		setHeader(header);
		setEntity(mulEntity);
	}


	private void setHeader(Map<String,String> header){
		this.header = header;
	}

	public Map<String, String> getHeader(){
		return header;
	}

	private void setEntity(MultipartEntity entity){
		this.entity = entity;
	}

	public MultipartEntity getEntity(){
		return entity;
	}

	public static FormDataRequest createFormData(VehiclePhoto vehiclePhoto, String txId,
												 int laneTransactionKey, int zipUserId) {
		// The picture time comes from when the photo was captured, not from when the request is
		// built.
		String date = DATE_FORMAT.format(new Date(vehiclePhoto.getCaptureTimestamp()));

		long time = System.currentTimeMillis();
		String[] pathSegments = vehiclePhoto.getFullSizeUri().split("/");
		String fileName = "";
		// The file name is the text after the last slash, so a path ending in "/photos/abc.jpg"
		// gives "abc.jpg".
		if (pathSegments != null)
			fileName = pathSegments[pathSegments.length - 1];	

		// A single photo is always sent as picture number 1.
		Map<String, String> header = createHeader(txId, fileName, date, 1, laneTransactionKey, zipUserId);
		MultipartEntity mulEntity = createMulEntity(vehiclePhoto.getFullSizeUri());
		return new FormDataRequest(header, mulEntity);
	}

	public static void createFormData(ArrayList<ValetImage> img){
		for(ValetImage im : img){
			// Lane activity key and zip user id are held as strings; a non-numeric value throws
			// NumberFormatException and ends the loop, so later images in the list are not sent.
			Map<String, String> header = createHeader(im.getTxId(), im.getFileName(), im.getDateStr(), im.getPicNum(), Integer.parseInt(im.getLaneActivityKey()), Integer.parseInt(im.getZipUserId()));
			MultipartEntity mulEntity = createMulEntity(im.getImgUri());
			if(mulEntity != null) {
				FormDataRequest fd = new FormDataRequest(header, mulEntity);
				// Each request is passed on with the id of the image it was built from.
				RequestManager.getInstance().saveImage(fd, im.get_id());
			}
			else
				Log.w("vehicleImages", "----Data null-----");
		}
	}

	private static MultipartEntity createMulEntity(String filePath) {
		MultipartEntity mulEntity = new MultipartEntity();
		mulEntity.addPart("imageBytes", new FileBody(new File(filePath)));
		return mulEntity;
	}

	private static Map<String, String> createHeader(String txId, String fName, String date, int pNum, int activityId, int zpUserId) {
		Map<String, String> header = new HashMap<String, String>();
		String sessCookie = PreferenceManager.getSessionCookie();
		// Authorization is sent in both branches; the Cookie header is added only when a non-empty
		// session cookie is stored.
		if(sessCookie.length()>0){
			header.put(COOKIE_KEY, sessCookie);
			header.put(AUTHORIZATION, PreferenceManager.getAuthHeader());
		} else {
			header.put(AUTHORIZATION, PreferenceManager.getAuthHeader());
		}
		header.put("asXactionID", txId);
		header.put("asFileName", fName);
		header.put("asPictureTime", date);
		header.put("aiPictureNumber", String.valueOf(pNum));
		header.put("aiLaneActivityKey", String.valueOf(activityId));
		header.put("aiZipUserId", String.valueOf(zpUserId));
		return header;
	}
}
