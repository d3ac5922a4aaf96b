package com.prirazo.az_notice;

/**
 * 一条公告（Gson 按字段名解析：pic, title, time, content, contentimg, contentext）
 */
public class Notice
{
	private String pic="";//列表缩略图地址
	private String title="";//标题
	private String time="";//活动时间
	private String content="";//列表摘要
	private String contentimg="";//详情图片地址
	private String contentext="";//详情正文
	
	//以下全为封装-------------------------------------------------
	public String getPic() 
	{
		return pic;
	}
	public String getTitle() 
	{
		return title;
	}
	public String getTime() 
	{
		return time;
	}
	public String getContent() 
	{
		return content;
	}
	public String getContentimg() 
	{
		return contentimg;
	}
	public String getContentext() 
	{
		return contentext;
	}
}
