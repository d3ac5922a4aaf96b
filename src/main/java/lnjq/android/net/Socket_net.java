/*
 * Keeps one TCP connection to a server and turns its byte stream into Handler messages for the
 * caller. requestServer checks the network, connects and writes a first request. Unless
 * AfterRequestServer was cleared, it then starts a ReceiveThread that reads into a 2 KB buffer and
 * splits it into length-prefixed packets, which are either answered as heartbeats or posted to the
 * Handler as packet bodies. Outgoing data passes through sendDataToServer, which queues one thread
 * per send and, guarded by run_mark, lets one run at a time. Failures post what 111 with arg1 1110
 * and an arg2 code, and clearSocket tears down the socket, streams, send queue and receiver
 * together.
 */
package lnjq.android.net;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.DataTobyte;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

public class Socket_net {
    private Socket mySocket;
    /**
     * Both streams are taken from mySocket after connect and used by the receiver and by every
     * send thread; clearSocket closes them and sets them to null.
     */
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Created by AfterRequestServer and dropped by clearSocket, which first clears its flag so the
     * loop ends.
     */
    private ReceiveThread myReceiveThread;
    /**
     * May be null, in which case both toMessage overloads build the message and then drop it.
     */
    private Handler myHandler;// 用来向UI程序通信的消息对象
    /**
     * When true, requestServer starts the receiver after the first write; when false, it skips
     * that once and resets this to true. clearSocket sets it false when there is no socket. The
     * accessors below lock on the object this field holds.
     */
    public Boolean AfterRequestServer = true;
    /**
     * Every message this class posts carries this what value, with arg1 and arg2 holding the main
     * and sub command.
     */
    public static final int Net_HandlerWhat = 111;
    /**
     * Bundle key under which the data overload of toMessage stores a packet body.
     */
    public static final String Net_HandlerByteArrayKey = "NetReData";
    /**
     * failConnectServer, failFirstRequestServer and NET_ERROR share this mark, so whichever of
     * them fires first uses up the skip.
     */
    public boolean FailConnectServerMark = false;// 为true时跳过一次失败通知
    long Heart_Test_Timer_sleep = 15000;// 心跳计时时间
    long Heart_Test_currentTime;
    /**
     * Wall-clock milliseconds of the last heartbeat packet, written by deal_each_package.
     */
    long Heart_Test_heartTime;

    /**
     * The Handler can later be replaced by setHandler or removed by clearHandler and
     * clearSocketNet.
     */
    public Socket_net(Handler myHandler_) {
        myHandler = myHandler_;
    }

    public void setHandler(Handler myHandler_) {
        synchronized (AfterRequestServer) {
            myHandler = myHandler_;
        }
    }

    public void clearHandler() {
        synchronized (AfterRequestServer) {
            myHandler = null;
        }
    }

    public Handler getHandler() {
        synchronized (AfterRequestServer) {
            return myHandler;
        }
    }

    public void setAfterRequestServer(boolean Mark) {
        synchronized (AfterRequestServer) {
            AfterRequestServer = Mark;
        }
    }

    public Boolean getAfterRequestServer() {
        synchronized (AfterRequestServer) {
            return AfterRequestServer;
        }
    }

