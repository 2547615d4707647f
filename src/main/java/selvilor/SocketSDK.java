/*
 * Wraps one TCP connection to a given host and port, with port 9100 using a non-blocking
 * SocketChannel that gets a 3000 ms connect window and any other port using a plain blocking
 * Socket. The constructor connects at once. write and read pick the channel or the stream path by
 * comparing dstPort with POSPORT. The connectedToPos flag is shared: isConnected and
 * getConnectedToPos set it, and the monitor thread clears it. write and read are synchronized on
 * the instance, so they never overlap each other.
 */
package selvilor;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

/**
 * Socket访问库的提供形态
 * 
 */
public class SocketSDK {
	
	private static final String LOG_TAG = "SNBC_SOCKET_SDK";
	/**
	 * Chunk size for stream-path writes; for example, 10000 bytes go out as two 4096-byte chunks
	 * plus 1808 bytes.
	 */
	private static final int MAX_DATA_LENGTH = 4096;
	
	/**
	 * Only this port takes the SocketChannel path, in connect, write, read and clearSocket alike.
	 */
	private static final int POSPORT = 9100;
	/**
	 * The monitor thread does work only when dstPort equals this port.
	 */
	private static final int STATEPORT = 4000;
	private static final int POSOKSTATE = 20;
	
	// Socket
	public Socket socket = null;
	/**
	 * Assigned only on the port 9100 path; stays null for every other port.
	 */
	private SocketChannel socketChannel = null;
	// 数据输入输出流
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	// 输出流过滤器类
	private DataOutputStream bufOutPutStream = null;
	
	// 连接标志
	private boolean connectedToPos = false;
	// 缓冲区返回结果
	private byte[] posState = new byte[1];
	
	// 目标机器名或IP 
	private String dstName;
	// 端口号
	private int dstPort;
	// 线程是否允许标志
	private boolean ThreadFlg = false;
	/**
	 * 构造函数
	 * @param dstName 目标机器名或IP
	 * @param dstPort 端口号
	 */
	public SocketSDK(String dstName, int dstPort) {
		Log.d(LOG_TAG, "constructor dstName: " + dstName + " dstPort: " + dstPort);
		
		this.dstName = dstName;
		this.dstPort = dstPort;
		// Connection failures are only logged, so a caller must check getConnectedToPos or
		// isConnected before use.
		createSocket(dstName, dstPort);
	}
	
