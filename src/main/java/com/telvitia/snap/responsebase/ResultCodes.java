package com.telvitia.snap.responsebase;

/**
 * This class stores the result codes.
 * <br>
 * <br>	0 = Success
 * <br>	1 = Invalid Request
 * <br>-1=Unknown error
 * <br>-2=Location already exists
 * <br>-3=Location does not exist
 * <br>-4=Location is not empty
 * <br>-5=Database Error
 * <br>-6=Item ID is invalid
 * <br>-700 =Communication Aborted
 * <br>-800 = Device does not exist
 * <br>-999=Not implemented
 * 
 *
 */
public class ResultCodes {
	//Success
	public static final int SUCCESS = 0;
	public static final int SUCCESSNDATA = 2;
	
	//Client didn't correctly formulate request
	public static final int E_InvalidRequest = 1;
	
	//Generic Error
	public static final int E_UnknownError = -1;
	/**
	 * Location already exists.
	 */
	public static final int E_LocationAlreadyExists = -2;
	/**
	 * Location does not exist.
	 */
	public static final int E_LocationDoesNotExist = -3;
	/**
	 * Location is not empty.
	 */
	public static final int E_LocationNotEmpty = -4;
	public static final int E_DatabaseError = -5;
	/**
	 * Given item number is not in the system
	 */
	public static final int E_InvalidItemNumber = -6;
	public static final int E_InvalidSession = -7;
	public static final int E_InternalException = -8;
	public static final int E_FixtureDoesNotExist = -9;
	public static final int E_InvalidAuditID = -10;
	public static final int E_InvalidQuantity = -11;
	public static final int E_NotAuthorized = -12;

	public static final int E_Timeout = -14;
	public static final int E_ArgumentNull = -15;
	public static final int E_InvalidArgument = -16;
	//Communication Aborted
	public static final int E_CommunicationAborted = -700;
	public static final int E_DeviceDoesNotExist = -800;
	public static final int E_NotImplemented = -999;
	
}
