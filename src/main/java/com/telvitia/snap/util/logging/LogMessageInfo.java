package com.telvitia.snap.util.logging;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the information of what should make up a log message
 * (and so can be stored in a log file)
 */
public class LogMessageInfo
{
    protected String terminalID = "";
    protected String terminalIP = "";
    protected int nextEmptySet = 0;
    private Map<Integer, List<LoggerUtil.SLogValue>> sets = null;

    /**
     * Static, so adds, copies and clears on every instance are serialized against each other, not
     * just within one instance.
     */
    private static final Object valueMapLock = new Object();

    public String context = "";
    public String sourceFile = "";
    public String sourceMethod = "";
    public String title = "";
    public ILog.ELogType type = ILog.ELogType.Status;
    public int level = 0;
    /**
     * Placeholder until LogMessage.Log stamps the current time.
     */
    public Date date = new Date(Long.MIN_VALUE);
    public String location = "";
    public int messageMask = 0;
    public String sourceProgram = "";

    /**
     * Constructs a blank logging object
     */
    public LogMessageInfo()
    {
        reset();
    }

    /**
     * Copy constructor
     *
     * @param oldMessage - The info object to copy (makes safe copy of value collection)
     */
    public LogMessageInfo(LogMessageInfo oldMessage)
    {
        // Reset first so the map exists and fields are defaulted, even when there is nothing to
        // copy.
        reset();
        if (oldMessage == null) return;
        terminalID = oldMessage.terminalID;
        terminalIP = oldMessage.terminalIP;
        nextEmptySet = oldMessage.nextEmptySet;
        context = oldMessage.context;
        sourceFile = oldMessage.sourceFile;
        sourceMethod = oldMessage.sourceMethod;
        title = oldMessage.title;
        type = oldMessage.type;
        level = oldMessage.level;
        // Date is mutable, so it is cloned to keep the copy independent.
        date = (Date)oldMessage.date.clone();
        location = oldMessage.location;
        messageMask = oldMessage.messageMask;
        sourceProgram = oldMessage.sourceProgram;
        // Deep copy of the value lists. The source's map is not shared.
        sets = oldMessage.getValuesCopy();
    }

    /**
     * Constructs the logging object and fills in the appropriate values
     *
     * @param newContext - The log context (i.e. namespace or module identifier)
     * @param newSourceFile - The source file that generated the log (typically the class name)
     * @param newSourceMethod - The source method that generated the log
     */
    public LogMessageInfo(String newContext, String newSourceFile, String newSourceMethod,
            String newTitle, ILog.ELogType newType, int newLevel)
    {
        // Reset runs first so the value map exists and is empty.
        reset();
        terminalID = terminalIP = "";
        context = newContext;
        sourceFile = newSourceFile;
        sourceMethod = newSourceMethod;
        title = newTitle;
        type = newType;
        level = newLevel;
        date = new Date();
        location = "";
        messageMask = 0;
        sourceProgram = "";
    }

    /**
     * Constructs the logging object and fills in the appropriate values
     *
     * @param newTerminalID - The ID of the terminal that generated the log
     * @param newTerminalIP - The IP address of the terminal that generated the log
     * @param newContext - The log context (i.e. namespace or module identifier)
     * @param newSourceFile - The source file that generated the log (typically the class name)
     * @param newSourceMethod - The source method that generated the log
     */
    public LogMessageInfo(String newTerminalID, String newTerminalIP, String newContext, String newSourceFile, String newSourceMethod,
            String newTitle, ILog.ELogType newType, int newLevel)
    {
        // Unlike the constructor above, date keeps the placeholder from reset.
        reset();
        terminalID = newTerminalID;
        terminalIP = newTerminalIP;
        context = newContext;
        sourceFile = newSourceFile;
        sourceMethod = newSourceMethod;
        title = newTitle;
        type = newType;
        level = newLevel;
    }

    /**
     * Returns the fields back to defaults
     * and clears the internal collection of values (creating it if needed)
     */
    public void reset()
    {
        terminalID = terminalIP = "";
        context = sourceFile = sourceMethod = title = "";
        type = ILog.ELogType.Status;
        // Level defaults to the Status type's integer value, not the 0 from the field initializer.
        level = ILog.ELogType.toInt(ILog.ELogType.Status);
        date = new Date(Long.MIN_VALUE);
        location = "";
        messageMask = 0;
        sourceProgram = "";
        // The map is created only once. Later resets empty it in place.
        if (sets == null) sets = new HashMap<Integer, List<LoggerUtil.SLogValue>>();
        ClearValues();
    }

    /**
     * Add a value to a specific set.  This function must be thread safe.  It
     * should be impossible for two threads to add to the same index at the same time.
     * @param set - The set to put the value into
     * @param value - The value to put into the set
     */
    public void add(int set, LoggerUtil.SLogValue value)
    {
        try {
            synchronized (valueMapLock) {
                // Keeps nextEmptySet one past the highest set used. Adding to set 3 while it is 1
                // makes it 4; a later add to set 0 leaves it at 4.
                if (set >= getNextEmptySet()) setNextEmptySet(set + 1);
                if (!sets.containsKey(set)) sets.put(set, new ArrayList<LoggerUtil.SLogValue>());
                sets.get(set).add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the next empty set.  This is thread safe.
     */
    public int getNextEmptySet()
    {
        synchronized(valueMapLock) {
            return nextEmptySet;
        }
    }

    public void setNextEmptySet(int set)
    {
        synchronized (valueMapLock) {
            nextEmptySet = set;
        }
    }

    /**
     * Returns the live map, not a copy. Use getValuesCopy for a snapshot.
     */
    public Map<Integer, List<LoggerUtil.SLogValue>> getValues()
    {
        return sets;
    }

    /**
     * Creates a complete copy of the sets map
     * @return A copy of the internal map
     */
    public Map<Integer, List<LoggerUtil.SLogValue>> getValuesCopy()
    {
        try {
            synchronized(valueMapLock) {
                if (sets == null) return null;
                Map<Integer, List<LoggerUtil.SLogValue>> retVal = new HashMap<Integer, List<LoggerUtil.SLogValue>>();
                for (Integer key : sets.keySet()) {
                    List<LoggerUtil.SLogValue> value = sets.get(key);
                    List<LoggerUtil.SLogValue> temp = null;
                    if (value != null) {
                        temp = new ArrayList<LoggerUtil.SLogValue>();
                        for (LoggerUtil.SLogValue slogValue : value) {
                            temp.add(new LoggerUtil.SLogValue(slogValue.name, slogValue.value));
                        }
                    }
                    // A key mapped to a null list keeps its key, with null in the copy.
                    retVal.put(key, temp);
                }

                return retVal;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
            return null;
    }

    /**
     * Clears the internal collection of values
     */
    public void ClearValues()
    {
        // Does not reset nextEmptySet; LogMessage.ClearValues does that separately.
        synchronized (valueMapLock) {
            if (sets != null) {
                for (Integer key : sets.keySet()) {
                    List<LoggerUtil.SLogValue> values = sets.get(key);
                    // Inner lists are emptied too, so any list previously obtained through
                    // getValues is cleared as well.
                    if (values != null) values.clear();
                }

                sets.clear();
            }
        }
    }
}