	/**
	 * 创建打开Socket连接
	 * @param dstName 目标机器名或IP 
	 * @param dstPort 端口号
	 * @return 当前的连接标志
	 */
	public boolean createSocket(String dstName, int dstPort) {
		try {
			if (dstPort == POSPORT) {
				// POS端口号
				socketChannel = openPortForwrite(dstName, dstPort, 3000);
				// If openPortForwrite returned null, this call throws, the catch below handles it,
				// and socket and the streams stay unset.
				socket = socketChannel.socket();
			}
			else {
				// POS状态监控端口
				socket = new Socket(dstName, dstPort);
			}
			// On port 9100 the streams are still obtained, but read and write use the channel
			// directly. Stream I/O on a channel in non-blocking mode throws
			// IllegalBlockingModeException.
			inputStream = socket.getInputStream();
			outputStream = socket.getOutputStream();
			// 获取输出流过滤器
			bufOutPutStream = new DataOutputStream(outputStream);
		}
		catch (Exception ex) {
			Log.e(LOG_TAG, "error in " + "createSocket(String dstName, int dstPort)" + " method");
			ex.printStackTrace();
		}
		// createSocket never sets the flag, so a fresh instance returns false here until
		// isConnected or getConnectedToPos has run.
		return connectedToPos;
	}

	
	/**
	 * 判断Socket是否处于连接状态，连接时启动状态监控线程
	 * @return true:连接， false: 未连接
	 */
	public boolean isConnected() {
		try {
			// A null socket throws here, and the catch returns false.
			if (!socket.isClosed()) {
				if (socket.isConnected()) {
					// 服务器已连接
					connectedToPos = true;
					Log.e(LOG_TAG, "Socket dstName: " + dstName + " dstPort: "
							+ dstPort + "处于活跃状态");
					// 启动线程：监控连接状态,若断开则释放Socket所占用资源
					new CheckSocketConnectionState().start();
				}
			}
			return connectedToPos;

		} catch (Exception ex) {
			Log.e(LOG_TAG, "error in "
					+ "createSocket(String dstName, int dstPort)" + " method");
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 判断Socket是否处于连接状态
	 * @return true:连接， false: 未连接
	 */
	public boolean getConnectedToPos() {
		// All five checks must hold; a half-shut socket counts as disconnected.
		if ((socket != null) && (!socket.isClosed()) && (socket.isConnected()) && (!socket.isInputShutdown()) && (!socket.isOutputShutdown())) {
			connectedToPos = true;
		}
		else {
			connectedToPos = false;
		}
		return connectedToPos;
	}
	
	/**
	 * 清除Socket所占用的部分资源
	 * @return true:清除成功，可预想的错误发生， false: 清除失败，发生例外
	 */
	public boolean clearSocket() {

		try {
			
			// On the channel path the channel is shut down and closed before the stream branch
			// below runs.
			if (dstPort == POSPORT) {
				writeSocketClose(socketChannel);
			}
			
			// Only one branch of this chain runs per call. Closing a socket's output stream closes
			// the socket itself, so the later branches matter only once output is already shut.
			if (!socket.isOutputShutdown()) {
				outputStream.close();
				Log.e(LOG_TAG, "Socket的输出缓冲区已关。");
			}
			else if (!socket.isInputShutdown()) {
				inputStream.close();
				Log.e(LOG_TAG, "Socket的输入缓冲区已关。");
			} else if (!socket.isClosed()) {
				socket.close();
				Log.e(LOG_TAG, "Socket已彻底关闭。");
			}
			
			Log.e(LOG_TAG, "Socket所占用的资源得到释放。");

			return true;
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Socket所占用的部分资源没有得到释放。");
			ex.printStackTrace();	
			return false;
		}
	}

	// 以非阻塞方式连接，在超时时间内等待连接完成，未连接则关闭并返回null
	private SocketChannel openPortForwrite(String ipName, int port,
			int timeoutMillions) {

		final InetSocketAddress address = new InetSocketAddress(ipName, port);
		SocketChannel socketChannel = null;
		try {
			socketChannel = SocketChannel.open();
			socketChannel.configureBlocking(false);
			Log.e(LOG_TAG, "connect " + ipName + " beginning");
			// A non-blocking connect returns true only when it completes at once; otherwise the
			// connection stays pending until finishConnect succeeds.
			boolean connectOK = socketChannel.connect(address);
			Log.e(LOG_TAG, "connect " + ipName + " succeed");
			if (!connectOK) {
				long current = System.currentTimeMillis();
				long end = current + timeoutMillions;
				// Busy-polls finishConnect with no pause until the deadline; a timeout of 3000 ms
				// gives end = start + 3000.
				while (end > current) {
					if (socketChannel.finishConnect()) {
						break;
					}
					current = System.currentTimeMillis();
				}
			}
			// Still pending after the deadline, so the channel is torn down and the caller gets
			// null.
			if (!socketChannel.isConnected()) {
				writeSocketClose(socketChannel);
				return null;
			}

		} catch (UnresolvedAddressException e) {
		} catch (UnsupportedAddressTypeException e) {
		} catch (SecurityException e) {
		} catch (AlreadyConnectedException e) {
		} catch (IOException e) {
		}
		// After any caught exception, an unconnected channel is closed and null is returned.
		if ((socketChannel != null) && !socketChannel.isConnected()) {
			Log.e(LOG_TAG, "connect " + ipName + " failed");
			try {
				socketChannel.close();
			} catch (IOException e) {
				Log.e(LOG_TAG, "写Socket关闭发生例外");
			}
			return null;
		}
		return socketChannel;

	}
	
	private void writeSocketClose(SocketChannel socketChannel) {
		if (socketChannel == null) {
			return;
		}

		// Input is shut, then output, then the channel is closed; the first exception is logged
		// and skips the remaining steps.
		try {
			socketChannel.socket().shutdownInput();
			socketChannel.socket().shutdownOutput();
			socketChannel.close();
		} catch (Exception ex) {
			Log.e(LOG_TAG, "写Socket关闭发生例外");
		}
	}
	
	private boolean writeData(byte[] spoolBytes, int len, int timeout) {
		// The buffer is sized by len, and write passes data.length, so the put fills it exactly.
		ByteBuffer spoolBuffer = ByteBuffer.allocate(len);
		((Buffer) spoolBuffer).clear();
		spoolBuffer.put(spoolBytes);
		((Buffer) spoolBuffer).rewind();
		try {
			// The deadline is never shorter than 5000 ms; a timeout of 3000 gives 5000, and a
			// timeout of 10000 stays 10000.
			long limitTime = System.currentTimeMillis()
					+ ((timeout < 5000) ? 5000 : timeout);
			// A non-blocking write may accept zero bytes, so the loop retries without a pause
			// until the buffer is drained or the deadline passes.
			while (spoolBuffer.hasRemaining() && (limitTime >= System.currentTimeMillis())) {
					socketChannel.write(spoolBuffer);
			}
			
			// Success means every byte was handed to the channel before the deadline.
			if (spoolBuffer.hasRemaining()) {
				return false;
			} else {
				return true;
			}
		} catch (IOException ex) {
			return false;
		}
	}
	
    /** 
     * 参数：应用程序所携带的要求POS端执行的数据或指令 
     * @param data 应用程序所携带的数据或指令 
     * @return true：索取数据或指令成功，反之则否。 
     */
	public synchronized boolean write(byte[] data){

		boolean ret = true;
		// Number of full 4096-byte chunks; 0 means the whole array goes out in one write.
		int dataSizeLeftShift = data.length / MAX_DATA_LENGTH;
		
		if (dstPort == POSPORT) {
			// The timeout grows by 10000 ms per started 10240 bytes. 25000 bytes gives (2+1)*10000
			// = 30000 ms, and anything under 10240 bytes gives 10000 ms. This path checks the
			// channel instead of getConnectedToPos.
			if ((socketChannel == null) || !socketChannel.isConnected()) {
				Log.e(LOG_TAG, "当前Socket已经关闭或输出缓冲区不存在");
				return false;
			}
			return writeData(data, data.length, (data.length/10240 + 1) * 10000);
		}
		else {
			// The stream path requires the full check in getConnectedToPos, which also refreshes
			// the shared flag.
			if (getConnectedToPos() && (outputStream != null)) {

				if (dataSizeLeftShift != 0) {
					// 计算剩余字节数
					int remain = data.length % MAX_DATA_LENGTH;
					for (int index = 0; index < dataSizeLeftShift; index++) {
						try {
							byte[] writedata = new byte[MAX_DATA_LENGTH];
							// Chunk number index starts at byte index*4096; each chunk is flushed
							// before the next is copied.
							System.arraycopy(data, index * MAX_DATA_LENGTH, writedata, 0, MAX_DATA_LENGTH);
							// 写入Socket缓冲区
							bufOutPutStream.write(writedata, 0, writedata.length);
							// 刷新Socket缓冲区，命令发送
							bufOutPutStream.flush();
						}
						catch (Exception ex) {
							Log.e(LOG_TAG, "error in "
									+ "write" + " method");
							ex.printStackTrace();
							return false;
						}
					}
					// 当剩余字节数为非零时
					if (remain > 0) {
						try {
							byte[] writedata = new byte[remain];
							System.arraycopy(data, dataSizeLeftShift * MAX_DATA_LENGTH, writedata, 0, remain);
							// The tail goes straight to the raw stream and is then flushed through
							// the wrapper. The wrapper writes through, so byte order is kept.
							outputStream.write(writedata, 0, writedata.length);
							bufOutPutStream.flush();
						} catch (Exception ex) {
							Log.e(LOG_TAG, "error in " + "write" + " method");
							ex.printStackTrace();
							return false;
						}
					}
					
				} else {
					try {
						// 写入Socket缓冲区
						bufOutPutStream.write(data);
						// 刷新Socket缓冲区，命令发送
						bufOutPutStream.flush();

					} catch (Exception ex) {
						Log.e(LOG_TAG, "error in " + "write" + " method");
						ex.printStackTrace();
						return false;
					}

				}
			}
			else {
				ret = false;
			Log.e(LOG_TAG, "当前Socket已经关闭或输出缓冲区不存在");
			}
		}
		
		return ret;
	}
	
	/**
	 * 从Socket输入流读取数据
	 * @param buffer 接收数据的缓冲区
	 * @return 读取的字节数，发生例外时为-1，未连接时为0
	 */
	public synchronized int read(byte[] buffer) {
		int posState = 0;
		
		if (getConnectedToPos() && (inputStream != null)) {
			try {
				// The channel read is non-blocking and returns 0 when no data is waiting and -1 at
				// end of stream, whereas the stream read blocks until data arrives.
				posState = (dstPort == POSPORT) ? socketChannel.read(ByteBuffer.wrap(buffer)) : this.inputStream.read(buffer);
			} catch (Exception ex) {
				Log.e(LOG_TAG, "error in " + "read" + " method");
				ex.printStackTrace();
				posState = -1;
			}
		}
		else {
			Log.e(LOG_TAG, "当前Socket已经关闭或输出缓冲区不存在");
		}
		
		// A 0 from a disconnected socket looks the same as a 0 from an empty channel.
		return posState;
	}

	/** 
     * 最多尝试50次查询可读字节数，有可读数据时一次读取
     * @param inputStream Socket输入流 
     * @return 读取到的数据，没有可读数据时为null
     */
    private static byte[] inputStreamToByte(InputStream inputStream) 
       throws Exception { 
      int count = 0; 
      int tries = 0;
      // The first pass only queries available(); a later pass reads once count is non-zero. There
      // are at most 50 queries with no pause in between, and null is returned if none finds data.
      do { 
          if (count != 0) { 
              byte[] b = new byte[count]; 
              inputStream.read(b); 
              return b; 
          }
      	// 流是否为空则采用可读字节个数法则，而不是流或类为空的概念
       	count = inputStream.available(); 
      } while (++tries < 50);
      
      return null;
    }
    
	/**
	 * 内部私有类:CheckSocketConnectionState
	 * 用于判断Socket连接状态和在连接中断后适时地将Socket相关资源释放
	 *
	 */
	private class CheckSocketConnectionState extends Thread {

		public void run() {
			// Threads started for other ports end immediately.
			if (dstPort == STATEPORT) {
				Log.e(LOG_TAG, "Socket状态监控线程启动");
				// The condition is tested when the thread starts. A socket that is open and
				// connected at that moment ends the run without any further checks.
				while ((socket == null) || (socket.isClosed())
						|| (!socket.isConnected())) {
					// 在出错的情况下，改变连接状态，同时尝试释放Socket所占有的资源, 关闭连接
					connectedToPos = false;
					Log.e(LOG_TAG, "Socket不存在或已经断开连接，程序将保证Socket所占用的资源得到释放。");
					// Socket不存在或已关闭连接时，尝试释放Socket所占用的部分资源
					clearSocket();
					stop();
					Log.e(LOG_TAG, "Socket状态监控线程关闭");
				}
			}
			else {
				return;
			}
		}
	}
}
