package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.IExtensibleEnum;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

/**
 * Class to provide a base for results from a transaction request.
 */
public class MSCTransactionResults extends MSCResults
{
  /**
   * These fields start as "" so the getters below fall back to Unknown or "" before setFields has
   * run.
   */
  private String responseStatusString = "";
  private String cardEntryMethodString = "";
  private String transactionAndCardType = "";

  /**
   * Initializes a new instance of the {@link MSCTransactionResults} class.
   * 
   * @param requestType the request type
   */
  public MSCTransactionResults(IExtensibleEnum requestType)
  {
    super(requestType);
  }

  /**
   * Gets the response message.
   * 
   * @return the response message
   */
  public String getResponseMessage()
  {
    return getResultsParam("zc_responseMessage");
  }

  /**
   * Gets the transaction amount.
   * 
   * @return the transaction amount
   */
  public String getAmount()
  {
    return getResultsParam("zc_amount");
  }

  /**
   * Gets the invoice number associated with the transaction.
   * 
   * @return the invoice number associated with the transaction
   */
  public String getInvoiceNumber()
  {
    return getResultsParam("zc_invoiceNumber");
  }

  /**
   * Gets the approval code associated with the transaction.
   * 
   * @return the approval code associated with the transaction
   */
  public String getApprovalCode()
  {
    return getResultsParam("zc_authcode");
  }

  /**
   * Gets the transaction tip amount.
   * 
   * @return the transaction tip amount
   */
  public String getTipAmount()
  {
    return getResultsParam("zc_tipAmount");
  }

  /**
   * Gets the merchant ID.
   * 
   * @return the merchant ID
   */
  public String getMerchantID()
  {
    return getResultsParam("zc_merchantId");
  }

  /**
   * Gets the batch number.
   * 
   * @return the batch number
   */
  public String getBatchNumber()
  {
    return getResultsParam("zc_batchNumber");
  }

  /**
   * Gets the date/time associated with the transaction.
   * 
   * @return the date/time associated with the transaction
   */
  public String getTransactionDateTime()
  {
    return getResultsParam("zc_dateTime");
  }

  /**
   * Gets the UTC date/time associated with the transaction.
   * 
   * @return the UTC date/time associated with the transaction
   */
  public String getTransactionDateTimeUTC()
  {
    return getResultsParam("zc_dateTimeUTC");
  }

  /**
   * Gets the PAN.
   * 
   * @return the PAN
   */
  public String getPan()
  {
    return getResultsParam("zc_maskedPan");
  }

  /**
   * Gets the host reference number.
   * 
   * @return the host reference number
   */
  public String getHostReferenceNumber()
  {
    return getResultsParam("zc_reference");
  }

  /**
   * Gets the host response code.
   * 
   * @return the host response code
   */
  public String getHostResponseCode()
  {
    return getResultsParam("zc_hostResponseCode");
  }

  /**
   * Gets the response status.
   * 
   * @return the response status
   */
  public EResponseStatus getResponseStatus()
  {
    EResponseStatus responseStatus = EResponseStatus.Unknown;

    try
    {
      // Only the first character counts. An empty string throws here and is mapped to Unknown.
      if ('A' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.Approved;
      }
      else if ('D' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.Declined;
      }
      else if ('N' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.NotCompleted;
      }
      else if ('B' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.InBalance;
      }
      else if ('O' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.OutOfBalance;
      }
      else if ('S' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.SAFReject;
      }
      else if ('F' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.DatabaseFull;
      }
      else if ('C' == responseStatusString.charAt(0))
      {
        responseStatus = EResponseStatus.CloseRequired;
      }
    }
    catch (Exception ex)
    {
      responseStatus = EResponseStatus.Unknown;
    }

    return responseStatus;
  }

