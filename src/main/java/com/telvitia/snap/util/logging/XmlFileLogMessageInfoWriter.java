/*
 * Serializes one log message into a compact XML element with single-letter tag and attribute
 * names, then passes the text to the parent file writer's commitMessage. A bit mask, checked
 * through ILog.ELogPart.checkMask, decides which optional parts appear. Sub-parts such as terminal
 * ID/IP or source file are tested only inside their parent part's check, so a cleared parent bit
 * hides them whatever their own bits say. logFileStart writes an opening "l" element carrying the
 * writer's version, while the other lifecycle hooks write nothing and return false.
 */
package com.telvitia.snap.util.logging;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

public class XmlFileLogMessageInfoWriter extends FileLogMessageInfoWriter {

    public XmlFileLogMessageInfoWriter(Context context, String logDirPath) {
        super(context, logDirPath);
    }

    @Override
    public boolean writeMessage(LogMessage message) {
        StringWriter sw = null;

        try {
            if (null != message && null != message.info) {
                XmlSerializer serializer = Xml.newSerializer();
                sw = new StringWriter();
                // the message's own mask wins over the configured one when set
                int msgMask = (0 == message.info.messageMask
                        ? this.getLogConfig().getMessageMask()
                        : message.info.messageMask);

                // startDocument is never called, so no XML declaration is written, only the bare
                // msg element.
                serializer.setOutput(sw);
                serializer.startTag(null, "msg");
                serializer.attribute(null, "t", LoggerUtil.logString(message.info.type));
                serializer.attribute(null, "e", LoggerUtil.logString(message.info.level));
                if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.MessageContext)) {
                    serializer.attribute(null, "o", LoggerUtil.logString(message.info.context));
                }
                // The date attribute uses a 14-digit year-to-second pattern, so stamps sort as
                // text in time order.
                serializer.attribute(null, "d", LoggerUtil.logString(LoggerUtil.getTimeStamp("yyyyMMddHHmmss", "--------------", true)));
                // The x element is written whenever the Terminal bit is set, even if neither ID
                // nor IP bit is, which yields an empty x.
                if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.Terminal)) {
                    serializer.startTag(null, "x");
                    if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.TerminalID)) {
                        serializer.attribute(null, "y", LoggerUtil.logString(message.info.terminalID));
                    }
                    if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.TerminalIP)) {
                        serializer.attribute(null, "w", LoggerUtil.logString(message.info.terminalIP));
                    }
                    serializer.endTag(null, "x");
                }
                if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.Location)) {
                    serializer.startTag(null, "r");
                    serializer.text(LoggerUtil.logString(message.info.location));
                    serializer.endTag(null, "r");
                }
                if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.Source)) {
                    serializer.startTag(null, "s");
                    if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.SourceProgram)) {
                        serializer.attribute(null, "p", LoggerUtil.logString(message.info.sourceProgram));
                    }
                    if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.SourceFile)) {
                        serializer.attribute(null, "f", LoggerUtil.logString(message.info.sourceFile));
                    }
                    if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.SourceMethod)) {
                        serializer.attribute(null, "h", LoggerUtil.logString(message.info.sourceMethod));
                    }
                    serializer.endTag(null, "s");
                }
                if (ILog.ELogPart.checkMask(msgMask, ILog.ELogPart.Title)) {
                    serializer.startTag(null, "i");
                    serializer.text(LoggerUtil.logString(message.info.title));
                    serializer.endTag(null, "i");
                }
                Map<Integer, List<LoggerUtil.SLogValue>> values = message.info.getValues();
                if (null != values) {
                    Set<Integer> valsKeys = values.keySet();
                    // Keys are sorted ascending so value groups come out in numeric order whatever
                    // the map's iteration order; keys {3, 1, 2} give z groups for 1, 2, then 3.
                    Integer[] keys = valsKeys.toArray(new Integer[valsKeys.size()]);
                    Arrays.sort(keys, new Comparator<Integer>() {
                        @Override
                        public int compare(Integer i1, Integer i2) {
                            return i1.compareTo(i2);
                        }
                    });
                    // b is written whenever the values map is non-null, so an empty map still
                    // produces an empty b element.
                    serializer.startTag(null, "b");
                    for (Integer key : keys) {
                        // Each key becomes one z element holding one v per value, with the value's
                        // name in attribute n and its value as the text.
                        serializer.startTag(null, "z");
                        List<LoggerUtil.SLogValue> vals = values.get(key);
                        for (LoggerUtil.SLogValue val : vals) {
                            serializer.startTag(null, "v");
                            serializer.attribute(null, "n", val.name);
                            serializer.text(val.value);
                            serializer.endTag(null, "v");
                        }
                        serializer.endTag(null, "z");
                    }
                    serializer.endTag(null, "b");
                }
                serializer.endTag(null, "msg");
                // The serializer may buffer, so flushing is needed before sw.toString() can see
                // the full element.
                serializer.flush();
            } else {
                sw = null;
            }
        } catch (Exception e) {
            // Any exception while serializing, including one from a null name or value list,
            // discards the partial output, so the message is not committed and false is returned.
            e.printStackTrace();
            sw = null;
        }

        boolean bSuccess = false;
        // sw is null when the message or its info was null, or when serialization failed.
        if (null != sw) {
            bSuccess = super.commitMessage(sw.toString(), true);
            try {
                sw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bSuccess;
    }

    @Override
    public boolean logFileStart() {
        // Only the opening tag is written, with the version formatted by %d; version 2 gives <l
        // v="2">. commitMessage gets false here and true for messages.
        return super.commitMessage(String.format("<l v=\"%d\">", super.getVersion()), false);
    }

    @Override
    public boolean logFileEnd() {
        // Writes nothing and reports false; logSessionStart and logSessionEnd below behave the
        // same way.
        return false;
    }

    @Override
    public boolean logSessionStart() {
        return false;
    }

    @Override
    public boolean logSessionEnd() {
        return false;
    }
}
