package com.telvitia.snap.util.logging;

/**
 * A writer of log messages, running on its own thread: messages are queued and written in order;
 * a log file is started and ended around its messages, a session around the writer's run, and
 * nextVersion rolls over to the next file.
 */
public interface ILogMessageInfoWriter {
    ILogConfig getLogConfig();

    void startWriter();

    boolean stopWriter();

    boolean isActive();

    boolean queueMessage(LogMessage logMessage);

    boolean nextVersion();

    boolean writeMessage(LogMessage logMessage);

    boolean logSessionStart();

    boolean logSessionEnd();

    boolean logFileStart();

    boolean logFileEnd();
}
