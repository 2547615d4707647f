/*
 * Builds a print request from an ordered list of lines, each marked Normal or Bold. Lines come
 * either one at a time from addPrintLine or from newline-separated text in which each line's first
 * character is a style marker. Construct turns the list into a string array with an empty first
 * element, followed by each line prefixed with "B" or "N", and hands it with this request to
 * MSCRequest.Construct. performPostRequestTasks empties the list so the same instance can hold the
 * next set of lines.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;
import com.telvitia.snap.responsebase.ResponseBase;
import com.telvitia.snap.util.logging.ILog;
import com.telvitia.snap.util.logging.LogFactory;
import com.telvitia.zcpaymentapi.ERequestType;
import com.telvitia.zcpaymentapi.IExtensibleEnum;

import java.util.ArrayList;
import java.util.List;

public class MSCPrintRequest extends MSCRequest
{
	public enum EPrintLineType
	{
		Unknown,
		Normal,
		Bold
	};
	
	/**
	 * An inner, non-static class, so each PrintLine is created through an enclosing request
	 * instance.
	 */
	public class PrintLine
	{
		public EPrintLineType printLineType = EPrintLineType.Unknown;
		public String printLine;
		
		public PrintLine(EPrintLineType printLineType, String printLine)
		{
			this.printLineType = printLineType;
			this.printLine = printLine;
		}
	}
			
	private List<PrintLine> printLineList = new ArrayList<PrintLine>();

	public ResponseBase clear()
	{
		ResponseBase rb = new ResponseBase(-1);
		
		ILog log = LogFactory.Create("ECR", "MSCPrintRequest.java", "clear()");
		
		try
		{
			printLineList.clear();
			rb = new ResponseBase(0);
		}
		catch (Exception e)
		{
			rb = new ResponseBase(-8, e.getMessage());
			LogFactory.safeLogExceptionError(log, e);
		}
		
		// Code -8 is skipped because the catch has already logged that exception.
		if (-8 != rb.getResultCode() && ResponseBase.EResultType.Success != rb.getResultType())
			LogFactory.safeLog(log, "Error clearing log lines", ILog.ELogType.Error, 1, "ResponseBase", rb.getResultMessage());
		
		return rb;
	}
	
	public ResponseBase addPrintLine(String printLine, boolean doubleHeight, boolean bold, boolean doubleWidth, boolean centered, boolean underline)
	{
		ResponseBase rb = new ResponseBase(-1);
		
		EPrintLineType printLineType;
		// Only bold affects the stored line; the height, width, centering and underline flags are
		// not read.
		if (!bold)
			printLineType = EPrintLineType.Normal;
		else
			printLineType = EPrintLineType.Bold;
		
		ILog log = LogFactory.Create("ECR", "MSCPrintRequest.java", "addPrintLine()");
		
		try
		{
			PrintLine pl = new PrintLine(printLineType, printLine);
			printLineList.add(pl);
			
			rb = new ResponseBase(0);
		}
		catch (Exception e)
		{
			rb = new ResponseBase(-8, String.format("PrintRequest.AddPrintLine(): %s", e.getMessage()));
			LogFactory.safeLogExceptionError(log, e);
		}
		
		if (-8 != rb.getResultCode() && ResponseBase.EResultType.Success != rb.getResultType())
			LogFactory.safeLog(log, "Error adding log line", ILog.ELogType.Error, 1, "Log Line", printLine, "ResponseBase", rb.getResultMessage());
		
		return rb;
	}
	
	public ResponseBase parsePrintLines(String printLines)
	{
		ResponseBase rb = new ResponseBase(-1);

		ILog log = LogFactory.Create("ECR", "MSCPrintRequest.java", "parsePrintLines()");

		try
		{
			// Null or empty text returns -16 and leaves the current lines in place. Otherwise the
			// existing lines are cleared and replaced.
			if (printLines != null && !printLines.isEmpty())
			{
				// Clear the print lines
				rb = clear();
				if (ResponseBase.EResultType.Success == rb.getResultType())
				{
					// split drops trailing empty strings, so "A\nB\n\n" yields two lines, while an
					// empty line in the middle is kept.
					for (String line : printLines.split("\\n"))
					{
						EPrintLineType PrintLineType = EPrintLineType.Normal;

						// Each line's first character is a marker and is always removed. "BTotal"
						// becomes Bold "Total" and "Xabc" becomes Normal "abc". An empty line
						// becomes Normal " " through "N ", and a lone "B" becomes Bold " ".
						if (line == null || line.length() == 0)
							line = "N ";

						if ('B' == line.charAt(0))
							PrintLineType = EPrintLineType.Bold;

						if (2 > line.length())
							line = " ";
						else
							line = line.substring(1);

						PrintLine pl = new PrintLine(PrintLineType, line);
						printLineList.add(pl);
					}

					rb = new ResponseBase(0);
				}
			}
			else
				rb = new ResponseBase(-16, "No print lines to parse");
		}
		catch (Exception e)
		{
			rb = new ResponseBase(-8, e.getMessage());
			LogFactory.safeLogExceptionError(log, e);
		}

		if (-8 != rb.getResultCode() && ResponseBase.EResultType.Success != rb.getResultType())
			LogFactory.safeLog(log, "Error adding log line", ILog.ELogType.Error, 1, "ResponseBase", rb.getResultMessage());

		return rb;
	}

	@Override
	public ResponseBase performPostRequestTasks()
	{
		ResponseBase rb = new ResponseBase(-1);

		try
		{
			// Discards all lines so a reused request starts empty; unlike clear, it logs nothing
			// on failure.
			printLineList.clear();
			rb = new ResponseBase(0);
		}
		catch (Exception e)
		{
			rb = new ResponseBase(-8, e.getMessage());
		}

		return rb;
	}

	@Override
	public String getCommandCode()
	{
		// Command code sent for this request type. The response code "000" below has the same text
		// as MSCHelper.C_BLOCK.
		return "400";
	}

	@Override
	public String getResponseCode()
	{
		return "000";
	}

	@Override
	public IExtensibleEnum getRequestType()
	{
		return ERequestType.Print;
	}

	@Override
	public DataResponseBase<byte[]> Construct()
	{
		DataResponseBase<byte[]> dataResponseBaseConstruct = new DataResponseBase<byte[]>(new ResponseBase(-1));
		ILog log = LogFactory.Create("ECR", "MSCPrintRequest.java", "Construct()");

		try
		{
			// For example, Bold "Total" followed by Normal "Item" becomes "", "BTotal", "NItem".
			// An empty list returns code 1 with a message and builds nothing.
			if (printLineList.size() != 0)
			{
				// Create a temporary List<String>
				List<String> printLines = new ArrayList<String>();

				// Populate the dummy field 1
				printLines.add("");

				// Move the print lines into the list
				for (PrintLine pl : printLineList)
					printLines.add((EPrintLineType.Bold == pl.printLineType ? "B" : "N") + pl.printLine);

				// Copy into a string array
				String[] stringArray = new String[printLines.size()];
				for (int i = 0; i < printLines.size(); i++)
					stringArray[i] = printLines.get(i);

				dataResponseBaseConstruct = MSCRequest.Construct(this, stringArray);
			}
			else
				dataResponseBaseConstruct = new DataResponseBase<byte[]>(1, "No lines to print");
		}
		catch (Exception e)
		{
			dataResponseBaseConstruct = new DataResponseBase<byte[]>(-8, e.getMessage());
			LogFactory.safeLogExceptionError(log, e);
		}

		if (-8 != dataResponseBaseConstruct.getResultCode() && ResponseBase.EResultType.Success != dataResponseBaseConstruct.getResultType())
			LogFactory.safeLog(log, "Error constructing print request", ILog.ELogType.Error, 1, "ResponseBase", dataResponseBaseConstruct.getResultMessage());

		return dataResponseBaseConstruct;
	}
}
