package com.prirazo.activity_wlt;

import TorvaLix.Image.WToast;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirazo.cmd_recieve.RegisterCheckAccountResult;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.RegisterCheckAccount;
import com.prirazo.diyView.M_Edit;
import com.prirazo.diyView.MyScrollView;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;

import java.io.IOException;

/**
 * Registration screen: account and nick entry with server-side availability checks, sex selection,
 * a user-agreement sheet, and a back button whose target depends on SelfComeMark.
 */
public class RegisterActivity extends MActivity {

    /**
     * Static, so it survives the activity and tells deal_BackListener where to return: -1 and 1 go
     * to StartActivity, 2 to UserInforActivity, 3 to GameHallActivity, 4 to ShoreActivity; any
     * other value makes back do nothing.
     */
    static int SelfComeMark = -1;

    FrameLayout FrameLayout_bg;

    ScrollView UserSheet_content_out;


    TextView UserSheet_content;


    MyScrollView ScrollView_out;


    FrameLayout myFrameLayout_bg_in;

    FrameLayout UserSheet_bg_out;
    ImageView manImage;
    ImageView WomanImage;

    M_Edit accountEdit;
    ImageView accountEdit_hint;
    TextView accountText_hint;
    ImageView nickEdit_hint;
    TextView nickText_hint;
    Bitmap HintTrueBmp;
    Bitmap HintFalseBmp;
    Bitmap HintChechBmp;

    Socket_land mySocketAccount, mySocketNick;

    /**
     * Swaps the inner frame for the agreement sheet and scrolls both sheet views back to the top;
     * the indexOfChild checks make repeated calls harmless, since adding a view that already has a
     * parent throws.
     */
    private void addUserSheetView() {

        // Stays false while the sheet is shown and is set back to true in removeUserSheetView.
        ScrollView_out.setScrollView_Mark(false);
        UserSheet_content_out.scrollTo(0, 0);
        UserSheet_content.scrollTo(0, 0);
        if (FrameLayout_bg.indexOfChild(UserSheet_bg_out) == -1) {
            FrameLayout_bg.addView(UserSheet_bg_out);
        }
        if (FrameLayout_bg.indexOfChild(myFrameLayout_bg_in) != -1) {
            FrameLayout_bg.removeView(myFrameLayout_bg_in);
        }
    }

    private void removeUserSheetView() {

        ScrollView_out.setScrollView_Mark(true);
        if (FrameLayout_bg.indexOfChild(UserSheet_bg_out) != -1) {
            FrameLayout_bg.removeView(UserSheet_bg_out);
        }
        if (FrameLayout_bg.indexOfChild(myFrameLayout_bg_in) == -1) {
            FrameLayout_bg.addView(myFrameLayout_bg_in);
        }
    }

    /**
     * Shared by the back, man and woman listeners; it is set on ACTION_DOWN and cleared when the
     * finger leaves the view or the gesture is cancelled, so ACTION_UP only acts on a tap that
     * stayed inside.
     */
    private boolean onTouch_decide;

    ImageView back_button;

    private void setBackListener() {
        back_button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;
                    back_button.setImageBitmap(back_Bmp2);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        deal_BackListener();
                        back_button.setImageBitmap(back_Bmp1);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moving outside the view's bounds aborts the tap and restores the normal
                    // image; returning false stops further events of this gesture.
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        back_button.setImageBitmap(back_Bmp1);
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    back_button.setImageBitmap(back_Bmp1);
                    return false;
                }

