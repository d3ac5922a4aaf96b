/*
 * Keeps one TCP connection to a game server and turns the server's length-prefixed packets into
 * Android Messages for the hall screen. requestServer connects, sends the first request and starts
 * the receive thread and a heartbeat timer. The receive thread splits the byte stream into packets
 * with package_deal, and deal_each_package dispatches each one by main and sub command through
 * toMessage. Outgoing data goes through a queue of one-shot threads so that writes leave one at a
 * time. Failures are reported as main command 1110 with a sub code. interruptSocket tears
 * everything down, and Socket_game_run_mark keeps a deliberate shutdown from being reported as a
 * lost connection.
 */
package com.prirazo.net;

import TorvaLix.Image.myLog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.SaveBoxActivity;
import com.prirazo.activity_wlt.UserInforActivity;
import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.PropertyGiftInfo_MB;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class Socket_game {
	public final boolean FailConnectServerMark = false;
	public boolean ReceiveThread_mark = true;
	public Socket mySocket = null;
	InputStream inputStream;
	OutputStream outputStream;
	GameHallActivity myGameHallActivity = null;
	/**
	 * When true, I/O errors probe the socket with urgent data before reporting anything; when
	 * false, the receive thread reports a failure and stops reading.
	 */
	static Boolean GameSecondRequestServer = false;

	Handler myHandler = null;

	ReceiveThread myReceiveThread;
	Timer Heart_Test_Timer;
	/**
	 * Set on every heartbeat tick; deal_heart_test subtracts Heart_Test_heartTime from it to get
	 * the silence interval.
	 */
	static long Heart_Test_currentTime;
	/**
	 * Refreshed each time a main command 0 packet arrives, so it marks the last server heartbeat.
	 */
	static long Heart_Test_heartTime;
	/**
	 * Milliseconds used as both the first delay and the period of the heartbeat timer.
	 */
	long Heart_Test_Timer_sleep = 15000;
	/**
	 * The last connect target and first request, kept in statics by requestServer so they outlive
	 * this instance.
	 */
	public static String CONN_IP;
	public static int CONN_PORT;
	public static byte[] requestServerData;
	public final static int[] CONN_PORT_1 = { 19051, 19052, 19053, 19054, 19055, 19056, 19057, 19058 };
	/**
	 * Lifecycle marker: 1 after construction or requestServer, 2 while interruptSocket runs, 3
	 * once it has finished. The receive thread reports a disconnect only while it is 1.
	 */
	int Socket_game_run_mark = 0;

	public Socket_game(GameHallActivity mGameHallActivity) {
		Socket_game_run_mark = 1;
		this.myGameHallActivity = mGameHallActivity;
	}

	/**
	 * Swaps the activity that gets messages when no Handler is set, and whose context
	 * requestServer uses for the network check.
	 */
	public void ReSetContext(GameHallActivity mGameHallActivity) {
		myLog.e("bbb", "--Socket_game--ReContext->>");
		this.myGameHallActivity = mGameHallActivity;
	}

	public void setHandler(Handler myHandler_) {
		this.myHandler = myHandler_;
	}

	public Handler getHandler() {
		return this.myHandler;
	}

	/**
	 * Builds a Message with what 111, arg1 main command and arg2 sub command. A set Handler gets
	 * it queued to its own thread; otherwise it goes straight to the activity's distributeHandler
	 * on the calling thread, usually the receive or sender thread. If both are null, the message
	 * is dropped.
	 */
	private void toMessage(int maincommand, int subcommand) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		if (myHandler != null) {
			myHandler.sendMessage(mess);
		} else if (myGameHallActivity != null) {
			try {
				myGameHallActivity.distributeHandler(mess);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		myLog.e("bbb", "--Socket_game--toMessage--myGameHallActivity-->>" + myGameHallActivity);
	}

	/**
	 * Same routing as the two-argument form, with the text stored under the Bundle key "ReString".
	 */
	private void toMessage(int maincommand, int subcommand, String mString) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", mString);
		mess.setData(bundle);
		if (myHandler != null) {
			myHandler.sendMessage(mess);
		} else if (myGameHallActivity != null) {
			try {
				myGameHallActivity.distributeHandler(mess);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		myLog.e("bbb", "--Socket_game--toMessage--myGameHallActivity-->>" + myGameHallActivity);
	}

	/**
	 * Same routing, with the whole packet, header included, stored under the Bundle key "ReData".
	 */
	private void toMessage(int maincommand, int subcommand, byte[] data) {
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		Bundle bundle = new Bundle();
		bundle.putByteArray("ReData", data);
		mess.setData(bundle);
		if (myHandler != null) {
			myHandler.sendMessage(mess);
		} else if (myGameHallActivity != null) {
			try {
				myGameHallActivity.distributeHandler(mess);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		myLog.e("bbb", "--Socket_game--toMessage--myGameHallActivity--->>" + myGameHallActivity);
	}
	public void setGameSecondRequestServer_True(){
		GameSecondRequestServer = true;
	}
	public void setGameSecondRequestServer_False(){
		GameSecondRequestServer = false;
	}
	/**
	 * Reports only whether a Socket object exists, not whether it is connected; requestServer
	 * creates one even if the connect then fails.
	 */
	public boolean getSocketState() {
		if (mySocket != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The 1110 sub codes are 4 for a lost connection, 3 for a failed first request, 6 for a failed
	 * second request and 2 for no network.
	 */
	public void failConnectServer() {
		myLog.e("bbb", "--Socket_game--failConnectServer--与服务端连接断开-->>");
		toMessage(1110, 4);
	}

	public void failFirstRequestServer() {
		myLog.e("bbb", "--Socket_game--failFirstRequestServer--登录房间失败-->>");
		toMessage(1110, 3);
	}

	public void requestServerSecond_fail() {
		toMessage(1110, 6);
	}

	public void NET_ERROR() {
		myLog.e("bbb", "--Socket_game--NET_ERROR--网络为连接-->>");
		toMessage(1110, 2);
	}

	/**
	 * Checks connectivity, connects with a 20-second timeout, writes rStr and, if allowed, starts
	 * receiving and the heartbeat. Every error is reported through toMessage rather than thrown,
	 * and the method always returns null.
	 */
	public byte[] requestServer(byte[] rStr, String mCONN_IP, int mCONN_PORT, boolean mark_mark) {
		Socket_game_run_mark = 1;
		CONN_IP = mCONN_IP;
		CONN_PORT = mCONN_PORT;
		requestServerData = rStr;
		Boolean NetworkConnectedMark = false;
		// 首先判断网络状态
		try {
			// If the activity is null or the check throws, the flag stays false and the request
			// ends in NET_ERROR.
			NetworkConnectedMark = NetworkConnected.isNetworkConnected(myGameHallActivity.getApplicationContext());
		} catch (Exception e1) {
			myLog.e("bbb", "--Socket_game--requestServer--NetworkConnected---Exception->>" + e1);
			e1.printStackTrace();
		}
		if (NetworkConnectedMark) {
			try {
				myLog.e("bbb", "--Socket_game--requestServer--outputStream.write(rStr)-00-mCONN_IP->>" + mCONN_IP);

				// The Socket is reused if one already exists; it is only recreated after
				// interruptSocket sets it to null.
				if (mySocket == null) {
					mySocket = new Socket();
				}

				mySocket.connect(new InetSocketAddress(mCONN_IP, mCONN_PORT), 20000); // 建立连接
				myLog.e("bbb", "--Socket_game--requestServer--outputStream.write(rStr)-11->>");

				outputStream = mySocket.getOutputStream(); // 得到输出流
				inputStream = mySocket.getInputStream(); // 得到输入流
				outputStream.write(rStr);
				outputStream.flush();
				// Pending sends from an earlier connection are dropped so they are not written to
				// the new stream.
				clear_send_run();
				myLog.e("bbb", "--Socket_game--requestServer--outputStream.write(rStr)--AfterRequestServer-->>"
						+ AfterRequestServer);
				// If interruptSocket ran while the socket was still null, AfterRequestServer is
				// false. That connect then skips the receive thread and the timer, and only resets
				// the flag for the next attempt.
				if (AfterRequestServer) {
					myGameHallActivity.HeartDown_Recome = true;
					AfterRequestServer();
				} else {
					AfterRequestServer = true;
				}
			} catch (SocketTimeoutException e) {
				// A connect timeout with mark_mark set also goes to Socket_land.deal_PortWrong
				// before the usual failure message.
				if (mark_mark) {
					Socket_land.deal_PortWrong();
				}
				e.printStackTrace();
				failFirstRequestServer();
			} catch (IOException e) {
				e.printStackTrace();
				myLog.e("bbb", "--Socket_game--requestServer--IOException-->>" + e);
				failFirstRequestServer();
			} catch (Exception e) {
				e.printStackTrace();
				myLog.e("bbb", "--Socket_game--requestServer--Exception-->>" + e);
				failFirstRequestServer();
				if (mySocket == null) {
					myLog.e("bbb", "--Socket_game--requestServer--mySocket==null-->>");
				}
				if (inputStream == null) {
					myLog.e("bbb", "--Socket_game--requestServer--inputStream==null-->>");
				}
				if (outputStream == null) {
					myLog.e("bbb", "--Socket_game--requestServer--outputStream==null-->>");
				}
			}
		} else {
			NET_ERROR();
			myLog.e("bbb", "--Socket_game--requestServer--NetworkConnected==null-->>");
		}
		return null;
	}

	/**
	 * Static gate, shared by all instances, that decides whether a successful connect starts
	 * receiving; see interruptSocket.
	 */
	public static Boolean AfterRequestServer = true;

	/**
	 * Starts the reader on the current streams, then the heartbeat timer. Receiving must start
	 * after requestServer has assigned inputStream, because the thread reads that field directly.
	 */
	private void AfterRequestServer() {
		// 与服务器连接成功后，创建接受线程。
		if (myReceiveThread == null) {
			myReceiveThread = new ReceiveThread();
			myReceiveThread.flag = true;
			myReceiveThread.start();
		} else {
			myReceiveThread.flag = true;
			myReceiveThread.start();
		}
		myLog.e("bbb", "--Socket_game--myReceiveThread---id--->>" + myReceiveThread.getId());
		myLog.e("bbb", "--Socket_game--myReceiveThread--name-->>" + myReceiveThread.getName());
		start_heart_test();
	}

	static int requestSecondMark = 0;

	// 心跳
	public void start_heart_test() {
		// Both times start equal, so the measured silence begins at zero when the timer starts.
		Heart_Test_currentTime = System.currentTimeMillis();
		Heart_Test_heartTime = System.currentTimeMillis();
		Heart_Test_Timer = new Timer();
		// The TimerTask runs on the Timer's own thread, first after 15000 ms and then every 15000
		// ms.
		Heart_Test_Timer.schedule((new TimerTask() {
			public void run() {
				myLog.v("bbb", "--start_heart_test--Thread().getId--->" + Thread.currentThread().getId());
				myLog.v("bbb", "--start_heart_test--Thread().getName->" + Thread.currentThread().getName());
				deal_heart_test();
			}
		}), Heart_Test_Timer_sleep, Heart_Test_Timer_sleep);
	}

	/**
	 * Measures the time since the last heartbeat packet. Past the limit it either asks for a
	 * second request (game view, View_mark 3, when allowed) or reports a lost connection. The rest
	 * only logs state.
	 */
	public void deal_heart_test() {
		Heart_Test_currentTime = System.currentTimeMillis();
		long Difference = Heart_Test_currentTime - Heart_Test_heartTime;
		myLog.v("bbb", "--Socket_game--deal_heart_test--Difference->>" + Difference);
		// The limit is 35000 * 10000 = 350,000,000 ms, so this branch needs that much silence
		// between heartbeats.
		if (Difference > 35000 * 10000) {
			myLog.v("bbb", "--Socket_game--deal_heart_test--Difference>35000->>");
			if (GameHallActivity.View_mark == 3) {
				myLog.v("bbb", "--Socket_game--deal_heart_test--Difference>35000--Gameview-->>");
				if (GameHallActivity.requestServerSecondAble) {
					requestServerSecond();
				}
			} else {
				failConnectServer();
			}
		}
		myLog.v("bbb", "--Socket_game--deal_heart_test--Socket_game_run_mark->>" + Socket_game_run_mark);
		if (myHandler != null) {
			myLog.v("bbb", "--Socket_game--deal_heart_test--myHandler!=null->>");
		} else {
			myLog.v("bbb", "--Socket_game--deal_heart_test--myHandler==null->>");
		}
		if (myGameHallActivity != null) {
			myLog.v("bbb", "--Socket_game--deal_heart_test--myGameHallActivity!=null->>");
		} else {
			myLog.v("bbb", "--Socket_game--deal_heart_test--myGameHallActivity==null->>");
		}
		if (mySocket.isConnected()) {
			myLog.v("bbb", "--Socket_game--deal_heart_test--mySocket.isConnected()--true-->>");
		} else {
			myLog.v("bbb", "--Socket_game--deal_heart_test--mySocket.isConnected()--fasle-->>");
		}
	}

	// 心跳
	public void purgeHeart_Test_Timer() {
		// Cancel stops further ticks and purge drops cancelled tasks; nulling the field lets
		// start_heart_test create a new Timer next time.
		if (Heart_Test_Timer != null) {
			Heart_Test_Timer.cancel();
			Heart_Test_Timer.purge();
			Heart_Test_Timer = null;
		}
	}

	/**
	 * Reports a lost connection with sub code 4; sub code 6 is only sent by requestServer_fail.
	 */
	public void requestServerSecond() {
		failConnectServer();
	}

	/**
	 * Writes on a fresh thread each call, outside the List_Thread queue, so its writes are not
	 * ordered against sendDataToServer or against each other.
	 */
	public synchronized void sendDataToServer_bb(final byte[] senddata, final String mString) {
		new ReceiveThread() {
			public void run() {
				try {
					outputStream.write(senddata);
					outputStream.flush();
					myLog.w("bbb", "--Socket_game--sendDataToServer--mString->>" + mString);
					myLog.w("bbb", "--Socket_game---sendDataToServer--outputStream.flush()->>");
				} catch (IOException e) {
					e.printStackTrace();
					myLog.w("bbb", "--Socket_game--sendDataToServer--IOException-->>" + e);
					// The urgent byte is a liveness probe: only if it also fails is the connection
					// treated as gone.
					if (GameSecondRequestServer) {
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception ex) {
							ex.printStackTrace();
							if (GameHallActivity.View_mark == 3) {
								myLog.v("bbb", "--Socket_game--sendDataToServer--IOException--Gameview--requestServerSecond-->>");
								ex.printStackTrace();
								requestServerSecond();
							}else{
								failConnectServer();
							}
						}
					}
				} catch (Exception e) {
					myLog.w("bbb", "--Socket_game--sendDataToServer--Exception-->>" + e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}.start();
	}

	/**
	 * Pending send threads, started one at a time from the front.
	 */
	private ArrayList<Thread> List_Thread = new ArrayList<Thread>();
	/**
	 * True while one queued send thread is writing; deal_send_run starts nothing else until it is
	 * cleared.
	 */
	private Boolean run_mark = false;

	public synchronized int getList_Thread_size() {
		synchronized (List_Thread) {
			return List_Thread.size();
		}
	}

	public synchronized void addList_Thread(Thread mThread) {
		synchronized (List_Thread) {
			List_Thread.add(mThread);
		}
	}

	/**
	 * Pops the head of the queue, or returns null when it is empty; the caller checks the size
	 * first.
	 */
	public synchronized Thread getRunAndRenove() {
		synchronized (List_Thread) {
			Thread thread;
			if (List_Thread.size() > 0) {
				thread = List_Thread.get(0);
				List_Thread.remove(0);
			} else {
				thread = null;
			}
			return thread;
		}
	}

	public synchronized void setRun_Mark(boolean mark) {
		synchronized (run_mark) {
			run_mark = mark;
		}
	}

	public synchronized boolean getRun_Mark() {
		synchronized (run_mark) {
			return run_mark;
		}
	}

	/**
	 * Empties the queue and marks nothing as running, so sends queued before this point are never
	 * started.
	 */
	public synchronized void clear_send_run() {
		synchronized (run_mark) {
			run_mark = false;
		}
		synchronized (List_Thread) {
			List_Thread.clear();
		}
	}

	// 发送任务排队，依次执行
	public synchronized void sendDataToServer(final byte[] senddata, final String mString, final boolean mark) {
		// The write runs on its own Thread, but it is only queued here; deal_send_run decides when
		// it starts.
		Thread myThread = new Thread() {
			public void run() {
				try {
					myLog.w("bbb", "--Socket_game--sendDataToServer--first->>");
					if (mark) {
						myLog.test("zddz", "--Socket_game--sendDataToServer--first--getPriority-->>" + Thread.currentThread().getPriority());
						myLog.test("bbb", "--Socket_game--sendDataToServer--first->>");
					}
					outputStream.write(senddata);
					outputStream.flush();
					myLog.w("bbb", "--Socket_game--sendDataToServer--mString->>" + mString);
					// Clearing the mark before deal_send_run lets the next queued thread start as
					// soon as this write has been flushed.
					setRun_Mark(false);
					deal_send_run();
					myLog.w("bbb", "--Socket_game---sendDataToServer--outputStream.flush()--last-->>");
					if(mark){
						myLog.test("bbb", "--Socket_game---sendDataToServer--outputStream.flush()--last-->>");
					}
				} catch (IOException e) {
					// Failed writes also clear the mark and start the next send, so one error does
					// not stall the queue.
					setRun_Mark(false);
					deal_send_run();
					e.printStackTrace();
					myLog.w("bbb", "--Socket_game--sendDataToServer--IOException-->>" + e);
					if (GameSecondRequestServer) {
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception ex) {
							ex.printStackTrace();
							if (GameHallActivity.View_mark == 3) {
								myLog.v("bbb", "--Socket_game--sendDataToServer--IOException--Gameview--requestServerSecond-->>");
								ex.printStackTrace();
								requestServerSecond();
							}else{
								failConnectServer();
							}
						}
					}
				} catch (Exception e) {
					setRun_Mark(false);
					deal_send_run();
					myLog.w("bbb", "--Socket_game--sendDataToServer--Exception-->>" + e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception ex) {
						myLog.write("bbb", "--Socket_game---sendDataToServer--22--last-->>" + ex);
						failConnectServer();
						ex.printStackTrace();
					}
				}
			}
		};
		// Enqueue first, then try to start: if a send is already running, this thread waits until
		// that one calls deal_send_run.
		addList_Thread(myThread);
		deal_send_run();
	}

	/**
	 * Starts the head of the queue only when the queue is non-empty and nothing is marked running.
	 * The mark is set before start so that a second caller cannot start another send.
	 */
	public synchronized void deal_send_run() {
		if (getList_Thread_size() > 0 && !getRun_Mark()) {
			setRun_Mark(true);
			getRunAndRenove().start();
		}
	}

	/**
	 * Clearing flag makes the loop exit after its current read and sleep. The reference is
	 * dropped, so AfterRequestServer creates a new thread next time.
	 */
	public void setReceiveThread_run_false() {
		try {
			if (myReceiveThread != null) {
				myReceiveThread.flag = false;
				myReceiveThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads into a fixed 10240-byte buffer, keeps any partial packet at the front, and hands
	 * complete packets to package_deal.
	 */
	class ReceiveThread extends Thread {
		/**
		 * Buffer capacity in bytes; the whole buffered bytes, leftover included, must fit within
		 * it.
		 */
		final int volume = 10240;// 设置接受数据容量
		byte[] mstr = new byte[volume];
		public boolean flag = false;
		int size = 0;
		/**
		 * Number of leftover bytes from an incomplete packet, which is also where the next read
		 * writes.
		 */
		int insertLength = 0;// 接受数据插入地址

		ReceiveThread() {
		}

		public void run() {
			super.run();
			while (flag) {
				try {
					// Reads only into the free tail, for example with 10 bytes left over it reads
					// at most 10230 bytes at offset 10.
					size = inputStream.read(mstr, insertLength, volume - insertLength);
					if (size != -1) {
						// package_deal gets the total valid byte count and returns how many bytes
						// of a partial packet remain at the front of the new mstr.
						insertLength = package_deal(mstr, size + insertLength);
					} else {
						// End of stream is reported only when the thread is still meant to run and
						// the socket was not shut down on purpose.
						if (flag && Socket_game_run_mark == 1) {
							failConnectServer();
						}
						flag = false;
					}
				} catch (IOException e) {
					e.printStackTrace();
					myLog.e("bbb", "--Socket_game--ReceiveThread--IOException-11---->>" + e);
					if (GameSecondRequestServer) {
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception ex) {
							ex.printStackTrace();
							if (GameHallActivity.View_mark == 3) {
								myLog.v("bbb", "--Socket_game--ReceiveThread--IOException--Gameview--requestServerSecond-->>");
								requestServerSecond();
							}else{
								failConnectServer();
							}
						}
					} else {
						// Without the second-request mode, any read error ends the loop, and a
						// failure is reported only if the shutdown was not deliberate.
						if (flag && Socket_game_run_mark == 1) {
							failConnectServer();
						}
						flag = false;
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
					myLog.e("bbb", "--Socket_game--ReceiveThread--ArrayIndexOutOfBoundsException-->>" + e);
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception ex) {
						ex.printStackTrace();
						failConnectServer();
					}
				} catch (Exception e) {
					e.printStackTrace();
					myLog.e("bbb", "--Socket_game--ReceiveThread--Exception-->>" + e);
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception ex) {
						ex.printStackTrace();
						failConnectServer();
					}
				}
				try {
					// A 100 ms pause after every read, so bytes that arrive in the meantime are
					// taken by the next read.
					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
					myLog.e("bbb", "--Socket_game--ReceiveThread--sleep--Exception-->>" + e);
				}
			}
		}

		// 拆出完整的数据包，返回剩余未处理的数据长度
		public int package_deal(byte[] data, int dataSize) {
			// The packet length comes from the first two header bytes; this only makes sense when
			// at least 2 bytes are buffered.
			int sise = getSize(data);
			// Declared lengths below the 8-byte header cannot frame a packet, so the buffer is
			// reset, failure is reported and nothing is kept.
			if (dataSize >= 8 && sise < 8) {
				myLog.e("bbb", "--Socket_game--package_deal--size<8-->>" + sise);
				mstr = new byte[volume];
				failConnectServer();
				return 0;
			}
			// Fewer than 8 bytes, or less than the declared length, fall through and return
			// dataSize unchanged, so the partial packet waits for more data.
			if (dataSize >= 8 && dataSize >= sise) {
				// Exact fit: one packet is dispatched, a new empty buffer replaces mstr and 0 is
				// returned.
				if (dataSize == sise) {
					byte[] package_data_byte = new byte[sise];
					System.arraycopy(data, 0, package_data_byte, 0, sise);
					newTaskPackage(package_data_byte);
					mstr = new byte[volume];
					dataSize = 0;
				} else {
					byte[] package_data_byte = new byte[sise];
					System.arraycopy(data, 0, package_data_byte, 0, sise);
					newTaskPackage(package_data_byte);

					// For example, 30 valid bytes with a declared length of 20: bytes 0 to 19 are
					// dispatched, the buffer tail from 20 on moves to a new mstr, and the
					// recursion handles the 10 remaining bytes.
					byte[] package_data_other = new byte[data.length - sise];
					System.arraycopy(data, sise, package_data_other, 0, data.length - sise);

					mstr = new byte[volume];
					System.arraycopy(package_data_other, 0, mstr, 0, package_data_other.length);

					// Recursion continues while the leftover still holds whole packets; its return
					// value becomes the new insertLength.
					dataSize = package_deal(mstr, dataSize - sise);
				}
			}
			// Returns the count of unprocessed bytes now at the front of mstr, or 0 after an exact
			// fit or a reset.
			return dataSize;
		}
	}

	/**
	 * Reads the packet length from bytes 0 and 1 through ByteTodata.TwoByteToInt.
	 */
	public int getSize(byte[] data) {
		int size = ByteTodata.TwoByteToInt(data, 0);
		return size;
	}

	/**
	 * Only arrays whose length matches their own header length are passed on; package_deal always
	 * builds them that way.
	 */
	public void newTaskPackage(byte[] task) {
		if (task.length == getSize(task)) {
			newTaskArrayList_add(null, task);
		}
	}

	/**
	 * Synchronized, so packets are dispatched one at a time; 1-byte arrays are ignored.
	 */
	public synchronized void newTaskArrayList_add(GameHallActivity myLandRoomListActivity_, byte[] task) {
		if (task.length != 1) {
			deal_each_package(task);
		}
	}

	/**
	 * The header is 8 bytes: length at 0, a byte at 2 used by the check, main command at 4 and sub
	 * command at 6. Payload parsers start at offset 8. Packets that pass the check are routed by
	 * main and then sub command; most are forwarded whole through toMessage.
	 */
	private void deal_each_package(byte[] mstr) {
		int mainCMD;
		int subCMD;
		byte[] data_load;
		// Dispatch happens only when DataTobyte.BackwardCheck returns 0 for the header length
		// minus 4 and byte 2; any other result drops the connection.
		if (DataTobyte.BackwardCheck(mstr, getSize(mstr) - 4,
				mstr[2]) == 0) {
			mainCMD = ByteTodata.TwoByteToInt(mstr, 4);
			subCMD = ByteTodata.TwoByteToInt(mstr, 6);
			myLog.e("bbb", "--Socket_game--deal_each_package--mainCMD-->>" + mainCMD);
			myLog.e("bbb", "--Socket_game--deal_each_package--subCMD-->>" + subCMD);

			// Main command 520: sub 103 forwards the packet and closes the socket, 104 and 105
			// send bare messages, 108 forwards the packet, and 459 and others only log.
			if (mainCMD == 520) {// 登录
				if (subCMD == 103) {// 登录失败
					myLog.e("bbb", "--Socket_game--deal_each_package--520 房间登录--登录失败103-->>");
					toMessage(520, subCMD, mstr);
					// After a failed room login the connection is shut down on purpose, so the run
					// mark of 2 or 3 stops the receive thread from reporting a disconnect.
					interruptSocket();
				} else if (subCMD == 104) {
					myLog.e("bbb", "--Socket_game--deal_each_package--520 房间登录--登录结束104-->>");
					toMessage(520, subCMD);
				} else if (subCMD == 105) {
					myLog.e("bbb", "--Socket_game--deal_each_package--520 房间登录--升级提示105-->>");
					toMessage(520, subCMD);
				} else if (subCMD == 459) {
					myLog.e("bbb", "--Socket_game--deal_each_package--登录消息-459--不处理->>");
				} else if (subCMD == 108) {// 锁房问题
					myLog.e("bbb", "--Socket_game--deal_each_package--520 房间登录--108锁房-->>");
					toMessage(520, subCMD, mstr);
				} else {
					myLog.e("bbb", "--Socket_game--deal_each_package--520房间登录--others-->>" + subCMD);
				}
			} else if (mainCMD == 530) {// 用户信息
				if (subCMD == 101) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530//用户信息--用户进入-101-->");
					toMessage(530, subCMD, mstr);

				} else if (subCMD == 102) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package-//530//用户信息--//用户状态-102-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 103) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--用户分数-103-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 104) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--/用户坐下-104-->>");
				} else if (subCMD == 105) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--用户信息-105-->>");
				} else if (subCMD == 106) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--请求失败-106-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 107) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--请求椅子-107->");
				} else if (subCMD == 108) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530//用户信息--比赛消息-108->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 109) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package----//530//用户信息---//用户起立-109-->>");
				} else if (subCMD == 110) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//530//用户信息--//用户信息-110-->>");
				} else if (subCMD == 113) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//比赛卡信息--用户信息--113-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 114) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--114请求指定范围内的玩家信息--结束-服务端返回-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 127) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//530//用户信息--比赛卡信息-127-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 363) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//530//弹出消息--参加打立的信息-363-->>");
					toMessage(530, subCMD, mstr);
				} else if (subCMD == 604) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--604礼品道具->>");
					// Commodity data is parsed from offset 8 and either merged into the shared
					// GameHallActivity object or becomes it when none exists.
					CMD_GR_MB_Commodity myCommodity = new CMD_GR_MB_Commodity(
							mstr, 8);
					if (GameHallActivity.myCommodity != null) {
						GameHallActivity.myCommodity.setSelfData(myCommodity);
					} else {
						GameHallActivity.myCommodity = myCommodity;
					}
				} else if (subCMD == 351) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--351更新道具->>");
					CMD_GR_MB_Commodity myCommodity = new CMD_GR_MB_Commodity(
							mstr, 8);
					if (GameHallActivity.myCommodity != null) {
						GameHallActivity.myCommodity.setSelfData(myCommodity);
					} else {
						GameHallActivity.myCommodity = myCommodity;
					}
					UserInforActivity.UserInfor = true;
					toMessage(530, subCMD);
				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--530用户信息--others-->>"
									+ subCMD);
				}
			} else if (mainCMD == 540) {// 配置信息
				if (subCMD == 101) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--540配置信息--房间配置101-->");
					toMessage(540, subCMD, mstr);
				} else if (subCMD == 102) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--SUB_GR_MB_CONFIG_FINISH--540//配置信息--配置完成-102-->>");
					toMessage(540, subCMD);

				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--Constant.MDM_GR_MB_INFO--540//配置信息--subCMD--others-->>"
									+ subCMD);
				}
			} else if (mainCMD == 550) {// 状态命令码
				if (subCMD == 101) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--550状态信息--101桌子状态-->");
					toMessage(550, subCMD, mstr);
				} else if (subCMD == 1) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package----550//状态信息--不扣分消息-->>");
				} else if (subCMD == 2) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package---550//状态信息--扣分消息-->>");
				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--550//状态信息--others-->>"
									+ subCMD);
				}
			} else if (mainCMD == 101) {// 框架命令码
				myLog.e("bbb",
						"--Socket_game--deal_each_package--//101//框架命令码-->>");
				if (subCMD == 1) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101-框架命令码--1--游戏选项->>");
				} else if (subCMD == 300) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101-框架命令码--300--游戏消息->>");
					toMessage(101, subCMD, mstr);
				} else if (subCMD == 100) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101-框架命令码--100--游戏选项->>");
					toMessage(101, subCMD, mstr);
				} else if (subCMD == 101) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101-框架命令码--101--游戏场景->>" + mstr.length);
					toMessage(101, subCMD, mstr);
				} else if (subCMD == 702) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101-框架命令码--702发送消息 断开用户连接---被踢玩家得到消息->>");
					toMessage(101, subCMD, mstr);
				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--101//框架命令码--子命令不对->>"
									+ subCMD);
				}
			} else if (mainCMD == 100) {// 游戏命令码
				myLog.e("bbb",
						"--Socket_game--deal_each_package--//100//游戏命令码-->>");
				if (subCMD == 100) {// 发牌命令
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=100;//发牌命令->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 101) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=101;//发牌结束->>"
									+ mstr.length);
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 102) {// 叫分命令
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=102;//叫分命令->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 103) {// 用户加倍
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=103;//用户加倍->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 104) {// 游戏开始
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=104;//游戏开始->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 105) {// 用户出牌
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=105;//用户出牌->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 106) {// 放弃出牌
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=106;//放弃出牌->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 107) {// 游戏结束
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=107;//游戏结束->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 120) {// 托管命令
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=120;//托管命令->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 121) {// 超时托管
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=121;//超时托管->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 122) {// 对话消息
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=122;//对话消息->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 123) {// 报警消息
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=123;//报警消息->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 124) {// 语聊设置
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=124;//语聊设置->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 125) {// 比赛成绩
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=125;//比赛成绩->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 126) {// 我听关闭
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=126;//我听关闭->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 200) {// 全部扑克
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=200;//全部扑克->>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 140) {// 任务信息
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=140;//任务信息>>");
					toMessage(100, subCMD, mstr);
				} else if (subCMD == 141) {// 任务完成
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--//=141;/任务完成>>");
					toMessage(100, subCMD, mstr);
				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--//100//游戏命令码--others>>");
				}
			} else if (mainCMD == 107) {// 道具消息
				myLog.d("bbb", "--Socket_game--deal_each_package--107道具消息->>");
				if (subCMD == 551) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--551道具属性--mstr.length->>"
									+ mstr.length);
					deal_GIFT_INFO(mstr, subCMD);
				} else if (subCMD == 552) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--552礼品属性--mstr.length->>"
									+ mstr.length);
					// Clears the sort flag before new gift entries are added, so the list is
					// treated as unsorted.
					GameHallActivity.PaiXuGiftInfoMark = false;
					deal_GIFT_INFO(mstr, subCMD);
				} else if (subCMD == 302) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--302动态消息->>");
					toMessage(mainCMD, subCMD, mstr);
				} else if (subCMD == 565) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--565礼品发送完成->>");
					toMessage(mainCMD, subCMD);
				} else if (subCMD == 557) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--557道具请求成功消息->>");
					UserInforActivity.UserInfor = true;
					toMessage(mainCMD, subCMD, mstr);
				} else if (subCMD == 570) {
					myLog.d("bbb",
							"--Socket_game--deal_each_package--107道具消息--开始发送礼品数据->>");
					// Sub 570 starts a new gift transfer by clearing the shared lists, the map and
					// the commodity; the later 551 and 552 packets refill them and 565 signals the
					// end.
					GameHallActivity.mGiftInforList.clear();
					GameHallActivity.mMemberInforList.clear();
					GameHallActivity.mGiftMemberMap.clear();
					GameHallActivity.myCommodity = null;
				} else {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--107道具消息--子命令不对-->>");
				}
			} else if (mainCMD == 503) {// 保险箱
				if (subCMD == 203) {
					myLog.e("bbb",
							"--Socket_game--deal_each_package--保险箱503--更新203->>");
					// The insurance result is parsed into the shared SaveBoxActivity object before
					// the message goes out, so the handler can read it.
					if (SaveBoxActivity.myCMD_MB_InsureResult == null) {
						SaveBoxActivity.myCMD_MB_InsureResult = new CMD_MB_InsureResult();
					}
					SaveBoxActivity.myCMD_MB_InsureResult.setnsureResult(mstr, 8);
					toMessage(mainCMD, subCMD, mstr);
				}
			} else if (mainCMD == 10) {// 消息命令码
				myLog.e("bbb",
						"--Socket_game--deal_each_package--//10//消息命令码-->>"
								+ mstr.length);
				// Every main command 10 packet is forwarded as sub command 100, whatever its own
				// sub command is.
				toMessage(10,
						100, mstr);
			} else if (mainCMD == 0) {// 心跳包，回送给服务端
				myLog.v("bbb",
						"--Socket_game--deal_each_package--心跳包->>");
				// Records the heartbeat time that deal_heart_test measures against, then echoes
				// the packet back.
				Heart_Test_heartTime = System.currentTimeMillis();
				data_load = new byte[mstr.length];
				// The echo body is everything from offset 4, main and sub command plus payload,
				// wrapped in a new header by CMD_Head.WriteToByte_Head_Info.
				data_load = new byte[mstr.length - 4];
				System.arraycopy(mstr, 4, data_load, 0, mstr.length - 4);
				// The reply goes through the ordered send queue like any other outgoing data.
				byte[] senddata = CMD_Head.WriteToByte_Head_Info(data_load,
						data_load.length);
				sendDataToServer(senddata, "--HEART_MAIN-->>", false);
			}
		} else {
			myLog.e("bbb",
					"--Socket_game--deal_each_package--效验不对-->>");
			myLog.write("效验不对","--Socket_game--deal_each_package--效验不对-->>");
			// A failed check reports a lost connection but does not close the socket or stop the
			// reader.
			failConnectServer();
		}
	}

	/**
	 * Parses 109-byte gift records that start after the 8-byte header. Sub 551 records are marked
	 * 1 and added to the member list; 552 records are marked 2 and added to the gift list. Both go
	 * into the map keyed by dwImageRes1.
	 */
	public void deal_GIFT_INFO(byte[] mstr, int Mark) {
		int Gift_Member_Size;// 礼物个数
		// Valid sizes are 8 plus a multiple of 109. For 226 bytes, 226 % 109 is 8 and 226 / 109 is
		// 2, so records are read at offsets 8 and 117.
		if ((mstr.length % 109) == 8) {
			Gift_Member_Size = mstr.length / 109;
			myLog.e("zz", "--Socket_game--deal_GIFT_INFO--width-->>" + Gift_Member_Size);
			for (int i = 0; i < Gift_Member_Size; i++) {
				if (Mark == 551) {
					PropertyGiftInfo_MB myPropertyGiftInfo = new PropertyGiftInfo_MB(mstr,
							109 * i + 8);
					myPropertyGiftInfo.mySelf_Mark = 1;
					GameHallActivity.mMemberInforList.add(myPropertyGiftInfo);
					// The map is keyed by dwImageRes1, so a later record with the same key
					// replaces an earlier one in the map while both stay in their lists.
					GameHallActivity.mGiftMemberMap.put(myPropertyGiftInfo.dwImageRes1, myPropertyGiftInfo);
				} else if (Mark == 552) {
					PropertyGiftInfo_MB myGiftInfo = new PropertyGiftInfo_MB(mstr, 109
							* i + 8);
					myGiftInfo.mySelf_Mark = 2;
					GameHallActivity.mGiftInforList.add(myGiftInfo);
					GameHallActivity.mGiftMemberMap.put(myGiftInfo.dwImageRes1, myGiftInfo);
				} else {
					myLog.e("bbb", "--Socket_game--deal_GIFT_INFO--接收礼品  --种类不对-->>");
				}
			}
		} else {
			myLog.e("bbb", "--Socket_game--deal_GIFT_INFO--接收礼品--数据包大小不相同-->>");
		}
	}

	/**
	 * Shuts the connection down in a fixed order: socket halves and close, send queue, receive
	 * thread, heartbeat timer, streams, then the socket reference. Each stage has its own try, so
	 * a failure in one does not skip the later ones.
	 */
	public synchronized void interruptSocket() {
		myLog.e("bbb", "--Socket_game--55--interruptSocket-->>");
		Socket_game_run_mark = 2;
		try {
			if (mySocket != null) {
				// Closing the socket unblocks a read waiting in the receive thread; the run mark
				// of 2 set above keeps that thread's end-of-stream and plain error branches from
				// reporting a disconnect.
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
				myLog.e("bbb", "--Socket_game--interruptSocket--11-->>");
			} else {
				// 尚未建立连接，下次连接成功时不启动接收线程
				AfterRequestServer = false;
			}
		} catch (IOException e1) {
			myLog.e("bbb", "--Socket_game--interruptSocket--11--IOException->>"+ e1);
			e1.printStackTrace();
		}catch (Exception e) {
			myLog.e("bbb", "--Socket_game--interruptSocket--22-Exception->>"+ e);
			e.printStackTrace();
		} finally {
			// The send queue is cleared even when closing throws, so no queued write starts
			// against a closed stream.
			clear_send_run();
		}
		try {
			if(myReceiveThread!=null){
				// Only the loop flag is cleared; the thread ends after its current read or sleep
				// returns.
				myReceiveThread.flag = false;
				myReceiveThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Stops the heartbeat so that deal_heart_test no longer runs against a socket that is
			// being discarded.
			purgeHeart_Test_Timer();
		} catch (Exception e1) {
			myLog.e("bbb", "--Socket_game--55--interruptSocket--purgeTimer--Exception--e1->>");
			e1.printStackTrace();
		}

		try {
			if (outputStream != null) {
				myLog.e("bbb", "--Socket_game--55---outputStream!=null-->>");
				outputStream.close();
				outputStream = null;
			} else {
				myLog.e("bbb", "--Socket_game--55---outputStream=null-->>");
			}
			if (inputStream != null) {
				myLog.e("bbb", "--Socket_game--55---inputStream!=null-->>");
				inputStream.close();
				inputStream = null;
			} else {
				myLog.e("bbb", "--Socket_game--55---inputStream=null-->>");
			}
			// The socket is closed again and set to null, so the next requestServer creates a
			// fresh Socket.
			if (mySocket != null) {
				if (mySocket.isConnected()) {
					myLog.e("bbb", "--Socket_game--55---mySocket.isConnected()--true-->>");
				} else {
					myLog.e("bbb", "--Socket_game--55---mySocket.isConnected()--fasle-->>");
				}
				if (mySocket.isClosed()) {
					myLog.e("bbb", "--Socket_game--55--mySocket.isClosed()--true-->>");
				} else {
					myLog.e("bbb", "--Socket_game--55--mySocket.isClosed()--fasle-->>");
				}
				myLog.e("bbb", "--Socket_game--55---mySocket!=null-->>");
				mySocket.close();
				mySocket = null;
			} else {
				myLog.e("bbb", "--Socket_game--55---mySocket=null-->>");
			}
		} catch (IOException e) {
			e.printStackTrace();
			myLog.e("bbb", "--Socket_game--55---interruptSocket---IOException--->>" + e);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The final mark of 3 tells later code that the shutdown finished; requestServer sets it
		// back to 1.
		Socket_game_run_mark = 3;
	}

	/**
	 * Drops both delivery targets, so toMessage delivers nothing until setHandler or ReSetContext
	 * sets a target again.
	 */
	public void recycle() {
		if (myGameHallActivity != null) {
			myGameHallActivity = null;
		}
		if (myHandler != null) {
			myHandler = null;
		}
	}
}
