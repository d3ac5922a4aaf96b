/*
 * Runs request and reply exchanges with the game server over one TCP socket and turns the replies
 * into Android Messages for the owning activity. requestServer resolves the host, picks a port
 * from a static list shared by every instance, connects, writes the request and normally starts
 * receiveThread. That thread reads into a 10240-byte buffer, package_deal cuts the stream into
 * length-prefixed packets, and deal_each_package checks each one and dispatches on its main and
 * sub command. The dispatch either fills static fields on GameHallActivity, UserInforActivity and
 * SaveBoxActivity or posts a code through toMessage. clearSocket and interruptSocket clear the
 * reader's flag before closing, so the reader can tell a local close from a lost link; some final
 * packets close the socket themselves.
 */
package com.prirazo.net;

import TorvaLix.Image.myLog;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.prirazo.activity_wlt.GameHallActivity;
import com.prirazo.activity_wlt.MActivity;
import com.prirazo.activity_wlt.SaveBoxActivity;
import com.prirazo.activity_wlt.UserInforActivity;
import com.prirazo.cmd_recieve.CMD_MB_InsureResult;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.others.ByteTodata;
import com.prirazo.others.CMD_GF_MB_PROPERTY_Message;
import com.prirazo.others.CMD_GR_MB_Commodity;
import com.prirazo.others.CMD_GR_MB_UserMessage_V1020;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.GameRoom;
import com.prirazo.others.PropertyGiftInfo_MB;
import com.prirazo.others.UserInformation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class Socket_land {
	
	private Context myContext = null;
	/**
	 * Same object as myContext, cast in the constructor; every posted Message goes to it until
	 * recycleSelf nulls it.
	 */
	private MActivity myMActivity = null;
	private Socket mySocket = null;
	private InputStream inputStream;
	private OutputStream outputStream;
	/**
	 * A new reader is created for each request; clearSocket and interruptSocket stop it through
	 * its flag.
	 */
	private receiveThread myreceivethread;
	/**
	 * Copied into every posted Message under "SelfSocket_Mark" so the owner can tell which of its
	 * sockets sent it.
	 */
	private int SelfSocket_Mark = 0;
	
	/**
	 * When false, the next requestServer writes its request without starting a reader and then
	 * resets this to true; interruptSocket sets it to false only when it finds no socket open.
	 */
	public Boolean AfterRequestServer = true;//代表是自己中断了Socket，还是网络问题导致的中断
	
	public static final String CONN_YunMing = "server.example";
	
	/**
	 * Last host address resolved by requestServer, or an empty string when the lookup gave null;
	 * static, so shared by every instance.
	 */
	public static String CONN_IP = "";
	
	public static final int[]  CONN_PORT ={19051,19052,19053,19054,19055,19056,19057,19058};
	/**
	 * Starts with all eight ports from the static block; deal_PortWrong drops one after a timeout
	 * in requestServer.
	 */
	public static ArrayList<Integer> CONN_PORT_List_true = new ArrayList<Integer>();//仍然可以用的端口
	/**
	 * Stays -2 when getPORT fell back to the first fixed port, so deal_PortWrong then removes
	 * nothing.
	 */
	public static int index_PORT = -2;//某个可以用端口在列表中的索引
	
	/**
	 * Chooses a port from the clock: with five ports left and a time ending in 7, 7 % 5 = 2
	 * selects the third. The index is kept in index_PORT for deal_PortWrong; with an empty list
	 * the first fixed port is returned, so a connect is still attempted.
	 */
	public static int getPORT(){
		int PORT_true = 0;
		try{
			if(CONN_PORT_List_true.size()<=0){
				index_PORT = -2;
				PORT_true = CONN_PORT[0];
			}else{
				index_PORT = (int) (Math.abs(System.currentTimeMillis()%CONN_PORT_List_true.size()));
				PORT_true = CONN_PORT_List_true.get(index_PORT);
			}
		}catch(Exception e){
			e.printStackTrace();
			PORT_true = CONN_PORT[0];
		}
		return PORT_true;
	}
	/**
	 * remove(int) removes by position, not by port value, so this relies on index_PORT still
	 * holding the index that getPORT last chose; -2 or an out-of-range index removes nothing.
	 */
	public static void deal_PortWrong(){
		try {
			if(CONN_PORT_List_true.size()>index_PORT && index_PORT>=0){
				CONN_PORT_List_true.remove(index_PORT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	static{
		// Runs once when the class loads.
		CONN_PORT_List_true.clear();
		for(int i=0;i<CONN_PORT.length;i++){
			CONN_PORT_List_true.add(CONN_PORT[i]);
		}
	}
	public static int Timeout_Num = 0;
	
	/**
	 * Receive buffer size, 10240 bytes; package_deal also rejects any header length above it.
	 */
	final int volume= 1024*10;
	
	byte[] sendData ;
	
	/**
	 * package_deal replaces this array after each complete packet, and the reader always reads
	 * into whatever array the field holds at that moment.
	 */
	byte[] mstr;//接收缓存
	
	public Socket_land(Context context) {
		mstr = new byte[volume];
		myContext = context;
		// The context must be an MActivity; otherwise this cast throws ClassCastException.
		myMActivity = (MActivity) context;
	}
	
	/**
	 * Always returns null; outcomes arrive only as Messages: 11111 when no network is reported,
	 * 22222 on a timeout (the port is also dropped), and 22221 for any other failure. Server
	 * replies come later from receiveThread.
	 */
	public byte[] requestServer(byte[] rStr) throws IOException {// 外界调用--->>请求连接服务器
		Boolean connectedMark = false;
		try{
			connectedMark = NetworkConnected.isNetworkConnected(myContext);
		}catch(Exception e){
			myLog.i("bbb", "--Socket_land--requestServer--NetworkConnected---Exception->>"+e);
			connectedMark = false;
			e.printStackTrace();
		}
		String CONN_IP_true = DataTobyte.GetInetAddress(CONN_YunMing);
		myLog.e("bbb", "--Socket_land--requestServer--CONN_IP-->>>"+CONN_IP_true);
		if(CONN_IP_true==null)CONN_IP_true="";
		CONN_IP = CONN_IP_true;
		if (connectedMark == true) {//联网连上
			sendData = null;
			try {
				int CONN_PORT_true = getPORT();
				myLog.e("bbb", "--Socket_land--requestServer--CONN_PORT-->>>"+CONN_PORT_true);
				myLog.e("bbb", "--Socket_land--requestServer--00-->>");
				mySocket = new Socket();
				// connect() and the reads that come later are both limited to 20 s.
				mySocket.connect(new InetSocketAddress(CONN_IP_true, CONN_PORT_true), 20000);
				outputStream = mySocket.getOutputStream();
				inputStream = mySocket.getInputStream();
				// Set after connect, so it limits the reader's reads; a read that waits 20 s
				// throws and goes to the urgent-data probe in receiveThread.
				mySocket.setSoTimeout(20000);
				
				sendData = rStr;
				outputStream.write(rStr);
				outputStream.flush();
				myLog.e("bbb", "--Socket_land--requestServer--1111--AfterRequestServer-->>"+AfterRequestServer);
				// The reader starts only after the whole request has been written and flushed.
				if(AfterRequestServer){
					AfterRequestServer();
				}else{
					AfterRequestServer = true;
				}
			} catch(SocketTimeoutException e){
				myLog.e("bbb", "--Socket_land--requestServer--SocketTimeoutException-->>"+e);
				myLog.e("bbb", "--Socket_land--requestServer--SocketTimeoutException--Timeout_Num-->>"+Timeout_Num);
				deal_PortWrong();
				interruptSocket();
				toMessage(22222,0);
				
			}
			catch (SocketException e) {
				myLog.e("bbb", "--Socket_land--requestServer--SocketException-->>"+e);
				interruptSocket();
				
				Message mess = new Message();
				mess.arg1 = 22221;
				try {
					toMessage(22221,0);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}catch (IOException e) {//连接服务器那块可以出现这个情况，只要网络不通就可以
				myLog.e("bbb", "--Socket_land--requestServer--IOException->>"+e);
				interruptSocket();
				toMessage(22221,0);
			}catch (Exception e) {//连接服务器那块可以出现这个情况-->>
				myLog.e("bbb", "--Socket_land--requestServer--Exception-->>"+e);
				interruptSocket();
				toMessage(22221,0);
			}
		} else {
			toMessage(11111,0);
			myLog.e("bbb", "--Socket_land--requestServer--Exception--NetworkConnected==null->>");
		}
		return null;
}
	
	private void AfterRequestServer(){
		myLog.e("bbb", "--Socket_land--requestServer--outputStream.write(rStr)->>");
		myreceivethread = new receiveThread();
		// Set before start() so the loop makes at least its first read.
		myreceivethread.flag = true;
		myreceivethread.start();
		myLog.e("Thread", "--Socket_land--myreceivethread--id---->>"+myreceivethread.getId());
		myLog.e("Thread", "--Socket_land--myreceivethread--name-->>"+myreceivethread.getName());
	}
	
	/**
	 * Synchronized because toMessage reads the mark on the receive thread.
	 */
	public synchronized void setSelfSocket_Mark(int mark){
		SelfSocket_Mark =  mark;
	}
	private synchronized int getSelfSocket_Mark(){
		return SelfSocket_Mark;
	}
	
	/**
	 * Sends what, arg1 and arg2, with the socket's SelfSocket_Mark in the message data.
	 */
	private void toMessage(int maincommand,int subcommand){
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		
		Bundle bundle = new Bundle();
		// SelfSocket_Mark is 0 unless the owner set it (RegisterActivity marks its name-check
		// sockets 1 and 2).
		bundle.putInt("SelfSocket_Mark", getSelfSocket_Mark());
		mess.setData(bundle);
		// After recycleSelf the activity is null and the message is dropped.
		if(myMActivity!=null){
			myMActivity.sendGameMessage(mess);
		}
	}
	
	/**
	 * As the int-only form, adding decoded text under "ReString".
	 */
	private void toMessage(int maincommand,int subcommand,String mString){
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		Bundle bundle = new Bundle();
		bundle.putString("ReString", mString);
		bundle.putInt("SelfSocket_Mark", getSelfSocket_Mark());
		mess.setData(bundle);
		if(myMActivity!=null){
			myMActivity.sendGameMessage(mess);
		}
	}
	/**
	 * As the int-only form, adding the whole packet, header included, under "ReData".
	 */
	private void toMessage(int maincommand,int subcommand,byte[] data){
		Message mess = new Message();
		mess.what = 111;
		mess.arg1 = maincommand;
		mess.arg2 = subcommand;
		Bundle bundle = new Bundle();
		bundle.putByteArray("ReData", data);
		bundle.putInt("SelfSocket_Mark", getSelfSocket_Mark());
		mess.setData(bundle);
		if(myMActivity!=null){
			myMActivity.sendGameMessage(mess);
		}
	}
	
	/**
	 * The flag is cleared first, so the read that the shutdown wakes ends the receive loop instead
	 * of being taken for a lost connection.
	 */
	public void clearSocket(){
		if(myreceivethread!=null){
			myreceivethread.flag = false;
		}
		// Shutting down both directions wakes a reader blocked in read(). An exception here skips
		// the rest of this block, and the block below closes the socket again.
		if(mySocket!=null){
			myLog.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
			try {
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			myLog.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
		}
		
		// Streams and socket are closed once more and the fields nulled, so a repeat call finds
		// nothing left to close.
		try {
			if (outputStream != null ) {
				myLog.e("bbb", "--Socket_land--clearSocket--outputStream!=null-->>");
				outputStream.close();
				outputStream=null;
			}else {
				myLog.e("bbb", "--Socket_land--clearSocket--outputStream==null-->>");
			}
			
			if (inputStream != null ) {
				myLog.e("bbb", "--Socket_land--clearSocket--inputStream!=null-->>");
				inputStream.close();
				inputStream=null;
			}else {
				myLog.e("bbb", "--Socket_land--clearSocket--inputStream==null-->>");
			}
			if (mySocket != null ) {
				boolean connected = mySocket.isConnected();
				if(connected){
					myLog.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--true-->>");
				}else{
					myLog.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--fasle-->>");
				}
				myLog.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
				mySocket.close();
				mySocket=null;
			}else {
				myLog.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
			}
		}  catch (IOException e) {
			e.printStackTrace();
			myLog.e("bbb", "--Socket_land--clearSocket--IOException-->>"+e);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Same teardown as clearSocket. It also sets AfterRequestServer to false when there is no
	 * socket.
	 */
	public void interruptSocket(){
		myLog.e("bbb", "--Socket_land--interruptSocket-->>");
		// Cleared before closing, as in clearSocket, so the reader's exception path stops without
		// reporting a break.
		if(myreceivethread!=null){
			myreceivethread.flag = false;
		}

		try {
			if (mySocket != null ) {
				myLog.e("bbb", "--Socket_land--interruptSocket--mySocket!=null->>");
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
			}else {
				AfterRequestServer = false;
				myLog.e("bbb", "--Socket_land--interruptSocket--mySocket==null->>");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}  catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (outputStream != null ) {
				myLog.e("bbb", "--Socket_land--interruptSocket--outputStream!=null->>");
				outputStream.close();
				outputStream=null;
			}else {
				myLog.e("bbb", "--Socket_land--interruptSocket--outputStream=null->>");
			}
			if (inputStream != null ) {
				myLog.e("bbb", "--Socket_land--interruptSocket--inputStream!=null->>");
				inputStream.close();
				inputStream=null;
			}else {
				myLog.e("bbb", "--Socket_land--interruptSocket--inputStream=null-->>");
			}
			if (mySocket != null ) {
				boolean connected = mySocket.isConnected();
				if(connected){
					myLog.e("bbb", "--Socket_land--interruptSocket--mySocket.isConnected()--true->>");
				}else{
					myLog.e("bbb", "--Socket_land--interruptSocket--mySocket.isConnected()--fasle->>");
				}
				myLog.e("bbb", "--Socket_land--interruptSocket--mySocket!=null->>");
				mySocket.close();
				mySocket=null;
			}else {
				myLog.e("bbb", "--Socket_land--interruptSocket--mySocket=null->>");
			}
		}  catch (IOException e) {
			e.printStackTrace();
			myLog.e("bbb", "--Socket_land--interruptSocket--IOException-->>"+e);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public synchronized void setNetDataSize_zero(){
		NetDataSize = 0;
	}
	public synchronized int getNetDataSize(){
		return NetDataSize;
	}
	
	/**
	 * Running total of bytes in complete packets passed to deal_each_package; it is counted before
	 * the check, so rejected packets are included too.
	 */
	public int NetDataSize = 0;
	
	public void deal_each_package(byte[] mstr){

		// Expects one whole packet: bytes 0-1 hold its length, byte 2 goes to BackwardCheck, bytes
		// 4-5 and 6-7 hold the main and sub command, and the body starts at offset 8. The main
		// command is not put in the Message, so the handler has only arg1; some codes differ from
		// the sub command: 530/129 posts 128, 502/102 posts 100, 502/221 posts 11111111.
		int mainCMD = -1;
		int subCMD = 0;
		NetDataSize = NetDataSize+mstr.length;//网络数据本地累加
		// Passes the header length minus 4 and byte 2; a result of 0 accepts the packet.
		int back_recieve_check = DataTobyte.BackwardCheck(mstr, getSize(mstr)-4, mstr[2]);
		if(back_recieve_check == 0){//效验对
			mainCMD = ByteTodata.TwoByteToInt(mstr, 4);
			subCMD = ByteTodata.TwoByteToInt(mstr, 6);
			myLog.d("bbb", "--Socket_land--deal_each_package--mainCMD->>"+mainCMD);
			myLog.d("bbb", "--Socket_land--deal_each_package--subCMD->>"+subCMD);

			if(mainCMD==501){
				//跟账号登录有关的命令
				if(subCMD==100){
					myLog.d("bbb", "--Socket_land--deal_each_package--LOGON_SUCCESS-501--100-->>");
					UserInformation.BytesToProperty(mstr, 8);
					
					// Emptied at login so the rooms that later 502/101 packets add are not
					// appended to an earlier login's lists.
					GameHallActivity.mGameRoomXinShouList.clear();
					GameHallActivity.mGameRoomGaoShouList.clear();
					GameHallActivity.mGameRoomKuDouList.clear();
				}else if(subCMD==105){//游客登录
					UserInformation.BytesToVisitorProperty(mstr, 8);
					myLog.d("bbb", "--Socket_land--deal_each_package--LOGON_SUCCESS_VISITOR-501--105-->>");
					
					GameHallActivity.mGameRoomXinShouList.clear();
					GameHallActivity.mGameRoomGaoShouList.clear();
					GameHallActivity.mGameRoomKuDouList.clear();
					toMessage(105,0);
				}else if(subCMD==101){//101--登录提示信息
					myLog.d("bbb", "--Socket_land--deal_each_package--登录失败-->>");
					// Failure text is read from offset 16 to the end of the packet.
					String myString= ByteTodata.wcharUnicodeBytesToString(mstr, 16, mstr.length-16);
					toMessage(101,0,myString);
					myLog.i("bbb", "--Socket_land--deal_each_package--myLandActivity.LOGON_FAILURE-->>"+ByteTodata.wcharUnicodeBytesToString(mstr, 12, mstr.length-12));
				}else if(subCMD == 200){
					myLog.d("bbb", "--Socket_land--deal_each_package--升级游戏-->>");
					toMessage(200,0);
					// Posted before closing, so the owner is told of the upgrade even though the
					// connection ends here.
					interruptSocket();
				}
				else if(subCMD == 201){//201--公告消息
					// The announcement is only decoded and logged; nothing is posted.
					myLog.d("bbb", "--Socket_register--deal_each_package--公告--mstr.length->>" + mstr.length);
					int size =(int) ByteTodata.TwoByteToInt(mstr, 0);
					myLog.d("bbb", "--Socket_register--deal_each_package--公告--size->>" + size);
					String mString = ByteTodata.wcharUnicodeBytesToString(mstr, 8, mstr.length-8);
					myLog.d("bbb", "--Socket_register--deal_each_package--公告-->>" + mString);
				}
				
				else{
					myLog.d("bbb", "--Socket_land--deal_each_package--Constant.LOGON_MAIN--others--子命令不匹配-->>");
				}
				
			}else if(mainCMD==502){//获取房间列表
				if(subCMD==101){
					myLog.d("bbb", "--Socket_land--deal_each_package--接受房间列表--eachRoom->>");
					deal_GameRoomInfor(mstr);
				}
				else if(subCMD == 221){//有奖励信息
					myLog.d("bbb", "--Socket_register--deal_each_package--奖励信息--mstr.length->>" + mstr.length);
					int size =ByteTodata.TwoByteToInt(mstr, 0);
					myLog.d("bbb", "--Socket_register--deal_each_package--奖励信息--size->>" + size);
					// Reward text starts at offset 10.
					String mString = ByteTodata.wcharUnicodeBytesToString(mstr, 10, mstr.length-10);
					myLog.d("bbb", "--Socket_register--deal_each_package--奖励信息-->>" + mString);
					toMessage(11111111,0,mString);
				}
				else if(subCMD==102){//房间列表接收结束
					myLog.d("bbb", "--Socket_land--deal_each_package--ROOM_LIST_FINISH_SUB登录结束-->>");
					toMessage(100,0);
					// Closing here runs on the receive thread itself; the cleared flag ends the
					// read loop once package_deal returns.
					interruptSocket();
				}
				else if(subCMD==103){ //房间火热的划分
					myLog.d("bbb", "--Socket_land--deal_each_package--房间火热程度的划分-->>");
					UserInformation.BytesToRoomStar(mstr, 8);
				}
				else{
					myLog.d("bbb", "--Socket_land--deal_each_package--Constant.ROOM_LIST_MAIN)--子命令不对-->>");
				}
			}
else if (mainCMD == 530) {//用户信息
		if(subCMD==604){
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--604我的礼品道具信息->>");
			// Replaces the shared commodity object without posting; 351 below does the same and
			// also posts.
			CMD_GR_MB_Commodity myCMD_GR_MB_Commodity = new CMD_GR_MB_Commodity(mstr, 8);
			GameHallActivity.myCommodity = myCMD_GR_MB_Commodity;
		}else if(subCMD==351){//351
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--351更新道具-我的礼品道具信息更新->>");
			CMD_GR_MB_Commodity myCommodity = new CMD_GR_MB_Commodity(mstr, 8);
			GameHallActivity.myCommodity = myCommodity;
			
			UserInforActivity.UserInfor = true;
			
			toMessage(351,0);
		}else if(subCMD==313){//游客变为正式玩家-成功
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--313游客变为正式玩家-成功->>");
			toMessage(313,0,mstr);
		}else if(subCMD==314){//游客变为正式玩家-失败
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--314游客变为正式玩家-失败->>");
			toMessage(314,0,mstr);
		}
		else if(subCMD==129){//道具请求成功
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--129道具请求成功消息->>");
			// Posted as 128, not 129, with the raw packet.
			CMD_GR_MB_UserMessage_V1020 myCMD_GR_MB_UserMatchCard_V1010 = new CMD_GR_MB_UserMessage_V1020(mstr, 8);
			UserInforActivity.myUserMatchCard = myCMD_GR_MB_UserMatchCard_V1010;
			
			toMessage(128,0,mstr);
		}else if(subCMD == 606){//元宝信息
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息--606元宝信息->>");
			UserInformation.BytesToCMD_GR_MB_MoneyMessage(mstr, 8);
		}
		else{
			myLog.d("bbb", "--Socket_land--deal_each_package--530用户信息-others-->>");
		}
	}else if(mainCMD == 107){//107-->>道具消息
		myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息->>");
		if(subCMD==551){//PropertyGiftInfo_MB
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--551道具属性信息--mstr.length->>" + mstr.length);
			// 551 records go to the member list and 552 records to the gift list; both go through
			// deal_GIFT_INFO.
			deal_GIFT_INFO(mstr, subCMD);
		}else if(subCMD==552){//PropertyGiftInfo_MB
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--552礼品属性信息--mstr.length->>" + mstr.length);
			GameHallActivity.PaiXuGiftInfoMark = false;
			deal_GIFT_INFO(mstr, subCMD);
		}else if(subCMD==302){//302
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--302动态消息->>");
			toMessage(302,0,mstr);
		}else if(subCMD == 565){//565
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--礼品发送完成->>");
			toMessage(565,0);
		}else if(subCMD==557){//557
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--557道具请求成功消息->>");
			UserInforActivity.UserInfor = true;
			toMessage(557,0,mstr);
		}else if(subCMD==570){//开始发送礼品数据
			myLog.d("bbb", "--Socket_land--deal_each_package--107道具消息--开始发送礼品数据->>");
			// 570 empties every gift collection so the 551/552 packets after it do not add to old
			// entries; 565 posts that sending is complete.
			GameHallActivity.mGiftInforList.clear();
			GameHallActivity.mMemberInforList.clear();
			GameHallActivity.mGiftMemberMap.clear();
			GameHallActivity.myCommodity = null;
			GameHallActivity.PaiXuGiftInfoMark = false;
		}else{
			myLog.d("bbb", "--Socket_land--deal_each_package--Constant.ROOM_LIST_MAIN--107道具消息--子命令不对-->>");
		}
	}else if(mainCMD == 10){//10----->>>命令码
		myLog.d("bbb", "--Socket_land--deal_each_package--10消息命令码->>");
		if(subCMD==106){//道具消息
			myLog.d("bbb", "--Socket_land--deal_each_package--10消息命令码--106道具消息->>");
			CMD_GF_MB_PROPERTY_Message myCMD_GF_PROPERTY_Message = new CMD_GF_MB_PROPERTY_Message(mstr, 8);
		}else{
			myLog.d("bbb", "--Socket_land--deal_each_package--10消息命令码--others->>");
		}
	}
else if(mainCMD == 504){//注册
	if(subCMD == 102){//102
		myLog.d("bbb", "--Socket_land--deal_each_package--注册单条检测--504-102->>");
		toMessage(102,0,mstr);
	} else {
		myLog.d("bbb", "--Socket_land--deal_each_package--注册单条检测--others->>");
	}
}
else if(mainCMD == 503){//503
	if(subCMD == 201){//201 存入
		myLog.d("bbb", "--Socket_land--deal_each_package--保险箱503--存入201->>");
		// The shared result object is created on first use and overwritten by each 201, 202 or 203
		// reply; each reply posts its own sub command with the raw packet.
		if(SaveBoxActivity.myCMD_MB_InsureResult==null)SaveBoxActivity.myCMD_MB_InsureResult=new CMD_MB_InsureResult();
		SaveBoxActivity.myCMD_MB_InsureResult.setnsureResult(mstr,8);
		toMessage(201,0,mstr);
	}
	else if(subCMD == 202){//202 取出
		myLog.d("bbb", "--Socket_land--deal_each_package--保险箱503--取出202->>");
		if(SaveBoxActivity.myCMD_MB_InsureResult==null)SaveBoxActivity.myCMD_MB_InsureResult=new CMD_MB_InsureResult();
		SaveBoxActivity.myCMD_MB_InsureResult.setnsureResult(mstr,8);
		toMessage(202,0,mstr);
	}
	else if(subCMD == 203){//203 更新
		myLog.d("bbb", "--Socket_land--deal_each_package--保险箱503--更新203->>");
		if(SaveBoxActivity.myCMD_MB_InsureResult==null)SaveBoxActivity.myCMD_MB_InsureResult=new CMD_MB_InsureResult();
		SaveBoxActivity.myCMD_MB_InsureResult.setnsureResult(mstr,8);
		toMessage(203,0,mstr);
	}
}
			else if(mainCMD==0){//心跳包
				myLog.d("bbb", "--Socket_land--deal_each_package--心跳包-->>");
				byte[] hh = new byte[mstr.length];
				// The heartbeat is echoed: the bytes after the first 4 are copied,
				// CMD_Head.WriteToByte_Head_Info builds a header for them, and the result is sent
				// back on a separate thread.
				byte[] data = new byte[mstr.length-4];
				System.arraycopy(mstr,4,data,0,mstr.length-4);
				byte[]  senddata = CMD_Head.WriteToByte_Head_Info(data, data.length);
				sendDataToServer_Heart(senddata,"--Socket_land--HEART_MAIN-->>");// 心跳
			}
			else{
				myLog.d("bbb", "--Socket_land--deal_each_package--others--主命令不匹配-->>");
			}
		}else{
			// A failed check closes the connection without posting; the cleared flag then stops
			// the reader.
			interruptSocket();
			myLog.d("bbb", "--Socket_land--deal_each_package--效验不对-->>");
		}
	}
	
	private void deal_GameRoomInfor(byte[] mstr){
		//每个房间214字节
		if((mstr.length%214)==8){
			int width = mstr.length/214 ;
			int AllCountsPeople = 0;
			for(int i=0;i<width;i++){
				GameRoom mGameRoom = new GameRoom(mstr, 8+i*214);
				// Kinds other than 1, 2 and 3 are not stored but still add to the online total,
				// which is only logged.
				if(mGameRoom.wDifKindID==1){
					GameHallActivity.mGameRoomXinShouList.add(mGameRoom);
				}
				else if(mGameRoom.wDifKindID==2){
					GameHallActivity.mGameRoomGaoShouList.add(mGameRoom);
				}
				else if(mGameRoom.wDifKindID==3){
					GameHallActivity.mGameRoomKuDouList.add(mGameRoom);
				} 
				AllCountsPeople = AllCountsPeople+(int)mGameRoom.dwOnLineCount;
				myLog.d("bbb", "--Socket_land--deal_each_package--Constant.ROOM_LIST_MAIN接受房间列表--eachRoom->>"+mGameRoom.dwOnLineCount);
				
			}
			myLog.d("bbb", "--Socket_land--deal_each_package--Constant.ROOM_LIST_MAIN接受房间列表--AllCountsPeople->>"+AllCountsPeople);
			myLog.d("bbb", "--Socket_land--deal_each_package--mGameRoomMatchList.size()->>"+GameHallActivity.mGameRoomXinShouList.size());
			myLog.d("bbb", "--Socket_land--deal_each_package--mGameRoomHourList.size()->>"+GameHallActivity.mGameRoomGaoShouList.size());
			myLog.d("bbb", "--Socket_land--deal_each_package--mGameRoomKuDouList.size()->>"+GameHallActivity.mGameRoomKuDouList.size());
		}else{
			myLog.d("bbb", "--Socket_land--deal_each_package--Constant.ROOM_LIST_MAIN)--Constant.ROOM_LIST_SUB--数据包大小不相同-->>");
			interruptSocket();
		}
	}
	
	public void deal_GIFT_INFO(byte[] mstr,int Mark){
		// Same rule with 109-byte records: two gifts give 8 + 218 = 226 bytes, 226 % 109 = 8, 226
		// / 109 = 2.
		if((mstr.length%109)==8){
			int width = mstr.length/109 ;
			myLog.d("zz", "--Socket_land--deal_GIFT_INFO--width-->>"+width);
			for(int i=0;i<width;i++){
				if(Mark == 551){
					PropertyGiftInfo_MB myPropertyGiftInfo = new PropertyGiftInfo_MB(mstr, 8+i*(109));
					myPropertyGiftInfo.mySelf_Mark = 1;
					GameHallActivity.mMemberInforList.add(myPropertyGiftInfo);
					// Both kinds share one map keyed by dwImageRes1, so a later record with the
					// same key replaces the earlier map entry while both stay in their lists.
					GameHallActivity.mGiftMemberMap.put(myPropertyGiftInfo.dwImageRes1, myPropertyGiftInfo);
				}else if(Mark == 552){
					PropertyGiftInfo_MB myPropertyGiftInfo = new PropertyGiftInfo_MB(mstr, 8+i*(109));
					myPropertyGiftInfo.mySelf_Mark = 2;
					GameHallActivity.mGiftInforList.add(myPropertyGiftInfo);
					GameHallActivity.mGiftMemberMap.put(myPropertyGiftInfo.dwImageRes1, myPropertyGiftInfo);
				}else {
					myLog.d("bbb", "--Socket_land--deal_GIFT_INFO--接收礼品  --种类不对-->>");
				}
			}
		}else{
			myLog.d("bbb", "--Socket_land--deal_GIFT_INFO--接收礼品--数据包大小不相同-->>");
			interruptSocket();
		}
	}
	
	public synchronized void sendDataToServer_Heart(final byte[] senddata,final String mString) {
		
		// The lock covers only creating and starting the thread. The write runs on that thread and
		// reads outputStream when it runs, so a write after interruptSocket fails and is only
		// logged.
		new Thread() {

		@Override
		public void run() {
		try {
			outputStream.write(senddata);
			outputStream.flush();
			myLog.w("bbb", "--Socket_land--sendDataToServer--mString->>"+mString);
			myLog.w("bbb", "--Socket_land---sendDataToServer--outputStream.flush()->>");
		} catch (IOException e) {
			e.printStackTrace();
			myLog.w("bbb", "--Socket_land--sendDataToServer--IOException-->>"+e);
		} catch (Exception e) {
			myLog.w("bbb", "--Socket_land--sendDataToServer--Exception-->>"+e);
			e.printStackTrace();
		}

		}
		}.start();
	}
	
	// ------------------------------------------------------------------------------------------接收
	
	class receiveThread extends Thread {// 线程接收数据
		/**
		 * Checked before each read; cleared by clearSocket, interruptSocket and the no-stream path
		 * below.
		 */
		public boolean flag = false;
		int size = 0;
		/**
		 * Count of bytes held at the start of mstr that do not yet form a whole packet; the next
		 * read appends after them.
		 */
		int insertLength = 0;
		int availData = 0;

		public receiveThread() {
			this.flag = false;
			insertLength = 0;
		}

		/**
		 * Clearing flag does not wake a blocked read; the read that the close wakes ends the loop.
		 */
		public void run() {
			super.run();
			while (flag) {
				try {
					// Reads into the current mstr after the kept bytes, up to its 10240-byte end.
					size = inputStream.read(mstr, insertLength, volume
							- insertLength);
					myLog.e("bbb", "--Socket_land--ReceiveThread--一次从网络中读取的数据大小size->>"+size);
					if (size != -1) {
						myLog.e("bbb", "--Socket_land--ReceiveThread--缓存中实际存储的网络数据大小-处理前->>"+(size+insertLength));
						// package_deal dispatches every whole packet and returns how many leftover
						// bytes now sit at the start of mstr.
						insertLength = package_deal(mstr, insertLength + size);
						myLog.e("bbb", "--Socket_land--ReceiveThread--缓存中实际存储的网络数据大小-处理后->>"+insertLength);
					} else {
						myLog.e("bbb", "--Socket_land--ReceiveThread--缓存中实际存储的网络数据大小size->>"+size);
						// End of stream with the flag still set means the server closed the link,
						// so it is reported; after a local close nothing is posted.
						if (flag) {
							Deal_Net_Break();
						}
						break;
					}
				} catch (IOException e) {
					myLog.e("bbb", "-Socket_land--ReceiveThread--IOException->>"+e);
					e.printStackTrace();
					// clearSocket cleared the flag before closing: the owner ended the connection.
					if (!flag) {
						break;
					}

					// A read that timed out after 20 s lands here too; one urgent byte tests the
					// link, and the loop goes on reading only if it is sent.
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						e1.printStackTrace();
						myLog.e("bbb", "--Socket_land--ReceiveThread--IOException--Deal_Net_Break->>"+e);
						Deal_Net_Break();
					}

				} catch (ArrayIndexOutOfBoundsException e) {
					// 数组索引越界异常
					myLog.e("bbb", "--ArrayIndexOutOfBoundsException->>"+e);
					e.printStackTrace();

					try {
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						e1.printStackTrace();
						myLog.e("bbb", "--ArrayIndexOutOfBoundsException--Deal_Net_Break-->>"+e);
						Deal_Net_Break();
					}

				} catch (Exception e) {
					myLog.e("bbb", "--Exception->>"+e);
					e.printStackTrace();

					// inputStream is null once a close has run; the loop then reports a break and
					// ends instead of probing.
					if (inputStream != null) {
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception e1) {
							e1.printStackTrace();
							myLog.e("bbb", "--Exception--Deal_Net_Break->>"+e);
							Deal_Net_Break();
						}
					} else {
						flag = false;
						Deal_Net_Break();
						break;
					}
				}
			}// while循环
		}// Thread
	}// class
	
	public void Deal_Net_Break(){
		// Reported with the same 22221 code as a failed connect, after the socket is closed.
		interruptSocket();
		toMessage(22221,0);
	}
	
	/**
	 * Takes the buffer and its count of valid bytes, and returns how many remain after every whole
	 * packet is cut out. Fewer than 8 bytes, or fewer than the header's length, waits for the next
	 * read; a length under 8 or over 10240 closes the connection and drops the data. Example: 30
	 * bytes with a header of 12 dispatch 12, move 18 to a new buffer and recurse; if that header
	 * says 20, 18 is returned.
	 */
	public int package_deal(byte[] data1, int dataSize) {// 这块返回的insertLength
		myLog.e("bbb", "--Socket_land--package_deal--dataSize-->>"+dataSize);
		
		int sise = Socket_land.getSize(data1);
		myLog.e("bbb", "--Socket_land--package_deal--getSize(data1)-->>"+sise);
		
		if (dataSize < 8) {
			myLog.e("bbb", "--Socket_land--package_deal--dataSize<8-->>");
		} else if (sise < 8 || sise > volume) {
			myLog.e("bbb", "--Socket_land--package_deal--sise out of range-->>" + sise);
			interruptSocket();
			mstr = new byte[volume];
			dataSize = 0;
		} else {
			if (dataSize < sise) {
				myLog.e("bbb", "--Socket_land--package_deal--dataSize<sise-->>");
			} else if (dataSize == sise) {
				myLog.e("bbb", "--Socket_land--package_deal--dataSize==sise-->>");
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);
				// The fresh array replaces mstr; the reader picks it up through the field.
				mstr = new byte[volume];
				dataSize = 0;
			} else if (dataSize > sise) {
				myLog.e("bbb", "--Socket_land--package_deal--dataSize>sise-->>" + sise);
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);
				// 先增加执行的命令，再截去数组中多余下的数据
				byte[] others = new byte[data1.length - sise];
				// The copy runs to the end of the old array, but only dataSize - sise of those
				// bytes are counted as valid.
				System.arraycopy(data1, sise, others, 0, data1.length - sise);
				mstr = new byte[volume];
				System.arraycopy(others, 0, mstr, 0, others.length);
				dataSize = package_deal(mstr, dataSize - sise);
			}
		}
		return dataSize;
	}
	
	/**
	 * The two-byte length at offset 0 counts the whole packet, header included.
	 */
	public static int getSize(byte[] data) {// 得到数据包长度
		return ByteTodata.TwoByteToInt(data, 0);
	}
	public void newTask(byte[] task){
		// Holds for every call from package_deal, which cuts each packet to exactly this length.
		if(task.length == Socket_land.getSize(task)){
			deal_each_package(task);
		}
	}
	
	public void recycleSelf(){
		// After this, toMessage drops every message, since it only sends to a non-null activity.
		myMActivity = null;
		myContext = null;
	}
}
