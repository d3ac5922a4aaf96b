/*
 * Holds a table and chair pair and writes them as two 2-byte values at a given offset, returning
 * start+4.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class GetUserInfor {
	int tableId;
	int chairId;
	public GetUserInfor(int tableId,int chairId) {
		this.tableId=tableId;
		this.chairId=chairId;
	}
	public int WriteToByteArray(byte[] data,int start){
			int Index=start;
			DataTobyte.write2byte(data, tableId, Index);Index=Index+2;
	    	DataTobyte.write2byte(data, chairId, Index);Index=Index+2;
			return Index;
	}
	
}
