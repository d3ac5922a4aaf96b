package com.prirazo.az_shore;

/**
 * 元宝兑换物品（Gson 按字段名解析：productid, productname, prompt, producttype, pic, valid, surplus, yuanbao）
 */
public class ExchangeProduct
{
	private int productid;//物品ID
	private String productname="";//物品名称
	private String prompt="";//物品功能说明
	private int producttype;//0 -> 105 命令，1 -> 106 命令
	private String pic="";//图片地址
	private String valid="";//有效期（HTML）
	private int surplus;//库存
	private int yuanbao;//兑换价格（元宝）
	
	public String YuanBaoPrice="";//价格显示（HTML）
	public boolean Member_mark=false;//是否显示有效期
	
	/**
	 * Builds the display fields; call once after parsing.
	 */
	public void refreshData()
	{
		YuanBaoPrice = "价格:<font color = #C9FF00><b>"+yuanbao+"</b></font>元宝";
		Member_mark = valid!=null && !valid.equals("");
	}
	
	//以下全为封装-------------------------------------------------
	public int getProductid() 
	{
		return productid;
	}
	public String getProductname() 
	{
		return productname;
	}
	public String getPrompt() 
	{
		return prompt;
	}
	public int getProducttype() 
	{
		return producttype;
	}
	public String getPic() 
	{
		return pic;
	}
	public String getValid() 
	{
		return valid;
	}
	public int getSurplus() 
	{
		return surplus;
	}
	public void setSurplus(int surplus) 
	{
		this.surplus = surplus;
	}
	public int getYuanbao() 
	{
		return yuanbao;
	}
}
