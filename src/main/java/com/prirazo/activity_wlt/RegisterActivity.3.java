package com.prirazo.activity_wlt;

import TorvaLix.Image.ImageAdaptive;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Registration screen; the part here builds the terms-of-service overlay that sits on top of the
 * screen and closes from its own button.
 */
public class RegisterActivity extends MActivity{

	/**
	 * UserSheet_close_bmp1 is the close button's resting frame and UserSheet_close_bmp2 its
	 * pressed frame; the touch handler switches between them.
	 */
	Bitmap UserSheet_close_bmp1,UserSheet_close_bmp2,
		UserSheet_title_bmp,UserSheet_content_bmp;
	TextView UserSheet_content;
	ImageView UserSheet_title,UserSheet_close;
	NinePatchDrawable UserSheet_content_bg_dr;
	ScrollView UserSheet_content_out;
	LayoutInflater myLayoutInflater;
	FrameLayout UserSheet_bg_out,UserSheet_bg;
	Drawable UserSheet_bg_dr;
	
	public ImageAdaptive myImageAdaptive;
	
	// true while a press on the close button is still inside its bounds
	private boolean onTouch_decide;
	
	// Builds the user agreement overlay: layout, images, sizes, text and close button handling.
	private void initUserSheetView()
	{
		// The layout is inflated with no parent, so the root's XML layout params are not applied.
		// Its placement comes from the setFrameLayout call further down.
		UserSheet_bg_out = (FrameLayout) myLayoutInflater.inflate(R.layout.activity_register_usersheet, null);
		UserSheet_bg = (FrameLayout) UserSheet_bg_out.findViewById(R.id.Frame_UserSheet_bg);
		UserSheet_title = (ImageView) UserSheet_bg.findViewById(R.id.UserSheet_title);	
		UserSheet_close = (ImageView) UserSheet_bg.findViewById(R.id.UserSheet_close);
		UserSheet_content = (TextView) UserSheet_bg.findViewById(R.id.UserSheet_content);
		UserSheet_content_out = (ScrollView) UserSheet_bg.findViewById(R.id.UserSheet_content_out);
		
		UserSheet_bg_dr = myImageAdaptive.adaptiveDrawable_Matrix_prefer("wlt_register_usersheet_bg.png");
		UserSheet_title_bmp = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet_title.png");
		Bitmap UserSheet_close_all = myImageAdaptive.getBitmapFromAssetsFile("wlt_register_usersheet_close.png");
		// The close image is a strip of two 39×39 frames side by side. The frame at x = 0 is the
		// resting state and the one at x = 39 is the pressed state.
		UserSheet_close_bmp1 = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,0,0,39,39);
		UserSheet_close_bmp2 = myImageAdaptive.CutBmp_prefer(UserSheet_close_all,39,0,39,39);
		// The strip is not touched after the two cuts, so it is released here. The null and
		// isRecycled checks skip this if the asset failed to load or was already released.
		if(UserSheet_close_all!=null&&!UserSheet_close_all.isRecycled())
			UserSheet_close_all.recycle();
		
		// The content background is loaded from resources rather than assets. It is then wrapped
		// as a nine-patch so it can stretch around the scrolling text.
		UserSheet_content_bmp = 
			myImageAdaptive.getSystemBitmapBgId(this.getResources(), R.drawable.wlt_register_usersheet_content_bg);
		UserSheet_content_bg_dr = myImageAdaptive.getNinePatchDrawable(UserSheet_content_bmp);
		
		// The outer frame spans the whole targetWidth × targeHeight area, so the dimmed backdrop
		// covers the entire screen under the panel.
		ImageAdaptive.setFrameLayout(UserSheet_bg_out, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targeHeight);	
		// Alpha 125 of 255 is about 49% black, which dims the screen behind the panel while
		// leaving it visible.
		UserSheet_bg_out.setBackgroundColor(Color.argb(125, 0, 0, 0));
		
