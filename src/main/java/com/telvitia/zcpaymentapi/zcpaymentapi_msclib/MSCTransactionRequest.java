package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.ERequestType;
import com.telvitia.zcpaymentapi.IExtensibleEnum;

import java.util.ArrayList;

/**
 * Implementation of {@link MSCRequest} for a transaction request.
 */
public class MSCTransactionRequest extends MSCRequest
{

  /**
   * Type of transaction for which to process.
   */
  private ETransactionType transactionType;

  /**
   * Amount of transaction to process.
   */
  private String amount;

  /**
   * Invoice number associated with transaction to process.
   */
  private String invoiceNumber;

  /**
   * Approval code associated with transaction to process.
   */
  private String approvalCode;

  /**
   * Initializes a new instance of the {@link MSCTransactionRequest} class.
   *
   * @param transactionType the type of transaction to process
   * @param amount the amount of transaction to process
   * @param invoiceNumber the invoice number associated with the transaction to process
   * @param approvalCode the approval code associated with the transaction to process
   */
  public MSCTransactionRequest(ETransactionType transactionType, String amount, String invoiceNumber, String approvalCode)
  {
    // The parameter is assigned straight after, so callers only ever see the value they passed in,
    // which may be null.
    this.transactionType = ETransactionType.Unknown;

    this.transactionType = transactionType;
    this.amount = amount;
    this.invoiceNumber = invoiceNumber;
    this.approvalCode = approvalCode;
  }

  /**
   * Initializes a new instance of the {@link MSCTransactionRequest} class.
   *
   * @param transactionType the type of transaction to process
   * @param amount the amount of transaction to process
   * @param invoiceNumber the invoice number associated with the transaction to process
   */
  public MSCTransactionRequest(ETransactionType transactionType, String amount, String invoiceNumber)
  {
    // An empty approval code means Construct leaves out the "F" field.
    this(transactionType, amount, invoiceNumber, "");
  }

  /**
   * Initializes a new instance of the {@link MSCTransactionRequest} class.
   *
   * @param transactionType the type of transaction to process
   * @param amount the amount of transaction to process
   * @param invoiceNumber the invoice number associated with the transaction to process
   */
  public MSCTransactionRequest(String transactionType, String amount, String invoiceNumber)
  {
    // An empty approval code means Construct leaves out the "F" field.
    this(transactionType, amount, invoiceNumber, "");
  }

  /**
   * Initializes a new instance of the {@link MSCTransactionRequest} class.
   *
   * @param transactionType the type of transaction to process
   * @param amount the amount of transaction to process
   * @param invoiceNumber the invoice number associated with the transaction to process
   * @param approvalCode the approval code associated with the transaction to process
   */
  public MSCTransactionRequest(String transactionType, String amount, String invoiceNumber, String approvalCode)
  {
    // Names match without regard to case, and an unmatched name becomes Unknown. Construct later
    // rejects Unknown with result code 1.
    this(ETransactionType.fromString(transactionType), amount, invoiceNumber, approvalCode);
  }

  /**
   * Gets the type of transaction for which to process.
   *
   * @return the type of transaction to process
   */
  public ETransactionType getTransactionType()
  {
    return this.transactionType;
  }

  /**
   * Gets the amount of transaction to process.
   *
   * @return the amount of transaction to process
   */
  public String getAmount()
  {
    return this.amount;
  }

  /**
   * Gets the invoice number associated with transaction to process.
   *
   * @return the invoice number associated with transaction to process
   */
  public String getInvoiceNumber()
  {
    return this.invoiceNumber;
  }

  /**
   * Gets the approval code associated with the transaction to process.
   *
   * @return the approval code associated with the transaction to process
   */
  public String getApprovalCode()
  {
    return this.approvalCode;
  }

  /**
   * Gets the command code for the {@link MSCTransactionRequest} class.
   *
   * @return the command code for the class.
   */
  @Override
  public String getCommandCode()
  {
    return "210";
  }

  /**
   * Gets the response code for the {@link MSCTransactionRequest} class.
   *
   * @return the response code for the class.
   */
  @Override
  public String getResponseCode()
  {
    return "000";
  }

  /**
   * Gets the {@link ERequestType} describing the request type for the {@link MSCTransactionRequest} class.
   *
   * @return the request type for the class.
   */
  @Override
  public IExtensibleEnum getRequestType()
  {
    return ERequestType.Transaction;
  }

