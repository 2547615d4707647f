/*
 * Static byte helpers for message framing: ASCII control bytes, an XOR check byte, a two-byte
 * big-endian length prefix and its decoding, and clearing the high bit of each byte. Failures come
 * back as null, 0 or an error DataResponseBase rather than as exceptions.
 */
package com.telvitia.zcpaymentapi.zcpaymentapi_msclib;

import com.telvitia.snap.responsebase.DataResponseBase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MSCHelper
{
	public static final byte ACK = 0x06;
	public static final byte EOT = 0x04;
	public static final byte NAK = 0x15;
	public static final byte STX = 0x02;
	public static final byte ETX = 0x03;
	public static final byte FS = 0x1C;
	public static final byte CAN = 0x18;
	public static final byte ENQ = 0x05;
	public static final byte SYN = 0x16;

	public static final byte[] C_BLOCK = "000".getBytes();
	
	public static final int MAX_DGRAM_SIZE = 4096;

	public static DataResponseBase<byte[]> calculateLRC(byte[] data)
	{
		DataResponseBase<byte[]> dataResponseBaseLRC = new DataResponseBase<byte[]>(-1);
		
		byte[] lrc = new byte[1];
		
		if (null == data)
			return new DataResponseBase<byte[]>(-15, "NULL sent on LRC calculation");
		
		try
		{
			lrc[0] = 0;
	
			// XOR of all bytes: for example, 0x02, 0x41, 0x03 gives 0x40, and an empty array gives
			// 0.
			for (int i = 0; i < data.length; i++)
				lrc[0] ^= data[i];
		}
		catch (Exception e)
		{
			return new DataResponseBase<byte[]>(-8, e.getMessage());
		}
			
		dataResponseBaseLRC = new DataResponseBase<byte[]>(0);
		dataResponseBaseLRC.setData(lrc);
		
		return dataResponseBaseLRC;
	}

	public static byte[] addLengthHeader(String data)
	{
		if (null != data)
			return addLengthHeader(data.getBytes());
		
		return null;
	}

	public static byte[] addLengthHeader(byte[] data)
	{
		if (null == data)
			return null;

		ByteArrayOutputStream streamOut = new ByteArrayOutputStream();

		// Only the low 16 bits of the length are kept. "CONNECT" (7 bytes) gets header 0x00 0x07,
		// and 70000 bytes get 0x11 0x70.
		short length = (short) (data.length & 0x0000FFFF);
		byte[] bigendianHeader = new byte[] { (byte) (length >> 8), (byte) (length & 0xFF) };

		try
		{
			streamOut.write(bigendianHeader);
			streamOut.write(data);
		}
		catch (IOException e)
		{
			return null;
		}

		return streamOut.toByteArray();
	}

	public static short bytesToShort(byte[] bytes)
	{
		try
		{
			short[] shorts = new short[bytes.length / 2];
			// Reads the first two bytes as a big-endian short; for example, 0x01 0x2C gives 300.
			// Null or fewer than two bytes throw, which yields 0.
			return ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN).asShortBuffer().get(shorts).get(0);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static byte[] stripHiBit(byte[] data)
	{
		if (data == null)
			return null;

		if (data.length == 0)
			return new byte[0];

		byte[] response = null;

		try
		{
			response = new byte[data.length];

			for (int i = 0; i < data.length; i++)
			{
				// Clears bit 7; for example, 0xC1 becomes 0x41.
				int clearBit = (int) data[i] & 0x7F;
				response[i] = (byte) clearBit;
			}
		}
		catch (Exception e)
		{
			return null;
		}

		return response;
	}
}