		// Every x and width is multiplied by Widthff, and every y and height by Heightff. With
		// both equal to 1, the panel spans x 57–743 and y 77–454.
		ImageAdaptive.setFrameLayout(UserSheet_bg, 57*ImageAdaptive.Widthff, 77*ImageAdaptive.Heightff, 
				686*ImageAdaptive.Widthff, 377*ImageAdaptive.Heightff);						
		UserSheet_bg.setBackgroundDrawable(UserSheet_bg_dr);
		
		ImageAdaptive.setImageView_null(UserSheet_title);
		// The title is 145 wide and starts at 270, so its centre falls at 342.5. That is the
		// middle of the 686-wide panel.
		ImageAdaptive.setFrameLayout(UserSheet_title, 270*ImageAdaptive.Widthff, 17*ImageAdaptive.Heightff, 
				145*ImageAdaptive.Widthff, 25*ImageAdaptive.Heightff);							
		UserSheet_title.setImageBitmap(UserSheet_title_bmp);
		
		ImageAdaptive.setImageView_null(UserSheet_close);
		// The close button spans x 632–671 inside the 686-wide panel, so it stays within the right
		// edge. Its 39×39 size matches one frame of the strip.
		ImageAdaptive.setFrameLayout(UserSheet_close, 632*ImageAdaptive.Widthff, 10*ImageAdaptive.Heightff, 
				39*ImageAdaptive.Widthff, 39*ImageAdaptive.Heightff);							
		UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
		
		// The text box spans x 12–674 and y 67–361, which fits inside the 686 × 377 panel under
		// the title.
		ImageAdaptive.setFrameLayout(UserSheet_content_out, 12*ImageAdaptive.Widthff, 67*ImageAdaptive.Heightff, 
				662*ImageAdaptive.Widthff, 294*ImageAdaptive.Heightff);						
		UserSheet_content_out.setBackgroundDrawable(UserSheet_content_bg_dr);
		// The padding keeps the text off the nine-patch border. With factor 1, the text width is
		// 662 − 28 − 35 = 599.
		UserSheet_content_out.setPadding((int)(28*ImageAdaptive.Widthff), (int)(22*ImageAdaptive.Heightff),
				(int)(35*ImageAdaptive.Widthff), (int)(22*ImageAdaptive.Heightff));
		
