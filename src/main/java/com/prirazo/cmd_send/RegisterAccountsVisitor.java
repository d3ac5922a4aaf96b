/*
 * Serializes a visitor registration into a caller-supplied byte array at fixed offsets: a
 * four-byte user ID and gender, then the hashed machine ID, account, nickname and hashed password
 * in fixed-width blocks. A null or empty string still takes up its block, so the layout never
 * shifts.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

/***
 * 注册用户--游客登录
 *
 */
public class RegisterAccountsVisitor {
    public long UserId;//用户
    public byte Gender;//性别
    public String MachineID;//机器码
    public String Accounts;// 用户
    public String NickName;//昵称
    public String passWord;//密码


    public RegisterAccountsVisitor(long UserId, byte Gender, String MachineID, String Accounts, String NickName,
                                   String passWord) {


        this.UserId = UserId;
        this.Gender = Gender;
        this.MachineID = MachineID;
        this.Accounts = Accounts;
        this.NickName = NickName;
        this.passWord = passWord;
    }

    /**
     * Writes 265 bytes from index (4+1+66+64+64+66) and returns index+265; unlike the full
     * registration record, the password block comes last here.
     */
    public int WriteToByteArray(byte[] data, int index) {
        int nIndex = index;
        DataTobyte.write4byte(data, UserId, nIndex);
        nIndex += 4;
        data[nIndex++] = Gender;
        if (MachineID != null && !MachineID.equals("")) {//机器码

            String MD5Str = DataTobyte.changeToMD5(MachineID);


            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);
        }
        // The machine ID block is 33 two-byte slots, one slot wider than the account and nickname
        // blocks.
        nIndex += 33 * 2;
        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(data, Accounts,
                    nIndex);// 账号
        }
        nIndex += 32 * 2;
        if (NickName != null && !NickName.equals("")) {

            DataTobyte.stringToWcharUnicodeBytes(data, NickName,
                    nIndex);
        }
        nIndex += 32 * 2;
        if (passWord != null && !passWord.equals("")) {

            String MD5Str = DataTobyte.changeToMD5(passWord);

            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);//密码
        }
        nIndex += 33 * 2;
        return nIndex;
    }
}
