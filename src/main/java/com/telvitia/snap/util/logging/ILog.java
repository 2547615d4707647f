/*
 * Declares the logging contract: severity types, bit flags selecting which parts of a log line to
 * include, and the methods a logger offers for context, source details, named value sets and
 * leveled output. ELogType converts to and from a stable integer code, and ELogPart maps each part
 * to its own bit so that several parts can be packed into one int mask.
 */
package com.telvitia.snap.util.logging;

public interface ILog
{
    public enum ELogType {
        Error, Warning, Status, BeginApp, EndApp, Other;

        /**
         * The codes 0 to 5 follow declaration order; fromInt reverses this mapping.
         */
        public static int toInt(ELogType value) {
            switch (value) {
                case Error:
                    return 0;
                case Warning:
                    return 1;
                case Status:
                    return 2;
                case BeginApp:
                    return 3;
                case EndApp:
                    return 4;
                case Other:
                    return 5;
                default:
                    return 2;
            }
        }

        public static ELogType fromInt(int i) {
            // Any code outside 0 to 5 falls back to Status rather than failing.
            ELogType type = Status;

            if (i == 0) {
                type = Error;
            } else if (1 == i) {
                type = Warning;
            } else if (2 == i) {
                type = Status;
            } else if (3 == i) {
                type = BeginApp;
            } else if (4 == i) {
                type = EndApp;
            } else if (5 == i) {
                type = Other;
            }

            return type;
        }
    }

    public enum ELogPart {
        Terminal,
        Location,
        Source,
        Title,
        MessageType,
        MessageLevel,
        MessageContext,
        MessageDate,
        TerminalID,
        TerminalIP,
        SourceProgram,
        SourceFile,
        SourceMethod;

        /**
         * For example, mask 0x0900 passes for MessageDate (0x0800) and MessageType (0x0100) but
         * not for MessageLevel (0x0200).
         */
        public static boolean checkMask(int mask, ELogPart part) {
            return ((mask & toInt(part)) != 0);
        }

        /**
         * Each part gets a distinct power of two, but the bit order does not follow declaration
         * order, so ordinal() cannot stand in for this value.
         */
        public static int toInt(ELogPart part) {
            switch (part) {
                case Terminal:
                    return 0x01;
                case Location:
                    return 0x02;
                case MessageDate:
                    return 0x0800;
                case MessageLevel:
                    return 0x0200;
                case MessageType:
                    return 0x0100;
                case MessageContext:
                    return 0x0400;
                case Source:
                    return 0x04;
                case SourceFile:
                    return 0x8000;
                case SourceProgram:
                    return 0x4000;
                case SourceMethod:
                    return 0x10000;
                case Title:
                    return 0x08;
                case TerminalID:
                    return 0x1000;
                case TerminalIP:
                    return 0x2000;
                default:
                    return 0x00;
            }
        }
    }

    public String getContext();

    public void setContext(String value);

    public int GetLevel();

    public String getSourceMethod();

    public void setSourceMethod(String value);

    public String getSourceFile();

    public void setSourceFile(String value);

    public void NextVersion();

    /**
     * Returns an index for a value set, which the valueSet overloads of AddValue and AddValueList
     * take to group values.
     */
    public int GetNextEmptySet();

    public void AddValue(int valueSet, String name, Object value);

    public void AddValue(String name, Object value);

    public void AddValueList(int valueSet, Object... values);

    public void AddValueList(Object... values);

    public void ClearValues();

    /**
     * Lets callers skip building costly messages when the given level would not be logged.
     */
    public boolean WouldLog(int level);

    public void Log(String context, String message, ELogType type, int level);

    public void Log(String context, String message, ELogType type, int level, Object... parameters);

    /**
     * These overloads take no context argument, unlike the public ones above.
     */
    void Log(String message, ELogType type, int level);

    void Log(String message, ELogType type, int level, Object... parameters);
}