    /**
     * Does not throw: no network posts arg2 2, and any exception during connect or the write posts
     * arg2 3. reStr is never assigned, so the return is null and replies arrive only as Handler
     * messages.
     */
    public byte[] requestServer(Context myContext, byte[] rStr, String mCONN_IP,
            int mCONN_PORT) {
        Boolean NetworkConnectedMark = false;
        byte[] reStr = null;
        try {
            NetworkConnectedMark = com.prirazo.net.NetworkConnected.isNetworkConnected(myContext
                    .getApplicationContext());
        } catch (Exception e1) {
            myLog.e("bbb",
                    "--Socket_game--requestServer--NetworkConnected---Exception->>"
                            + e1);
            e1.printStackTrace();
        }
        if (NetworkConnectedMark) {
            try {
                myLog.e("bbb",
                        "--Socket_game--requestServer--outputStream.write(rStr)-00->>");
                // A new Socket is made only when none exists or the current one is not connected.
                if (mySocket == null || !mySocket.isConnected()) {
                    mySocket = new Socket();
                }
                // Blocks the calling thread until the connection succeeds or fails; this call
                // passes no timeout.
                mySocket.connect(new InetSocketAddress(mCONN_IP,
                        mCONN_PORT));

                myLog.e("bbb",
                        "--Socket_game--requestServer--outputStream.write(rStr)-11->>");
                outputStream = mySocket.getOutputStream();
                inputStream = mySocket.getInputStream();
                outputStream.write(rStr);
                outputStream.flush();

                // Pending queued sends are dropped once the first request is written, so nothing
                // queued before this point starts afterwards.
                clear_send_run();

                myLog.e("bbb",
                        "--Socket_game--requestServer--outputStream.write(rStr)--AfterRequestServer-->>"
                                + AfterRequestServer);
                if (AfterRequestServer) {
                    AfterRequestServer();
                } else {
                    AfterRequestServer = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                myLog.e("bbb", "--Socket_game--requestServer--IOException-->>"
                        + e);
                failFirstRequestServer();
            } catch (Exception e) {
                e.printStackTrace();
                myLog.e("bbb", "--Socket_game--requestServer--Exception-->>"
                        + e);
                failFirstRequestServer();
                if (mySocket == null) {
                    myLog.e("bbb",
                            "--Socket_game--requestServer--mySocket==null-->>");
                }
                if (inputStream == null) {
                    myLog.e("bbb",
                            "--Socket_game--requestServer--inputStream==null-->>");
                }
                if (outputStream == null) {
                    myLog.e(
                            "bbb",
                            "--Socket_game--requestServer--outputStream==null-->>");
                }
            }
        } else {
            NET_ERROR();
            myLog.e("bbb",
                    "--Socket_game--requestServer--NetworkConnected==null-->>");
        }
        return reStr;
    }

    /**
     * flag is set before start so the loop in run is entered at once.
     */
    private void AfterRequestServer() {
        if (myReceiveThread == null) {
            myReceiveThread = new ReceiveThread();
            myReceiveThread.flag = true;
            myReceiveThread.start();
        } else {
            myReceiveThread.flag = true;
            myReceiveThread.start();
        }
        myLog.e("bbb", "--Socket_game--myReceiveThread---id--->>"
                + myReceiveThread.getId());
        myLog.e("bbb", "--Socket_game--myReceiveThread--name-->>"
                + myReceiveThread.getName());
    }

    /**
     * 与服务端连接断开
     */
    private void failConnectServer() {
        myLog.e("bbb", "--Socket_game--failConnectServer--与服务端连接断开-->>");
        if (FailConnectServerMark) {
            FailConnectServerMark = false;
        } else {
            toMessage(1110, 4);
        }
    }

    /**
     * 请求服务器失败
     */
    private void failFirstRequestServer() {
        myLog.e("bbb", "--Socket_game--failFirstRequestServer--登录房间失败-->>");
        if (FailConnectServerMark) {
            FailConnectServerMark = false;
        } else {
            toMessage(1110, 3);
        }
    }

    /**
     * 网络未连接
     */
    private void NET_ERROR() {
        if (FailConnectServerMark) {
            FailConnectServerMark = false;
        } else {
            myLog.e("bbb", "--Socket_game--NET_ERROR--网络为连接-->>");
            toMessage(1110, 2);
        }
    }

    /**
     * 向Handler发送消息
     */
    private void toMessage(int maincommand, int subcommand) {
        Message mess = new Message();
        mess.what = Net_HandlerWhat;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        if (myHandler != null) {
            myHandler.sendMessage(mess);
        }
    }

    /**
     * 向Handler发送带数据的消息
     */
    private void toMessage(int maincommand, int subcommand, byte[] data) {
        Message mess = new Message();
        mess.what = Net_HandlerWhat;
        mess.arg1 = maincommand;
        mess.arg2 = subcommand;
        Bundle bundle = new Bundle();
        bundle.putByteArray(Net_HandlerByteArrayKey, data);
        mess.setData(bundle);
        if (myHandler != null) {
            myHandler.sendMessage(mess);
        }
    }

    /**
     * 接收服务器数据的线程
     */
    class ReceiveThread extends Thread {
        /**
         * 2048 bytes, which is also the largest packet length package_deal accepts.
         */
        final int volume = 2 * 1024;// 缓冲大小
        /**
         * package_deal replaces this buffer after each dispatch and moves leftover bytes to its
         * start, so the next read in run appends to them.
         */
        byte[] mstr = new byte[volume];// 缓冲
        public boolean flag = false;
        int size = 0;// 本次读取长度
        /**
         * Count of held-over bytes from an incomplete packet, and therefore the offset at which
         * the next read writes.
         */
        int insertLength = 0;// 当前数据包粘连长度

        @Override
        public void run() {
            super.run();
            while (flag) {
                try {
                    // Reads only into the free room after the held bytes: with 18 bytes held, up
                    // to 2030 bytes are read at offset 18.
                    size = inputStream.read(mstr, insertLength, volume
                            - insertLength);
                    // At end of stream nothing is parsed. The connection is closed, the loss is
                    // reported and the loop ends.
                    if (size != -1) {
                        // Parses held plus new bytes together and keeps the count it returns for
                        // the next read.
                        insertLength = package_deal(mstr, size + insertLength);
                    } else {
                        // Checked under the lock: a close that the owner is making clears flag
                        // first, and the socket is not closed twice.
                        synchronized (Socket_net.this) {
                            if (flag) {
                                flag = false;
                                clearSocket();
                                failConnectServer();
                            }
                        }
                    }
                } catch (IOException e) {
                    // Each failure probes the link with one urgent byte; only if the probe throws
                    // is the loss reported. The loop keeps running while flag is true.
                    e.printStackTrace();
                    myLog.e("bbb",
                            "--Socket_game--ReceiveThread--IOException-11---->>"
                                    + e);
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                        failConnectServer();
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    myLog.e("bbb",
                            "--Socket_game--ReceiveThread--ArrayIndexOutOfBoundsException-->>"
                                    + e);
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                        failConnectServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    myLog.e("bbb",
                            "--Socket_game--ReceiveThread--Exception-->>" + e);
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                        failConnectServer();
                    }
                }
                try {
                    // Pauses 100 ms between reads, so a stopped flag is noticed at most one read
                    // plus this pause later.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                    myLog.e("bbb",
                            "--Socket_game--ReceiveThread--sleep--Exception-->>"
                                    + e);
                }
            }
        }

