package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.myLog;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_person;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_roll;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_roll_Object;
import TorvaLix.aa_animation_gift_class.EggGiftAnima_shell;
import TorvaLix.aa_animation_gift_class.FlowerGiftAnima;
import TorvaLix.aa_animation_gift_class.KissGiftAnima_heart_Object;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

import java.util.ArrayList;

/**
 * 鸡蛋砸脸、鲜花动画
 */
public class MLayer_gift_anima extends Layer {
	
	Context myContext;
	
	Intent intent = null;
	
	/**
	 * Static, so it is shared by every instance. It is 0 when idle, 9301 while the flower plays
	 * and 9302 while the egg plays.
	 */
	static  int Anima_Mark = 0;
	
	ImageAdaptive myImageAdaptive;

	//---------------鸡蛋动画---------------------------------
	
	Bitmap[] EggAnima_person_bmp; 
	Sprite EggAnima_person;
	
	Bitmap EggAnima_shell_bmp; 
	Sprite EggAnima_body;
	
	Bitmap EggAnima_yolk_bmp; 
	
	Bitmap[] EggAnima_roll_bmp; 
	Sprite[] EggAnima_roll_Sp;
	ArrayList<EggGiftAnima_roll_Object> EggAnimaList = new ArrayList<EggGiftAnima_roll_Object>();

	//---------------鲜花动画---------------------------------
	Bitmap[] FlowerAnima_bmp; 
	Sprite FlowerAnima;
	
	//---------------贝壳亲吻动画---------------------------------
	Bitmap[] KissAnima_body_all_bmp;
	Sprite KissAnima_body;
	
	Bitmap KissAnima_body_bottom_bmp; 
	
	Bitmap KissAnima_head_bmp; 
	Sprite KissAnima_head;
	
	Bitmap KissAnima_KissMark_bmp;
	Sprite KissAnima_KissMark;
	
	Bitmap KissAnima_heart_bmp;
	Sprite[] KissAnima_heart;
	ArrayList<KissGiftAnima_heart_Object> KissAnimaList = new ArrayList<KissGiftAnima_heart_Object>();
	
	/**
	 * 删除亲亲动画所用变量
	 */
	protected void clearKissAnima() {
		
		//------------身体动画-------------------
		if(KissAnima_body!=null){
			// In every clear method the sprites are detached and removed before their bitmaps are
			// recycled, so no view is left drawing a recycled bitmap.
			KissAnima_body.clearAnimation();
			// removeView is called only for sprites that are still attached, so repeated clears
			// are harmless.
			if(getContains(KissAnima_body)){
				removeView(KissAnima_body);
			}
			KissAnima_body = null;
		}
		
		//------------头部动画-------------------
		if(KissAnima_head!=null){
			KissAnima_head.clearAnimation();
			if(getContains(KissAnima_head)){
				removeView(KissAnima_head);
			}
			KissAnima_head = null;
		}
		
		//------------亲亲动作-------------------
		if(KissAnima_KissMark!=null){
			KissAnima_KissMark.clearAnimation();
			if(getContains(KissAnima_KissMark)){
				removeView(KissAnima_KissMark);
			}
			KissAnima_KissMark = null;
		}
		
		//------------亲吻效果-------------------
		if(KissAnima_heart!=null){
			for (int i = 0; i < KissAnima_heart.length; i++) {
				if(KissAnima_heart[i]!=null){
					
					KissAnima_heart[i].clearAnimation();
					if(getContains(KissAnima_heart[i])){
						removeView(KissAnima_heart[i]);
					}
					KissAnima_heart[i] = null;
				}
			}
		}
		// Emptied so the next kiss setup starts from no heart entries.
		KissAnimaList.clear();
		//-----------------资源----------------------------
		if(KissAnima_body_all_bmp!=null){
			for (int i = 0; i < KissAnima_body_all_bmp.length; i++) {
				if(KissAnima_body_all_bmp[i]!=null && !KissAnima_body_all_bmp[i].isRecycled()){
					KissAnima_body_all_bmp[i].recycle();
					KissAnima_body_all_bmp[i] = null;
				}
			}
		}
		if(KissAnima_body_bottom_bmp!=null && !KissAnima_body_bottom_bmp.isRecycled()){
			KissAnima_body_bottom_bmp.recycle();
			KissAnima_body_bottom_bmp = null;
		}
		
		if(KissAnima_head_bmp!=null && !KissAnima_head_bmp.isRecycled()){
			KissAnima_head_bmp.recycle();
			KissAnima_head_bmp = null;
		}
		
		if(KissAnima_KissMark_bmp!=null && !KissAnima_KissMark_bmp.isRecycled()){
			KissAnima_KissMark_bmp.recycle();
			KissAnima_KissMark_bmp = null;
		}
		
		if(KissAnima_heart_bmp!=null && !KissAnima_heart_bmp.isRecycled()){
			KissAnima_heart_bmp.recycle();
			KissAnima_heart_bmp = null;
		}
	}
	
