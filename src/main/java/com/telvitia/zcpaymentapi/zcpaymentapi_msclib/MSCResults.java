/*
 * Turns a raw MSC device reply into a typed results object, and maps the device's three-digit
 * response codes to and from an enum and readable text. ParseFields takes the bytes between the
 * first STX (0x02) and the ETX (0x03) after it, splits them on FS (0x1C), and reads the sequence
 * number, command code and response code from fixed positions in the first field. It then picks a
 * concrete subclass by request type and lets it fill itself through setFields. After that, the
 * base adds three zc_ result parameters built from the response code and text. Failures in
 * ParseFields, including caught exceptions, come back as a DataResponseBase with a nonzero code
 * instead of propagating.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.ERequestType;
import com.telvitia.zcpaymentapi.IExtensibleEnum;
import com.telvitia.zcpaymentapi.PayResultsBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for MSC Results
 */
public abstract class MSCResults
extends PayResultsBase
{
    /** Returned field from results */
    private String sequenceNumber = "";
    /** Returned field from results */
    private String commandCode = "";
    /** Service result */
    private String responseText = "";
    /** Service result */
    private String responseCodeString = "";

    /**
     *  Returns the text of the response.
     */
    @Override
    public String getResultsText()
    {
        // Stays empty unless setResultsText is called; ParseFields fills it from the setFields
        // message when a subclass leaves it empty.
        return (this.responseText);
    }

    /**
     *  Sets the response text
     * @param values
     */
    @Override
    public void setResultsText(String values)
    {
        this.responseText = values;
    }
    
    @Override
    public String getResultsCode()
    {
        // Holds the code text as it was received or set, e.g. "040"; convert(String) turns it back
        // into an enum.
        return this.responseCodeString;
    }
    
    /**
     * Stores the three-digit string form, so Unknown is stored as an empty string.
     */
    public void setResultsCode(EResponseCode value)
    {
        this.responseCodeString = convert(value);
    }
    
    @Override
    public void setResultsCode(String value)
    {
        // Stored as given, without checking it against the known codes.
        this.responseCodeString = value;
    }
    
    /**
     *  Parse the fields to populate the object.
     * @param data
     * @param request
     * @return
     */
    public static DataResponseBase<PayResultsBase> ParseFields(byte[] data, MSCRequest request)
    {
        // Starts as a generic failure (-1); each path below replaces it.
        DataResponseBase<PayResultsBase> result = new DataResponseBase<PayResultsBase>(-1);
        ILog log = LogFactory.Create("ERC","MSCResults.java", "ParseFields()");

        try
        {
        	// Null or empty input and a null request both fail with -16 before any parsing.
        	if ((null == data) || (0 == data.length))
        	{
        		result = new DataResponseBase<PayResultsBase>(-16,
        													  "Buffer to parse is NULL or empty");
        	}
        	else
        	{
        		if (null == request)
        		{
        			result = new DataResponseBase<PayResultsBase>(-16,
        														  "Request is NULL");
        		}
        		else
        		{   
        			// Boxed into a list so indexOf can locate the framing bytes.
        			List<Byte> byteArray = new ArrayList<Byte>();
        			for (int i = 0; i < data.length; i++)
        			{ 
        				byteArray.add(data[i]);
        			}
        			//strip off the header info up to the STX
        			int index = byteArray.indexOf((byte) 2); List<Byte> field1List = null;
        			// Without an STX byte the reply has no framed body to parse.
        			if (-1 == index)
        			{
        				result = new DataResponseBase<PayResultsBase>(-16,
        															  "Invalid field list (no <STX> found)");
        			}
        			else
        			{
        				index += 1;  // skip the STX
        				// The ETX search window starts after STX and leaves out the last byte of
        				// the buffer. index2 is relative to index, so index + index2 is the ETX
        				// position in the full list. Example: for [x, 0x02, A, B, 0x03, c], index
        				// becomes 2, the window is [A, B, 0x03], index2 is 2, and field1List is
        				// subList(2, 4), which is [A, B].
        				List<Byte> byteArray2 = byteArray.subList(index, byteArray.size() - 1);
        				int index2 = byteArray2.indexOf((byte) 3); boolean allGood = true;
        				if (-1 == index2)
        				{
        					result = new DataResponseBase<PayResultsBase>(-16,
        																  "Invalid field list (no <ETX> found)");
        				}
        				else
        				{
        					//stops just before the ETX
        					field1List = byteArray.subList(index, index + index2);
        					
        					//convert it all to a string array
        					byte[] element= new byte[field1List.size()];
        					for (int i = 0; i <field1List.size(); i++) 
        					{
        						element[i] = field1List.get(i);
        					}
        					
        					// Decoded with the platform default charset and then split on FS.
        					// String.split drops trailing empty strings, so a body ending in FS
        					// gives no empty last field.
        					String s= new String(element);

        					//split on FS
        					String[] fields = s.split(new String(new byte[]{28}));

        					//if the pointer to the array is NULL we're done
        					if (null == fields)
        					{
        						result = new DataResponseBase<PayResultsBase>(-16,
        																	  "No fields detected");
        						allGood = false;
        					}
        					else
        					{
        						// The first field carries the header. An empty body, or one that
        						// starts with FS, gives an empty first field and is rejected.
        						String headerMessage = fields[0];
        						if ((null == headerMessage) || headerMessage.isEmpty())
        						{
        							//no header
        							result = new DataResponseBase<PayResultsBase>(-16,
        																		  "No header information found in results");
        							allGood = false;
        						}
        					}
	
        					if (allGood)
        					{
        						// Exceptions thrown here and in the dispatch below are caught at
        						// the end and become a -8 result carrying the exception message.
        						if (request.getRequestType() == null)
        						{
        							throw new UnsupportedOperationException("No request type");
        						}
        						//declare a new object to populate and set it's base data
        						MSCResults resultsBase;
        						// Dispatch compares against the shared request-type constants by
        						// identity. Transaction and Print get their own results classes,
        						// while ReceiptConfiguration and any other type throw.
        						IExtensibleEnum rt = request.getRequestType();
        						
            					if (rt.equals("Status"))
        						{
        							throw new UnsupportedOperationException("Status not implemented");
        						}
        						else if (rt == ERequestType.Transaction)
        						{
        							resultsBase = new MSCTransactionResults(request.getRequestType());
        						}
        						else if (rt == ERequestType.Print)
        						{
        							resultsBase = new MSCPrintResults(request.getRequestType());
        						}
        						else if (rt == MSCRequest.EMSCRequestType.ReceiptConfiguration)
        						{
        							throw new UnsupportedOperationException("Receipt configuration not implemented");
        						}
        						else
        						{
        							throw new UnsupportedOperationException("Unknown request type");
        						}

        			            //the first field carries the header data
        						//parse the header information
        						resultsBase.sequenceNumber  = fields[0].substring(3,5);
        						// The first field must be at least 11 characters long. Characters
        						// 0-2 are skipped, 3-4 are the sequence number, 5-7 the command
        						// code and 8-10 the response code, and the rest stays in fields[0]
        						// for setFields. For example, "abc12XYZ000rest" gives sequence
        						// "12", command "XYZ" and code "000", and leaves "rest". A shorter
        						// field throws and becomes a -8 result.
        						resultsBase.commandCode     = fields[0].substring(5,8);
        						resultsBase.responseCodeString = fields[0].substring(8,11);
        						//remove the header information from the first field
        						fields[0] = fields[0].substring(11);
        						//set the rest of the fields
        						result = new DataResponseBase<PayResultsBase>(resultsBase.setFields(fields));
        						// The setFields response becomes the overall result; only when it
        						// succeeds is the results object attached as data.
        						if (ResponseBase.EResultType.Success == result.getResultType())
        						{
        							//	add some zebra informational parameters
	        						//get a set of basic parameters
        							if (resultsBase.getResultsText().length() == 0)
        							{
        								// Falls back to the setFields message when the subclass
        								// left the text empty.
        								resultsBase.setResultsText(result.getResultMessage());
        							}
	        						// The message is found by passing the stored code through
	        						// convert. A code outside the table, e.g. "123", reads
	        						// "Unknown Response Code", while zc_resultsCode still shows
	        						// "123".
	        						resultsBase.addResultsParam("zc_resultsMessage",
	        													MSCResults.getResultsMessage(MSCResults.convert(resultsBase.getResultsCode())));
	        						resultsBase.addResultsParam("zc_resultsCode",
	        													resultsBase.getResultsCode());
	        						resultsBase.addResultsParam("zc_resultsText",
	        													resultsBase.getResultsText());
	        						
		        					//assign the data to the result's data item
		        					result.setData(resultsBase);
        						}
        					}
        				}
        			}
        		}
        	}
        }
        catch (Exception ex)
        {
                result = new DataResponseBase<PayResultsBase>(-8,
                                                              ex.getMessage());
                LogFactory.safeLogExceptionError(log, ex);
	            ex.printStackTrace();
        }
        // Results with code -8 were already logged with their exception, so only other failures
        // are logged here.
        if ((-8 != result.getResultCode()) &&
            	(ResponseBase.EResultType.Success != result.getResultType()))
        {
	        LogFactory.safeLog(log,
	        		           "Error", ILog.ELogType.Error, 2,
	        		           "ResponseBase", result.getResultMessage());
        }

        return (result);
	}

    /**
     *  Gets a readable message for the response code.
     * @param responseCode
     * @return
     */
    public static String getResultsMessage(EResponseCode responseCode)
    {
    	// Anything not matched below, including Unknown and null, keeps this default.
    	String responseMessage = "Unknown Response Code";
    	try
    	{
    		if (EResponseCode.Success == responseCode)
    		{
    			responseMessage = "Success";
    		}
    		else if (EResponseCode.BadCommand == responseCode)
    		{
    			responseMessage = "Bad Command";
    		}
    		else if (EResponseCode.BadRequestApprovalCode == responseCode)
    		{
    			responseMessage = "Bad Request Approval Code";
    		}
    		else if (EResponseCode.BadRequestHeader == responseCode)
    		{
    			responseMessage = "Bad Request Header";
    		}
    		else if (EResponseCode.BadRequestInvoiceNumber == responseCode)
    		{
    			responseMessage = "Bad Request Invoice Number";
    		}
    		else if (EResponseCode.BadRequestTransactionAmount == responseCode)
    		{
    			responseMessage = "Bad Request Transaction Amount";
    		}
    		else if (EResponseCode.Cancelled == responseCode)
    		{
    			responseMessage = "Cancelled";
    		}
    		else if (EResponseCode.CancelledByCustomer == responseCode)
    		{
    			responseMessage = "Cancelled by Customer";
    		}
    		else if (EResponseCode.CommandNotAccepted == responseCode)
    		{
    			responseMessage = "Command Not Accepted";
    		}
    		else if (EResponseCode.CustomerTimeOut == responseCode)
    		{
    			responseMessage = "Customer Time-Out";
    		}
    		else if (EResponseCode.MSRRetryExhausted == responseCode)
    		{
    			responseMessage = "Mag-Stripe Time-Out";
    		}
    		else if (EResponseCode.PrinterError == responseCode)
    		{
    			responseMessage = "Printer Error";
    		}
    		else if (EResponseCode.PrinterOutOfPaper == responseCode)
    		{
    			responseMessage = "Printer out of Paper";
    		}
    	}
    	catch (Exception ex)
    	{
    	}
    	
    	return responseMessage;
    	
    }

    
    /**
     * Maps each code to the three-digit string the device sends, e.g. PrinterOutOfPaper to "040".
     * convert(String) reverses it for every value except Unknown.
     */
    public static String convert(EResponseCode responseCode)
    {
    	String strValue = "";
    	
    	try
    	{
	    	// A null argument makes the switch throw NullPointerException, which is caught here,
	    	// so the method returns an empty string.
	    	switch (responseCode)
	    	{
	    	case Success:
	    		strValue = "000";
	    		break;
	    	case CustomerTimeOut:
	    		strValue = "001";
	    		break;
	    	case MSRRetryExhausted:
	    		strValue = "002";
	    		break;
	    	case CommandNotAccepted:
	    		strValue = "003";
	    		break;
	    	case BadCommand:
	    		strValue = "004";
	    		break;
	    	case PrinterOutOfPaper:
	    		strValue = "040";
	    		break;
	    	case PrinterError:
	    		strValue = "041";
	    		break;
	    	case CancelledByCustomer:
	    		strValue = "098";
	    		break;
	    	case Cancelled:
	    		strValue = "099";
	    		break;
	    	case BadRequestTransactionAmount:
	    		strValue = "994";
	    		break;
	    	case BadRequestApprovalCode:
	    		strValue = "995";
	    		break;
	    	case BadRequestInvoiceNumber:
	    		strValue = "996";
	    		break;
	    	case BadRequestHeader:
	    		strValue = "997";
	    		break;
	    	// Unknown has no wire code and yields an empty string, which convert(String) maps back
	    	// to Unknown.
	    	case Unknown:
	    	default:
	    		break;
	    	}
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}

    	return (strValue);
    }

    /**
     * Matches exactly. Null, empty and any other text, including codes without leading zeros such
     * as "40", give Unknown.
     */
    public static EResponseCode convert(String responseCodeString)
    {
    	EResponseCode responseCode = EResponseCode.Unknown;
    	try
    	{
    		if ((null != responseCodeString) && (0 != responseCodeString.length()))
    		{
    			if (0 == responseCodeString.compareTo("000"))
    			{
    				responseCode = EResponseCode.Success;
    			}
    			else if (0 == responseCodeString.compareTo("001"))
    			{
    				responseCode = EResponseCode.CustomerTimeOut;
    			}
    			else if (0 == responseCodeString.compareTo("002"))
    			{
    				responseCode = EResponseCode.MSRRetryExhausted;
    			}
    			else if (0 == responseCodeString.compareTo("003"))
    			{
    				responseCode = EResponseCode.CommandNotAccepted;
    			}
    			else if (0 == responseCodeString.compareTo("004"))
    			{
    				responseCode = EResponseCode.BadCommand;
    			}
    			else if (0 == responseCodeString.compareTo("040"))
    			{
    				responseCode = EResponseCode.PrinterOutOfPaper;
    			}
    			else if (0 == responseCodeString.compareTo("041"))
    			{
    				responseCode = EResponseCode.PrinterError;
    			}
    			else if (0 == responseCodeString.compareTo("098"))
    			{
    				responseCode = EResponseCode.CancelledByCustomer;
    			}
    			else if (0 == responseCodeString.compareTo("099"))
    			{
    				responseCode = EResponseCode.Cancelled;
    			}
    			else if (0 == responseCodeString.compareTo("994"))
    			{
    				responseCode = EResponseCode.BadRequestTransactionAmount;
    			}
    			else if (0 == responseCodeString.compareTo("995"))
    			{
    				responseCode = EResponseCode.BadRequestApprovalCode;
    			}
    			else if (0 == responseCodeString.compareTo("996"))
    			{
    				responseCode = EResponseCode.BadRequestInvoiceNumber;
    			}
    			else if (0 == responseCodeString.compareTo("997"))
    			{
    				responseCode = EResponseCode.BadRequestHeader;
    			}
    		}
    	}
    	catch(Exception ex)
    	{
    		responseCode = EResponseCode.Unknown;
    	}

    	return responseCode;
    }
    
    /**
     * The declaration order does not follow the numeric codes; the wire values come only from the
     * two convert methods.
     */
    public static enum EResponseCode
    {
        Success,
        CustomerTimeOut,
        MSRRetryExhausted,
        CommandNotAccepted,
        BadCommand,
        PrinterOutOfPaper,
        PrinterError,
        CancelledByCustomer,
        Cancelled,
        BadRequestTransactionAmount,
        BadRequestApprovalCode,
        BadRequestInvoiceNumber,
        BadRequestHeader,
        Unknown
    }
    
    /**
     *  Setup function for computing the fields in the results.
     *  Classes use the field list supplied by the executable class to compute
     *  specific results.
     * @param fields
     * @return
     */
    public abstract ResponseBase setFields(String[] fields);

    /**
     *  Constructor for the base class
     * @param requestType
     */
    public MSCResults(IExtensibleEnum requestType)
    {
		// The request type is passed to PayResultsBase; ParseFields supplies the type of the
		// request that produced the reply.
		super(requestType);
	}

    /**
     * Both values are set only by ParseFields from the reply header and stay empty otherwise.
     */
    public String getSequenceNumber()
    {
        return this.sequenceNumber;
    }

    public String getCommandCode()
    {
        return this.commandCode;
    }
}