		String strtest = "<font color = #E64c10>1.阅读特别提示</font><br>" +
				"<font color = #323232>" +
				"1.1　本服务条款系由用户与蓝海游戏中心就蓝海游戏中心提供的服务所达成的协议。蓝海游戏中心同意按本服务条款及蓝海游戏中心针对某项具体服务所制定的相关规定（简称蓝海游戏中心相关规定）为用户提供服务。" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心针对某项具体服务所制定的相关规定包括蓝海游戏软件使用许可条款、用户服务条款、游戏室服务条款、游戏作弊处罚规则及可能扩充的其他相应服务条款、游戏规则、公告等。\u00a0" +
				"</font><br><font color = #323232>" +
				"1.2　请于注册成为蓝海游戏中心所提供服务的用户前，详细阅读本服务条款所有内容，尤其是本服务条款中免除、限制蓝海游戏中心责任或者限制用户权利的条款。本服务条款以“下划线”特别标识影响用户重大利益的事项。" +
				"</font><br><font color = #323232>" +
				"1.3　用户须同意本服务条款的全部内容，并按照页面上的提示完成全部的注册程序。用户选择同意本服务条款，表明用户自愿承诺接受本服务条款以及蓝海游戏中心相关规定的约束。如发生纠纷，用户不得以未仔细阅读本服务条款为由实行抗辩。" +
				"</font><br><font color = #E64c10>" +
				"2.青少年上网特别提示" +
				"</font><br><font color = #323232>" +
				"2.1　未成年人应经其监护人陪同阅读本服务条款并表示同意，方可接受本服务条款。监护人应加强对未成年人的监督和保护，因其未谨慎履行监护责任而损害未成年人利益或者影响蓝海游戏中心利益的，应由监护人承担责任。" +
				"</font><br><font color = #323232>" +
				"2.2　青少年用户应遵守全国青少年网络文明公约：要善于网上学习，不浏览不良信息；要诚实友好交流，不侮辱欺诈他人；要增强自护意识，不随意约会网友；要维护网络安全，不破坏网络秩序；要有益身心健康，不沉溺虚拟时空。" +
				"</font><br><font color = #E64c10>" +
				"3.蓝海游戏中心的服务" +
				"</font><br><font color = #323232>" +
				"3.1　蓝海游戏中心的服务由蓝海游戏中心根据实际情况提供，包括但不限于线上游戏、电信增值服务等。在某些情况下，蓝海游戏中心许可用户以其蓝海帐号登录或使用蓝海游戏中心合作方运营的产品或服务。" +
				"</font><br><font color = #323232>" +
				"3.2　蓝海游戏中心拥有向用户提供服务过程中所产生并存储于蓝海游戏中心系统中的任何数据（包括但不限于帐号、酷豆、积分、级别等游戏数据）的所有权。用户依据本服务条款及蓝海游戏中心相关规定享有其帐号的使用权，不得继承、赠与、转让或出租该帐号的使用权。" +
				"</font><br><font color = #323232>" +
				"3.3　用户可以通过蓝海游戏中心的酷豆兑换等方式获得蓝海游戏中心的服务。用户充值游戏会员至固定帐号后，未经蓝海游戏中心明示同意不得将酷豆再转至其他帐号。" +
				"</font><br><font color = #323232>" +
				"3.4　蓝海游戏中心仅提供相关的网络服务,除此之外与相关网络服务有关的上网设备(如电脑、调制解调器及其他互联网接入装置)及所需的费用（如为接入互联网而支付的电话费、上网费）均应由用户自行负担。" +
				"</font><br><font color = #E64c10>" +
				"4.用户帐号注册规则\u00a0" +
				"</font><br><font color = #323232>" +
				"4.1　用户承诺按照蓝海游戏中心的要求提供准确、真实、完整的个人注册信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.2　用户可以选择蓝海游戏中心的保护服务以保障帐号安全。用户选择保护服务时应按照蓝海游戏中心的要求填写帐号密码保护，蓝海游戏中心以帐号密码保护作为判断帐号使用权归属的最终依据。" +
				"</font><br><font color = #323232>" +
				"4.3　蓝海游戏中心认为必要时，有权要求用户提供国家相关机关的书面证明文件或公证机关的公证书以证明其身份证件的真实性，由此所产生之通讯费、邮寄费、交通费等一切费用均由用户自行承担。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.4　个人资料发生变更，如用户迟延更新个人注册信息导致影响蓝海游戏中心对该用户提供服务，则由此产生的全部责任均由用户承担。\u00a0" +
				"</font><br><font color = #323232>" +
				"4.5　帐号或昵称的注册须遵守公共秩序和善良风俗；不得有明确或者隐含非法、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的文字以及其他侵犯他人合法利益和人格尊严的文字。" +
				"</font><br><font color = #E64c10>" +
				"5.用户会员资格的规定\u00a0" +
				"</font><br><font color = #323232>" +
				"5.1　用户可以通过实物卡注册、网上支付、声讯充值、酷豆兑换等蓝海游戏中心规定的方式取得会员资格，享受蓝海游戏中心按照其规定提供的会员服务。\u00a0" +
				"</font><br><font color = #323232>" +
				"5.2　用户在注册或兑换会员资格时，用户应谨慎核对其注册或兑换会员资格的帐号。如非蓝海游戏中心原因导致其帐号未获得会员资格，蓝海游戏中心对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"5.3　为保障用户正常行使其基于会员资格享有的权利，用户需申请密码保护，并提供真实准确的个人身份证件号码。" +
				"</font><br><font color = #323232>" +
				"5.4　已注册或兑换的会员资格仅限于用户固定帐号使用，用户不得将其转到其他帐号上。" +
				"</font><br><font color = #E64c10>" +
				"6.用户帐号密码的安全性\u00a0" +
				"</font><br><font color = #323232>" +
				"6.1　用户应维持帐号密码的安全，妥善保管，谨防被盗或泄露，不应将帐号出借或者转让他人使用，并对任何人利用其帐号所进行的活动负完全的责任。本服务条款所指称之密码，除有特殊说明外，包括二级密码。" +
				"</font><br><font color = #323232>" +
				"6.2　蓝海游戏中心关于用户帐号密码安全性的提示：\u00a0" +
				"</font><br><font color = #323232>" +
				"6.2.1　用户设置密码要复杂，同时便于记忆。" +
				"</font><br><font color = #323232>" +
				"6.2.2　用户在公共场所上网时不要选择记住密码功能服务。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.2.3　用户可以定期更新密码，避免密码泄露。" +
				"</font><br><font color = #323232>" +
				"6.2.4　用户可以申请密码保护，在密码丢失或泄露时维护自己的权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.3　因非蓝海游戏中心原因导致帐号密码丢失或被盗以及造成其他损失，均由用户承担责任，蓝海游戏中心概不负责。用户发现其帐号被他人非法使用，应立即通知蓝海游戏中心，并根据蓝海游戏中心的要求提交其拥有该帐号使用权的证明及其他材料。蓝海游戏中心有权封存该帐号以保障用户的权利。" +
				"</font><br><font color = #323232>" +
				"6.4　用户可以更改帐号的密码，也可以申请新帐号，但不可以要求删除旧帐号。\u00a0" +
				"</font><br><font color = #323232>" +
				"6.5　用户向蓝海游戏中心查询、修改或重置其帐号密码时，必须提供完全准确的个人注册信息（包括注册时间），否则蓝海游戏中心有权本着为用户保密的原则不予告知" +
				"</font><br><font color = #E64c10>" +
				"7.用户权利" +
				"</font><br><font color = #323232>" +
				"7.1　一经帐号注册完成，用户即享有该帐号的使用权。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.2　用户有权通过蓝海游戏中心公布的客户服务部门的联系方式咨询相关问题。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.3　用户有权参加蓝海游戏中心组织的相关活动，并按照活动规则享有相关权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.4　用户有权向蓝海游戏中心提出合理化意见和建议，有权对蓝海游戏中心的服务进行善意的监督。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.5　拥有会员资格的用户享有会员权益。\u00a0" +
				"</font><br><font color = #323232>" +
				"7.6　蓝海游戏中心在具体服务中明示的用户享有的其他权利。" +
				"</font><br><font color = #E64c10>" +
				"8.用户行为规则" +
				"</font><br><font color = #323232>" +
				"8.1　用户应遵守中华人民共和国相关法律、法规、规章以及其他规范性文件的要求；遵守与网络服务有关的网络协议、规定和程序；遵守本服务条款以及蓝海游戏中心相关规定；不从事任何损害国家、蓝海游戏中心以及其他用户的合法利益的行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.2　用户以蓝海帐号登录或使用蓝海游戏中心合作方运营的产品或服务时，应遵守蓝海游戏中心合作方针对该具体服务所制定的服务条款、游戏规则、处罚规定、公告等规定，如蓝海游戏中心合作方无前述规定，用户仍应遵守本服务条款和蓝海游戏中心相关规定。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.3　用户未经许可不得进入蓝海游戏中心或其他用户计算机系统浏览、增加、删除、修改、复制数据信息，不得从事故意传播恶意程序或病毒以及任何可能对蓝海游戏中心系统或其他用户计算机系统造成损害或者影响其稳定性的行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.4　用户不得基于蓝海游戏中心产品或服务从事制作、使用、传播“私服”、“外挂”等侵害蓝海游戏中心合法权益的行为。" +
				"</font><br><font color = #323232>" +
				"8.5　未经蓝海游戏中心书面同意，用户不得利用蓝海游戏中心提供的服务进行调查、广告、销售等商业性活动。" +
				"</font><br><font color = #323232>" +
				"8.6　用户不得利用任何方式进行偷盗或买卖帐号、酷豆、级别以及积分等蓝海游戏中心游戏数据的活动。除蓝海游戏中心明示提供的虚拟财产转移服务外，用户不得利用任何方式直接或变相进行虚拟财产转移。" +
				"</font><br><font color = #323232>" +
				"8.7　用户独立承担其在接受蓝海游戏中心服务过程中发布信息所可能产生的法律责任，不得发布任何虚假性、骚扰性、侮辱性、恐吓性、伤害性、破坏性、挑衅性、庸俗性、淫秽色情性等内容的非法信息，不得发布违悖公序良俗的信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.8　用户不得从事作弊等损害游戏公平性的行为。用户承诺接受蓝海游戏中心对其游戏数据进行分析，当蓝海游戏中心发现其数据异常时，蓝海游戏中心可视其为作弊。\u00a0" +
				"</font><br><font color = #323232>" +
				"8.9　用户承诺在发现蓝海游戏中心可能存在系统漏洞时，须及时告知蓝海游戏中心，并不得从事任何利用系统漏洞的行为。" +
				"</font><br><font color = #E64c10>" +
				"9.用户违规处罚规则\u00a0" +
				"</font><br><font color = #323232>" +
				"9.1　用户承诺接受蓝海游戏中心对其违规行为进行处理，并同意蓝海游戏中心公布其违规的帐号。蓝海游戏中心有权授权相关人员行使管理处罚权。" +
				"</font><br><font color = #323232>" +
				"9.2　用户违反本服务条款或蓝海游戏中心相关规定，蓝海游戏中心有权根据用户违规性质和情节、主观状态、危害后果，采取中断或终止部分服务、收回或扣除游戏数据、封闭帐号、终止服务等处罚措施，前述处罚措施可以并用。" +
				"</font><br><font color = #323232>" +
				"9.3　用户违反8.2的规定，蓝海游戏中心合作方可能采取上述9.2规定的处罚措施，且虚拟财产可能被部分或全部没收；因蓝海游戏中心合作方处罚用户而产生的纠纷，由用户与该合作方通过协商等方式解决，蓝海游戏中心不承担任何责任。" +
				"</font><br><font color = #323232>" +
				"9.4　如用户因违规被蓝海游戏中心或其合作方中任何一方处罚，可能影响用户登录或使用该合作方及蓝海游戏中心提供的所有产品和服务，特别是当用户被处以封闭帐号、终止服务的处罚措施时，用户将无法登录或使用蓝海游戏中心及其合作方提供的任何产品和服务，蓝海游戏中心及其合作方对此不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.5　蓝海游戏中心不负在处罚前通知用户的义务。蓝海游戏中心对用户违规行为处罚后通知用户，但蓝海游戏中心实施中断或终止部分服务、收回或扣除游戏数据的处罚措施不需要事前或事后通知。" +
				"</font><br><font color = #323232>" +
				"9.6　处罚期间游戏酷豆、会员资格等任何游戏数据或虚拟财产不得转移，用户自行承担其自动消耗等直接或间接的全部损失；如用户因违规被处以封闭帐号、终止服务的处罚措施，对于该用户帐号上附随的游戏数据、虚拟财产以及其他蓝海游戏中心产品和服务等，蓝海游戏中心不承担返还、退费、赔偿或补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.7　用户提供虚假的个人注册信息，蓝海游戏中心有权采取封闭帐号或终止服务的措施，而对用户或第三方不承担退费、赔偿或者补偿等任何形式的责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.8　用户帐号或昵称如违反上述4.5的规定，蓝海游戏中心有权采取中断或终止部分服务、封闭帐号或终止服务的措施。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.9　用户违反8.3、8.4的规定，蓝海游戏中心有权采取终止服务的措施，移交国家相关机关处理，并追究其相应法律责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.10　蓝海游戏中心有权按照9.2的规定，处罚用户其他违规行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.11　用户行为违反蓝海服务条款、蓝海游戏室服务条款或蓝海游戏作弊处罚规则等蓝海游戏中心相关规定，根据相应规定予以处罚。用户同一行为违反数条规定，按照相应规定分别处罚，可各自执行。\u00a0" +
				"</font><br><font color = #323232>" +
				"9.12　会员初次违规受到处罚后，如自处罚公告之日起十五日内深刻认识到其错误，主动根据蓝海游戏中心的要求提交保证书，并许可蓝海游戏中心向广大用户公布其保证书，经蓝海用户服务中心研究可酌情予以减轻处罚。此规定不适用于两次及两次以上违规的会员。" +
				"</font><br><font color = #E64c10>" +
				"10.蓝海权利\u00a0" +
				"</font><br><font color = #323232>" +
				"10.1　蓝海游戏中心的所有权和经营权归蓝海游戏中心所有。蓝海游戏中心提供的服务内容包括但不限于文字、软件、声音、图片、动画、录像、图表等。此所有内容均受著作权法、商标法以及其他有关财产权法律的保护。未经蓝海游戏中心或者其他相关权利人授权，用户不得复制、使用、修改、摘编、翻译、发行这些内容或创造与该内容有关的派生产品。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.2　蓝海游戏中心有权制定其游戏产品的游戏规则；蓝海游戏中心有权对用户进行管理，可以通过技术手段查处作弊以及其他违规行为。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.3　用户承诺授权蓝海游戏中心复制、使用、修改、摘编、翻译、发行其提供至蓝海游戏中心系统的原创作品，并许可蓝海游戏中心将其作品免费用于蓝海游戏中心相关媒体,用户通过版权声明排除该授权除外。蓝海游戏中心相关媒体包括但不限于蓝海游戏中心所有网站（包括蓝海游戏中心与其他网站合办的栏目）、刊物等。" +
				"</font><br><font color = #323232>" +
				"10.4　如用户注册后三个月内或者连续六个月没有进行帐号登录，蓝海游戏中心有权收回和处分该帐号的使用权；对于该帐号上附随的游戏数据、虚拟财产以及其他蓝海产品和服务等，蓝海游戏中心不承担返还、退费、赔偿或补偿等任何形式的责任。上述游戏数据、虚拟财产以及其他产品和服务包括但不限于游戏酷豆、游戏会员等。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.5　用户承诺许可蓝海游戏中心通过电子邮件或其他方式向其发送商业信息。\u00a0" +
				"</font><br><font color = #323232>" +
				"10.6　蓝海游戏中心有权调整其服务的收费标准，并保留对提供给用户的免费服务项目收取相应费用的权利，如用户拒绝按收费标准交费，则蓝海游戏中心不再提供相应的服务。" +
				"</font><br><font color = #E64c10>" +
				"11.用户个人信息数据的保护\u00a0" +
				"</font><br><font color = #323232>" +
				"11.1　蓝海游戏中心承诺保护用户个人信息数据。蓝海游戏中心不对外公开或者向第三方（11.2、11.3规定的情况除外）提供用户注册信息和用户存储于蓝海游戏中心系统的非公开信息。" +
				"</font><br><font color = #323232>" +
				"11.2　有下列情形之一，蓝海游戏中心可以对外或向第三方提供用户个人信息数据：\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.1　蓝海游戏中心事先获得用户的授权；\u00a0\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.2　根据相关法律、法规、规章等规范性文件的要求；\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.3　按照相关政府主管部门、司法机关的要求；" +
				"</font><br><font color = #323232>" +
				"11.2.4　蓝海游戏中心合作方同意承担与蓝海游戏中心同等的保护用户个人信息数据的责任；\u00a0" +
				"</font><br><font color = #323232>" +
				"11.2.5　维护用户个人、蓝海游戏中心的合法权益或社会公共利益的需要。\u00a0" +
				"</font><br><font color = #323232>" +
				"11.3　为维护蓝海游戏中心合作方的正当利益，蓝海游戏中心有权向该合作方提供用户个人信息数据，因此造成用户损害，用户可以向该合作方主张权利，蓝海游戏中心不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"12.服务风险和免责条款\u00a0" +
				"</font><br><font color = #323232>" +
				"12.1　蓝海游戏中心提供的服务存在包括但不限于因不可抗力、政府管制、计算机病毒或黑客攻击、程序漏洞、系统不稳定、网络故障、通信线路问题等原因造成的服务中断或不能满足用户要求的风险，用户须独立承担前述风险。蓝海游戏中心不保证所提供的服务一定能满足用户要求，蓝海游戏中心对服务之及时性、安全性、准确性也不作明确或暗含的担保，并对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.2　蓝海游戏中心“蓝海游戏中心”运行中，可能与用户安装运行的某些软件程序相冲突，蓝海游戏中心对由此可能导致的用户利益损失不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.3　蓝海游戏中心对于用户使用其服务或无法使用所导致的计算机软、硬件的损害或发生资料的流失等任何直接、间接、衍生的损害不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.4　用户上载、传送、输入或者以其他方式提供至蓝海游戏中心系统的作品或信息造成第三方合法权益的损害，由用户独立承担责任，蓝海游戏中心不承担任何责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"12.5　用户同意蓝海游戏中心保留采取包括但不限于合并服务器等形式以达到服务器资源优化利用的权利，并对由此可能导致的用户利益损失不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"13.广告信息和促销\u00a0" +
				"</font><br><font color = #323232>" +
				"用户通过蓝海游戏中心的服务与广告商或商品服务提供者进行任何形式的商业往来，完全为用户与广告商或商品服务提供者之间的行为。除有关法律有明文规定要求蓝海游戏中心承担责任以外，用户因前述行为而遭受的任何性质的损害，蓝海游戏中心均不予负责。" +
				"</font><br><font color = #E64c10>" +
				"14.链接与搜索引擎服务\u00a0" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心或第三人可提供与其他国际互联网上之网站或资源之链接。蓝海游戏中心对存在或源于此类网站或资源之任何内容、广告、产品或其他资料不予保证或负责；如该链接所载的内容或搜索引擎所提供之链接的内容侵犯用户权利，蓝海游戏中心声明与上述内容无关，不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"15.服务的变更、中断或终止\u00a0" +
				"</font><br><font color = #323232>" +
				"用户原因导致服务中断、终止，蓝海游戏中心不承担退费、补偿等责任；蓝海游戏中心特别提请用户注意，用户承诺同意蓝海游戏中心有权以事前或事后通知的方式变更、中断或终止部分或全部服务，因此造成用户或第三方损失的，蓝海游戏中心不承担退费、赔偿或者补偿等任何形式的责任。" +
				"</font><br><font color = #E64c10>" +
				"16.服务条款的修改或补充" +
				"</font><br><font color = #323232>" +
				"蓝海游戏中心保留随时修改或补充本服务条款的权利，修改或补充本服务条款时，蓝海游戏中心将以公告的方式通知用户，而不另对用户进行个别通知。若用户不同意修改或补充的内容，可停止使用蓝海游戏中心的服务，蓝海游戏中心不承担返还、退费、赔偿或者补偿等任何形式的责任。若用户继续使用蓝海游戏中心的服务，即视为用户已接受蓝海游戏中心所修改或补充的内容" +
				"</font><br><font color = #E64c10>" +
				"17.用户纠纷处理机制\u00a0" +
				"</font><br><font color = #323232>" +
				"17.1　用户就帐号等游戏数据的使用权归属等存在争议，可以通过游戏网站“我的蓝海”或蓝海游戏中心提供的其他方式请求蓝海游戏中心客户服务人员处理。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.2　用户承诺遵守蓝海游戏中心处理此类事务的要求、流程，对自己的主张提供相应的材料予以证明。如用户不能提供充分材料证明其主张成立，因此致使其受到损害，则由用户独立承担全部责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.3　用户证明其会员资格时，应根据蓝海游戏中心的要求提供身份证件以及其他资料。如因用户无法证明其会员资格影响蓝海游戏中心为其提供服务，则由该用户承担全部责任。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.4　用户同意以蓝海游戏中心系统所记载的数据作为处理用户之间或用户与蓝海游戏中心之间纠纷的判断标准。\u00a0" +
				"</font><br><font color = #323232>" +
				"17.5　用户自行承担其因处理此类纠纷而产生之通讯费、邮寄费、交通费等一切费用。" +
				"</font><br><font color = #E64c10>" +
				"18.损害赔偿\u00a0" +
				"</font><br><font color = #323232>" +
				"用户若违反本服务条款或蓝海游戏中心相关规定，导致蓝海游戏中心、受雇人、受托人、代理人、其它相关履行辅助人或其他用户因此而受到损害（包括但不限于由法律诉讼、行政程序等所支出的诉讼费用、律师费用、实际遭受损失的费用等），用户应负担损害赔偿责任。" +
				"</font><br><font color = #E64c10>" +
				"19.法律管辖\u00a0" +
				"</font><br><font color = #323232>" +
				"19.1　本服务条款以及蓝海游戏中心相关规定的订立、执行和解释及争议的解决均应适用中华人民共和国法律、行政法规和北京市的有关规定。\u00a0" +
				"</font><br><font color = #323232>" +
				"19.2　如双方就本服务条款以及蓝海游戏中心相关规定的内容和执行发生争议，双方应尽量友好协商解决；协商不成时，双方均有权向蓝海游戏中心所在地的人民法院提起诉讼。" +
				"</font><br><font color = #E64c10>" +
				"20.通知和送达\u00a0" +
				"</font><br><font color = #323232>" +
				"20.1　蓝海游戏中心以通过蓝海网站、系统信息等发布公告为主要通知方式，自公告发布之日起即为送达。" +
				"</font><br><font color = #323232>" +
				"20.2　蓝海游戏中心在个别情况下会通过登录提示、电子邮件、常规信件或电话等方式通知，但蓝海游戏中心没有以此方式进行个别通知的义务。\u00a0" +
				"</font><br><font color = #323232>" +
				"20.3　用户承诺谨慎注意蓝海游戏中心的通知，因用户原因没有及时看到通知而产生的损害，蓝海游戏中心对此不承担任何责任。" +
				"</font><br><font color = #E64c10>" +
				"21.其他规定\u00a0" +
				"</font><br><font color = #323232>" +
				"21.1　蓝海游戏中心相关规定与用户服务条款具有同等效力，共同构成双方对本服务之约定事项及其他有关事宜的完整协议，用户应一并遵守。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.2　如本服务条款中的任何条款完全或部分无效，本服务条款的其余条款仍应有效且具有约束力，用户承诺努力使该条款所反映的双方意向具备效力。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.3　本服务条款的最终解释权归蓝海游戏中心所有。\u00a0" +
				"</font><br><font color = #323232>" +
				"21.4　本服务条款自2007年4月6日起生效。</font>";
		
