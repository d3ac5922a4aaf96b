/*
 * Serializes the registration fields into a caller-supplied byte array as a fixed-layout record,
 * so each field lands at a set offset whatever values it holds. Both write methods share that
 * layout: the numbers first, then the MD5-hashed password, gender, account, nickname, hashed
 * machine ID and phone, each string in a fixed-width block. The newer method adds one flag byte
 * after the same layout. The caller must size the array and pass the start index, and each method
 * returns the index just past what it wrote.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

/***
 * 注册用户-------数据
 *
 */
public class RegisterAccountsData {
    public int KindID;//查询用户--游戏ID
    public long PlazaVersion;//  游戏版本
    public byte DwviceYype;//设备类型
    public String passWord;//密码
    public byte Gender;//性别
    public String Accounts;//账号
    public String NickName;//昵称
    public String MachineID;//机器码
    public String MobilePhone;// 电话
    public int szSyeVersion;// 版本



    public RegisterAccountsData(int KindID, long PlazaVersion, byte DwviceYype, String passWord,
                                byte Gender, String Accounts, String NickName, String MachineID,
                                String MobilePhone, int szSyeVersion) {
        this.KindID = KindID;//游戏ID
        this.PlazaVersion = PlazaVersion;// 游戏版本
        this.DwviceYype = DwviceYype;//设备类型
        this.passWord = passWord;//密码
        this.Gender = Gender;//性别
        this.Accounts = Accounts;//账号
        this.NickName = NickName;//昵称
        this.MachineID = MachineID;//机器码
        this.MobilePhone = MobilePhone;// 电话
        this.szSyeVersion = szSyeVersion;
    }

    /**
     * Writes 294 bytes from index: 2+2+4+1 for the numbers, 66 for the password block, 1 for
     * gender, 64 each for account and nickname, 66 for the machine ID and 24 for the phone; with
     * index 0 it returns 294.
     */
    public int WriteToByteArray___(byte[] data, int index) {
        int nIndex = index;
        DataTobyte.write2byte(data, KindID, nIndex);//游戏ID
        nIndex += 2;
        DataTobyte.write2byte(data, szSyeVersion, nIndex);//游戏版本
        nIndex += 2;
        DataTobyte.write4byte(data, PlazaVersion, nIndex);//游戏版本
        nIndex += 4;
        data[nIndex++] = DwviceYype;//设备类型
        // The password is hashed before writing, so in this record only the hash goes into the
        // password block, not the plain text.
        if (passWord != null && !passWord.equals("")) {

            String MD5Str = DataTobyte.changeToMD5(passWord);

            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);//密码
        }
        // The offset moves past 33 two-byte slots even when the password is null or empty, so
        // later fields keep their positions; the skipped block keeps whatever the array already
        // held, which is zeros for a newly allocated array.
        nIndex += 33 * 2;
        data[nIndex++] = Gender;//性别
        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(data, Accounts,
                    nIndex);// 账号
        }
        nIndex += 32 * 2;
        if (NickName != null && !NickName.equals("")) {

            DataTobyte.stringToWcharUnicodeBytes(data, NickName,
                    nIndex);//昵称
        }
        nIndex += 32 * 2;
        if (MachineID != null && !MachineID.equals("")) {//机器码

            String MD5Str = DataTobyte.changeToMD5(MachineID);


            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);
        }
        nIndex += 33 * 2;
        if (MobilePhone != null && !MobilePhone.equals("")) {// 电话

            DataTobyte.stringToWcharUnicodeBytes(data, MobilePhone,
                    nIndex);
        }
        nIndex += 12 * 2;
        return nIndex;
    }

    /**
     * Uses the same 294-byte layout as WriteToByteArray___, then adds a trailing byte that is 1
     * when shangbao is true and 0 otherwise, so with index 0 it returns 295.
     */
    public int WriteToByteArray_new(byte[] data, int index, boolean shangbao) {
        int nIndex = index;
        DataTobyte.write2byte(data, KindID, nIndex);//游戏ID
        nIndex += 2;
        DataTobyte.write2byte(data, szSyeVersion, nIndex);//游戏版本
        nIndex += 2;
        DataTobyte.write4byte(data, PlazaVersion, nIndex);//游戏版本
        nIndex += 4;
        data[nIndex++] = DwviceYype;//设备类型
        if (passWord != null && !passWord.equals("")) {

            String MD5Str = DataTobyte.changeToMD5(passWord);

            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);//密码
        }
        nIndex += 33 * 2;
        data[nIndex++] = Gender;//性别
        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(data, Accounts,
                    nIndex);// 账号
        }
        nIndex += 32 * 2;
        if (NickName != null && !NickName.equals("")) {

            DataTobyte.stringToWcharUnicodeBytes(data, NickName,
                    nIndex);//昵称
        }
        nIndex += 32 * 2;
        if (MachineID != null && !MachineID.equals("")) {//机器码

            String MD5Str = DataTobyte.changeToMD5(MachineID);


            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);
        }
        nIndex += 33 * 2;
        if (MobilePhone != null && !MobilePhone.equals("")) {// 电话

            DataTobyte.stringToWcharUnicodeBytes(data, MobilePhone,
                    nIndex);
        }
        nIndex += 12 * 2;
        if (shangbao) {
            data[nIndex++] = 1;
        } else {
            data[nIndex++] = 0;
        }
        return nIndex;
    }
}
