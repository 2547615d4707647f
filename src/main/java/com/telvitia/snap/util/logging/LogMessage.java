package com.telvitia.snap.util.logging;

import java.util.Date;

/**
 *
 * NOTE: This class is NOT thread safe.
 * There is a single instance of "info" and it's members.
 * So, if the log method is called by multiple threads, some logged dates get messed up.
 * Also, the Log methods in here are not synchronized.
 * If you really want the log messages properly time stamped, use a separate LogMessage
 * (e.g. made with the copy constructor) for every thread you have.
 *
 */

public class LogMessage implements ILog
{
    protected String context = "";
    protected String sourceFile = "";
    protected String sourceMethod = "";
    protected LogMessageInfo info = null;

    /**
     * Gets the level of the log (assuming it is logged as of now)
     */
    @Override
    public int GetLevel()
    {
        // The level is looked up from LogFactory by the current context on every call, so a later
        // setContext changes what this returns.
        return LogFactory.getLevel(context);
    }

    /**
     * Gets the stored info object in this class
     * There is only one of these objects.  So subsequent calls to this
     * function will return the same object.  It therefore should be only
     * used and modified by one thread at a time.
     * The info object will be automatically initialized on construction of this class
     * or if it's a null reference when this method is called
     *
     */
    public LogMessageInfo getLogMessageInfo()
    {
        // Lazily creates info once, copying context, source file and method into it. The setters
        // below keep info in sync after that. If creation throws, info is left null and null is
        // returned.
        try {
            if (info != null) return info;
            info = new LogMessageInfo();
            info.context = context;
            info.sourceFile = sourceFile;
            info.sourceMethod = sourceMethod;
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * Adds a value/pair object to the passed in log object
     * Values are added to set 0
     */
    @Override
    public void AddValue(String name, Object value)
    {
        // Relies on info having been created by a constructor through getLogMessageInfo.
        info.add(0, new LoggerUtil.SLogValue(name, value));
    }

    /**
     * Add a value to a specific set.  This function allows for the position as opposed to the above function, which always adds the value to set 0.
     * The value is appended to the end of that set.
     */
    @Override
    public void AddValue(int set, String name, Object value)
    {
        info.add(set, new LoggerUtil.SLogValue(name, value));
    }

    /**
     * Adds additional values to the log object
     * The number of values must be even
     * and they will be listed in name/pair order
     * Values are added to set 0
     */
    @Override
    public void AddValueList(Object... values) throws IllegalArgumentException
    {
        AddValueList(0, values);
    }

    /**
     * Same as other AddValueList, except the values get added to the specified set
     * @param set - The set that the log values will be added to.  If the set doesn't exist, it will be created
     * @param values The list of values to be added to the set specified above
     * @throws java.lang.IllegalArgumentException - If number of values including name and key aren't even
     */
    @Override
    public void AddValueList(int set, Object... values) throws IllegalArgumentException
    {
        try {
            if (values == null || values.length == 0) return;
            // An odd-length list is rejected before anything is added, so a bad call leaves the
            // sets unchanged. ("a", 1, "b") throws; ("a", 1, "b", 2) adds two values to the set.
            if ((values.length % 2) != 0) throw new IllegalArgumentException("Unequal number of keys and values");
            for (int index = 0; index < values.length; index+=2) {
                // Each key is turned into a string with logString, so a null key is stored as
                // "<NULL>".
                info.add(set, new LoggerUtil.SLogValue(LoggerUtil.logString(values[index]), values[index + 1]));
            }
        }
        catch (IllegalArgumentException e)
        {
            // Rethrown so that the general handler below does not swallow the argument error.
            throw e;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clears the internal collection of values
     */
    @Override
    public void ClearValues()
    {
        info.ClearValues();
        // The value sets are emptied, so numbering of the next empty set starts over at 0.
        info.setNextEmptySet(0);
    }

    /**
     * Fills in the location, owner and date stamp, then hands the message to LogFactory
     */
    public void Log()
    {
        // The default location is the id of the thread calling Log, which need not be the thread
        // that created this message.
        if (info.location == null || info.location.isEmpty()) info.location = String.valueOf(android.os.Process.myTid());
        if (LoggerUtil.isNullOrEmpty(info.sourceProgram)) info.sourceProgram = LogFactory.getLogOwnerName();
        // Stamped just before handing off. Since info is shared, concurrent Log calls overwrite
        // each other's stamp.
        info.date = new Date();
        LogFactory.Log(this);
    }

    public void Log(String newContext, String newSourceFile, String newSourceMethod, String title, ELogType logType, int logLevel)
    {
        // Only blank fields are filled: a context, file or method already on info takes precedence
        // over the arguments.
        if (LoggerUtil.isNullOrEmpty(info.context)) info.context = newContext;
        if (LoggerUtil.isNullOrEmpty(info.sourceFile)) info.sourceFile = newSourceFile;
        if (LoggerUtil.isNullOrEmpty(info.sourceMethod)) info.sourceMethod = newSourceMethod;

        Log(title, logType, logLevel);
    }

    public void Log(String newContext, String newSourceFile, String newSourceMethod, String title, String location, ELogType logType, int logLevel)
    {
        // Unlike context, file and method, the location is always overwritten, even with null or
        // empty.
        info.location = location;
        Log(newContext, newSourceFile, newSourceMethod, title, logType, logLevel);
    }

    @Override
    public void NextVersion()
    {
        LogFactory.NextVersion();
    }

    @Override
    public int GetNextEmptySet()
    {
        // Returns 0 when there is no info yet.
        if (info == null) return 0;
        return info.getNextEmptySet();
    }

    @Override
    public void Log(String title, ELogType logType, int logLevel)
    {
        info.title = title;
        info.type = logType;
        info.level = logLevel;
        Log();
    }

    @Override
    public void Log(String title, ELogType logType, int logLevel, Object... args)
    {
        AddValueList(args);
        Log(title, logType, logLevel);
    }

    @Override
    public void Log(String title, String location, ELogType logType, int logLevel)
    {
        // Passes this object's own fields as the new ones; they only take effect where info's
        // fields are empty.
        Log(context, sourceFile, sourceMethod, title, location, logType, logLevel);
    }

    @Override
    public void Log(String title, String location, ELogType logType, int logLevel, Object... args)
    {
        AddValueList(args);
        Log(title, location, logType, logLevel);
    }

    @Override
    public boolean WouldLog(int logLevel)
    {
        return LogFactory.WouldLog(context, logLevel);
    }

    /**
     * Creates a copy of the given log message (with its own copy of the info object)
     * If the given message is null, an empty log message is created
     */
    public LogMessage(LogMessage oldMessage)
    {
        // A null source gives empty context, file and method.
        context = oldMessage == null ? "" : oldMessage.context;
        sourceFile = oldMessage == null ? "" : oldMessage.sourceFile;
        sourceMethod = oldMessage == null ? "" : oldMessage.sourceMethod;

        // A copied info has its own value lists, so adding to one message does not change the
        // other. With no source info, a fresh one is built from the fields set above.
        info = (oldMessage == null || oldMessage.info == null) ? getLogMessageInfo() : new LogMessageInfo(oldMessage.info);
    }

    /**
     *
     * @param context - The context of the log
     * @param sourceFile - Typically the class name
     * @param sourceMethod - The method that logs
     * Can just create the log message and manually fill in the properties
     * Or
     * Can just use this class and start going to log straight away
     * Uses the current thread ID as the location if none is set
     * Uses the owner name in LogFactory as the owner of the log
     * type defaults to status
     * and the date stamp will automatically get filled it just before calling LogFactory's Log
     * Internal value collection is set to a new instance
     */
    public LogMessage(String context, String sourceFile, String sourceMethod)
    {
        // The fields must be assigned before getLogMessageInfo, which copies them into the new
        // info.
        info = null;
        this.context = context;
        this.sourceFile = sourceFile;
        this.sourceMethod = sourceMethod;
        getLogMessageInfo();
    }

    @Override
    public String getContext()
    {
        return context;
    }

    @Override
    public void setContext(String context)
    {
        // Null is stored as an empty string and mirrored into info if it exists.
        if (context == null) context = "";
        this.context = context;
        if (info != null) info.context = this.context;
    }

    @Override
    public String getSourceFile()
    {
        return sourceFile;
    }

    @Override
    public void setSourceFile(String sourceFile)
    {
        if (sourceFile == null) sourceFile = "";
        this.sourceFile = sourceFile;
        if (info != null) info.sourceFile = this.sourceFile;
    }

    @Override
    public String getSourceMethod()
    {
        return sourceMethod;
    }

    @Override
    public void setSourceMethod(String sourceMethod)
    {
        if (sourceMethod == null) sourceMethod = "";
        this.sourceMethod = sourceMethod;
        if (info != null) info.sourceMethod = this.sourceMethod;
    }
}
