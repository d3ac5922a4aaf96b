/*
 * Plain data holder for an exchange outcome (a result mark, a yuanbao count, a surplus and a
 * text), whose refreshData has an empty body and changes nothing.
 */
package com.prirazo.az_shore;

public class ExchangeResult
{
	private int ResultMark;
	private int YuanBaoNum;
	private int surplus;
	private String Text="";
	public void refreshData()
	{
		 
	}
	
	
	//以下全为封装-------------------------------------------------
	public int getResultMark() {
		return ResultMark;
	}
	public void setResultMark(int resultMark) {
		ResultMark = resultMark;
	}
	public int getYuanBaoNum() {
		return YuanBaoNum;
	}
	public void setYuanBaoNum(int yuanBaoNum) {
		YuanBaoNum = yuanBaoNum;
	}
	public int getSurplus() {
		return surplus;
	}
	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}
	public String getText() {
		return Text;
	}
	public void setText(String text) {
		Text = text;
	}
}
