package com.telvitia.snap.util.logging;

/**
 * Provides the mechanism to get Log objects which are used to write log
 * messages. It statically holds a reference to the log writer used to write
 * the messages.
 */
public class LogFactory {

	/**
	 * While instance is null, logging counts as disabled: Create returns null, getLevel returns 0
	 * and there is no writer. Every read and write of instance and its fields happens under
	 * loggerLock. Java monitors are reentrant, so getWriter taking the lock again inside other
	 * synchronized blocks does not deadlock.
	 */
	private static LogFactory instance = null;
	private static final Object loggerLock = new Object();

	/**
	 * A new factory starts enabled, and StopLogger discards the factory, so a disable made with
	 * enableLogger does not survive a stop and restart.
	 */
	private boolean enabled = true;

	/**
	 * The reference to the log message writer instance.
	 */
	private ILogMessageInfoWriter logWriter = null;

	/**
	 * Constructor usable only within the class.
	 */
	private LogFactory() {
		
	}

	/**
	 * Gets the log configuration instance from the currently defined log 
	 * writer.
	 * 
	 * @return The reference to the log configuration object if the log
	 * writer and its configuration are configured.
	 */
	private static ILogConfig getLogConfig() {
		ILogConfig retVal = null;
		try {
			synchronized (loggerLock) {
				ILogMessageInfoWriter writer = getWriter();
				if (null != writer) {
					retVal = writer.getLogConfig();
				}			
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		return retVal;
	}


	/**
	 * Gets the reference to the locally held Log message writer instance.
	 * @return The reference to the writer.
	 */
	private static ILogMessageInfoWriter getWriter() {
		ILogMessageInfoWriter writer = null;
		try { 
			synchronized (loggerLock) {
				LogFactory obj = instance;
				if (null != obj) {
					writer = obj.logWriter;
				}
			}
		} catch(Exception ex) {
			ex.printStackTrace();		
		}
		return writer;
	}

	/**
	 * Enables or disables logging.
	 * 
	 * @param enable true if logging should be enabled, false to disable it.
	 */
	public static void enableLogger(boolean enable) {
		// Effectively disables all logging.
		synchronized (loggerLock) {
			LogFactory obj = instance;
			if (null != obj) {
				// Before StartLogger there is no factory, and this call has no effect.
				obj.enabled = enable;
			}
		}
	}

	/**
	 * Use this method to write a log message directly to the writing
	 * sub-system by queuing it with the current writer, if any.
	 * 
	 * @param logMessageInfo The message to queue for writing.
	 */
	public static void Log(LogMessage logMessageInfo) {
		// Only the writer is checked, not the enabled flag, so this still queues after
		// enableLogger(false).
		ILogMessageInfoWriter writer = getWriter();
		if (null != writer) {
			writer.queueMessage(logMessageInfo);
		}
	}

	/**
	 * Logs a message detail with the default context properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param detail The body of the message to write to the log file.
	 */
	public static void Log(String detail) {
		// Level 5 matches the levelBase default set in LogConfig.init().
		Log(detail, "", 5); 
	}

	/**
	 * Logs a message detail with the default context properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param detail The body of the message to write to the log file.
	 * @param level The level to associate with the message.
	 */
	public static void Log(String detail, int level) {
		Log(detail, "", level); 
	}

	/**
	 * Logs a message detail with the context specific properties.
	 * 
	 * @param detail The body of the message to write to the log file.
	 * @param origin The context (or identification) to associate with the
	 * message and determine the properties to be applied to write the detail
	 * to the log file.
	 * @param level The numeric level to associate with the message to
	 * control logging based on levels.
	 */
	public static void Log(String detail, String origin, int level) {
		// Create returns null when logging is disabled or the message cannot be built, and the
		// detail is then dropped silently.
		ILog logger = LogFactory.Create(origin, "", ""); 
		if (null != logger) {
			logger.Log(detail, ILog.ELogType.Status, level);
		}
	}

	/**
	 * Action to write safely write detail to a log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param detail The text of the message to write to the log.
	 * @param messageType The type of message to write to the log.
	 */
	public static void safeLog(ILog logger, String detail, ILog.ELogType messageType, int level) {
		if (null != logger) {
			logger.Log(detail, messageType, level);
		}
	}

	/**
	 * Action to write safely write detail to a log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param detail The text of the message to write to the log.
	 * @param messageType The type of message to write to the log.
	 * @param args The collection of additional arguments to add
	 * to the values collection.
	 */
	public static void safeLog(ILog logger, String detail, ILog.ELogType messageType, 
									int level, Object... args) {
		if (null != logger) {
			logger.Log(detail, messageType, level, args);
		}
	}

	/**
	 * Action to write safely write detail to a log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param detail The text of the message to write to the log.
	 * @param origin The origin of the message for context specific 
	 * ties.
	 * @param messageType The type of message to write to the log.
	 */
	public static void safeLog(ILog logger, String detail, String origin, 
						ILog.ELogType messageType, int level) {
		if (null != logger) {
			logger.Log(detail, origin, messageType, level);
		}
	}

	/**
	 * Action to write safely write detail to a log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param detail The text of the message to write to the log.
	 * @param origin The origin of the message for context specific 
	 * ties.
	 * @param messageType The type of message to write to the log.
	 * @param args The collection of additional arguments to add
	 * to the values collection.
	 */
	public static void safeLog(ILog logger, String detail, String origin, 
									ILog.ELogType messageType, int level, Object... args) {
		if (null != logger) {
			logger.Log(detail, origin, messageType, level, args);
		}
	}

	/**
	 * Action to safely add a value to the log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param name The name of the value to add to the values
	 * collection for the detail.
	 * @param value The value to be written for the name.
	 */
	public static void safeAddValue(ILog logger, String name, Object value) {
		if (null != logger) {
			logger.AddValue(name, value);
		}
	}

	/**
	 * Action to safely add a value to the log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param sequence The sequence number to include in the name to
	 * write to the log file.
	 * @param name The name of the value to add to the values
	 * collection for the detail.
	 * @param value The value to be written for the name.
	 */
	public static void safeAddValue(ILog logger, int sequence, String name, Object value) {
		if (null != logger) {
			logger.AddValue(sequence, name, value);
		}
	}

	/**
	 * Action to safely add a list of values to the log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param values The collection of arguments to add to the values
	 * collection.
	 */
	public static void safeAddValue(ILog logger, Object... values) {
		if (null != logger) {
			logger.AddValueList(values);
		}
	}

	/**
	 * Action to safely add a list of values to the log.
	 * 
	 * @param logger The reference to the log to write to.
	 * @param sequence The sequence number to include in the name to
	 * write to the log file.
	 * @param values The collection of arguments to add to the values
	 * collection.
	 */
	public static void safeAddValue(ILog logger, int sequence, Object... values) {
		if (null != logger) {
			logger.AddValueList(sequence, values);
		}
	}

	/**
	 * Logs the details for an exception as an error using the default context
	 * properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param logger The reference to the logger to use to write the exception
	 * details to the log output.
	 * @param ex The reference to the exception instance.
	 */
	public static void safeLogExceptionError(ILog logger, Exception ex) {
		// An exception whose message is null is formatted as "Exception: null", while a null
		// exception gives "Exception: <NULL>".
		String detail = String.format("Exception: %s", (null == ex) 
																? "<NULL>" 
																: ex.getMessage());
		// Errors use level 1 and warnings use 4, so under WouldLog an error passes any threshold
		// of 1 or more.
		safeLog(logger, detail, ILog.ELogType.Error, 1);
	}

	/**
	 * Logs the details for an exception as an error using the default context
	 * properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param logger The reference to the logger to use to write the exception
	 * details to the log output.
	 * @param ex The reference to the exception instance.
	 * @param args The collection of additional arguments to add to the
	 * values collection.
	 */
	public static void safeLogExceptionError(ILog logger, Exception ex, Object... args) {
		String detail = String.format("Exception: %s", (null == ex) 
																? "<NULL>" 
																: ex.getMessage());
		safeLog(logger, detail, ILog.ELogType.Error, 1, args);
	}

	/**
	 * Logs the details for an exception as an warning using the default context
	 * properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param logger The reference to the logger to use to write the exception
	 * details to the log output.
	 * @param ex The reference to the exception instance.
	 */
	public static void safeLogExceptionWarning(ILog logger, Exception ex) {
		String detail = String.format("Exception: %s", (null == ex) 
																? "<NULL>" 
																: ex.getMessage());
		safeLog(logger, detail, ILog.ELogType.Warning, 4);
	}

	/**
	 * Logs the details for an exception as an warning using the default context
	 * properties.
	 * 
	 * NOTE: If the log entries are consistently using the default context,
	 * then the application configuration has not been set up correctly.
	 * Correct this condition in production code.
	 * 
	 * @param logger The reference to the logger to use to write the exception
	 * details to the log output.
	 * @param ex The reference to the exception instance.
	 * @param args The collection of additional arguments to add to the
	 * values collection.
	 */
	public static void safeLogExceptionWarning(ILog logger, Exception ex, Object... args) {
		String detail = String.format("Exception: %s", (null == ex) 
																? "<NULL>" 
																: ex.getMessage());
		safeLog(logger, detail, ILog.ELogType.Warning, 4, args);
	}

	/**
	 * Creates a new ILog instance which can be written to to create messages
	 * in the log file.  If logging is not currently enabled, or creating the
	 * message fails, then null is returned (meaning: log is not available to
	 * be written).
	 * 
	 * @param origin The origin name to use to get the context properties to
	 * apply when writing the detail value to the log.
	 *  
	 * @return Returns the reference to the ILog instance, or null if the log
	 * is not available for writing.
	 */
	public static ILog Create(String origin, String null00, String null01) {
		ILog log = null;
		try {
			// The LogMessage is built only while enabled. Any exception from its constructor is
			// printed and null is returned, the same result as when disabled.
			if (isLoggingEnabled()) {
				log = new LogMessage(origin, null00, null01);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return log;
	}

	/**
	 * Checks whether logging is currently enabled.
	 * 
	 * @return Returns true if logging is currently enabled, false otherwise.
	 */
	public static boolean isLoggingEnabled() {
		boolean retVal = false;
		synchronized (loggerLock) {
			LogFactory obj = instance;
			if (null != obj) {
				retVal = obj.enabled;
			}
		}
		return retVal;
	}

	/**
	 * Returns true if logging is enabled and the message writer reports
	 * itself as active.
	 * 
	 * @return Returns true if the system is currently active, false otherwise.
	 */
	public static boolean isLoggingActive() {
		boolean retVal = false;
		if (isLoggingEnabled()) {
			synchronized (loggerLock) {
				ILogMessageInfoWriter obj = getWriter();
				if (null != obj) {
					retVal = obj.isActive();
				}
			}
		}
		return retVal;
	}

	/**
	 * Uses the configuration to load the level value for the given level name.
	 * If the configured level for the name is 0, the base level is used.  If
	 * no configuration is available, then 0 is returned.
	 * 
	 * @param name The name (or key) to look up the level with.
	 * @return The level associated with the specified level name.
	 */
	public static int getLevel(String name) {
		int retVal = 0;
		synchronized (loggerLock) {
			ILogConfig config = getLogConfig();
			if (null != config) {
				// config.getLevel already returns levelBase for unknown names. This adds a second
				// fallback, so a configured level of 0 also means levelBase.
				retVal = config.getLevelBase();
				int level = config.getLevel(name);
				if (0 != level) {
					retVal = level;
				}
			}
		}
		return retVal;
	}

	/**
	 * Commands the writing sub-system to go to the next version.  Returns 
	 * true if the operation was successful, false otherwise.
	 * 
	 * @return Returns true if the writing sub-system reports success,
	 * otherwise false.
	 */
	public static boolean NextVersion() {
		boolean retVal = false;
		synchronized (loggerLock) {
			ILogMessageInfoWriter obj = getWriter();
			if (null != obj) {
				retVal = obj.nextVersion();
			}
		}
		return retVal;
	}

	/**
	 * Returns true if the level parameter value is less than or equal to the
	 * level looked up for the name.
	 * 
	 * @param name The name of the level to look up the level value for.
	 * @param level The level value to compare to the level property table.
	 * @return Returns true if the specified level is less than or equal to the
	 * level property for the specified name.
	 */
	public static boolean WouldLog(String name, int level) {
		// Example: with levelBase 5 and a table entry "Net"=2, WouldLog("Net", 3) is false and
		// WouldLog("Other", 3) is true. With no writer the threshold is 0, so only levels of 0 or
		// less pass.
		int logLevel = getLevel(name);
		return (level <= logLevel);
	}

	/**
	 * Starts logging with the given writer. It creates the factory instance
	 * if needed; any existing writer that is active is stopped first.
	 * 
	 * @param writer The reference to the log message writer component to use
	 * to write the log messages.
	 * 
	 * @return Returns true if the writer was started, otherwise false.
	 */
	public static boolean StartLogger(ILogMessageInfoWriter writer) {
		// Any exception, including one from startWriter or a null writer, is swallowed and leaves
		// the result false.
		boolean retVal = false;
		try {
			synchronized (loggerLock) {
				if (null == instance) {
					instance = new LogFactory();
				} else {
					ILogMessageInfoWriter currentLogger = getWriter();
					if (null != currentLogger) {
						if (currentLogger.isActive()) {
							StopLogger();
							instance = new LogFactory();
						}
					}
				}
				instance.logWriter = writer;
				writer.startWriter();
				retVal = true;
			}
		} catch (Exception ex) {
		}
		return retVal;	
	}

	/**
	 * Performs a stop of any existing log if it is running, otherwise no action
	 * is peformed.
	 */
	public static void StopLogger() {
		try {
			synchronized (loggerLock) {
				ILogMessageInfoWriter obj = getWriter();
				if (null != obj) {
					obj.stopWriter();
				}
				// Dropping the factory also drops the enabled flag, so Create returns null until
				// StartLogger runs again.
				instance = null;
			}
		} catch (Exception ex) { 
		}

	}

	/**
	 * Returns the log owner name. If the log is not created or hasn't been
	 * initialized, an empty string is returned.
	 */
	public static String getLogOwnerName() {
		String retVal = "";
		ILogConfig config = getLogConfig();
		if (null != config) {
			retVal = config.getOwnerContext().getPackageName();
		}
		return retVal;
	}

}
