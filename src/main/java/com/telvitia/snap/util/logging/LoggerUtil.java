package com.telvitia.snap.util.logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

public class LoggerUtil
{
    public static class SLogValue
    {
        public String name = "";
        public String value = "";

        /**
         * Initialize the object using a name and value.  Both are stored as strings
         * (null becomes "<NULL>").
         * @param Name The key of the log value
         * @param Value The value of the associated key
         */
        public SLogValue(String Name, Object Value)
        {
            name = logString(Name);
            value = logString(Value);
        }
    }

/**
 * @return A string representation of the passed-in object
 */
    public static String logString(Object value)
    {
        // Null, or a value whose string conversion throws, is logged as "<NULL>".
        if (value == null) return "<NULL>";
        try {
            return String.valueOf(value);
        } catch (Exception e) {
            return "<NULL>";
        }
    }

    /**
     * Indicates if the string is null or empty.
     *
     * @param str
     *            The String to check
     *
     * @return True if the string is null or 0
     */
    public static boolean isNullOrEmpty(String str)
    {
        if (null == str) return true;
        // Only length is checked, so a string of spaces is not empty.
        return (0 == str.length()) ? true : false;
    }

    public static String getEmptyIfNull(String str)
    {
        return isNullOrEmpty(str) ? "" : str;
    }

    /**
     * Checks if two strings are equal, optionally ignoring case
     *
     * @param str1
     * @param str2
     * @param ignoreCase
     * @return True if the strings are matching
     */
    public static boolean isEqual(String str1, String str2, boolean ignoreCase)
    {
        // Two nulls are not equal here.
        if (str1 == null || str2 == null) return false;
        return ignoreCase ? str1.equalsIgnoreCase(str2) : (str1.equals(str2));
    }

    private static int logCounter = 0;

    private static final Object logCounterLock = new Object();

    public static String getLogCounter()
    {
        synchronized (logCounterLock) {
            try {
                // Zero-padded to four digits and wraps: 9999 is returned, then the counter goes
                // back to 0.
                String logC = String.format("%04d", logCounter);
                ++logCounter;
                if (9999 < logCounter)
                    logCounter = 0;
                return logC;
            } catch (Exception e) {

                return "----";
            }
        }
    }

    public static String getTimeStamp(String format, String defaultDate, boolean isGMT)
    {
        try {
            Date now = new Date();
            // A new formatter per call; an invalid pattern falls through to the default string, or
            // "" if that is null.
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            if (isGMT)
                formatter.setTimeZone(TimeZone.getTimeZone("gmt"));
            return formatter.format(now);
        } catch (Exception e) {
            if (defaultDate == null)
                defaultDate = "";
            e.printStackTrace();
            return defaultDate;
        }
    }

    /**
     * Copies infile to outfile
     *
     * @param infile
     * @param outfile
     * @return Returns true on success, false on failure
     */
    public static boolean copyFile(File infile, File outfile) {
      InputStream in = null;
      OutputStream out = null;
      boolean result = false;
      try {
        in = new FileInputStream(infile);
        out = new FileOutputStream(outfile);
        byte[] buf = new byte[1024];
        int len;
        // Stops at end of stream, when read returns -1.
        while ((len = in.read(buf)) > 0) {
          out.write(buf, 0, len);
        }
        result = true;
      } catch (Exception e) {
        result = false;
        e.printStackTrace();
      } finally {
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output close.
        try {
            if (in!=null)
                in.close();
        } catch (Exception ignored) {}
        try {
            if (out!=null)
                out.close();
        } catch (Exception ignored) {}
      }

      return result;
    }

    /**
     * Copies inFile to outFile using copyFile (see above)
     * then deletes infile.  If deletion fails, outfile is
     * deleted and the result returned is false
     *
     * @param infile
     * @param outfile
     * @return Returns true on success, false on failure
     */
    public static boolean moveFile(File infile, File outfile) {
        boolean result = copyFile(infile, outfile);
        if (result == true) {
            // The source is deleted only after a successful copy. If that delete fails, the copy
            // is removed and false is returned.
            result = infile.delete();
            if (result != true)
                outfile.delete();
        }
        return result;
    }

    /**
     * Gets the total size of the contents of a directory
     * @param dir - The directory to measure
     * @param extension - Only files with this extension are counted (null for all)
     * @param recursive - Whether sub directories are included
     * @return The total size in bytes
     */
    public static long getFolderSize(File dir, final String extension, boolean recursive) {
        FilenameFilter fnFilter = null;
        if (extension != null) {
            fnFilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    // Case-sensitive suffix match: ".log" accepts "a.log" but not "a.LOG".
                    return name.endsWith(extension);
                }
            };
        }
        long size = 0;
        // The filter applies to directory names too, so with an extension a subdirectory is only
        // counted when its name ends with it.
        File[] files = (fnFilter == null) ? dir.listFiles() : dir.listFiles(fnFilter);
        for (File file : files) {
            if (file.isFile())
                size += file.length();
            else if (recursive && file.isDirectory())
                size += getFolderSize(file, extension, recursive);
        }
        return size;
    }

    /**
     * Returns an array of files sorted by lastModified (oldest file first)
     * @param dir - The directory to list files from
     * @param extension - The file extension of files to include (e.g. '.log')
     * @return The array of files sorted by lastModified, or null on failure
     */
    public static File[] sortFiles(File dir, final String extension) {
        File[] list = null;
        try {
            FilenameFilter fnFilter = null;
            if (extension != null) {
                fnFilter = new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        return name.endsWith(extension);
                    }
                };
            }
            list = (fnFilter == null) ? dir.listFiles() : dir.listFiles(fnFilter);

            Arrays.sort(list, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    // Oldest first. The sort is stable, so equal timestamps keep the listing
                    // order.
                    return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * Deletes the oldest files greater than max folder size
     * @param dir - The folder to delete files from
     * @param extension - The extension of files to delete (e.g. '.log')
     * @param maxSize - The maximum size that the files need to be
     * @return True if the size of the directory is correctly trimmed
     */
    public static boolean deleteOldestFiles(File dir, final String extension, long maxSize)
    {
        long folderSize = 0;
        try {
            // Only files directly in dir with the extension are counted.
            folderSize = getFolderSize(dir, extension, false);
            if (maxSize >= folderSize) return true;
            while (true) {
                boolean filesDeleted = false;
                // grab the files, oldest first, and delete the first one that can be deleted
                File[] files = sortFiles(dir, extension);
                if (files == null) break;

                for (File file : files) {
                    // A file that cannot be deleted is skipped and the next oldest is tried.
                    if (!file.delete()) continue;

                    filesDeleted = true;
                    // The size is measured again from disk after each deletion. With maxSize 100
                    // and files of 60, 50 and 40 oldest first, deleting the 60 leaves 90 and
                    // stops.
                    folderSize = getFolderSize(dir, extension, false);
                    break;
                }
                // Stops when nothing could be deleted in a pass or the limit is met; the return
                // value reports whether it was met.
                if (!filesDeleted || maxSize >= folderSize) break;
            }
        } catch (Exception e) {

            e.printStackTrace();
            return false;
        }

        return maxSize >= folderSize;
    }

}