  /**
   * Gets the card entry method used to process the transaction.
   * 
   * @return the card entry method used to process the transaction
   */
  public ECardEntryMethod getCardEntryMethod()
  {
    ECardEntryMethod cardEntryMethod = ECardEntryMethod.Unknown;

    try
    {

      // The whole string must match exactly. For example, "1" or "01 " gives Unknown.
      if (0 == (cardEntryMethodString.compareTo("01")))
      {
        cardEntryMethod = ECardEntryMethod.ManualKeyed;
      }
      else if (0 == (cardEntryMethodString.compareTo("02")))
      {
        cardEntryMethod = ECardEntryMethod.MagStripe;
      }
      else if (0 == (cardEntryMethodString.compareTo("05")))
      {
        cardEntryMethod = ECardEntryMethod.Chip;
      }
      else if (0 == (cardEntryMethodString.compareTo("91")))
      {
        cardEntryMethod = ECardEntryMethod.Proximity;
      }
    }
    catch (Exception ex)
    {
      cardEntryMethod = ECardEntryMethod.Unknown;
    }

    return cardEntryMethod;
  }

  /**
   * Gets the transaction type.
   * 
   * @return the transaction type
   */
  public ETransactionType getTransactionType()
  {
    ETransactionType transactionType = ETransactionType.Unknown;

    try
    {
      // The first character is the transaction type, and the rest of the string is returned by
      // getCardType. For example, "CVI" gives Credit and card type "VI".
      if ('C' == transactionAndCardType.charAt(0))
      {
        transactionType = ETransactionType.Credit;
      }
      else if ('D' == transactionAndCardType.charAt(0))
      {
        transactionType = ETransactionType.Debit;
      }

    }
    catch (Exception ex)
    {
      transactionType = ETransactionType.Unknown;
    }

    return transactionType;
  }

  /**
   * Gets the card type.
   * 
   * @return the card type
   */
  public String getCardType()
  {
    String cardType = "";

    try
    {
      // An empty string throws here and yields "".
      cardType = transactionAndCardType.substring(1);
    }
    catch (Exception ex)
    {
      cardType = "";
    }

    return cardType;
  }

  /**
   * Sets the results fields.
   * 
   * @param fields fields with which to set the results
   * @return the response base for setting the results fields
   */
  @Override
  public ResponseBase setFields(String[] fields)
  {
    ResponseBase result = new ResponseBase(-1);

    ILog log = LogFactory.Create("ECR", "MSCTransactionResults.java", "setFields()");

    try
    {
      // At least two fields are required, because the transaction path reads fields[1].
      if (null == fields)
      {
        result = new ResponseBase(-15, "Fields are null");
      }
      else if (2 > fields.length)
      {
        result = new ResponseBase(-16, "Invalid number of fields");
      }
      else
      {
        // If the first field is null or empty it is dropped, so the next field is read as the
        // status field.
        if ((null == fields[0]) || (0 == fields[0].length()))
        {
          // Drop the empty leading field.
          ArrayList<String> listFields = new ArrayList<String>(Arrays.asList(fields));
          listFields.remove(0);
          fields = listFields.toArray(new String[0]);
        }

        // fields[0] must have at least two characters, or substring throws and the result is -8.
        // For example, "Z.A" gives identifier "Z." and status "A".
        String fieldIdentifier = fields[0].substring(0, 2);

        fields[0] = fields[0].substring(2);
        // The status is stored before dispatch, so getResponseStatus uses what follows the
        // two-character prefix in both the transaction and the error paths.
        responseStatusString = fields[0];

        if (0 == fieldIdentifier.compareTo("Z."))
        {
          // Transaction
          result = SetTransactionFields(fields);
        }
        else if (0 == fieldIdentifier.compareTo("E."))
        {
          // Error
          result = SetErrorFields(fields);
        }
        else
        {
          result = new ResponseBase(1, "Invalid transaction response");
        }
      }
    }
    catch (Exception ex)
    {
      result = new ResponseBase(-8, ex.getMessage());
      LogFactory.safeLogExceptionError(log, ex);
      ex.printStackTrace();
    }

    // Any failure other than -8 is logged here. A -8 result is returned without this log entry.
    if (-8 != result.getResultCode()
        && ResponseBase.EResultType.Success != result.getResultType())
    {
      LogFactory.safeLog(log, "Error", ILog.ELogType.Error, 2, "ResponseBase", result.getResultMessage());
    }

    return result;
  }

