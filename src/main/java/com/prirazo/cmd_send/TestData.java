/*
 * Holds the same fields as the registration data and writes them with the same 294-byte layout,
 * and a second overload writes a single string into one 66-byte block. The caller picks the
 * overload by its arguments, and each returns the index just past the bytes it wrote.
 */
package com.prirazo.cmd_send;

import com.prirazo.others.DataTobyte;

public class TestData  {
    public int KindID;
    public long PlazaVersion;
    public byte DwviceYype;
    public String passWord;
    public byte Gender;
    public String Accounts;
    public String NickName;
    public String MachineID;
    public String MobilePhone;
    public int szSyeVersion;


    /**
     * All fields keep Java defaults (0 or null), so a later write skips every string block and
     * leaves those bytes as they were.
     */
    public TestData() {
        super();
    }

    public TestData(int KindID, long PlazaVersion, byte DwviceYype, String passWord, byte Gender,
                    String Accounts, String NickName, String MachineID, String MobilePhone, int szSyeVersion) {
        this.KindID = KindID;
        this.PlazaVersion = PlazaVersion;
        this.DwviceYype = DwviceYype;
        this.passWord = passWord;
        this.Gender = Gender;
        this.Accounts = Accounts;
        this.NickName = NickName;
        this.MachineID = MachineID;
        this.MobilePhone = MobilePhone;
        this.szSyeVersion = szSyeVersion;

    }

    /**
     * With index 0 the offsets are 0 for the kind ID, 2 for szSyeVersion, 4 for PlazaVersion, 8
     * for the device type, 9 for the password, 75 for gender, 76 for the account, 140 for the
     * nickname, 204 for the machine ID and 270 for the phone, and the method returns 294.
     */
    public int WriteToByteArray(byte[] data, int index) {
        int nIndex = index;
        DataTobyte.write2byte(data, KindID, nIndex);
        nIndex += 2;
        DataTobyte.write2byte(data, szSyeVersion, nIndex);
        nIndex += 2;
        DataTobyte.write4byte(data, PlazaVersion, nIndex);
        nIndex += 4;
        data[nIndex++] = DwviceYype;
        if (passWord != null && !passWord.equals("")) {

            String MD5Str = DataTobyte.changeToMD5(passWord);

            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);

        }
        nIndex += 33 * 2;
        data[nIndex++] = Gender;
        if (Accounts != null && !Accounts.equals("")) {
            DataTobyte.stringToWcharUnicodeBytes(data, Accounts,
                    nIndex);//账号
        }
        nIndex += 32 * 2;
        if (NickName != null && !NickName.equals("")) {

            DataTobyte.stringToWcharUnicodeBytes(data, NickName,
                    nIndex);
        }
        nIndex += 32 * 2;
        if (MachineID != null && !MachineID.equals("")) {//（机器码）

            String MD5Str = DataTobyte.changeToMD5(MachineID);


            DataTobyte.stringToWcharUnicodeBytes(data, MD5Str,
                    nIndex);
        }
        nIndex += 33 * 2;
        if (MobilePhone != null && !MobilePhone.equals("")) {

            DataTobyte.stringToWcharUnicodeBytes(data, MobilePhone,
                    nIndex);
        }
        nIndex += 12 * 2;
        return nIndex;
    }


    // 写入单个字符串字段
    public int WriteToByteArray(byte[] data, int index,
                                String mString) {
        int nIndex = index;

        if (mString != null && !mString.equals("")) {

            DataTobyte
                    .stringToWcharUnicodeBytes(data, mString, nIndex);
        }
        // Always moves 66 bytes, the width of a hashed-field block, even when mString is null or
        // empty; the string is written as given, without hashing.
        nIndex += 33 * 2;

        return nIndex;
    }
}
