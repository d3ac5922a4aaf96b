/*
 * Holds one exchange order as string fields plus an integer yuanbao amount, and refreshData
 * rewrites the text fields in place into HTML label/value pairs built with font tags. A second
 * call would wrap the already tagged values again, so the setters need to run before a single
 * refresh. ToDBC and stringFilter are static text helpers that share no state with the instance.
 */
package com.prirazo.az_shore;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  ExchangeOrder
{
	private String productname="";//物品名称
	private String transactionsno="";//订单编号
	private String status="";//订单状态
	private int yuanbao;
	private String submissiontime = "";//成交时间
	private String phone="";//充值手机号码
	
	/**
	 * Built only by refreshData from yuanbao; there is no setter, so it stays empty until a
	 * refresh.
	 */
	private String PriceStr="";
	
	public void refreshData()
	{
		// Only this label reads colour_aa and colour_bb; those instance fields are initialised
		// before any method runs, so their textual position after this method does not matter.
		productname = "<font color = "+colour_aa+">物品名称:</font>"+"<font color = "+colour_bb+">"+productname+"</font>";
		PriceStr = "<font color = #6ccfeb>兑换价格:</font>"+"<font color = #ffffff>"+yuanbao+"元宝</font>";
		status = "<font color = #6ccfeb>订单状态:</font>"+"<font color = #ffffff>"+status+"</font>";
		// The <br> puts the order number value on its own line under the label.
		transactionsno =  "<font color = #6ccfeb>订单编号:</font>"+"<br>"+"<font color = #ffffff>"+transactionsno+"</font>";
		submissiontime = "<font color = #6ccfeb>成交时间:</font>"+"<font color = #ffffff>"+submissiontime+"</font>";
		phone = "<font color = #6ccfeb>充值号码:</font>"+"<font color = #ffffff>"+phone+"</font>";
	}
	
	//全角转换为半角的方法 
    public static String ToDBC(String input) 
    {  
        char[] c = input.toCharArray();  
        for (int i = 0; i< c.length; i++)
        {  
            if (c[i] == 12288) {                                //全角空格为12288，半角空格为32  
                c[i] = (char) 32;  
                continue;  
            }   
  
            // Example: full-width 'Ａ' is 65313, and 65313 - 65248 = 65, which is 'A'; characters
            // outside 65281..65374 are left as they are.
            if (c[i]> 65280&& c[i]< 65375)                    //其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248  
                c[i] = (char) (c[i] - 65248);  
        }  
        return new String(c);  
    }
    
    public static String stringFilter(String str)
    {
		// replaceAll takes a regex replacement string, so "\\:" is an escaped colon and the
		// full-width colon becomes a plain ":".
		str=str.replaceAll("【","[").replaceAll("】","]").replaceAll("！","!").replaceAll("：","\\:");

    	// After the swaps above, any 『 or 』 is deleted and the result is trimmed at both ends.
    	String regEx="[『』]";
    	Pattern p = Pattern.compile(regEx);
    	Matcher m = p.matcher(str);
    	return m.replaceAll("").trim();
    }
	
    //以下全为封装-------------------------------------------------
    private String colour_aa="#6ccfeb";
    private String colour_bb="#ffffff";
    
	public String getProductname() 
	{
		return productname;
	}
	public void setProductname(String productname) 
	{
		this.productname = productname;
	}
	public String getTransactionsno() 
	{
		return transactionsno;
	}
	public void setTransactionsno(String transactionsno)
	{
		this.transactionsno = transactionsno;
	}
	public String getStatus() 
	{
		return status;
	}
	public void setStatus(String status) 
	{
		this.status = status;
	}
	
	public String getPriceStr()
	{
		return PriceStr;
	}
	
	public int getYuanbao() 
	{
		return yuanbao;
	}
	public void setYuanbao(int yuanbao) 
	{
		this.yuanbao = yuanbao;
	}

	public String getSubmissiontime() 
	{
		return submissiontime;
	}

	public void setSubmissiontime(String submissiontime)
	{
		this.submissiontime = submissiontime;
	}

	public String getPhone() 
	{
		return phone;
	}

	public void setPhone(String phone) 
	{
		this.phone = phone;
	}
	
}