	// ---------------鲜花动画---------------------------------

	/**
	 * 送鲜花动画
	 */
	public void addFlowerAnima() {
			myLog.i("zz", "--MLayer_gift_anima--addFlowerAnima--00-->>");
			if(!DataTobyte.isTopActivity(myContext)){
				// 3200 is the same value as the flower animation duration, passed when the
				// activity is not on top.
				toMessage(393939, 9301, 3200);
			}else{
				Anima_Mark = 9301;
				clearFlowerAnima();
				addFlowerAnimaBitmap(intent);
				
				// clearFlowerAnima has just nulled FlowerAnima, so this branch always runs here.
				if(FlowerAnima==null){
					FlowerAnima = new Sprite(myContext);
					FlowerAnima.setLayout(FlowerAnima, 2, 0, 0, 324*ImageAdaptive.Widthff, 296*ImageAdaptive.Heightff);
					FlowerAnima.setImageBitmap(FlowerAnima_bmp[0]);
				}
				if(!getContains(FlowerAnima)){
					addView(FlowerAnima);
				}
				setFlowerAnima();
			}
	}
	
	/**
	 * 送鲜花动画 资源加载
	 * @param mIntent
	 */
	public void addFlowerAnimaBitmap(Intent mIntent) {
		
		FlowerAnima_bmp = new Bitmap[8];
		
		// Asset names are numbered 1 to 8 while the array is 0-based, hence the i-1 index.
		for(int i=1; i<=FlowerAnima_bmp.length; i++){
			String path = "flower/ddz_gift_flower_self_"+i+".png";
			FlowerAnima_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
	}
	
	/**
	 * 送鲜花动画 动画步骤设置
	 */
	public void setFlowerAnima(){
		
		// 设置动画
		Animation myAnimation_Flower = new FlowerGiftAnima(FlowerAnima,FlowerAnima_bmp);
		// 动画结束后保留状态
		myAnimation_Flower.setFillEnabled(true);
		myAnimation_Flower.setFillAfter(true);
		myAnimation_Flower.setFillBefore(true);
		myAnimation_Flower.setInterpolator(new NoInterpolator());
		// This must stay equal to the 3200 passed to toMessage when the activity is not on top.
		myAnimation_Flower.setDuration(3200);
		// 添加动画事件
		myAnimation_Flower.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is detached first so clearAnimation inside clearFlowerAnima cannot
				// deliver another end event to it.
				myAnimation_Flower.setAnimationListener(null);
				clearFlowerAnima();
				// The mark is reset to idle before the two-argument toMessage reports the end.
				Anima_Mark = 0;
				toMessage(393939, 9301);
				myLog.i("zz", "--MLayer_gift_anima--" +
						"setFlowerAnima--Over-->>");
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}});
		// 播放动画
		FlowerAnima.startAnimation(myAnimation_Flower);
	}
	
	/** 清理上一个鲜花动画状态*/
	protected void clearFlowerAnima_last() {
		// This ends a running flower animation the same way its own end listener does: resources
		// are freed, the mark is reset and the same message is sent.
		clearFlowerAnima();
		Anima_Mark = 0;
		toMessage(393939, 9301);
	}
	
	protected void clearFlowerAnima() {
		
		if(FlowerAnima!=null){
			FlowerAnima.clearAnimation();
			if(getContains(FlowerAnima)){
				removeView(FlowerAnima);
			}
			FlowerAnima = null;
		}
		
		if(FlowerAnima_bmp!=null){
			for (int i = 0; i < FlowerAnima_bmp.length; i++) {
				if(FlowerAnima_bmp[i]!=null && !FlowerAnima_bmp[i].isRecycled()){
					FlowerAnima_bmp[i].recycle();
					FlowerAnima_bmp[i] = null;
				}
			}
		}
	
	}

	// -------------鸡蛋动画---------------------------------
	
	/**
	 * 鸡蛋砸脸动画
	 */
	public void addEggAnima() {
		if(DataTobyte.isTopActivity(myContext)){
			// Clearing first recycles the previous frames and nulls the sprites, so the sprites
			// below are rebuilt with the new bitmaps. It also leaves EggAnimaList empty, so
			// exactly three entries are added.
			clearEggAnima();
			
			addEggAnimaBitmap();
			
			Anima_Mark = 9302;
			//人物
			if(EggAnima_person==null){
				EggAnima_person = new Sprite(myContext);
				EggAnima_person.setLayout(EggAnima_person, 2, 0,0,316*ImageAdaptive.Widthff, 307*ImageAdaptive.Heightff);
				EggAnima_person.setImageBitmap(EggAnima_person_bmp[0]);
			}
			if(!getContains(EggAnima_person))
			addView(EggAnima_person);
			
			//蛋壳
			if(EggAnima_body==null){
				EggAnima_body = new Sprite(myContext);
				EggAnima_body.setLayout(EggAnima_body, 2, 0,0,290*ImageAdaptive.Widthff, 341*ImageAdaptive.Heightff);
				EggAnima_body.setImageBitmap(EggAnima_shell_bmp);
			}
			if(!getContains(EggAnima_body))
			addView(EggAnima_body);
			// The shell starts fully transparent and only becomes visible through its animation.
			EggAnima_body.setAlpha(0);
			
			if(EggAnima_roll_Sp==null)
				EggAnima_roll_Sp = new Sprite[3];
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				//蛋滚
				if(EggAnima_roll_Sp[i]==null){
					EggAnima_roll_Sp[i] = new Sprite(myContext);
					EggAnima_roll_Sp[i].setLayout(EggAnima_roll_Sp[i], 2, 0,0,89*ImageAdaptive.Widthff, 100*ImageAdaptive.Heightff);
					EggAnima_roll_Sp[i].setImageBitmap(EggAnima_roll_bmp[i]);
				}
				// Roll sprites start transparent. EggGiftAnima_roll takes a transparency start
				// value for each entry.
				EggAnima_roll_Sp[i].setAlpha(0);
				if(!getContains(EggAnima_roll_Sp[i]))
				addView(EggAnima_roll_Sp[i]);
			}
			
			// 数据
			// 目标x 目标y 水平开始位置 垂直开始位置
			// 旋转方向 旋转度数 插值加速X 插值加速Y 透明起点
			//self 发起人
			//鸡蛋滚到头像处
			EggGiftAnima_roll_Object Anima_Object_Self_1 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					400* ImageAdaptive.Widthff, 70* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.1097f ,0.6463f);
			//鸡蛋滚到下巴处
			EggGiftAnima_roll_Object Anima_Object_Self_2 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					376* ImageAdaptive.Widthff, 147* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.1219f ,0.6585f);
			//鸡蛋滚到胸部
			EggGiftAnima_roll_Object Anima_Object_Self_3 = new EggGiftAnima_roll_Object(421* ImageAdaptive.Widthff, 124* ImageAdaptive.Heightff, 
					466* ImageAdaptive.Widthff, 144* ImageAdaptive.Heightff, 
					1, 0, 0.5365f, 0.0975f ,0.6341f);
			
			// The order matters: entry i drives roll sprite i, which shows slice i of the roll
			// sheet.
			EggAnimaList.add(Anima_Object_Self_1);
			EggAnimaList.add(Anima_Object_Self_2);
			EggAnimaList.add(Anima_Object_Self_3);
			
			setEggAnima();
		}else{
			// 3400 is the same value as the egg animation duration.
			toMessage(393939, 9302, 3400);
		}
	}
	
	/**
	 * 鸡蛋砸脸资源加载
	 */
	private void addEggAnimaBitmap() {
		Bitmap EggAnima_roll_bmp_all;
		//人
		EggAnima_person_bmp = new Bitmap[6];
		for(int i=1; i<=EggAnima_person_bmp.length; i++){
			String path = "egg/ddz_gift_egg_person_"+i+".png";
			EggAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(path));
		}
		
		//蛋壳
		EggAnima_shell_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_shell.png")); 
		
		//蛋液
		EggAnima_yolk_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_yolk.png")); 
		
		//蛋滚
		EggAnima_roll_bmp_all = myImageAdaptive.getBitmapFromAssetsFile_gift("egg/ddz_gift_egg_roll.png");
		EggAnima_roll_bmp = new Bitmap[3];
		for(int i=0; i<EggAnima_roll_bmp.length; i++){
			// Slices are 89x100 at x = 0, 89 and 178, so the roll sheet must be at least 267 px
			// wide and 100 px high or createBitmap throws. Slicing uses the unscaled sheet, and
			// each slice is scaled afterwards.
			EggAnima_roll_bmp[i] = myImageAdaptive.adaptive_Matrix_prefer(Bitmap.createBitmap(EggAnima_roll_bmp_all, i*89, 0, 89, 100));
		}
		// The sheet is needed only for slicing, so it is recycled once all three slices exist.
		if(EggAnima_roll_bmp_all!=null&&!EggAnima_roll_bmp_all.isRecycled()){
			EggAnima_roll_bmp_all.recycle();
		}
	
	}
	
	/**
	 * 鸡蛋动作
	 * 1、人物动作
	 * 2、蛋壳动作(蛋壳自然掉色)
	 * 3、蛋液动作(当第一份蛋滚到时)
	 * 4、蛋滚动作
	 */
	private void setEggAnima(){

		// 人物动作
		final Animation myAnimation_person = new EggGiftAnima_person(EggAnima_person,EggAnima_person_bmp);
		// 动画结束后保留状态
		myAnimation_person.setFillEnabled(true);
		myAnimation_person.setFillAfter(true);
		myAnimation_person.setFillBefore(true);
		myAnimation_person.setInterpolator(new NoInterpolator());
		// Only the person animation has an end listener, and its end clears every egg sprite.
		// Shell and roll durations must therefore not exceed this 3400.
		myAnimation_person.setDuration(3400);
		// 添加动画事件
		myAnimation_person.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation) {
				myAnimation_person.setAnimationListener(null);
				clearEggAnima();
				Anima_Mark = 0;
				toMessage(393939, 9302);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationStart(Animation animation) {
			}});
		// 播放动画
		EggAnima_person.startAnimation(myAnimation_person);

		//蛋壳
		Animation myAnimation_shell = new EggGiftAnima_shell(EggAnima_body,EggAnima_yolk_bmp);
		// 动画结束后保留状态
		myAnimation_shell.setFillEnabled(true);
		myAnimation_shell.setFillAfter(true);
		myAnimation_shell.setFillBefore(true);
		myAnimation_shell.setDuration(3400);
		myAnimation_shell.setInterpolator(new NoInterpolator());
		// 播放动画
		EggAnima_body.startAnimation(myAnimation_shell);
		
		//蛋滚
		if(EggAnima_roll_Sp!=null){
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				// Sprites without a matching list entry are skipped, so a short EggAnimaList
				// cannot cause an out-of-range get.
				if(EggAnima_roll_Sp[i]==null || i>EggAnimaList.size()-1){
					continue;
				}
				final Animation myAnimation_roll = new EggGiftAnima_roll(EggAnima_roll_Sp[i],EggAnimaList.get(i));
				// 动画结束后保留状态
				myAnimation_roll.setFillEnabled(true);
				myAnimation_roll.setFillAfter(true);
				myAnimation_roll.setFillBefore(true);
				myAnimation_roll.setInterpolator(new NoInterpolator());
				myAnimation_roll.setDuration(3400);
				// 播放动画
				EggAnima_roll_Sp[i].startAnimation(myAnimation_roll);
			}
		}
	}
	
	/** 清理上一个鸡蛋动画状态*/
	protected void clearEggAnima_last() {
		// This mirrors the person animation's end listener, so aborting early leaves the same
		// state as finishing.
		clearEggAnima();
		Anima_Mark = 0;
		toMessage(393939, 9302);
	}
	
	/** 清理鸡蛋动画状态*/
	private void clearEggAnima() {
		
		// 人物
		if(EggAnima_person!=null){
			EggAnima_person.clearAnimation();
			if(getContains(EggAnima_person)){
				removeView(EggAnima_person);
			}
			EggAnima_person = null;
		}
		
		//蛋壳
		if(EggAnima_body!=null){
			EggAnima_body.clearAnimation();
			if(getContains(EggAnima_body)){
				removeView(EggAnima_body);
			}
			EggAnima_body = null;
		}
		
		// 蛋滚
		if(EggAnima_roll_Sp!=null){
			for(int i=0; i<EggAnima_roll_Sp.length; i++){
				if(EggAnima_roll_Sp[i]!=null){
					EggAnima_roll_Sp[i].clearAnimation();
					if(getContains(EggAnima_roll_Sp[i])){
						removeView(EggAnima_roll_Sp[i]);
					}
					EggAnima_roll_Sp[i] = null;
				}
			}
		}
		// Emptied so the next addEggAnima again holds exactly three entries.
		EggAnimaList.clear();

		//----------------资源------------------------------
		if(EggAnima_person_bmp!=null){
			for (int i = 0; i < EggAnima_person_bmp.length; i++) {
				if(EggAnima_person_bmp[i]!=null && !EggAnima_person_bmp[i].isRecycled()){
					EggAnima_person_bmp[i].recycle();
					EggAnima_person_bmp[i] = null;
				}
			}
		}
		
		if(EggAnima_roll_bmp!=null){
			for (int i = 0; i < EggAnima_roll_bmp.length; i++) {
				if(EggAnima_roll_bmp[i]!=null && !EggAnima_roll_bmp[i].isRecycled()){
					EggAnima_roll_bmp[i].recycle();
					EggAnima_roll_bmp[i] = null;
				}
			}
		}

		if(EggAnima_shell_bmp!=null && !EggAnima_shell_bmp.isRecycled()){
			EggAnima_shell_bmp.recycle();
			EggAnima_shell_bmp = null;
		}
		
		if(EggAnima_yolk_bmp!=null && !EggAnima_yolk_bmp.isRecycled()){
			EggAnima_yolk_bmp.recycle();
			EggAnima_yolk_bmp = null;
		}
	}
	
}