  /**
   * Sets the results fields.
   * 
   * @param fields fields with which to set the results
   * @return the response base for setting the results fields
   */
  private ResponseBase SetTransactionFields(String[] fields)
  {
    ResponseBase result = new ResponseBase(-1);

    ILog log = LogFactory.Create("ECR", "MSCTransactionResults.java", "SetTransactionFields()");

    try
    {
      // The second field must carry the "*D" marker. It is stripped so that the loop below parses
      // the field like any other tagged field.
      if (fields[1].startsWith("*D"))
      {
        fields[1] = fields[1].substring(2);

        String timeString = "";
        String dateString = "";

        int fields_length = fields.length;
        // The loop starts at index 1, so the status field is not checked against the tags below.
        for (int fieldsIndex = 1; fieldsIndex < fields_length; fieldsIndex++)
        {
          String field = fields[fieldsIndex];
          // Null and empty fields are skipped, so a field with no tag never throws from charAt(0).
          if (null == field || field.isEmpty())
          {
            continue;
          }

          // Each field has its own try block, so one bad field only logs a warning and the
          // remaining fields are still parsed.
          try
          {
            // Tags are case sensitive: 'B' is the amount and 'b' the batch; 'T' is the results
            // text and 't' the time.
            if ('S' == field.charAt(0))
            {
              addResultsParam("zc_invoiceNumber", field.substring(1));
            }
            else if ('B' == field.charAt(0))
            {
              addResultsParam("zc_amount", field.substring(1));
            }
            else if ('C' == field.charAt(0))
            {
              addResultsParam("zc_tipAmount", field.substring(1));
            }
            else if ('M' == field.charAt(0))
            {
              addResultsParam("zc_merchantId", field.substring(1));
            }
            else if ('b' == field.charAt(0))
            {
              addResultsParam("zc_batchNumber", field.substring(1));
            }
            else if ('d' == field.charAt(0))
            {
              // Set this value so we can set the transaction date/time at the end.
              dateString = field.substring(1);
            }
            else if ('q' == field.charAt(0))
            {
              addResultsParam("zc_maskedPan", field.substring(1));
            }
            else if ('t' == field.charAt(0))
            {
              // Set this value so we can set the transaction date/time at the end.
              timeString = field.substring(1);
            }
            else if ('6' == field.charAt(0))
            {
              // getCardEntryMethod reads this field, so it must be set before the call.
              cardEntryMethodString = field.substring(1);
              addResultsParam("zc_cardEntryMethod", this.getCardEntryMethod().toString());
            }
            else if ('R' == field.charAt(0))
            {
              // getTransactionType and getCardType read this field, so it must be set before those
              // calls.
              transactionAndCardType = field.substring(1);
              addResultsParam("zc_transactionType", this.getTransactionType().toString());
              addResultsParam("zc_cardType", this.getCardType().toString());
            }
            else if ('F' == field.charAt(0))
            {
              addResultsParam("zc_authcode", field.substring(1));
            }
            else if ('h' == field.charAt(0))
            {
              addResultsParam("zc_reference", field.substring(1));
            }
            else if ('I' == field.charAt(0))
            {
              addResultsParam("zc_hostResponseCode", field.substring(1));
            }
            else if ('T' == field.charAt(0))
            {
              this.setResultsText(field.substring(1));
            }
            else
            {
              LogFactory.safeLog(log, "Invalid field found.", ILog.ELogType.Warning, 3, "Field",
                  String.valueOf(field.charAt(0)));
            }
          }
          catch (Exception ex)
          {
            LogFactory.safeLogExceptionWarning(log, ex);
          }
        }

        EResponseStatus responseStatus = getResponseStatus();
        // Only the Approved status counts as approved. Every other status, including Unknown,
        // gives "false".
        boolean approved = (EResponseStatus.Approved == responseStatus) ? true : false;

        addResultsParam("zc_status", responseStatus.toString());
        addResultsParam("zc_approved", String.valueOf(approved));

        // zc_dateTime and zc_dateTimeUTC are added only when both the 'd' and 't' fields were
        // present.
        if (!dateString.isEmpty() && !timeString.isEmpty())
        {
          // Input is a yyMMdd date and an HHmmss time joined by a space. Output is MM/dd/yyyy
          // HH:mm:ss, written once for the local zone and once for UTC.
          DateFormat inFormat = new SimpleDateFormat("yyMMdd HHmmss");
          DateFormat outFormatShort = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
          
          String dateTimeString = String.format("%s %s", dateString, timeString);
          String dateTimeStringUTC = "";
          
          try
          {            
            // The device time is taken to be in the JVM default zone. The UTC string is the same
            // instant shown in UTC.
            inFormat.setTimeZone(TimeZone.getDefault());
            Date dateTime = inFormat.parse(dateTimeString);
    
            outFormatShort.setTimeZone(TimeZone.getDefault());
            String localDateTimeString = outFormatShort.format(dateTime);
            
            outFormatShort.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateTimeStringUTC = outFormatShort.format(dateTime);
            dateTimeString = localDateTimeString;
          }
          catch(Exception ex)
          {
            // If parsing fails, both parameters are still added, each as an empty string.
            dateTimeString = "";
            dateTimeStringUTC = "";
          }          

          addResultsParam("zc_dateTime", dateTimeString);
          addResultsParam("zc_dateTimeUTC", dateTimeStringUTC);
        }

        result = new ResponseBase(0);
      }
      else
      {
        result = new ResponseBase(1, "Invalid transaction response");
      }
    }
    catch (Exception ex)
    {
      result = new ResponseBase(-8, ex.getMessage());
      LogFactory.safeLogExceptionError(log, ex);
      ex.printStackTrace();
    }

    if (-8 != result.getResultCode()
        && ResponseBase.EResultType.Success != result.getResultType())
    {
      LogFactory.safeLog(log, "Error", ILog.ELogType.Error, 2, "ResponseBase", result.getResultMessage());
    }

    return result;
  }

