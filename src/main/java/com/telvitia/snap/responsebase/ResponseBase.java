package com.telvitia.snap.responsebase;

import android.util.SparseArray;

/**
 * Stores result information regarding service requests and callbacks.
 *<p>
 * This class will be used for returning information related to a resource request
 * either from the service or a callback. The resultCode field will be used
 * to convey either a known error/success or a unique unknown error. The constants
 * in ResultCodes specify the resultCodes that will be returned.
 *
 */
public class ResponseBase {
	/**
	 * Outcome of the request
	 */
	public static enum EResultType {
		/**
		 * Successful response
		 */
		Success,
		/**
		 * Partial or important information
		 */
		Warning,
		/**
		 * An error occurred such that the request wasn't fulfilled
		 */
		Error,
		/**
		 * An exception occurred such that the request wasn't fulfilled
		 */
		Exception
	};
	
	public static ResponseBase ErrorResponse;
	public static ResponseBase SuccessResponse;
	
	static {
		ErrorResponse = new ResponseBase();
		ErrorResponse.setResultCode ( -1 );
		ErrorResponse.setResultType ( EResultType.Error );
		ErrorResponse.setResultMessage("Error Response");
		
		SuccessResponse = new ResponseBase();
		SuccessResponse.setResultCode ( 0 );
		SuccessResponse.setResultType ( EResultType.Success );
		SuccessResponse.setResultMessage ("Success");
	}
	
	private EResultType m_resultType = EResultType.Success;
	private int m_resultCode = -1;
	private String m_resultMessage = "";
	Exception m_ResultException = null;
	
	private static SparseArray<String> Messages = null;
	private static void loadMessages()
	{
		Messages = new SparseArray<String>();
		Messages.put(  0, "SUCCESS");
		Messages.put(  2, "SUCCESS WITH ADDITIONAL DATA");
		Messages.put(  1, "Invalid Request");
		Messages.put( -1, "Unknown Error");
		Messages.put( -2, "Location Already Exists");
		Messages.put( -3, "Location Does Not Exist");
		Messages.put( -4, "Location Is Not Empty");
		Messages.put( -5, "Database Error");
		Messages.put( -6, "Invalid Item Number");
		Messages.put( -7, "Invalid Session");
		Messages.put( -8, "Internal Exception");
		Messages.put( -9, "Fixture Does Not Exist");
		Messages.put(-10, "Invalid Audit ID");
		Messages.put(-11, "Invalid Quantity");
		Messages.put(-12, "Not Authorized");
		Messages.put(-14, "Operation timed out");
		Messages.put(-15, "NULL argument");
		Messages.put(-16, "Invalid argument");

		Messages.put(-700, "Communication Aborted");
		Messages.put(-800, "Device Does Not Exist");
		Messages.put(-999, "Not Implemented");
	}
	
	public static String getMessage(int resultCode)
	{
		if (Messages == null) {
			ResponseBase.loadMessages();
		}
		
		if (Messages.indexOfKey(resultCode) >= 0) {
			return Messages.get(resultCode);
		} else {
			return String.format("Unknown Error(%s)", resultCode);
		}	
	}
	
	/**
	 * Constructor
	 */
	public ResponseBase()
	{
		
	}
	

	
	/**
	 * Construct ResponseBase object with ResultCode only
	 * @param resultCode result code
	 */
	public ResponseBase(int resultCode)
	{
		setResultCode(resultCode);
		setResultType(resultCode == ResultCodes.SUCCESS ? EResultType.Success : EResultType.Error);
	}
	
	/**
	 * Construct ResponseBase object with ResultCode and message
	 * @param resultCode
	 * @param msg
	 */
	public ResponseBase(int resultCode, String msg)
	{	
		setResultCode(resultCode);
		setResultType(getResultCode() == ResultCodes.SUCCESS ? EResultType.Success : EResultType.Error);
		setResultMessage(msg);
	}
	
	/**
	 * Construct ResponseBase object with result code, type and message
	 * @param resultCode result code
	 * @param resultType result type
	 * @param resultMessage result message
	 */
	public ResponseBase(int resultCode, EResultType resultType, String resultMessage)
	{
		setResultCode(resultCode);
		setResultType(resultType);
		this.setResultMessage(resultMessage);
	}
	
	/**
	* Construct ResponseBase object with result and exception
	* @param type result type
	* @param resultCode 
	* @param resultMsg
	* @param excep
	*/
	public ResponseBase(EResultType type, int resultCode, String resultMsg, Exception excep)
	{
		this.m_resultType = type;
		this.m_resultCode = resultCode;
		this.m_resultMessage = resultMsg;
		this.m_ResultException = excep;
	}
	
	public ResponseBase (ResponseBase response) {
		setResultType (response.getResultType());
		setResultCode (response.getResultCode());
		setResultMessage (response.getResultMessage());
		this.setResultException(response.getResultException());
	}
	
	public int getResultCode() {
		return m_resultCode;
	}

	public void setResultCode(int resultCode) {
		this.m_resultCode = resultCode;
	}

	/**
	 * Descriptive text meant to describe an unknown error or be part of a known error.
	 *<p>
	 * If an unknown error occurs, a short description of the error can be given by this field. If a
	 * known error occurs, some detail may be added to it by this field. If the message is empty
	 * (the default), the standard message for the result code is returned.
	 *
	 * @return
	 */
	public String getResultMessage() {
		return "".equals(m_resultMessage) ? getMessage (this.m_resultCode): m_resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.m_resultMessage = resultMessage;
	}
	
	public EResultType getResultType() {
		return m_resultType;
	}

	public void setResultType(EResultType resultType) {
		this.m_resultType = resultType;
	}
	
	public Exception getResultException() {
		return m_ResultException;
	}
	
	private void setResultException(Exception m_ResultException) {
		this.m_ResultException = m_ResultException;
	}

	@Override
	public String toString()
	{
		return String.format("%s(%d):%s", getResultType().toString(), getResultCode(), getResultMessage());
	}
	
}
