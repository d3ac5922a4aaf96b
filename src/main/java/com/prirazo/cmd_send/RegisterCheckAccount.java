package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

/***
 * 查询账号
 *
 */
public class RegisterCheckAccount {
    public byte Mark;//标记
    public String Accounts;// 用户


    public RegisterCheckAccount(byte Mark, String Accounts) {
        this.Mark = Mark;
        this.Accounts = Accounts;
    }


    public int WriteToByteArray(byte[] When_sb___, int index) {
        int nIndex = index;
        When_sb___[nIndex++] = Mark;

        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(When_sb___, Accounts,
                    nIndex);// 账号
        }
        nIndex += 33 * 2;
        return nIndex;
    }
}
