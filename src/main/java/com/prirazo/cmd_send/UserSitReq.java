/*
 * Builds a sit-down request packet: the table and seat IDs go into the reused sendData buffer, are
 * copied after a 4-byte header in a new buffer, and the header info is then filled in for the
 * 8-byte total.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

/**
 * 发送 坐下请求
 */
public class UserSitReq {
    private final int SelfSize = 1024;

    public byte[] sendData = new byte[SelfSize];

    public UserSitReq() {
    }

    public byte[] getSendData(int bTableID, int bSeatID) {
        int nIndex = 0;
        DataTobyte.write2byte(sendData, bTableID, nIndex);
        nIndex += 2;
        DataTobyte.write2byte(sendData, bSeatID, nIndex);
        nIndex += 2;
        byte[] sb = new byte[SelfSize];
        // 主命令 530，子命令 104
        CMD_Head.WriteToByte_Head_Cmd(sb, 0, 530,
                104);
        // 4 字节包头之后放数据
        System.arraycopy(sendData, 0, sb, 4, nIndex);
        byte[] trueData = CMD_Head.WriteToByte_Head_Info(sb,
                4 + nIndex);
        return trueData;

    }

}
