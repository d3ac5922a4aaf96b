/*
 * Decodes a gift-use message: a 17-byte header with location, gift index, sender and receiver
 * table and user ids, a charm byte and a chat length, followed by chat text. The gift index is
 * translated through CMD_GR_MB_Commodity.myGiftIdMap, so that map must be filled first or
 * gift_bmp_id stays 0.
 */
package com.prirazo.others;

import TorvaLix.Image.myLog;

public class CMD_GR_MB_GAME_GIFT_MSG {
	//扩充聊天 礼物
	public String szChatMessage = "";
	public byte cbSendLocation ;                 //发送位置
	public byte cbGiftID;					    //本消息，礼物ID 
	public int wSendTableID ;					//用户数据 所在桌子ID
	public int wRevcTableID ;					//用户数据 所在桌子ID

	public long dwSendUserID ;					//赠送源用户，用户ID
	public long dwRevcUserID;					//接收目标用户，用户ID
	public byte bAddWitchery; //增加魅力
  
	public int wChatLength ;					//聊天字符数（以实际内容为准）
	
	public int gift_bmp_id = 0;
	public CMD_GR_MB_GAME_GIFT_MSG(byte[] data, int startIndex) {
		cbSendLocation = data[startIndex++];
		cbGiftID = data[startIndex++];
		wSendTableID = ByteTodata.TwoByteToInt(data,startIndex);
		startIndex += 2;
		wRevcTableID = ByteTodata.TwoByteToInt(data,startIndex);
		startIndex += 2;
		
		dwSendUserID = ByteTodata.FourByteToLong(data,startIndex);
		startIndex += 4;
		dwRevcUserID = ByteTodata.FourByteToLong(data,startIndex);
		startIndex += 4;
		
		bAddWitchery = data[startIndex++];
		wChatLength = ByteTodata.TwoByteToInt(data,startIndex);
		startIndex += 2;	
		
		//聊天
		try {
			// The text runs from the header's end to the end of the whole buffer, not wChatLength
			// bytes; a decoding exception is printed and leaves szChatMessage empty.
			szChatMessage = ByteTodata.wcharUnicodeBytesToString(data, startIndex, data.length-startIndex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//cbGiftID -> bmp编号
		if (CMD_GR_MB_Commodity.myGiftIdMap != null) {
			// Example: index 2 gives 9303; an index absent from the map gives 0.
			Integer bmpId = CMD_GR_MB_Commodity.myGiftIdMap.get(cbGiftID);
			gift_bmp_id = bmpId != null ? bmpId : 0;
		}
		else 
			gift_bmp_id = 0;
			
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--cbGiftID-->>"+cbGiftID);
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--dwSendUserID-->>"+dwSendUserID);
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--dwRevcUserID-->>"+dwRevcUserID);
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--wSendTableID-->>"+wSendTableID);
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--wRevcTableID-->>"+wRevcTableID);
			myLog.i("zz","--//道具消息--//礼物使用成功107--557--gift_bmp_id-->>"+gift_bmp_id);
			
		
	}
		
}
