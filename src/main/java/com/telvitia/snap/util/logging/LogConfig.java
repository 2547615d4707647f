package com.telvitia.snap.util.logging;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds the logging settings. init() fills in defaults and loadSettings() then overrides them from
 * an XML file on external storage. The string setters reject null with IllegalArgumentException,
 * and contexts with no level of their own fall back to levelBase.
 */
public class LogConfig implements ILogConfig {

    private String configFileName = null;
    private Context ownerContext = null;

    private String fileNamePrefix = null;
    private String archiveDir = null;
    private int archiveMax = 0;
    private boolean autoIncrement = true;
    private String fileExtension = null;
    private int levelBase = 0;
    private Map<String, Integer> levelTable = new HashMap<String, Integer>();
    private String location = null;
    private String logDir = null;
    private int logMax = 0;
    private String logName = null;
    private String logID = null;
    private int maxCount = 0;
    private int maxVersion = 0;
    private int maxWaitTime = 0;
    private int messageMask = 0;
    private int retention = 0;
    private String terminalID = "";
    private String terminalIP = "";

    /**
     * Constructor with logic to load a XML file from the file system, pull the
     * settings out of the file, and load values into the table.
     * @param owner Application context of the calling application.
     * @param LogFileName Name of the configuration file.
     */
    public LogConfig(Context owner, String LogFileName) {
        // init() must run before loadSettings() so values present in the file override the
        // defaults and absent ones keep them. Any exception is printed and swallowed. A null file
        // name throws before init(), and a null owner fails inside init(), so either way every
        // field keeps its declared value.
        try {
            this.ownerContext = owner;
            this.setConfigFileName(LogFileName);
            init();
            loadSettings();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Constructor that loads all values from another ILogConfig instance.
     * 
     * @param logConfig Log configuration object to use to load values into this
     * object.
     */
    public LogConfig(ILogConfig logConfig) {
        // Owner context, config file name, terminal ID and terminal IP are copied only from
        // another LogConfig; for other implementations they keep their declared values. This
        // constructor never calls init().
        if (LogConfig.class.isInstance(logConfig)) {
            LogConfig config = LogConfig.class.cast(logConfig);
            this.ownerContext = config.ownerContext;
            this.configFileName = config.configFileName;
            this.setTerminalID(logConfig.getTerminalID());
            this.setTerminalIP(logConfig.getTerminalIP());
        }
        // Nothing here catches, so a null directory, location or extension from the source, or a
        // maxVersion outside 0-100, throws out of the constructor.
        this.setFileNamePrefix(logConfig.getFileNamePrefix());
        this.setArchiveDir(logConfig.getArchiveDir());
        this.setArchiveMax(logConfig.getArchiveMax());
        this.setAutoIncrement(logConfig.getAutoIncrement());
        this.setFileExtension(logConfig.getFileExtension());
        this.setLocation(logConfig.getLocation()); 
        this.setLogDir(logConfig.getLogDir());
        this.setLogMax(logConfig.getLogMax());
        this.setLogName(logConfig.getLogName());
        this.setLogID(logConfig.getLogID());
        this.setMaxCount(logConfig.getMaxCount());
        this.setMaxVersion(logConfig.getMaxVersion());
        this.setMaxWaitTime(logConfig.getMaxWaitTime());
        this.setMessageMask(logConfig.getMessageMask());
        this.setRetention(logConfig.getRetention());
        this.setLevelBase(logConfig.getLevelBase());
        // The table is rebuilt entry by entry; a null Integer in the source table fails when
        // unboxed for setLevel.
        this.levelTable.clear();
        for (String key : logConfig.getLevelTable().keySet()) {
            this.setLevel(key, logConfig.getLevelTable().get(key));
        }
    }
    
    
    /**
     * Constructor that uses the default configuration file name: 
     * LogConfig.xml 
     * 
     * @param owner Application context of the calling application.
     */
    public LogConfig(Context owner) {
        this(owner, "LogConfig.xml");
    }

    
    /**
     * Initializes the properties.
     * 
     */
    private void init() {
        // Example: package "com.example.app" gives the prefix "Generic_com_example_app".
        this.fileNamePrefix = String.format("Generic_%s", this.ownerContext.getPackageName().replace('.', '_'));
        this.archiveDir = "Android/com.telvitia.xlog/Archive";
        this.archiveMax = 10000000;
        this.autoIncrement = true;
        this.fileExtension = ".log";
        this.levelBase = 5;
        this.location = "";
        this.logDir = "Android/com.telvitia.xlog/Logs";
        this.logMax = 1000000;
        this.logName = "";
        this.logID = "";
        this.maxCount = 500;
        this.maxVersion = 5;
        this.maxWaitTime = 600;
        // -1 has all 32 bits set.
        this.messageMask = -1;
        this.retention = 7;
        this.terminalID = "";
        this.terminalIP = "127.0.0.1";
    }

    
    /**
     * @return the configFileName
     */
    public String getConfigFileName() {
        return configFileName;
    }

    /**
     * @param configFileName
     *            the configFileName to set
     */
    public void setConfigFileName(String configFileName) throws IllegalArgumentException {
        if (null == configFileName) {
            throw new IllegalArgumentException("Configuration key cannot be null.");
        }
        this.configFileName = configFileName;
    }

    /**
     * @return the ownerContext
     */
    @Override
    public Context getOwnerContext() {
        return ownerContext;
    }

    /**
     * @return the fileNamePrefix
     */
    @Override
    public String getFileNamePrefix() {
        return LoggerUtil.getEmptyIfNull(fileNamePrefix);
    }

    /**
     * @param fileNamePrefix
     *            the fileNamePrefix to set
     */
    @Override
    public void setFileNamePrefix(String fileNamePrefix) {
        // This param can be null; the getter then returns an empty string
        this.fileNamePrefix = fileNamePrefix;
    }

    /**
     * @return the archiveDir
     */
    @Override
    public String getArchiveDir() {
        return archiveDir;
    }

    /**
     * @param archiveDir
     *            the archiveDir to set
     */
    @Override
    public void setArchiveDir(String archiveDir) throws IllegalArgumentException {
        if (null == archiveDir) {
            throw new IllegalArgumentException("Archive directory path cannot be null");
        }
        this.archiveDir = archiveDir;
    }

    /**
     * @return the archiveMax
     */
    @Override
    public int getArchiveMax() {
        return archiveMax;
    }

    /**
     * @param archiveMax
     *            the archiveMax to set
     */
    @Override
    public void setArchiveMax(int archiveMax) {
        this.archiveMax = archiveMax;
    }

    /**
     * @return the autoIncrement
     */
    @Override
    public boolean getAutoIncrement() {
        return autoIncrement;
    }

    /**
     * @param autoIncrement
     *            the autoIncrement to set
     */
    @Override
    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }

    /**
     * @return the levelBase
     */
    @Override
    public int getLevelBase() {
        return levelBase;
    }

    /**
     * @param levelBase
     *            the levelBase to set
     */
    @Override
    public void setLevelBase(int levelBase) {
        this.levelBase = levelBase;
    }

    /**
     * @return the levelTable
     */
    @Override
    public Map<String, Integer> getLevelTable() {
        return levelTable;
    }

    /**
     * @return the location
     */
    @Override
    public String getLocation() {
        return location;
    }

    /**
     * @param location
     *            the location to set
     */
    @Override
    public void setLocation(String location) throws IllegalArgumentException {
        if (null == location) {
            throw new IllegalArgumentException("Location cannot be null");
        }
        this.location = location;
    }

    /**
     * @return the logDir
     */
    @Override
    public String getLogDir() {
        return logDir;
    }

    /**
     * @param logDir
     *            the logDir to set
     */
    @Override
    public void setLogDir(String logDir) throws IllegalArgumentException {
        if (null == logDir) {
            throw new IllegalArgumentException("Log directory cannot be null");
        }
        this.logDir = logDir;
    }

    /**
     * @return the logMax
     */
    @Override
    public int getLogMax() {
        return logMax;
    }

    /**
     * @param logMax
     *            the logMax to set
     */
    @Override
    public void setLogMax(int logMax) {
        this.logMax = logMax;
    }

    /**
     * @return the logName
     */
    @Override
    public String getLogName() {
        return logName;
    }

    /**
     * @param logName
     *            the logName to set
     */
    @Override
    public void setLogName(String logName) {
        this.logName = logName;
    }

    /**
     * @return the logID
     */
    @Override
    public String getLogID() {
        return logID;
    }

    /**
     * @param logID
     *            the logID to set
     */
    @Override
    public void setLogID(String logID) {
        this.logID = logID;
    }

    /**
     * @return the maxCount
     */
    @Override
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * @param maxCount
     *            the maxCount to set
     */
    @Override
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * @return the maxVersion
     */
    @Override
    public int getMaxVersion() {
        return maxVersion;
    }

    /**
     * @param maxVersion
     *            the maxVersion to set
     */
    @Override
    public void setMaxVersion(int maxVersion) throws IllegalArgumentException {
        // Both ends are inclusive: 0 and 100 are accepted, while -1 and 101 throw.
        if (0 > maxVersion || 100 < maxVersion) {
            throw new IllegalArgumentException("Version must be between 0-100, inclusive.");
        }
        this.maxVersion = maxVersion;
    }

    /**
     * @return the maxWaitTime
     */
    @Override
    public int getMaxWaitTime() {
        return maxWaitTime;
    }

    /**
     * @param maxWaitTime
     *            the maxWaitTime to set
     */
    @Override
    public void setMaxWaitTime(int maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    /**
     * @return the messageMask
     */
    @Override
    public int getMessageMask() {
        return messageMask;
    }

    /**
     * @param messageMask
     *            the messageMask to set
     */
    @Override
    public void setMessageMask(int messageMask) {
        this.messageMask = messageMask;
    }

    /**
     * @return the retention
     */
    @Override
    public int getRetention() {
        return retention;
    }

    /**
     * @param retention
     *            the retention to set
     */
    @Override
    public void setRetention(int retention) throws IllegalArgumentException {
        if (-1 > retention || 30 < retention) {
            throw new IllegalArgumentException("Retention must be between -1, or 0-30, inclusive.");
        }
        this.retention = retention;
    }

    /**
     * @return the terminalID
     */
    @Override
    public String getTerminalID() {
        return terminalID;
    }

    /**
     * @param terminalID
     *            the terminalID to set
     */
    @Override
    public void setTerminalID(String terminalID) throws IllegalArgumentException {
        if (null == terminalID) {
            throw new IllegalArgumentException("Termainal ID cannot be null");
        }
        this.terminalID = terminalID;
    }

    /**
     * @return the terminalIP
     */
    @Override
    public String getTerminalIP() {
        return terminalIP;
    }

    /**
     * @param terminalIP
     *            the terminalIP to set
     */
    @Override
    public void setTerminalIP(String terminalIP) throws IllegalArgumentException {
        if (null == terminalIP) {
            throw new IllegalArgumentException("Termainal IP cannot be null");
        }
        this.terminalIP = terminalIP;
    }

    /**
     * Loads the base settings values from the XML document if present.
     */
    @Override
    public void loadSettings() {
        InputStream inStream = null;
        try {
            Map<String, String> properties = new HashMap<String, String>();
            Map<String, String> levels = new HashMap<String, String>();

            // Example: with external storage at "/storage/emulated/0", package "com.example.app"
            // and the default name, the file read is
            // "/storage/emulated/0/Android/data/TelviTia/Logging/com.example.app/LogConfig.xml".
            // A missing file throws FileNotFoundException, which the catch below swallows, leaving
            // the current settings unchanged.
            String configFilePath = String.format("%s/Android/data/TelviTia/Logging/%s/%s", Environment
                    .getExternalStorageDirectory().getAbsolutePath(), this.ownerContext.getPackageName(),
                    this.getConfigFileName());
            inStream = new BufferedInputStream(new FileInputStream(configFilePath));
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            String nodeTag = "<NONE>";
            int eventType = 0;
            String currentPropertyName = null;
            String currentContextValue = null;
            String currentContext = null;

            parser.setInput(inStream, null);
            // With namespace processing off, getName() returns the tag as written, including any
            // prefix.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            eventType = parser.getEventType();

            // The whole document is read into the two maps before any setter runs, so a parse
            // error anywhere applies none of the file's values.
            while (XmlPullParser.END_DOCUMENT != eventType) {
                nodeTag = parser.getName();
                switch (eventType) {
                // A Context tag counts only inside the Property named "Levels". The Property test
                // comes first, so a nested Property start tag replaces the current name.
                case XmlPullParser.START_TAG:
                    if (LoggerUtil.isEqual(nodeTag, "Property", true)) {
                        currentPropertyName = parser.getAttributeValue(null, "name");
                    }
                    else if (LoggerUtil.isEqual(currentPropertyName, "Levels", true)) {
                        if (LoggerUtil.isEqual(nodeTag, "Context", true)) {
                            currentContext = parser.getAttributeValue(null, "name");
                        }
                    }
                    break;
                case XmlPullParser.TEXT:
                    // Only the latest text is kept. An empty Value element produces no TEXT event,
                    // so it records whatever text came before it, such as whitespace between tags.
                    currentContextValue = parser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    if (LoggerUtil.isEqual(nodeTag, "Property", true)) {
                        currentPropertyName = null;
                    }
                    else if (LoggerUtil.isEqual(nodeTag, "Context", true)) {
                        currentContext = null;
                    }
                    else if (LoggerUtil.isEqual(nodeTag, "Value", true)) {
                        // A Value inside a Context goes to the level map; otherwise it belongs to
                        // the enclosing Property. A repeated name overwrites the earlier value.
                        if (null != currentContext) {
                            levels.put(currentContext, currentContextValue);
                        }
                        else if (null != currentPropertyName) {
                            properties.put(currentPropertyName, currentContextValue);
                        }
                    }
                    break;
                default:
                    break;
                }

                eventType = parser.next();
            }

            String value = "";

            // Names match case-sensitively, and unknown ones are ignored. HashMap order is
            // unspecified, so a non-numeric value or an out-of-range MaxVersion stops this loop
            // with an arbitrary subset already applied, and no levels are applied after it.
            for (String propName : properties.keySet()) {
                value = properties.get(propName);
                if (propName.equals("LogDir")) {
                    this.setLogDir(value);
                }
                else if (propName.equals("LogMax")) {
                    this.setLogMax(Integer.parseInt(value));
                }
                else if (propName.equals("ArchiveDir")) {
                    this.setArchiveDir(value);
                }
                else if (propName.equals("ArchiveMax")) {
                    this.setArchiveMax(Integer.parseInt(value));
                }
                else if (propName.equals("Retention")) {
                    this.setRetention(Integer.parseInt(value));
                }
                else if (propName.equals("MaxVersion")) {
                    this.setMaxVersion(Integer.parseInt(value));
                }
                else if (propName.equals("AutoIncrement")) {
                    // Any positive number enables it, while "0" or a negative value disables it.
                    // Text such as "true" throws NumberFormatException.
                    this.setAutoIncrement(Integer.parseInt(value) > 0 ? true : false);
                }
                else if (propName.equals("Level")) {
                    // The property "Level" sets levelBase, the fallback for contexts with no entry
                    // of their own.
                    this.setLevelBase(Integer.parseInt(value));
                }
                else if (propName.equals("FileExtension")) {
                    this.setFileExtension(value);
                }
                else if (propName.equals("FileNamePrefix")) {
                    this.setFileNamePrefix(value);
                }
                else if (propName.equals("MaxCount")) {
                    this.setMaxCount(Integer.parseInt(value));
                }
                else if (propName.equals("MaxWaitTime")) {
                    this.setMaxWaitTime(Integer.parseInt(value));
                }
                else if (propName.equals("MessageMask")) {
                    this.setMessageMask(Integer.parseInt(value));
                }
            }

            for (String context : levels.keySet()) {
                value = levels.get(context);
                this.setLevel(context, Integer.parseInt(value));
            }

        }
        catch (Exception e) {
            // Ignore
            e.printStackTrace();
        }
        finally {
            // The stream is closed on every path, including a failed parse; a failing close is
            // ignored.
            if (null != inStream) {
                try {
                    inStream.close();
                }
                catch (IOException e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Retrieves the value of the specified level.
     * @return Value if found, the base level if not found.
     */
    @Override
    public int getLevel(String levelName) {
        // A missing name returns levelBase. A name mapped to null also falls back, because
        // unboxing throws and the catch restores the base.
        int level = this.levelBase;
        if (this.levelTable.containsKey(levelName)) {
            try {
                level = this.levelTable.get(levelName);
            }
            catch (Exception e) {
                level = this.levelBase;
            }
        }
        return level;
    }

    /**
     * Sets the level for the given level name.
     * 
     * @param levelName The name of the level to associate a level.
     * @param levelValue The level value to associate with the level name.
     */
    @Override
    public void setLevel(String levelName, int levelValue) {
        this.levelTable.put(levelName, levelValue);
    }

    /**
     * @return the fileExtension
     */
    @Override
    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * @param fileExtension
     *            the fileExtension to set
     */
    @Override
    public void setFileExtension(String fileExtension) throws IllegalArgumentException {
        if (null == fileExtension) {
            throw new IllegalArgumentException("Log file extension cannot be null");
        }
        this.fileExtension = fileExtension;
    }

}
