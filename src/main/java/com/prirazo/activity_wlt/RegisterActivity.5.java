package com.prirazo.activity_wlt;
import TorvaLix.Image.WToast;
import TorvaLix.Image.myLog;
import TorvaLix.animation.NoInterpolator;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.prirazo.cmd_send.CMD_Head;
import com.prirazo.cmd_send.RegisterAccountsData;
import com.prirazo.cmd_send.RegisterCheckAccount;
import com.prirazo.dialog.LandLoadingDialog;
import com.prirazo.diyView.M_Edit;
import com.prirazo.net.Socket_land;
import com.prirazo.others.DataTobyte;
import com.prirazo.others.UserInformation;

import java.io.IOException;

/**
 * Registration screen: checks account, password and nickname on the client, then sends either a
 * normal or a visitor registration packet from a background thread.
 */
public class RegisterActivity extends MActivity {

	/**
	 * The nickname check and the registration use separate sockets, so a pending nickname check
	 * does not share a connection with the registration request.
	 */
	Socket_land mySocketNick;
	Socket_land mySocket_land;

	// 注册来源标记：-1 或 1 走普通注册，其余走游客注册
	static int SelfComeMark = -1;

	// 账号输入框
	M_Edit accountEdit;
	// 密码输入框
	M_Edit setwordEdit;

	// 再次输入密码输入框
	M_Edit surewordEdit;

	// 昵称输入框
	M_Edit nickEdit;

	/** * 控件 */
	ImageView Register_button;
	/**
	 * True from ACTION_DOWN until the finger leaves the button or the gesture is cancelled;
	 * ACTION_UP registers only while it is still true.
	 */
	private boolean onTouch_decide;

	/**
	 * Bmp1 is the normal button image and Bmp2 the pressed one.
	 */
	Bitmap Register_buttonBmp1;
	Bitmap Register_buttonBmp2;

	SharedPreferences sharedPreferences;

	// 性别标记
	int SexMark = 0;

