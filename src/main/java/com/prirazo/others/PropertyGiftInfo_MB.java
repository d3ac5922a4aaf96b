/*
 * Decodes one gift property record from a server byte array into public fields, then builds
 * display strings from them: a charm-change phrase, an HTML price line and a plain purchase-price
 * string in 酷豆 or 酷点 (switching to 万 units at 10000), a day count, an icon index and a name from
 * Constant.GiftOnlyName. getGiftNum supplies the suffix added to both price strings and needs
 * dwImageRes1 already decoded. setProperty____ rebuilds these strings from the current fields.
 * getMemberPrice applies the discount for UserInformation.MemberOrder and overwrites myBuyPriceStr
 * through setProperty_BuyPriceStr.
 */
package com.prirazo.others;

import TorvaLix.Image.Constant;
import TorvaLix.Image.myLog;

public class PropertyGiftInfo_MB
{
	public String	szProName = "";									// 道具名称
	public String	myMeiLi = "";									// 魅力
	public String	// 价格
					myPrice = "";
	public String	myHaveDate = "";
	public int		mySelf_Mark = 0;
	public String	myBuyPriceStr = "";
	public String szProNameNum = "";
	public String OnlyName = "";
	public PropertyGiftInfo_MB()
	{
	}

	// 构造函数
	public PropertyGiftInfo_MB(byte[] mybyte_Property_in, int mybyte_Property_inIndex_local_)
	{
		// Fields are read in a fixed order, with the index advanced after each: four single bytes,
		// three 4-byte values, one 8-byte value, eight single bytes, two 4-byte values, one byte
		// and one 4-byte value, so the name starts 45 bytes past the given offset.
		cbKind = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // 种类
		nSequenceID = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // 序号
		nPropertyID = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // 道具 ID
		cbPaymentMode = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // 使用支付方式
		dwOnceCount = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 4;// 一次数目
		lNeedPrice = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 4; // 定价
		lToKuDou = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 4; // 酷豆兑换比率
		lRcvUserCharm = (long) ByteTodata.EightByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 8; // 收者增加魅力
		cbDiscount1 = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbDiscount2 = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbDiscount3 = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbDiscount4 = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbBtnStatus = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbItemStatus = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbPanelKind = mybyte_Property_in[mybyte_Property_inIndex_local_++];
		cbShowOrder = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // 显示顺序
		dwImageRes1 = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_) ;
		mybyte_Property_inIndex_local_ += 4; // 图片索引
		dwImageRes2 = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 4; // 图片索引
		cbPngImageIndex = mybyte_Property_in[mybyte_Property_inIndex_local_++]; // PNG索引
		dwEndDateTime = (long) ByteTodata.FourByteToLong(mybyte_Property_in, mybyte_Property_inIndex_local_);
		mybyte_Property_inIndex_local_ += 4; // 结束日期
		try
		{
			// The name takes every byte from here to the end of the array, not a fixed width; a
			// decoding exception is printed and leaves szProName at its empty default.
			szProName = ByteTodata.wcharUnicodeBytesToString(mybyte_Property_in, mybyte_Property_inIndex_local_, (mybyte_Property_in.length - mybyte_Property_inIndex_local_) ).trim();
		}catch( Exception e){
			e.printStackTrace();
		}
		