  /**
   * Sets the results fields for an error.
   * 
   * @param fields fields with which to set the error
   * @return the response base for setting the results fields
   */
  private ResponseBase SetErrorFields(String[] fields)
  {
    ResponseBase result = new ResponseBase(-1);

    ILog log = LogFactory.Create("ECR", "MSCTransactionResults.java", "SetErrorFields()");

    try
    {
      // The first character after the "E." prefix names the rejected request field. A space means
      // the header was rejected.
      if ('B' == fields[0].charAt(0))
      {
        setResultsCode(MSCResults.EResponseCode.BadRequestTransactionAmount);
      }
      else if ('F' == fields[0].charAt(0))
      {
        setResultsCode(MSCResults.EResponseCode.BadRequestApprovalCode);
      }
      else if ('S' == fields[0].charAt(0))
      {
        setResultsCode(MSCResults.EResponseCode.BadRequestInvoiceNumber);
      }
      else if (' ' == fields[0].charAt(0))
      {
        setResultsCode(MSCResults.EResponseCode.BadRequestHeader);
      }
      else
      {
        LogFactory.safeLog(log, "Invalid field found.", ILog.ELogType.Warning, 3, "Field",
            String.valueOf(fields[0].charAt(0)));
      }

      // Any error that was parsed, including one with an unrecognised character, still returns
      // success (code 0). The error itself is carried only in the results code.
      result = new ResponseBase(0);
    }
    catch (Exception ex)
    {
      result = new ResponseBase(-8, ex.getMessage());
      LogFactory.safeLogExceptionError(log, ex);
      ex.printStackTrace();
    }

    if (-8 != result.getResultCode()
        && ResponseBase.EResultType.Success != result.getResultType())
    {
      LogFactory.safeLog(log, "Error", ILog.ELogType.Error, 2, "ResponseBase", result.getResultMessage());
    }

    return result;
  }

  /**
   * {@link Enum} of different response status values that can be returned from a request.
   */
  public enum EResponseStatus
  {
    Unknown,
    Approved,
    Declined,
    NotCompleted,
    InBalance,
    OutOfBalance,
    SAFReject,
    DatabaseFull,
    CloseRequired;
  }

  /**
   * {@link Enum} of different card entry methods that can be used to process a request.
   */
  public enum ECardEntryMethod
  {
    Unknown,
    ManualKeyed,
    MagStripe,
    Chip,
    Proximity;
  }

  /**
   * {@link Enum} of different transaction types that can be processed with a request.
   */
  public enum ETransactionType
  {
    Unknown,
    Credit,
    Debit;
  }
}