                return true;
            }
        });
    }

    public void deal_BackListener() {
        // BackLastActi_Able is cleared before navigating, so a second tap while the new activity
        // starts does not launch it again.
        if (BackLastActi_Able == true) {
            BackLastActi_Able = false;

            if (SelfComeMark == -1) {
                Intent intent = new Intent(this,
                        StartActivity.class);
                // CLEAR_TOP finishes whatever sits above the target in the task, so returning does
                // not stack duplicate screens.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 1) {
                myLog.i("zddz", "--RegisterActivity--deal_BackListener--1-从开始界面，过来的-->>");
                Intent intent = new Intent(this,
                        StartActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 2) {
                Intent intent = new Intent(this,
                        UserInforActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 3) {
                GameHallActivity.View_mark = 1;
                Intent intent = new Intent(this,
                        GameHallActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            } else if (SelfComeMark == 4) {
                Intent intent = new Intent(this,
                        ShoreActivity.class);
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                System.gc();
            }
        }
    }

    Bitmap back_Bmp1, back_Bmp2;


    int SexMark = 0;
    Bitmap manTrueBmp, WomanTrueBmp;
    Bitmap manFalseBmp, WomanFalseBmp;
    SharedPreferences sharedPreferences;


    /**
     * Both sex images toggle RegisterSex the same way whichever one is tapped: a stored 0 becomes
     * 1 and shows the woman selected, a stored 1 becomes 0 and shows the man selected. Any other
     * stored value leaves the images unchanged.
     */
    private void setManListener() {
        manImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        SexMark = sharedPreferences.getInt("RegisterSex", 0);
                        if (SexMark == 0) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 1)
                                    .commit();
                            manImage.setImageBitmap(manFalseBmp);
                            WomanImage.setImageBitmap(WomanTrueBmp);
                        } else if (SexMark == 1) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 0)
                                    .commit();
                            manImage.setImageBitmap(manTrueBmp);
                            WomanImage.setImageBitmap(WomanFalseBmp);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    return false;
                }

                return true;
            }
        });
    }

    private void setWomanListener() {
        WomanImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float xx = event.getX();
                float yy = event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouch_decide = true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (onTouch_decide) {
                        SexMark = sharedPreferences.getInt("RegisterSex", 0);
                        if (SexMark == 0) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 1)
                                    .commit();
                            manImage.setImageBitmap(manFalseBmp);
                            WomanImage.setImageBitmap(WomanTrueBmp);
                        } else if (SexMark == 1) {
                            sharedPreferences.edit()
                                    .putInt("RegisterSex", 0)
                                    .commit();
                            manImage.setImageBitmap(manTrueBmp);
                            WomanImage.setImageBitmap(WomanFalseBmp);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (xx >= 0 &&
                            xx <= v.getWidth() &&
                            yy >= 0 && yy <= v.getHeight()) {

                    } else {
                        onTouch_decide = false;
                        return false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouch_decide = false;
                    return false;
                }

                return true;
            }
        });
    }


    /**
     * Account validation runs when the field loses focus; the text watcher only restricts the
     * characters and the length as they are typed.
     */
    private void setAccountEditListener() {

        accountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                myLog.i("bbb", "--RegisterActivity--accountEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
                if (hasFocus == false) {
                    deal_AccountCheck();
                }
            }
        });
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The deletions below change the editable, so this method can be re-entered before the
            // current pass returns.
            @Override
            public void afterTextChanged(Editable editable) {
                int nSrcLen = 0;
                int nSelStart = accountEdit.getSelectionStart();
                int nSelEnd = accountEdit.getSelectionEnd();

                String Account = editable.toString();
                for (int i = 0; i < Account.length(); i++) {
                    if (DataTobyte.check_AZaz09_(Account)) {
                        nSrcLen++;
                    } else {
                        try {
                            WToast.makeText(RegisterActivity.this, "帐号只能由数字,字母或下划线组成", 0).show();
                            int start2 = nSelStart - 1;
                            if (start2 < 0)
                                start2 = 0;
                            // Removes from one before the caret to the selection end, which is the
                            // character just typed: with the caret at 5, the range 4..5 is
                            // deleted.
                            editable.delete(start2, nSelEnd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // The limit is 20 characters; the 21st is removed and a toast is shown.
                    if (nSrcLen > 20) {
                        //长度超出限制
                        editable.delete(nSelStart - 1, nSelEnd);
                        accountEdit.setTextKeepState(accountEdit.getEditableText());
                        WToast.makeText(RegisterActivity.this, R.string.AccountOverlength, 0)
                                .show();
                        return;
                    }
                }
            }
        });

    }

    /**
     * Empty text hides the status icon, fewer than 4 characters shows an error and keeps focus,
     * and anything longer is sent to the server unless the cached result already covers it.
     */
    private void deal_AccountCheck() {

        accountText_hint.setText("");
        accountText_hint.setVisibility(View.INVISIBLE);
        final String mString = accountEdit.getText().toString();
        if (mString.equals("")) {
            accountEdit_hint.setVisibility(View.INVISIBLE);
        } else if (mString.length() < 4) {
            accountText_hint.setText(R.string.PetNameOverShort);
            accountText_hint.setVisibility(View.VISIBLE);
            accountEdit_hint.setImageBitmap(HintFalseBmp);
            accountEdit_hint.setVisibility(View.VISIBLE);
            accountEdit.requestFocus_self();
        } else {

            // RegisterAcountCheck caches the last result for RegisterAcount: 3 (the default) means
            // never checked, 2 pending, 1 passed and 0 rejected.
            String String_temp = sharedPreferences.getString("RegisterAcount", "");
            int mark = sharedPreferences.getInt("RegisterAcountCheck", 3);
            // The same account with any status but 3 is not sent again, including while a check is
            // still pending.
            if (String_temp.equals(mString) && mark != 3) {

            } else {
                // Pending is stored before the request starts, so losing focus again with the same
                // text does not send a duplicate.
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 2)
                        .commit();
                sharedPreferences.edit()
                        .putString("RegisterAcount", mString)
                        .commit();
                accountEdit_hint.setImageBitmap(HintChechBmp);
                addAccountCheckLoadAnima();
                // The socket request runs on a separate thread rather than the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        deal_AccountCheck_send(mString);

                    }
                }.start();

            }

        }
    }

    /**
     * Builds the account-check packet and sends it on the account socket, creating that socket on
     * first use.
     */
    private void deal_AccountCheck_send(String mString) {
        byte[] sendData = new byte[1024];
        int start = 0;
        // Command 504/101; the body is written starting at offset 4.
        CMD_Head.WriteToByte_Head_Cmd(sendData, start, 504, 101);
        start += 4;

        // Mode byte 1 marks an account check, and the reply carries it back as cbCheckMode == 1.
        RegisterCheckAccount myCheckAccount = new RegisterCheckAccount((byte) 1, mString);
        start = myCheckAccount.WriteToByteArray(sendData, start);
        // Receives the end offset of the body and returns the array that is actually sent.
        sendData = CMD_Head.WriteToByte_Head_Info(sendData, start);


        if (mySocketAccount == null) {
            mySocketAccount = new Socket_land(this);
        }
        try {
            // Static counter shared by every Socket_land, reset before each new request.
            Socket_land.Timeout_Num = 0;
            mySocketAccount.AfterRequestServer = true;
            mySocketAccount.clearSocket();
            mySocketAccount.requestServer(sendData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles one check reply for either field: mode 1 is the account, mode 0 is the nick. A
     * result code of 0 passes, and any other code shows szDescribe from the server. The outcome is
     * cached as 1 or 0.
     */
    private void deal_AccountNickCheckResult(byte[] data) {

        // Parsing of the reply starts at offset 8.
        RegisterCheckAccountResult myResult = new RegisterCheckAccountResult(data, 8);
        if (myResult.cbCheckMode == 1) {

            //验证帐号结果
            if (mySocketAccount != null) {
                // The reply has arrived, so the socket for that field is cleared before the UI is
                // updated.
                mySocketAccount.clearSocket();
            }
            if (myResult.lResultCode == 0) {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-帐号检测-通过->>");
                removeAccountCheckLoadAnima();
                accountEdit_hint.setImageBitmap(HintTrueBmp);
                accountText_hint.setVisibility(View.INVISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 1)
                        .commit();
            } else {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-帐号检测-未通过->>");
                removeAccountCheckLoadAnima();
                accountEdit_hint.setImageBitmap(HintFalseBmp);
                accountText_hint.setText(myResult.szDescribe);
                accountText_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterAcountCheck", 0)
                        .commit();
            }
        } else if (myResult.cbCheckMode == 0) {
            //Check Nick
            if (mySocketNick != null) {
                mySocketNick.clearSocket();
            }
            if (myResult.lResultCode == 0) {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-昵称检测-通过->>");
                removeNickCheckLoadAnima();
                nickEdit_hint.setImageBitmap(HintTrueBmp);
                nickEdit_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterNickCheck", 1)
                        .commit();
            } else {
                myLog.i("bbb", "--RegisterActivity--单条检测结果-昵称检测--未通过->>");
                removeNickCheckLoadAnima();
                nickEdit_hint.setImageBitmap(HintFalseBmp);
                nickEdit_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText(myResult.szDescribe);
                nickText_hint.setVisibility(View.VISIBLE);
                sharedPreferences.edit()
                        .putInt("RegisterNickCheck", 0)
                        .commit();

            }
        }
    }


    /**
     * SelfSocket_Mark 1 refers to the account socket and 2 to the nick socket; that socket is
     * cleared before any message is shown.
     */
    private void deal_AccountNickCheckNetWrong(int net_int, int SelfSocket_Mark) {
        if (SelfSocket_Mark == 1) {
            if (mySocketAccount != null) {
                mySocketAccount.clearSocket();
            }
            if (net_int == 11111) {

            } else if (net_int == 11111) {
                removeAccountCheckLoadAnima();
                accountEdit_hint.setVisibility(View.INVISIBLE);
                accountText_hint.setVisibility(View.VISIBLE);
                accountText_hint.setText("与服务器连接超时");
            } else if (net_int == 11111) {
                removeAccountCheckLoadAnima();
                accountEdit_hint.setVisibility(View.INVISIBLE);
                accountText_hint.setVisibility(View.VISIBLE);
                accountText_hint.setText("与服务器连接中断");
            }
        } else if (SelfSocket_Mark == 2) {
            if (mySocketNick != null) {
                mySocketNick.clearSocket();
            }
            if (net_int == 11111) {

            } else if (net_int == 11111) {
                removeNickCheckLoadAnima();
                nickEdit_hint.setVisibility(View.INVISIBLE);
                nickText_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText("与服务器连接超时");
            } else if (net_int == 11111) {
                removeNickCheckLoadAnima();
                nickEdit_hint.setVisibility(View.INVISIBLE);
                nickText_hint.setVisibility(View.VISIBLE);
                nickText_hint.setText("与服务器连接中断");
            }

        }

    }


    /**
     * Makes the status icon visible and spins it continuously as a loading indicator until
     * removeAccountCheckLoadAnima clears it.
     */
    public void addAccountCheckLoadAnima() {
        accountEdit_hint.setVisibility(View.VISIBLE);
        // The pivot is in pixels at the icon's centre, so a 40x40 icon turns around (20, 20);
        // before layout the size is 0 and the pivot falls on the top-left corner.
        Animation myAnimaOne_1 = new RotateAnimation(0f, 360f,
                Animation.ABSOLUTE, accountEdit_hint.getWidth() / 2,
                Animation.ABSOLUTE, accountEdit_hint.getHeight() / 2);
        myAnimaOne_1.setFillEnabled(true);
        myAnimaOne_1.setFillAfter(true);//这个很关键，用于保存动画完成后的位置 不回到原位。。。
        myAnimaOne_1.setRepeatCount(Animation.INFINITE);
        myAnimaOne_1.setRepeatMode(Animation.RESTART);
        // One full turn per second, repeated with no end and without easing.
        myAnimaOne_1.setDuration(1000);
        myAnimaOne_1.setInterpolator(new NoInterpolator());
        accountEdit_hint.startAnimation(myAnimaOne_1);
    }

    public void removeAccountCheckLoadAnima() {
        accountEdit_hint.clearAnimation();
    }


}
