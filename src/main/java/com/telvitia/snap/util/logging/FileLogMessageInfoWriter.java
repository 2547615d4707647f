/*
 * Buffers log messages in one process-wide queue and drains them on a dedicated background thread
 * into rotating files on external storage. Callers enqueue through queueMessage, while run polls
 * one message every 50 ms and passes those allowed by LogFactory to writeMessage, which is
 * expected to write text through commitMessage. When the current file reaches the configured size,
 * nextVersion wraps the version counter and setFile picks a new file: it reuses today's newest
 * file if it is still under the limit, or creates a fresh timestamped one. Files that already
 * exist at a new name are moved into an archive directory, which is then trimmed to the configured
 * count.
 */
package com.telvitia.snap.util.logging;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public abstract class FileLogMessageInfoWriter extends Thread implements ILogMessageInfoWriter
{
    /**
     * Guards logCache; the queue is static, so every writer instance shares the same messages and
     * lock.
     */
    private static final Object logCacheLock = new Object();
    private static ArrayList<LogMessage> logCache = new ArrayList<LogMessage>();

    private ILogConfig logConfig;
    private File logFile;
    private int version;

    protected FileLogMessageInfoWriter(Context context, String configFileName) {
        logConfig = null;
        logFile = null;
        version = 1;
        logConfig = new LogConfig(context, configFileName);
        setFile();
    }

    public void startWriter() {
        try {
            start();
            // Gives the new thread half a second to run logSessionStart before callers begin
            // queuing.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean stopWriter() {
        if (isAlive()) {
            try {
                interrupt();
                // Waits at most two seconds; the queue is cleared only if the thread has actually
                // finished.
                join(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        boolean result = !isAlive();
        if (result) {
            synchronized (logCacheLock) {
                logCache.clear();
            }
        }
        return result;
    }

    public boolean isActive() {
        return (super.isAlive());
    }

    public boolean queueMessage(LogMessage logMessageInfo) {
        boolean result = false;
        try {
            synchronized (logCacheLock) {
                // Stores a copy and then clears the caller's values, so the caller can reuse its
                // LogMessage for the next entry.
                logCache.add(new LogMessage(logMessageInfo));
                logMessageInfo.ClearValues();
            }

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected boolean commitMessage(String msg, boolean addNewLine) {
        boolean result = true;
        try {
            // Rotation is checked only when addNewLine is true, so a line being built in pieces is
            // not split across two files.
            if (addNewLine && (logFile.length() >= logConfig.getLogMax())) {
                result = nextVersion();
                if (!result) {
                    return result;
                }
            }

            // Opens in append mode and closes after each message, so every committed piece reaches
            // disk even if the process dies.
            BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true));
            try {
                writer.append(msg);
                writer.flush();
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public ILogConfig getLogConfig() {
        return logConfig;
    }

    protected int getVersion() {
        return version;
    }

    private boolean setFile() {
        boolean result = false;
        try {
            if (logConfig == null || logConfig.getLogDir().isEmpty()) {
                return result;
            }

            // The log directory sits under the external storage root and is created on demand.
            File file = new File(String.format("%s/%s", Environment.getExternalStorageDirectory(), logConfig.getLogDir()));
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            // The name is prefix, millisecond timestamp, version and extension, so names sort by
            // creation time.
            String fileName = String.format("%s_%s_%d%s", logConfig.getFileNamePrefix(), LoggerUtil.getTimeStamp("yyyyMMddHHmmssSSS", "-----------------", true), version, logConfig.getFileExtension());

            file = new File(String.format("%s/%s", file.getPath(), fileName));

            File lastVersion = getAppendableFile(file);
            if (lastVersion != null) {
                file = lastVersion;
            }

            logFile = file;

            // The result is true only for a freshly named file; reusing an appendable file returns
            // false and skips logFileStart.
            result = (lastVersion != null) ? false : (file != null);
            if (result && logFile.exists()) {
                result = moveToArchive(logFile);
            }

            if (!result) {
                return result;
            }

            result = logFileStart();
        } catch (Exception e) {
            logFile = null;
        }

        return result;
    }

    private File getAppendableFile(File file) {
        if (file != null) {
            try {
                // Builds a search prefix from the file prefix plus the eight characters after the
                // underscore, which are the yyyyMMdd day in the timestamp.
                final String searchName = String.format("%s_%s", logConfig.getFileNamePrefix(), file.getName().substring(logConfig.getFileNamePrefix().length() + 1, logConfig.getFileNamePrefix().length() + 9));
                final String fExt = logConfig.getFileExtension();

                FilenameFilter filter = new FilenameFilter() {
                    public boolean accept(File dir, String filename) {
                        return (filename.startsWith(searchName) && filename.endsWith(fExt));
                    }
                };

                File[] files = file.getParentFile().listFiles(filter);
                if (files != null && files.length != 0) {
                    // newest name first
                    Arrays.sort(files, new Comparator<File>() {
                        public int compare(File first, File second) {
                            return second.getName().compareTo(first.getName());
                        }
                    });
                    // Only the newest matching file is checked; if it has already reached logMax,
                    // null forces a brand-new file.
                    if (logConfig.getLogMax() > files[0].length()) {
                        return files[0];
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private boolean moveToArchive(File file) {
        boolean result = false;
        if (file == null) {
            return result;
        }

        try {
            File dir = new File(String.format("%s/%s", Environment.getExternalStorageDirectory(), logConfig.getArchiveDir()));
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }

            String fileName = file.getName();
            dir = new File(String.format("%s/%s", dir.getPath(), fileName));

            result = true;

            result = LoggerUtil.moveFile(file, dir);
            if (result) {
                // After each move, trims the archive directory to getArchiveMax files with the log
                // extension.
                result = LoggerUtil.deleteOldestFiles(dir.getParentFile(), logConfig.getFileExtension(), logConfig.getArchiveMax());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean nextVersion() {
        boolean result = false;
        try {
            // Wraps the counter, so with a max version of 3 the sequence runs 1, 2, 3, 1.
            version++;
            if (logConfig.getMaxVersion() < version) {
                version = 1;
            }

            if (logFile != null) {
                // Lets the current file be closed off with logFileEnd before setFile replaces
                // logFile.
                logFileEnd();
            }

            result = setFile();
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public void run() {
        boolean flag = false;
        logSessionStart();
        do {
            try {
                if (Thread.interrupted()) {
                    flag = true;
                    break;
                }

                LogMessage singleMessage = null;
                synchronized (logCacheLock) {
                    // Takes one message per pass, oldest first, holding the lock only for the
                    // removal.
                    if (logCache.size() > 0) {
                        singleMessage = logCache.remove(0);
                    }
                }

                if (LogFactory.isLoggingEnabled() && singleMessage != null && LogFactory.WouldLog(singleMessage.context, singleMessage.GetLevel())) {
                    writeMessage(singleMessage);
                }
            } catch (Exception exception1) {
            }

            try {
                sleep(50);
            } catch (InterruptedException interruptedexception) {
                // sleep clears the interrupt flag when it throws, so re-setting it makes the next
                // Thread.interrupted check end the loop.
                Thread.currentThread().interrupt();
            }
        } while (!flag);
        logSessionEnd();
    }
}
