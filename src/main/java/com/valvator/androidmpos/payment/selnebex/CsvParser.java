/*
 * Splits CSV text into a grid of strings: rows on newlines, then cells on commas, and neither
 * split breaks inside double quotes. Each cell is trimmed of spaces, tabs, CR and LF, then doubled
 * quotes become one quote and lone quotes are dropped. Row 0 is the header, so numRows leaves it
 * out and both getCell forms number data rows from 0; lookups by name match the header
 * case-insensitively. isCsv is a separate static check on raw text.
 */
package com.valvator.androidmpos.payment.selnebex;

import java.io.ByteArrayOutputStream;

/**
 * Class for parsing a CSV.
 */

public class CsvParser
{
    /**
     * mCsv[0] is the header row; rows can have different lengths, so cell reads check the row's
     * own length.
     */
    String mCsv[][];

    public CsvParser(String inp)
    {
        // String.getBytes uses the platform default charset, and each cell is decoded back as
        // UTF-8.
        parseCsv(inp.getBytes(), (byte)',', (byte)'\"');
    }

    private String byteArrayToString(byte[] data)
    {
        try
        {
            return(new String(data, "UTF8"));
        }
        catch(Exception e)
        {
            // A failed decode leaves that cell null.
            return(null);
        }
    }

    private byte[] byteArraySubStr(byte[] data, int index, int length)
    {
        byte[] dest;

        if(data == null || data.length < length) return(null);
        if((dest = new byte[length]) == null) return(null);

        System.arraycopy(data, index, dest, 0, length);
        return(dest);
    }

    /**
     * Collapses quotes in a cell, e.g. the bytes "a ""b""" become a "b": the first and last quotes
     * are lone and dropped, and each doubled pair writes one quote.
     */
    private String removeDupQuotes(byte[] data)
    {
        int i;
        // A cell with no quote is decoded as it is.
        if(byteArrayChr(data, (byte)'\"') == -1)
        {
            return(byteArrayToString(data));
        }

        ByteArrayOutputStream tmp = new ByteArrayOutputStream();
        for(i=0; i<data.length; i++)
        {
            if(data[i] == '\"' && (i < data.length-1) && data[i + 1] == '\"')
            {
                tmp.write('\"');
                i++;
            }
            else if(data[i] != '\"')
            {
                tmp.write(data[i]);
            }
        }

        return(byteArrayToString(tmp.toByteArray()));
    }

    private int byteArrayChr(byte data[], byte val)
    {
        int i;

        for(i=0; i<data.length; i++)
        {
            if(data[i] == val)
            {
                return(i);
            }
        }

        return(-1);
    }

    /**
     * Returns an empty array for null, empty or all-whitespace input, and returns the same array
     * when nothing needs trimming.
     */
    private byte[] byteArrayTrim(byte[] data)
    {
        if(data == null || data.length == 0) return(new byte[0]);

        int startIdx = -1;

        int i;
        for(i=0; i<data.length; i++)
        {
            if(data[i] == '\r' || data[i] == '\n' ||
                    data[i] == '\t' || data[i] == ' ')
            {
            }
            else
            {
                startIdx = i;
                break;
            }
        }
        if(startIdx == -1) return(new byte[0]);

        int endIdx = -1;
        for(i=(data.length - 1); i>=0; i--)
        {
            if(data[i] == '\r' || data[i] == '\n' ||
                    data[i] == '\t' || data[i] == ' ')
            {
            }
            else
            {
                endIdx = i;
                break;
            }
        }
        if(endIdx == -1) return(new byte[0]);

        int len = (endIdx - startIdx) + 1;
        if(len == 0) return(new byte[0]);
        else if(len == data.length)
        {
            return data;
        }
        return(byteArraySubStr(data, startIdx, len));
    }

