/*
 * Packs an account-check request: a one-byte mark followed by the account name in a fixed 66-byte
 * block, 67 bytes in all.
 */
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


    public int WriteToByteArray(byte[] data, int index) {
        int nIndex = index;
        data[nIndex++] = Mark;

        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(data, Accounts,
                    nIndex);// 账号
        }
        // Moves past the block even when Accounts is null or empty, so those bytes stay as the
        // array held them.
        nIndex += 33 * 2;
        return nIndex;
    }
}
