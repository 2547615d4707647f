/*
 * Turns a LogMessage into text and passes it to the inherited commitMessage. Each message becomes
 * a header line of GMT timestamp, rolling four-digit counter and title, followed by one indented
 * line per stored value across all sets. Session start and end write marker strings, and file
 * start and end do nothing.
 */
package com.telvitia.snap.util.logging;

import android.content.Context;

public class TextFileLogMessageInfoWriter extends FileLogMessageInfoWriter
{
    public TextFileLogMessageInfoWriter(Context context, String logFilePrefix)
    {
        super(context, logFilePrefix);
    }

    private String getLogLine(String title)
    {
        // The counter wraps from 9999 back to 0000, and a failed timestamp format yields the
        // dashed fallback.
        return String.format("%s_%s %s\r\n",
                LoggerUtil.getTimeStamp("yyyyMMdd HH:mm:ss:SSS", "-------- --:--:--:---", true),
                LoggerUtil.getLogCounter(),
                title);
    }

    @Override
    public boolean writeMessage(LogMessage logMessage)
    {
        String logMsg = "";
        StringBuilder valStr = new StringBuilder();
        if (logMessage != null && logMessage.info != null) {
            logMsg = getLogLine(logMessage.info.title);
            for (Integer set : logMessage.info.getValues().keySet()) {
                for (LoggerUtil.SLogValue val : logMessage.info.getValues().get(set)) {
                    // The CRLF goes only between value lines, so the first value line gets no
                    // leading separator.
                    valStr.append((valStr.length() > 0) ? "\r\n" : "").append(String.format("     ==> Set: %d, Name: %s, Value: %s",
                            set, val.name, val.value));
                }
            }
        }
        // A final CRLF closes the value block only when values exist; a null message or info
        // commits an empty string.
        valStr.append((valStr.length() > 0) ? "\r\n" : "");
        logMsg += valStr;
        return super.commitMessage(logMsg, true);
    }

    @Override
    public boolean logSessionStart()
    {
        return super.commitMessage("*** START", false);
    }

    @Override
    public boolean logSessionEnd()
    {
        return super.commitMessage("*** END", false);
    }

    @Override
    public boolean logFileStart() {
        return true;
    }

    @Override
    public boolean logFileEnd() {
        return true;
    }
}