		myLog.i("zz", "--PropertyGiftInfo_MB--107道具消息--551道具属性--szProName-->>" +  szProName );
		myLog.i("zz", "--PropertyGiftInfo_MB--107道具消息--551道具属性--cbShowOrder-->>" +  cbShowOrder );
		// Must run after dwImageRes1 is decoded, since getGiftNum tests it; a name shorter than
		// two characters makes substring throw here, outside the try.
		szProNameNum = getGiftNum( szProName );
		// A negative charm value is shown with its sign flipped under the decrease wording, so -5
		// gives 减少 5 点魅力.
		if ( lRcvUserCharm >= 0 )
		{
			myMeiLi = "增加 " + lRcvUserCharm + " 点魅力";
		}
		else
		{
			myMeiLi = "减少 " + -lRcvUserCharm + " 点魅力";
		}
		if (cbPaymentMode == 2) // 酷豆
		{
			// Prices of 10000 or more are shown in ten-thousands: 25000 becomes 2.5f before
			// DataTobyte.subZeroAndDot formats it.
			if ( lNeedPrice >= 10000)
			{
				float mylNeedPrice = (float)lNeedPrice/10000.0f;
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( mylNeedPrice + "" )+"</b></font>万酷豆"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + mylNeedPrice ) + "万酷豆"+szProNameNum ;
			}
			else
			{
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( lNeedPrice + "" )+"</b></font>酷豆"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + lNeedPrice ) + "酷豆"+szProNameNum ;
			}
		}
		else if (cbPaymentMode == 1) // 酷点
		{
			// In mode 1 the stored price itself is divided by 100 with integer division, so later
			// readers such as getMemberPrice see the divided value; 3000000 becomes 30000 and then
			// 3.0 万酷点. Modes other than 1 and 2 leave both price strings empty.
			lNeedPrice = lNeedPrice / 100;
			if ( lNeedPrice >= 10000 )
			{
				float mylNeedPrice = (float)lNeedPrice/10000.0f;
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( mylNeedPrice + "" )+"</b></font>万酷点"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + mylNeedPrice ) + "万酷点"+szProNameNum ;
			}
			else
			{
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( lNeedPrice+"" )+"</b></font>酷点"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( lNeedPrice+"" )+"酷点"+szProNameNum ;
			}
		}
		// Integer division by 86400, the seconds in a day: 172800 gives 2 天 and 86399 gives 0 天.
		myHaveDate = dwOnceCount / 86400 + " 天";
		// Last two decimal digits of dwImageRes1 minus one: 9705 gives 4, and a value ending in 00
		// gives -1.
		myBitmapIndex = (int) (dwImageRes1 % 100) - 1;
		try
		{
			// The modulo keeps non-negative indexes in range; an index of -1 stays negative and
			// throws, and the fallback then uses the gift name.
			OnlyName = Constant.GiftOnlyName[myBitmapIndex%Constant.GiftOnlyName.length];
		}catch( Exception e)
		{
			OnlyName = szProName;
			e.printStackTrace();
		}
		
		myLog.i("zz", "--PropertyGiftInfo_MB--dwImageRes1-->>" +  dwImageRes1 );
		myLog.i("zz", "--PropertyGiftInfo_MB--BitmapIndex-->>" +  myBitmapIndex );
	}
	public String getGiftNum( String GiftStr )
	{
		String GiftNumStr = "";
		// Image ids of 9700 or more get no suffix; below that, the name minus its first two
		// characters becomes the suffix.
		if (dwImageRes1 >= 9700  )
		{
			GiftNumStr = "";
		}
		else
		{
			GiftNumStr = GiftStr.substring(2);
		}
		return GiftNumStr;
	}
	public void setProperty____()
	{
		// Same derivations as the constructor, except that mode 1 uses lNeedPrice as stored
		// instead of dividing it by 100, and szProNameNum and OnlyName are reused, not recomputed.
		if ( lRcvUserCharm >= 0 )
		{
			myMeiLi = "增加 " + lRcvUserCharm + " 点魅力";
		}
		else
		{
			myMeiLi = "减少 " + -lRcvUserCharm + " 点魅力";
		}
		if (cbPaymentMode == 2) // 酷豆
		{
			if ( lNeedPrice >= 10000)
			{
				float mylNeedPrice = (float)lNeedPrice/10000.0f;
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( mylNeedPrice + "" )+"</b></font>万酷豆"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + mylNeedPrice ) + "万酷豆"+szProNameNum ;
			}
			else
			{
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( lNeedPrice + "" )+"</b></font>酷豆"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + lNeedPrice ) + "酷豆"+szProNameNum ;
			}
		}
		else if (cbPaymentMode == 1) // 酷点
		{
			if ( lNeedPrice >= 10000 )
			{
				float mylNeedPrice = (float)lNeedPrice/10000.0f;
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( mylNeedPrice + "" )+"</b></font>万酷点"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( "" + mylNeedPrice ) + "万酷点"+szProNameNum ;
			}
			else
			{
				myPrice = "价格:<font color = #C9FF00><b>"+DataTobyte.subZeroAndDot( lNeedPrice+"" )+"</b></font>酷点"+szProNameNum;
				myBuyPriceStr = DataTobyte.subZeroAndDot( lNeedPrice+"" ) +"酷点"+szProNameNum ;
			}
		}
		myHaveDate = dwOnceCount / 86400 + " 天";
		myBitmapIndex = (int) (dwImageRes1 % 100) - 1;
		myLog.i("zz", "--PropertyGiftInfo_MB--BitmapIndex-->>" +  myBitmapIndex );
	}
	// 获取会员价格
	public long getMemberPrice() // 获取会员价格
	{
		// Starts from the list price, so tier 0 or any value outside 1, 2, 3 and 8 pays full
		// price; a discount byte acts as a percentage, so 90 on 5000 gives 4500, multiplying
		// before the integer division.
		long MemberPrice=lNeedPrice;
		
		if( UserInformation.MemberOrder ==1)
			MemberPrice = cbDiscount1*lNeedPrice/100;
		else if( UserInformation.MemberOrder ==2)
			MemberPrice = cbDiscount2*lNeedPrice/100;
		else if( UserInformation.MemberOrder ==3)
			MemberPrice = cbDiscount3*lNeedPrice/100;
		else if( UserInformation.MemberOrder ==8)
			MemberPrice = cbDiscount4*lNeedPrice/100;
		// Replaces myBuyPriceStr with the discounted amount, without the szProNameNum suffix the
		// constructor appended.
		setProperty_BuyPriceStr( MemberPrice );
		return MemberPrice;
	}
	public void setProperty_BuyPriceStr(long MemberPrice)
	{
		
		if (cbPaymentMode == 2) // 酷豆
		{
			if ( MemberPrice >= 10000 )
			{
				float mylNeedPrice = (float)MemberPrice/10000.0f;
				myBuyPriceStr = DataTobyte.subZeroAndDot( mylNeedPrice+"" )+ "万酷豆"  ;
			}
			else
			{
				myBuyPriceStr = DataTobyte.subZeroAndDot( MemberPrice+"" ) + "酷豆";
			}
		}
		else if (cbPaymentMode == 1) // 酷点
		{
			if (  MemberPrice >= 10000)
			{
				float mylNeedPrice = (float)MemberPrice/10000.0f;
				myBuyPriceStr = DataTobyte.subZeroAndDot( mylNeedPrice+"" ) + "万酷点"  ;
			}
			else
			{
				myBuyPriceStr = DataTobyte.subZeroAndDot( MemberPrice+"" )+ "酷点";
			}
		}
	}
	public byte				cbKind;
	public byte				nSequenceID; // 序号
	public byte				nPropertyID; // 道具 ID
	public byte				cbPaymentMode; // 使用支付方式
	/**
	 * Divided by 86400 to give the day count in myHaveDate.
	 */
	public long						dwOnceCount; // 时长或数目
	public long					lNeedPrice; // 定价
	public long					lToKuDou; // 酷豆兑换比率
	public long			lRcvUserCharm; // 收者获得魅力
	public byte					cbDiscount1;
	public byte				cbDiscount2;
	public byte				cbDiscount3;
	public byte				cbDiscount4;
	public byte				cbBtnStatus;
	public byte				cbItemStatus;
	public byte				cbPanelKind;
	public byte				cbShowOrder;
	public long					dwImageRes1; // 图片索引
	public long					dwImageRes2; // 图片索引
	public byte				cbPngImageIndex; // PNG索引
	public long				dwEndDateTime;
	/**
	 * Zero-based, derived from dwImageRes1, and also used to pick OnlyName.
	 */
	public int	myBitmapIndex; //显示的图标 
	public static final int	mySelf_SIZE	= 109;
}