		Spanned spannedres =Html.fromHtml(strtest);
		UserSheet_content.setText(spannedres);
		// The size is given in raw pixels, so the system does not rescale it. It follows only
		// Heightff: 19 px at factor 1 and 38 px at factor 2.
		UserSheet_content.setTextSize(TypedValue.COMPLEX_UNIT_PX,19*ImageAdaptive.Heightff);
		
		// swallow clicks so they do not reach the views below the overlay
		UserSheet_bg_out.setOnClickListener(new OnClickListener() {			
			// The empty listener makes the full-screen backdrop clickable, so taps on the dimmed
			// area are consumed here instead of reaching the views underneath.
			@Override
			public void onClick(View v) {
			}
		});
		
		// Returning true for ACTION_DOWN is what makes the later MOVE and UP events of the same
		// gesture arrive here. Once the finger leaves the button, the press stays cancelled even
		// if it slides back in: onTouch_decide is set to true only on DOWN, so the UP that follows
		// closes nothing.
		UserSheet_close.setOnTouchListener(new OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// This is false only when a MOVE leaves the button or the gesture is cancelled.
				// Every other event returns true.
				boolean realret = false;
				float xx = event.getX();
				float yy = event.getY();
				// This compares getAction() as a whole. Actions from a second pointer match none
				// of the branches, so they fall through and are consumed without changing the
				// state.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					onTouch_decide = true;
					UserSheet_close.setImageBitmap(UserSheet_close_bmp2);					
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					if(onTouch_decide)
					{
						// The overlay is removed first. The resting frame is restored after that
						// so the button looks unpressed the next time the overlay is shown.
						removeUserSheetView();						
						UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_MOVE)
				{
					// Coordinates are relative to the button, and the edges count as inside. For
					// example, x = 0 and x = v.getWidth() both keep the press alive.
					if (xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())
					{

					}
					else
					{
						// finger left the button: cancel the press
						onTouch_decide = false;
						UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
						return realret;
					}
				}
				else if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					// A cancelled gesture must not close the overlay, so the press is dropped and
					// the resting frame is shown again.
					onTouch_decide = false;
					UserSheet_close.setImageBitmap(UserSheet_close_bmp1);
					return realret;
				}
				realret = true;
				return realret;
			}
		});
	}
}
