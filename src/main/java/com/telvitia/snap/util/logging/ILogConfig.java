package com.telvitia.snap.util.logging;

import android.content.Context;

import java.util.Map;

/**
 * The settings of the logger: where log files and archives go, their names and sizes, how many
 * versions and days are kept, and the level of each logging context (levelBase for the others).
 * String setters refuse null with IllegalArgumentException.
 */
public interface ILogConfig {
    Context getOwnerContext();
    String getFileNamePrefix();
    void setFileNamePrefix(String fileNamePrefix);
    String getArchiveDir();
    void setArchiveDir(String archiveDir) throws IllegalArgumentException;
    int getArchiveMax();
    void setArchiveMax(int archiveMax);
    boolean getAutoIncrement();
    void setAutoIncrement(boolean autoIncrement);
    int getLevelBase();
    void setLevelBase(int levelBase);
    Map<String, Integer> getLevelTable();
    String getLocation();
    void setLocation(String location) throws IllegalArgumentException;
    String getLogDir();
    void setLogDir(String logDir) throws IllegalArgumentException;
    int getLogMax();
    void setLogMax(int logMax);
    String getLogName();
    void setLogName(String logName);
    String getLogID();
    void setLogID(String logID);
    int getMaxCount();
    void setMaxCount(int maxCount);
    int getMaxVersion();
    void setMaxVersion(int maxVersion) throws IllegalArgumentException;
    int getMaxWaitTime();
    void setMaxWaitTime(int maxWaitTime);
    int getMessageMask();
    void setMessageMask(int messageMask);
    int getRetention();
    void setRetention(int retention) throws IllegalArgumentException;
    String getTerminalID();
    void setTerminalID(String terminalID) throws IllegalArgumentException;
    String getTerminalIP();
    void setTerminalIP(String terminalIP) throws IllegalArgumentException;
    void loadSettings();
    int getLevel(String levelName);
    void setLevel(String levelName, int levelValue);
    String getFileExtension();
    void setFileExtension(String fileExtension) throws IllegalArgumentException;
}