	private void setPetNameEditListener() {
		/** * 昵称输入框失去焦点时检查昵称 */
		nickEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--nickEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_NickCheck();
				}
			}
		});

		/** * 昵称输入框监听事件 */
		nickEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = nickEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = nickEdit.getSelectionEnd();
				// 获取文本
				String Account = editable.toString();
				// 昵称字节数
				int num = 0;
				// Counts the nickname in bytes: a letter, digit or underscore counts 1 and a
				// Chinese character counts 2. For example, ten Chinese characters make 20 and
				// still fit, but an eleventh makes 22 and is removed.
				for (int i = 0; i < Account.length(); i++) {
					// 当前光标的位置
					nSelStart = nickEdit.getSelectionStart();
					// 当前光标的位置
					nSelEnd = nickEdit.getSelectionEnd();
					// 字母、数字或下划线计 1 字节
					if (DataTobyte.check_AZaz09_("" + Account.charAt(i)))
					{
						num++;
					} else if (DataTobyte.isChinese(Account.charAt(i)))
					// 汉字计 2 字节
					{

						num += 2;
					} else {
						try {
							WToast.makeText(RegisterActivity.this, "昵称只能由汉字,数字,字母或下划线组成", Toast.LENGTH_SHORT).show();
							// Clamped at 0 so deleting "the character before the cursor" cannot
							// start at -1 when the cursor is at the front.
							int start_temp = nSelStart - 1;
							if (start_temp < 0) {
								start_temp = 0;
							}
							editable.delete(start_temp, nSelEnd);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Stops at the first position where the total passes 20 and removes the
					// character just typed before the cursor, so only one character is dropped per
					// edit.
					if (num > 20) {
						// 如果当前字节总数大于20，则删除当前所输入的汉字或字母
						editable.delete(nSelStart - 1, nSelEnd);
						nickEdit.setTextKeepState(nickEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, "超长了，请输入4-20位汉字,字母,数字或下划线", Toast.LENGTH_SHORT).show();
						break;
					}
				}
			}

		});
	}

	/** * 检查昵称长度，并把昵称发送到服务器校验 */
	private void deal_NickCheck() {

		// The server check only runs when focus leaves the field; typing only enforces the
		// character set and the 20-byte limit.
		final String mString = nickEdit.getText().toString();
		// 隐藏输入提示
		nickText_hint.setVisibility(View.INVISIBLE);

		if (mString.equals("")) {
			nickEdit_hint.setVisibility(View.INVISIBLE);

		} else if (mString.length() < 4) {// 小于4时显示
			nickText_hint.setText(R.string.AccountOverShort);
			// 显示输入提示
			nickText_hint.setVisibility(View.VISIBLE);
			// 笑脸显示黑脸
			nickEdit_hint.setImageBitmap(HintFalseBmp);
			nickEdit_hint.setVisibility(View.VISIBLE);
			nickEdit.requestFocus_self();

		} else {
			
			// The last nickname sent and its check state are kept in preferences. A missing state
			// reads as 3, which forces a check.
			String String_temp =sharedPreferences.getString("RegisterNick", "");
			int mark = sharedPreferences.getInt("RegisterNickCheck", 3);
			// The same nickname is not sent again unless its state is 3, so leaving the field
			// twice without editing sends one request.
			if(!String_temp.equals(mString)||mark==3){
				
				// Set to 2 before the request goes out, so a second focus loss during the request
				// does not send it again.
				sharedPreferences.edit().putInt("RegisterNickCheck", 2).commit();
				sharedPreferences.edit().putString("RegisterNick", mString).commit();
			
				nickEdit_hint.setImageBitmap(HintChechBmp);

				addNickCheckLoadAnima();

				// The network call runs off the UI thread.
				new Thread() {
					public void run() {

						deal_NickCheck_send(mString);
					}
				}.start();
			
			}
			

		}
	}

	Bitmap HintFalseBmp;
	Bitmap HintChechBmp;
	Bitmap HintTrueBmp;

	/***
	 * 处理昵称检查数据的发送
	 *
	 * @param mString 要检查的昵称
	 */
	private void deal_NickCheck_send(String mString) {

		// Fixed 1024-byte buffer. The first 4 bytes are the command header (504, 101), and the
		// check body is written from offset 4.
		byte[] sendData = new byte[1024];
		// 记录写到第几个字节
		int WriteToByteLenth = 0;
		// 写请求包
		CMD_Head.WriteToByte_Head_Cmd(sendData, WriteToByteLenth, 504, 101);
		WriteToByteLenth += 4;
		RegisterCheckAccount myCheckAccount = new RegisterCheckAccount((byte) 0, mString);
		// 写昵称检查数据包
		WriteToByteLenth = myCheckAccount.WriteToByteArray(sendData, WriteToByteLenth);
		// 计算最大长度，并返回写完包头之后的数据
		sendData = CMD_Head.WriteToByte_Head_Info(sendData, WriteToByteLenth);

		if (mySocketNick == null) {
			mySocketNick = new Socket_land(RegisterActivity.this);
		}

		// The socket is reused: the timeout counter and flag are reset and old state is cleared
		// before each request.
		try {
			mySocketNick.Timeout_Num = 0;
			mySocketNick.AfterRequestServer = true;
			mySocketNick.clearSocket();
			mySocketNick.requestServer(sendData);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * 添加昵称检查加载动画
	 */

	public void addNickCheckLoadAnima() {
		// 显示昵称加载框
		nickEdit_hint.setVisibility(View.VISIBLE);
		// The pivot is half the hint view's current width and height, so it spins around its own
		// centre. It repeats forever at one turn per second until removeNickCheckLoadAnima clears
		// it.
		Animation myAnimaOne_1 = new RotateAnimation(0, 360, RotateAnimation.ABSOLUTE, (nickEdit_hint.getWidth()) / 2,
				RotateAnimation.ABSOLUTE, (nickEdit_hint.getHeight()) / 2);
		myAnimaOne_1.setFillEnabled(true);
		myAnimaOne_1.setFillAfter(true);
		myAnimaOne_1.setRepeatCount(Animation.INFINITE);
		myAnimaOne_1.setRepeatMode(RotateAnimation.RESTART);
		myAnimaOne_1.setDuration(1000);
		myAnimaOne_1.setInterpolator(new NoInterpolator());
		nickEdit_hint.startAnimation(myAnimaOne_1);

	}

	/**
	 *
	 * 移除昵称检查加载动画
	 */

	public void removeNickCheckLoadAnima() {
		nickEdit_hint.clearAnimation();// 清除动画
	}

	private void setPassWordEditListener() {

		/** * 密码输入框失去焦点时检查密码 */
		setwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--setwordEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_setwordCheck();
				}
			}
		});
		/** * 密码输入框监听事件 */
		setwordEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = setwordEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = setwordEdit.getSelectionEnd();

				myLog.i("bbb", "----nSelStart----->>>" + nSelStart);
				myLog.i("bbb", "----nSelEnd----->>>" + nSelEnd);
				String mString = editable.toString();

				// The whole text is tested, so any disallowed character causes the character
				// before the cursor to be removed.
				if (!DataTobyte.check_AZaz09_(mString)) {
					// 只允许字母、数字或下划线
					if (nSelStart != 0) {
						editable.delete(nSelStart - 1, nSelEnd);
						setwordEdit.setTextKeepState(setwordEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, R.string.PassWordContentRestrict, Toast.LENGTH_SHORT)
								.show();
					}

				} else if (mString.length() > 20) {// 密码位数是否超过20位
					editable.delete(nSelStart - 1, nSelEnd);
					setwordEdit.setTextKeepState(setwordEdit.getEditableText());
					WToast.makeText(RegisterActivity.this, R.string.PassWordOverlength, Toast.LENGTH_SHORT).show();
				}

			}
		});

		/** * 确认密码输入框失去焦点时检查 */
		surewordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				myLog.i("bbb", "--RegisterActivity--surewordEdit--setOnFocusChangeListener--hasFocus-->>" + hasFocus);
				if (hasFocus == false) {
					deal_surewordCheck();
				}
			}
		});
		surewordEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			public void afterTextChanged(Editable editable) {
				// 当前光标的位置
				int nSelStart = surewordEdit.getSelectionStart();
				// 当前光标的位置
				int nSelEnd = surewordEdit.getSelectionEnd();

				myLog.i("bbb", "----nSelStart----->>>" + nSelStart);
				myLog.i("bbb", "----nSelEnd----->>>" + nSelEnd);
				String mString = editable.toString();

				if (!DataTobyte.check_AZaz09_(mString)) {
					// 只允许字母、数字或下划线
					if (nSelStart != 0) {
						editable.delete(nSelStart - 1, nSelEnd);
						surewordEdit.setTextKeepState(surewordEdit.getEditableText());
						WToast.makeText(RegisterActivity.this, R.string.PassWordContentRestrict, Toast.LENGTH_SHORT)
								.show();
					}

				} else if (mString.length() > 20) {// 密码位数是否超过20位
					editable.delete(nSelStart - 1, nSelEnd);
					surewordEdit.setTextKeepState(surewordEdit.getEditableText());
					WToast.makeText(RegisterActivity.this, R.string.PassWordOverlength, Toast.LENGTH_SHORT).show();
				}

			}
		});
		/** 软键盘完成键按下时检查确认密码 */
		surewordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// 6 is EditorInfo.IME_ACTION_DONE.
				if (actionId == 6) {

					try {
						deal_surewordCheck();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Returning false leaves the action unconsumed, so the keyboard's default handling
				// still runs.
				return false;
			}

		});
	}

	/** * 密码输入提示 */
	ImageView setwordEdit_hint;
	TextView setwordText_hint;

	/** * 确认密码与昵称输入提示 */

	ImageView surewordEdit_hint;
	TextView surewordText_hint;
	TextView nickText_hint;
	ImageView nickEdit_hint;

	/**
	 * Checks run in order: empty hides both hints; then length under 8, then checkSimple, then the
	 * character set. Only the first failure is shown.
	 */
	private void deal_setwordCheck() {

		String passWord = setwordEdit.getEditableText().toString();

		if (passWord.equals("")) {
			setwordEdit_hint.setVisibility(View.INVISIBLE);
			setwordText_hint.setVisibility(View.INVISIBLE);
		} else if (setwordEdit.getEditableText().length() < 8) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText(R.string.PassWordOverShort);
			setwordEdit.requestFocus_self();
		} else if (!DataTobyte.checkSimple(passWord)) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText("登录密码过于简单、易泄露");
			setwordEdit.requestFocus_self();
		} else if (!DataTobyte.check_AZaz09_(passWord)) {
			setwordEdit_hint.setImageBitmap(HintFalseBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setText(R.string.PassWordContentRestrict);
			setwordEdit.requestFocus_self();
		} else {
			setwordEdit_hint.setImageBitmap(HintTrueBmp);
			setwordEdit_hint.setVisibility(View.VISIBLE);
			setwordText_hint.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * After the length check, the simplicity and character-set checks both run. The match against
	 * the first password is tested only when the character set passes.
	 */
	private void deal_surewordCheck() {

		String SureWord = surewordEdit.getEditableText().toString();

		if (SureWord.equals("")) {
			surewordEdit_hint.setVisibility(View.INVISIBLE);
			surewordText_hint.setVisibility(View.INVISIBLE);
		} else if (surewordEdit.getEditableText().length() < 8) {
			surewordEdit_hint.setImageBitmap(HintFalseBmp);
			surewordEdit_hint.setVisibility(View.VISIBLE);
			surewordText_hint.setVisibility(View.VISIBLE);
			surewordText_hint.setText(R.string.PassWordOverShort);
			surewordEdit.requestFocus_self();
		} else {

			if (!DataTobyte.checkSimple(SureWord)) {
				surewordEdit_hint.setImageBitmap(HintFalseBmp);
				surewordEdit_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setText("登录密码过于简单、易泄露");
				surewordEdit.requestFocus_self();
			}

			if (!DataTobyte.check_AZaz09_(SureWord)) {
				surewordEdit_hint.setImageBitmap(HintFalseBmp);
				surewordEdit_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setVisibility(View.VISIBLE);
				surewordText_hint.setText(R.string.PassWordContentRestrict);
				surewordEdit.requestFocus_self();
			} else {
				// 原先密码
				String passWord = setwordEdit.getEditableText().toString();

				if (!SureWord.equals(passWord)) {
					surewordEdit_hint.setImageBitmap(HintFalseBmp);
					surewordEdit_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setText("两次输入的密码不一样，请从新输入");
					surewordEdit.requestFocus_self();
				} else {
					surewordEdit_hint.setImageBitmap(HintTrueBmp);
					surewordEdit_hint.setVisibility(View.VISIBLE);
					surewordText_hint.setVisibility(View.INVISIBLE);
				}
			}

		}

	}

	/**
	 * 和服务器断开链接
	 */
	private void interruptSocket_land() {
		if (mySocket_land != null)
			mySocket_land.interruptSocket();
	}



	private void setRegisterListener() {
		Register_button.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				float xx = event.getX();
				float yy = event.getY();

				// Returning true on ACTION_DOWN is needed to keep receiving MOVE and UP for this
				// gesture.
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;

					Register_button.setImageBitmap(Register_buttonBmp2);
				} else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {

					if (onTouch_decide == true) {

						deal_Register();

						Register_button.setImageBitmap(Register_buttonBmp1);
					}
				} else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {

					// Leaving the button's bounds cancels the press; moving back inside does not
					// restore it.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight());
					else {
						// 手指移出按钮范围，取消本次点击
						onTouch_decide = false;
						Register_button.setImageBitmap(Register_buttonBmp1);
						return false;
					}
				} else if (event.getAction() == android.view.MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					Register_button.setImageBitmap(Register_buttonBmp1);
					return false;
				}

				return true;
			}
		});
	}

	LandLoadingDialog myLandLoadingDialog;

	protected void deal_Register() {
		// Cleared on every attempt, so this screen always starts a non-visitor login state.
		UserInformation.VisitorMark = false;
		String account = accountEdit.getEditableText().toString();
		// Client checks run in order: account at least 4, password at least 8, confirmation at
		// least 8, nickname at least 4 characters, password character set, then equality. Each
		// failure shows a toast and focuses the field.
		if (account.length() < 4) {
			WToast.makeText(this, R.string.AccountOverShort, 5000).show();

			accountEdit.requestFocus_self();
		} else if (setwordEdit.getEditableText().length() < 8) {
			WToast.makeText(this, R.string.PassWordOverShort, 5000).show();

			setwordEdit.requestFocus_self();
		} else if (surewordEdit.getEditableText().length() < 8) {
			WToast.makeText(this, R.string.PassWordOverShort, 5000).show();
			surewordEdit.requestFocus_self();
		} else {
			final String nickName = nickEdit.getEditableText().toString();
			if (nickName.length() < 4) {
				WToast.makeText(RegisterActivity.this, R.string.PetNameOverShort, 5000).show();
				nickEdit.requestFocus_self();
			} else {
				// 原先密码
				String passWord = setwordEdit.getEditableText().toString();

				if (!DataTobyte.check_AZaz09_(passWord)) {
					WToast.makeText(this, R.string.PassWordContentRestrict, 5000).show();
					setwordEdit.requestFocus_self();
				} else {
					// 再次输入密码
					String SureWord = surewordEdit.getEditableText().toString();
					if (!SureWord.equals(passWord)) {
						WToast.makeText(this, "两次输入的密码不一致，请重新输入", 5000).show();
						// Focus goes to the first password field, not the confirmation.
						setwordEdit.requestFocus_self();
					} else if (checkAccount_Nick_PassWord_same() == 0)

					{
						// Reached only when checkAccount_Nick_PassWord_same returns 0. Sex
						// defaults to 1 when no choice is stored.
						SexMark = sharedPreferences.getInt("RegisterSex", 1);
						final byte sex = (byte) SexMark;
						String[] ImeiNum = DataTobyte.getImeiNum(this);
						final String EditText_account = account;
						final String EditText_passWord = passWord;

						myLandLoadingDialog.show();
						myLog.i("bbb", "----EditText_account---->>>" + EditText_account);
						myLog.i("bbb", "----EditText_nickName---->>>" + nickName);
						myLog.i("bbb", "----sex---->>>" + sex);
						myLog.i("bbb", "----ImeiNum[0]---->>>" + ImeiNum[0]);
						myLog.i("bbb", "----ImeiNum[1]---->>>" + ImeiNum[1]);
						// 保存账号密码，供注册成功后登录使用

						UserInformation.password = EditText_passWord;
						UserInformation.Account_true = EditText_account;
						// -1 or 1 selects normal registration; any other value sends the visitor
						// registration instead.
						if (SelfComeMark == -1 || SelfComeMark == 1) {
							// 开启线程发送注册数据
							new Thread() {
								public void run() {

									sendDataToServer(EditText_account, nickName, EditText_passWord, sex, ImeiNum[0], ImeiNum[1]);
								}

							}.start();

						} else {
							// 开启线程发送游客注册数据
							new Thread() {
								public void run() {

									sendDataToServer_visitor(EditText_account, nickName, EditText_passWord, sex, ImeiNum[0], ImeiNum[1]);

								}

							}.start();

						}

					}
				}

			}
		}

	}

	/** 发送注册数据到服务器 **/
	protected void sendDataToServer(String Acount, String PetName, String PassWord, byte gender, String machineID, String mobilePhone) {

		UserInformation.setAccount_Local(Acount);
		// 记录写到几个字节
		int WriteToByteLenth = 0;
		byte[] sendData = new byte[1024];
		// 写请求包
		CMD_Head.WriteToByte_Head_Cmd(sendData, WriteToByteLenth, 501, 7);
		WriteToByteLenth += 4;
		// The device API level goes into the packet.
		int VERSION = Build.VERSION.SDK_INT;
		// 写注册数据包
		RegisterAccountsData myRegisterAccountsData = new RegisterAccountsData(35, DataTobyte.getProcesVersion(), (byte) 16, PassWord, gender, Acount, PetName, machineID, mobilePhone, VERSION);

		WriteToByteLenth = myRegisterAccountsData.WriteToByteArray_new(sendData, WriteToByteLenth, true);
		// 计算最大长度，并返回写完包头之后的数据
		sendData = CMD_Head.WriteToByte_Head_Info(sendData, WriteToByteLenth);

		myLog.e("bbb", "--registerActivity--sendDataToServer--VERSION--->>" + VERSION);
		// 申请连接
		if (mySocket_land == null) {
			mySocket_land = new Socket_land(this);
		}

		// An IOException is only printed here, so a failed send shows no message from this method.
		try {
			mySocket_land.Timeout_Num = 0;
			mySocket_land.AfterRequestServer = true;
			mySocket_land.clearSocket();

			mySocket_land.requestServer(sendData);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