        // 拆包，处理粘连数据，返回剩余未处理的长度
        public int package_deal(byte[] data, int dataSize) {
            int sise = getSize(data);
            // A declared length below 8 or above 2048 cannot fit in the buffer, so the connection
            // is closed and reported instead of waiting for more data.
            if (dataSize >= 8 && (sise < 8 || sise > volume)) {// 包长度无效
                myLog.e("bbb", "--Socket_game--package_deal--包长度无效-->>" + sise);
                clearSocket();
                failConnectServer();
                return 0;
            }
            // With fewer than 8 bytes, or fewer than the declared length, the packet is incomplete
            // and falls to the final branch.
            if (dataSize >= 8 && dataSize >= sise) {
                if (dataSize == sise) {// 完整包
                    byte[] hh = new byte[sise];
                    System.arraycopy(data, 0, hh, 0, sise);

                    newTaskPackage(hh);
                    // A fresh buffer means the next read starts at offset 0.
                    mstr = new byte[volume];
                    return 0;
                } else {// 两个或两个以上包 存在粘连或残缺
                    byte[] hh = new byte[sise];
                    System.arraycopy(data, 0, hh, 0, sise);

                    newTaskPackage(hh);

                    // Copies the whole tail of the array, including stale bytes past dataSize;
                    // only the first dataSize - sise of them count.
                    byte[] others = new byte[data.length - sise];
                    System.arraycopy(data, sise, others, 0, data.length - sise);

                    mstr = new byte[volume];
                    System.arraycopy(others, 0, mstr, 0, others.length);
                    // Example: 30 bytes with a first length of 12 dispatches 12 bytes and recurses
                    // on 18; if the next header declares 20, the call returns 18.
                    return package_deal(mstr, dataSize - sise);
                }
            } else {// 不完整包，等待后续数据
                return dataSize;
            }
        }
    }

    /**
     * 获取数据包长度
     */
    private int getSize(byte[] data) {
        return ByteTodata.TwoByteToInt(data, 0);
    }

    /**
     * 检验分发数据包
     */
    private void newTaskPackage(byte[] task) {
        if (task.length == getSize(task)) {
            newTaskArrayList_add(null, task);
        }
    }

    /**
     * 分发单个数据包
     */
    private synchronized void newTaskArrayList_add(Object mObject, byte[] task) {
        if (task.length == 1) {
            return;
        }
        deal_each_package(task);
    }

    /**
     * 处理接单独数据包
     */
    public void deal_each_package(final byte[] mstr) {
        // The packet passes only when DataTobyte.BackwardCheck returns 0 for the declared length
        // minus 4 and the value of byte 2.
        int CRC_Cha = DataTobyte.BackwardCheck(mstr, getSize(mstr) - 4,
                mstr[2]);
        if (CRC_Cha == 0) {
            int mainCMD = ByteTodata.TwoByteToInt(mstr, 4);// 主消息
            int subCMD = ByteTodata.TwoByteToInt(mstr, 6);// 子消息
            if (mainCMD == 0) {// 心跳包
                myLog.v("bbb", "--Socket_game--deal_each_package--心跳包->>");
                Heart_Test_heartTime = System.currentTimeMillis();
                byte[] bs = new byte[mstr.length];
                // Strips the 4-byte prefix, rebuilds a header with CMD_Head.WriteToByte_Head_Info
                // and echoes the result through the send queue.
                byte[] data = new byte[mstr.length - 4];
                System.arraycopy(mstr, 4, data, 0, mstr.length - 4);
                byte[] senddata = CMD_Head.WriteToByte_Head_Info(data,data.length);

                sendDataToServer(senddata,
                        "--HEART_MAIN-->>");
            } else {
                // The body has the full packet length, with the bytes from offset 4 copied to its
                // start. It therefore begins with main and sub command and ends in four zero
                // bytes: a 12-byte packet gives 8 meaningful bytes out of 12.
                byte[] mDataBody = new byte[mstr.length];
                System.arraycopy(mstr, 4, mDataBody, 0,
                        mstr.length - 4);
                toMessage(mainCMD, subCMD, mDataBody);
            }
        } else {
            // A failed check closes the connection and posts arg2 4.
            myLog.e("bbb", "--Socket_game--deal_each_package--效验不对-->>");
            clearSocket();
            failConnectServer();
        }
    }

    /**
     * 发给数据至服务器
     */
    public synchronized void sendDataToServer_bb(final byte[] senddata,
            final String mString) {
        Thread myThread = new ReceiveThread() {
            @Override
            public void run() {
                try {
                    outputStream.write(senddata);
                    outputStream.flush();
                    myLog.w("bbb", "--Socket_game--sendDataToServer--mString->>"
                            + mString);
                    myLog.w("bbb",
                            "--Socket_game---sendDataToServer--outputStream.flush()->>");
                } catch (IOException e) {
                    e.printStackTrace();
                    myLog.w("bbb",
                            "--Socket_game--sendDataToServer--IOException-->>"
                                    + e);
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                } catch (Exception e) {
                    myLog.w("bbb", "--Socket_game--sendDataToServer--Exception-->>"
                            + e);
                    e.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                }
            }
        };
        myThread.start();
    }

    /**
     * Wraps the write in a thread, queues it and tries to start the queue head; whether it runs
     * now or after earlier sends depends on run_mark.
     */
    public synchronized void sendDataToServer(byte[] senddata, String mString) {

        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    myLog.w("bbb", "--Socket_game--sendDataToServer--first->>");
                    outputStream.write(senddata);
                    outputStream.flush();
                    myLog.w("bbb", "--Socket_game--sendDataToServer--mString->>"
                            + mString);
                    // Clearing the mark before calling deal_send_run lets the next queued send
                    // start.
                    setRun_Mark(false);
                    deal_send_run();
                    myLog.w("bbb",
                            "--Socket_game---sendDataToServer--outputStream.flush()--last-->>");
                } catch (IOException e) {
                    // On failure the queue still advances before the link is probed, so one failed
                    // send does not stall those behind it.
                    setRun_Mark(false);
                    deal_send_run();
                    e.printStackTrace();
                    myLog.w("bbb",
                            "--Socket_game--sendDataToServer--IOException-->>"
                                    + e);
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                } catch (Exception e) {
                    setRun_Mark(false);
                    deal_send_run();
                    myLog.w("bbb", "--Socket_game--sendDataToServer--Exception-->>"
                            + e);
                    e.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                }
            }
        };

        // Adding before deal_send_run lets a send made while the queue is idle start at once.
        addList_Thread(myThread);
        deal_send_run();
    }

    /**
     * First-in, first-out list of send threads not yet started.
     */
    private ArrayList<Thread> List_Thread = new ArrayList<Thread>();
    /**
     * True while a queued send thread is running.
     */
    private Boolean run_mark = false;

    private synchronized int getList_Thread_size() {
        synchronized (List_Thread) {
            return List_Thread.size();
        }
    }

    private synchronized void addList_Thread(Thread mThread) {
        synchronized (List_Thread) {
            List_Thread.add(mThread);
        }
    }

    /**
     * Removes and returns the head of the queue, or null when the queue is empty.
     */
    private synchronized Thread getRunAndRenove() {
        synchronized (List_Thread) {
            Thread mThread = null;
            if (List_Thread.size() > 0) {
                mThread = List_Thread.get(0);
                List_Thread.remove(0);
            }
            return mThread;
        }
    }

    private synchronized void setRun_Mark(boolean mark) {
        synchronized (run_mark) {
            run_mark = mark;
        }
    }

    private synchronized boolean getRun_Mark() {
        synchronized (run_mark) {
            return run_mark;
        }
    }

    /**
     * Empties the queue and clears the running mark; a send thread already started still finishes
     * its write.
     */
    private synchronized void clear_send_run() {
        synchronized (run_mark) {
            run_mark = false;
        }

        synchronized (List_Thread) {
            List_Thread.clear();
        }
    }

    /**
     * Checking the size and taking the head both happen under this instance's lock. Setting the
     * mark before start keeps a concurrent caller from starting a second send.
     */
    private synchronized void deal_send_run() {
        if (getList_Thread_size() > 0 && (!getRun_Mark())) {
            myLog.w("bbb", "--Socket_game--deal_send_run--Yes-->>");
            setRun_Mark(true);
            getRunAndRenove().start();
        } else {
            myLog.w("bbb", "--Socket_game--deal_send_run--No-->>");
        }
    }

    // 关闭连接
    public synchronized void clearSocketNet() {
        clearSocket();
        recycle();
    }

    /**
     * Tears down the connection in a fixed order: shut down and close the socket, drop pending
     * sends, stop the receiver, close the streams, then close and release the socket object.
     */
    private synchronized void clearSocket() {
        myLog.e("bbb", "--Socket_game--55--interruptSocket-->>");
        try {
            if (mySocket != null) {
                // Shutting down input makes a blocked read in the receiver return -1. The receiver
                // then waits for this lock and, once it gets it, finds flag false.
                mySocket.shutdownInput();
                mySocket.shutdownOutput();
                mySocket.close();
                myLog.e("bbb", "--Socket_game--interruptSocket--11-->>");
            } else {
                // With no socket, the next requestServer skips starting the receiver once.
                AfterRequestServer = false;
            }
        } catch (IOException e1) {
            myLog.e("bbb", "--Socket_game--interruptSocket--11--IOException->>"
                    + e1);
            e1.printStackTrace();
        } catch (Exception e) {
            myLog.e("bbb", "--Socket_game--interruptSocket--22-Exception->>"
                    + e);
            e.printStackTrace();
        } finally {
            // The send queue is cleared even when closing throws.
            clear_send_run();
        }
        if (myReceiveThread != null) {
            myReceiveThread.flag = false;
            myReceiveThread = null;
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
            if (mySocket != null) {
                if (mySocket.isConnected()) {
                    myLog.e("bbb",
                            "--Socket_game--55---mySocket.isConnected()--true-->>");
                } else {
                    myLog.e("bbb",
                            "--Socket_game--55---mySocket.isConnected()--fasle-->>");
                }
                if (mySocket.isClosed()) {
                    myLog.e("bbb",
                            "--Socket_game--55--mySocket.isClosed()--true-->>");
                } else {
                    myLog.e("bbb",
                            "--Socket_game--55--mySocket.isClosed()--fasle-->>");
                }
                myLog.e("bbb", "--Socket_game--55---mySocket!=null-->>");
                // Closing an already closed socket has no further effect.
                mySocket.close();
                mySocket = null;
            } else {
                myLog.e("bbb", "--Socket_game--55---mySocket=null-->>");
            }
        } catch (IOException e) {
            e.printStackTrace();
            myLog.e("bbb", "--Socket_game--55---interruptSocket---IOException--->>"
                            + e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the Handler through setHandler, so later toMessage calls drop their messages.
     */
    private void recycle() {
        setHandler(null);
    }

}