  /**
   * Constructs the request into a byte array.
   *
   * @return the request packet byte array
   */
  @Override
  public DataResponseBase<byte[]> Construct()
  {
    DataResponseBase<byte[]> result = new DataResponseBase<byte[]>(-1);

    // Builds the request fields in this order: transaction code, "B" amount, then an optional "S"
    // invoice and an optional "F" approval code.
    ILog log = LogFactory.Create("ECR", "MSCTransactionRequest.java", "Construct()");

    try
    {
      DataResponseBase<String> transactionCodeResult = GetTransactionCode();
      if (ResponseBase.EResultType.Success == transactionCodeResult.getResultType())
      {
        String transactionCode = transactionCodeResult.getData();
        ArrayList<String> fields = new ArrayList<String>();

        fields.add(transactionCode);
        // Only the decimal point is removed, so "12.34" is sent as "B1234". The scale of the
        // digits depends on how the caller formatted the amount.
        fields.add("B" + getAmount().replace(".", ""));

        // The invoice number and approval code must not be null. A null throws here and the catch
        // returns result code -1 with the exception message.
        if (false == getInvoiceNumber().isEmpty())
        {
          fields.add("S" + getInvoiceNumber());
        }

        if (false == getApprovalCode().isEmpty())
        {
          fields.add("F" + getApprovalCode());
        }

        String[] fieldsArray = new String[fields.size()];
        for (int fieldIndex = 0; fieldIndex < fields.size(); fieldIndex++)
        {
          fieldsArray[fieldIndex] = fields.get(fieldIndex);
        }

        result = MSCRequest.Construct(this, fieldsArray);
      }
      else
      {
        // Passes the transaction code failure (code 1 or -8) through unchanged.
        result = new DataResponseBase<byte[]>(transactionCodeResult);
      }
    }
    catch (Exception ex)
    {
      result = new DataResponseBase<byte[]>(-1, ex.getMessage());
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
   * Gets the transaction code for the transaction type of the request.
   *
   * @return the transaction code for the transaction type of the request
   */
  public DataResponseBase<String> GetTransactionCode()
  {

    DataResponseBase<String> result = new DataResponseBase<String>(-1);
    try
    {
      String transactionCode = "";
      // A null transaction type throws in this switch, and the catch turns that into result code
      // -8.
      switch (getTransactionType())
      {
        case Void:
          transactionCode = "01";
          break;
        case Sale:
          transactionCode = "00";
          break;
        case Return:
          transactionCode = "02";
          break;
        case OfflineSale:
          transactionCode = "03";
          break;
        case AuthOnly:
          transactionCode = "04";
          break;
        case PreAuth:
          transactionCode = "05";
          break;
        case PreAuthComplete:
          transactionCode = "06";
          break;
        case Close:
          transactionCode = "07";
          break;
        // Unknown, and any type with no mapped code, ends up here with result code 1.
        default:
          result = new DataResponseBase<String>(1, "Invalid transaction code");
          break;
      }

      // The code stays empty only when the default branch ran, so that branch's error result is
      // kept.
      if (transactionCode.length() > 0)
      {
        result = new DataResponseBase<String>(0);
        result.setData(transactionCode);
      }
    }
    catch (Exception ex)
    {
      result = new DataResponseBase<String>(-8, ex.getMessage());
    }

    return result;

  }

  /**
   * {@link Enum} of different transaction requests that can be made.
   */
  public enum ETransactionType
  {

    /**
     * Unknown transaction request.
     */
    Unknown,

    Void,

    Sale,

    Return,

    OfflineSale,

    AuthOnly,

    PreAuth,

    PreAuthComplete,

    Close;

    /**
     * Converts the string representation of the transaction type to its corresponding value.
     *
     * @param str the string representation of the transaction type
     * @return the value corresponding to the string representation, or {@link Unknown} if one cannot be found
     */
    public static ETransactionType fromString(String str)
    {
      ETransactionType result = ETransactionType.Unknown;

      try
      {
        // The first name that matches without regard to case is used. A null string matches
        // nothing and gives Unknown.
        for (ETransactionType type : ETransactionType.values())
        {
          if (type.toString().equalsIgnoreCase(str))
          {
            result = type;
            break;
          }
        }
      }
      catch (Exception ex)
      {
      }

      return result;
    }
  }
}