    /**
     * Makes two identical scans, the first counting pieces to size the result and the second
     * filling it. Each quote toggles no_split, but a doubled quote is skipped so it does not
     * toggle; a non-zero max stops after max-1 separators and leaves the rest as one piece. For
     * a,"b,c",d this gives a, "b,c" and d, with quotes still present for removeDupQuotes.
     */
    private byte[][] byteArrayExplode(byte sep, byte[] data, byte quote, int max)
    {
        int occurrences, pos, lastPos;
        Boolean no_split;
        // Null or empty data gives null, which parseCsv replaces.
        if(data == null || data.length == 0) return(null);

        no_split = false;
        occurrences = 0;
        lastPos = 0;
        for(pos = 0; pos < data.length; pos++)
        {
            if(quote != 0 && data[pos] == quote)
            {
                if(pos + 1 < data.length && data[pos + 1] == quote)
                {
                    pos++;
                    continue;
                }

                if(no_split)
                {
                    no_split = false;
                }
                else
                {
                    no_split = true;
                }
            }

            if(data[pos] == sep && !no_split)
            {
                occurrences++;
                lastPos = (pos + 1);
                if(max != 0 && occurrences == (max - 1)) break;
            }
        }
        // A trailing separator adds no empty last piece, so "a,b," yields two pieces, while "a,,b"
        // yields an empty middle piece.
        if(lastPos < data.length) occurrences++;

        byte results[][] = new byte[occurrences][];

        no_split = false;
        occurrences = 0;
        lastPos = 0;
        for(pos = 0; pos < data.length; pos++)
        {
            if(quote != 0 && data[pos] == quote)
            {
                if(pos + 1 < data.length && data[pos + 1] == quote)
                {
                    pos++;
                    continue;
                }
                if(no_split)
                {
                    no_split = false;
                }
                else
                {
                    no_split = true;
                }
            }

            if(data[pos] == sep && !no_split)
            {
                results[occurrences++] = byteArraySubStr(data, lastPos, (pos - lastPos));
                lastPos = (pos + 1);
                if(max != 0 && occurrences == (max - 1)) break;
            }
        }

        if(lastPos < data.length)
        {
            results[occurrences] = byteArraySubStr(data, lastPos, (data.length - lastPos));
        }

        return(results);
    }

    private void parseCsv(byte[] csvIn, byte delim, byte enclose)
    {
        // Newlines inside quotes stay within one row; a CR before each newline remains on the line
        // and is removed by the per-cell trim.
        byte[][] lines = byteArrayExplode((byte)'\n', csvIn, enclose, 0);
        // Empty input becomes one empty row, so mCsv[0] exists with zero columns.
        if(lines == null) lines = new byte[][] { new byte[0] };
        mCsv = new String[lines.length][];
        for(int i=0; i<lines.length; i++)
        {
            byte[][] cols = byteArrayExplode(delim, lines[i], enclose, 0);
            // An empty line becomes a row with no cells.
            if(cols == null) cols = new byte[0][];
            mCsv[i] = new String[cols.length];

            //create rows
            for(int j=0; j<cols.length; j++)
            {
                mCsv[i][j] = removeDupQuotes(byteArrayTrim(cols[j]));
            }
        }
    }

    /**
     * Scans only up to the first comma or line break and returns false only if '=' comes before
     * it, so "a=1,b" is false, "a,b=1" is true, and empty text is true.
     */
    public static boolean isCsv(String data)
    {
        byte[] bdata = data.getBytes();
        int i;
        for(i=0; i<bdata.length; i++)
        {
            if(bdata[i] == '\r' ||
                    bdata[i] == '\n')
            {
                break;
            }
            if(bdata[i] == ',')
            {
                break;
            }
            if(bdata[i] == '=')
            {
                return(false);
            }
        }

        return(true);
    }

    public int numColumns()
    {
        return(mCsv[0].length);
    }

    public int numRows()
    {
        // Excludes the header row; empty input gives 0.
        return(mCsv.length - 1);
    }

    public String getHeader(int column)
    {
        if(column >= mCsv[0].length) return(null);
        return(mCsv[0][column]);
    }

    /**
     * The row is 0-based over data rows; if this row is too short for the first matching header,
     * later headers with the same name are tried, and null comes back when none fits.
     */
    public String getCell(int row, String column)
    {
        String val = null;

        row++;
        if(row >= mCsv.length) return(null);
        for(int i=0; i<mCsv[0].length; i++)
        {
            if(column.equalsIgnoreCase(mCsv[0][i]))
            {
                if(mCsv[row].length > i)
                {
                    val = mCsv[row][i];
                    break;
                }
            }
        }

        return(val);
    }


    public String getCell(int row, int column)
    {
        row++;
        if(row >= mCsv.length) return(null);
        if(column >= mCsv[0].length) return(null);
        // Returns null when the row is past the end or the column lies beyond either the header or
        // this row.
        if(column >= mCsv[row].length) return(null);

        return(mCsv[row][column]);
    }

}
