package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_car;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_self;
import TorvaLix.aa_animation_gift_class.MissileGiftAnima_smog;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

import java.util.ArrayList;

/*
 * Layer that plays the gift animations: the missile sequence and the house
 * sequence with its smoke and stars.
 */
public class MLayer_gift_anima extends Layer{
	/**
	 * Static, so one value is shared by every instance. It is 9309 while the house animation is
	 * set up and is reset to 0 when the missile sequence ends.
	 */
	static int Anima_Mark = 0;
	Context myContext;
	ImageAdaptive myImageAdaptive;
	//火箭动画
	Layer myMissileAnima_all;
	Bitmap MissileAnima_all_bmp;
	Sprite MissileAnima_person;
	Bitmap[] MissileAnima_person_bmp;
	Sprite MissileAnima_bottom;
	Bitmap MissileAnima_bottom_bmp;
	Sprite MissileAnima_barrel;
	Bitmap[] MissileAnima_barrel_bmp;
	Sprite MissileAnima_self;
	Bitmap MissileAnima_self_bmp;
	Sprite MissileAnima_smog;
	Bitmap[] MissileAnima_smog_bmp;
	//房子动画
	Sprite HouseAnima_house;
	Bitmap HouseAnima_house_aa_bmp;
	ArrayList<PointF> HouseAnima_smog_PointF=new ArrayList<PointF>();
	Sprite_Anima_Test[] mySprite_Anima_Test;
	Bitmap[] HouseAnima_smog_aa_bmp;
	ArrayList<PointF> HouseAnima_person_time_F=new ArrayList<PointF>();
	ArrayList<PointF> HouseAnima_person_PointF=new ArrayList<PointF>();
	ArrayList<Boolean> HouseAnima_person_Mark=new ArrayList<Boolean>();
	Bitmap[] HouseAnima_person_bmp;
	Sprite HouseAnima_person;
	Sprite[] HouseAnima_star;
	ArrayList<PointF> HouseAnima_star_PointF=new ArrayList<PointF>();
	Bitmap[] HouseAnima_star_bmp;
	ArrayList<Float> HouseAnima_star_Time=new ArrayList<Float>();
	Sprite[] HouseAnima_house_smog_contre;
	Sprite HouseAnima_house_smog_big;
	/**
	 * Sprite used for the house smoke. Its matrix scales by 0.6 about the origin, and Test_Draw
	 * draws only when myBitmap is set.
	 */
	public class Sprite_Anima_Test extends Sprite{
		Bitmap myBitmap;
		Boolean msetAlphaMark=true;
		Matrix matrix=new Matrix();
		public Sprite_Anima_Test(Context context) {
			super(context);
			matrix.setScale(0.6f, 0.6f,0,0);
		}
		public void setFrameBitmap(Bitmap myBitmap_){
			setImageBitmap(myBitmap_);
		}
		/**
		 * Shown means alpha 250, not fully opaque; hidden means alpha 0.
		 */
		public void setAlphaMark(Boolean mBoolean){
			msetAlphaMark=mBoolean;
			if(msetAlphaMark){
				setAlpha(250);
			}else{
				setAlpha(0);
			}
		}
		public void Test_Draw(Canvas canvas){
			if(myBitmap!=null){
				canvas.drawBitmap(myBitmap, matrix, null);
			}
		}
	}
	
	//小火箭开始
	private void addMissileAnimaBitmap(){ 
	    //火箭动画
		String str="";
		// Every missile bitmap goes through adaptive_Matrix_prefer before use.
		MissileAnima_all_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_barrel_aa.png")); 
		MissileAnima_person_bmp=new Bitmap[6];
		// Asset names are numbered from 1 and stored at index i-1. There are 6 person, 8 barrel
		// and 10 smog frames.
		for(int i=1;i<=MissileAnima_person_bmp.length;i++){
			str="missile/ddz_gift_missile_person_"+i+".png";
			MissileAnima_person_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		MissileAnima_bottom_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_bottom.png"));
		MissileAnima_barrel_bmp=new Bitmap[8];
		for(int i=1;i<=MissileAnima_barrel_bmp.length;i++){
			str="missile/ddz_gift_missile_barrel_"+i+".png";
			MissileAnima_barrel_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		MissileAnima_self_bmp=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("missile/ddz_gift_missile_self.png"));
		MissileAnima_smog_bmp=new Bitmap[10];
		for(int i=1;i<=MissileAnima_smog_bmp.length;i++){
			str="missile/ddz_gift_missile_smog_"+i+".png";
			MissileAnima_smog_bmp[i-1]=myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	private void setMissileAnima(){
		Animation myMissileAnima_car=new MissileGiftAnima_car(
				myMissileAnima_all, MissileAnima_person, MissileAnima_person_bmp, 
				MissileAnima_barrel, MissileAnima_barrel_bmp);
		// Fill before and after keep the first and last frames applied outside the running time,
		// so sprites do not jump between start, end and teardown.
		myMissileAnima_car.setFillEnabled(true);
		myMissileAnima_car.setFillAfter(true);
		myMissileAnima_car.setFillBefore(true);
		myMissileAnima_car.setInterpolator(new NoInterpolator());
		// All three missile animations use the same 3416 ms duration and start together, so the
		// car's end marks the end of the whole sequence. Only the car has a listener, so it alone
		// triggers cleanup.
		myMissileAnima_car.setDuration(3416);
		myMissileAnima_car.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The listener is detached before cleanup so this teardown runs at most once for
				// the car animation.
				myMissileAnima_car.setAnimationListener(null);
				clearMissileAnima();
				Anima_Mark=0;
				toMessage(393939, 9313);
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
		Animation myMissileAnima_self=new MissileGiftAnima_self(MissileAnima_self);
		myMissileAnima_self.setFillEnabled(true);
		myMissileAnima_self.setFillAfter(true);
		myMissileAnima_self.setFillBefore(true);
		myMissileAnima_self.setInterpolator(new NoInterpolator());
		myMissileAnima_self.setDuration(3416);
		
		Animation myMissileAnima_smog=new MissileGiftAnima_smog(MissileAnima_smog,MissileAnima_smog_bmp);
		myMissileAnima_smog.setFillEnabled(true);
		myMissileAnima_smog.setFillAfter(true);
		myMissileAnima_smog.setFillBefore(true);
		myMissileAnima_smog.setInterpolator(new NoInterpolator());
		myMissileAnima_smog.setDuration(3416);
		
		MissileAnima_self.startAnimation(myMissileAnima_self);
		MissileAnima_smog.startAnimation(myMissileAnima_smog);
		// The car animation starts last; its end handler frees the sprites the other two
		// animations are driving.
		myMissileAnima_all.startAnimation(myMissileAnima_car);
		
	}
	/**
	 * Early stop: same cleanup, mark reset and message as a natural end of the car animation.
	 */
	protected void clearMissileAnima_last(){
		//小火箭数据清空
		clearMissileAnima();
		Anima_Mark=0;
		toMessage(393939, 9313);
	}
	private void clearMissileAnima(){
		//火箭动画
		if(MissileAnima_person!=null){
			MissileAnima_person.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_person)){
				myMissileAnima_all.removeView(MissileAnima_person);
			}
			MissileAnima_person=null;
		}
		if(MissileAnima_bottom!=null){
			MissileAnima_bottom.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_bottom)){
				myMissileAnima_all.removeView(MissileAnima_bottom);
			}
			MissileAnima_bottom=null;
		}
		if(MissileAnima_barrel!=null){
			MissileAnima_barrel.clearAnimation();
			if(myMissileAnima_all.getContains(MissileAnima_barrel)){
				myMissileAnima_all.removeView(MissileAnima_barrel);
			}
			MissileAnima_barrel=null;
		}
		if(myMissileAnima_all!=null){
			myMissileAnima_all.clearAnimation();
			if(getContains(myMissileAnima_all)){
				removeView(myMissileAnima_all);
			}
			myMissileAnima_all=null;
		}
		if(MissileAnima_self!=null){
			MissileAnima_self.clearAnimation();
			if(getContains(MissileAnima_self)){
				removeView(MissileAnima_self);
			}
			MissileAnima_self=null;
		}
		if(MissileAnima_smog!=null){
			MissileAnima_smog.clearAnimation();
			if(getContains(MissileAnima_smog)){
				removeView(MissileAnima_smog);
			}
			MissileAnima_smog=null;
		}
		// Bitmaps are recycled only after every sprite that shows them has been removed, so no
		// view is left drawing a recycled bitmap. A field is nulled only when it was recycled
		// here.
		if(MissileAnima_all_bmp!=null&&(!MissileAnima_all_bmp.isRecycled())){
			MissileAnima_all_bmp.recycle();
			MissileAnima_all_bmp=null;
		}
		if(MissileAnima_bottom_bmp!=null&&(!MissileAnima_bottom_bmp.isRecycled())){
			MissileAnima_bottom_bmp.recycle();
			MissileAnima_bottom_bmp=null;
		}
		if(MissileAnima_person_bmp!=null){
			for(int i=0;i<MissileAnima_person_bmp.length;i++){
				if(MissileAnima_person_bmp[i]!=null&&(!MissileAnima_person_bmp[i].isRecycled())){
					MissileAnima_person_bmp[i].recycle();
					MissileAnima_person_bmp[i]=null;
				}
			}
		}
		if(MissileAnima_barrel_bmp!=null){
			for(int i=0;i<MissileAnima_barrel_bmp.length;i++){
				if(MissileAnima_barrel_bmp[i]!=null&&(!MissileAnima_barrel_bmp[i].isRecycled())){
					MissileAnima_barrel_bmp[i].recycle();
					MissileAnima_barrel_bmp[i]=null;
				}
			}
		}
		if(MissileAnima_self_bmp!=null&&(!MissileAnima_self_bmp.isRecycled())){
			MissileAnima_self_bmp.recycle();
			MissileAnima_self_bmp=null;
		}
		if(MissileAnima_smog_bmp!=null){
			for(int i=0;i<MissileAnima_smog_bmp.length;i++){
				if(MissileAnima_smog_bmp[i]!=null&&(!MissileAnima_smog_bmp[i].isRecycled())){
					MissileAnima_smog_bmp[i].recycle();
					MissileAnima_smog_bmp[i]=null;
				}
			}
		}
	}
	
	
	
	public void addHouseAnima(){
		// When this activity is not on top, only the message is sent; Anima_Mark and the sprites
		// are left untouched.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939, 9309, 4333);
			return;
		}
		Anima_Mark=9309;
		// The old house state is cleared and its bitmaps loaded again before any sprite below uses
		// them.
		clearHouseAnima();
		addHouseAnimaBitmap_22();
		if(HouseAnima_house==null){
			HouseAnima_house=new Sprite(myContext);
			HouseAnima_house.setLayout(2, 0, 0,545*ImageAdaptive.Widthff,360*ImageAdaptive.Heightff);
			// Created once; a reused sprite keeps the bitmap it was given at creation.
			HouseAnima_house.setImageBitmap(HouseAnima_house_aa_bmp);
		}
		if(!getContains(HouseAnima_house)){
			addView(HouseAnima_house);
		}
		HouseAnima_person_Mark.clear();
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(true);
		HouseAnima_person_Mark.add(false);
		HouseAnima_person_Mark.add(false);
		HouseAnima_person_Mark.add(true);
		
		HouseAnima_person_PointF.clear();
		// Positions are design coordinates scaled per axis. For example, with Widthff = 1.5 the
		// first x is 587 * 1.5 = 880.5.
		HouseAnima_person_PointF.add(new PointF(587*ImageAdaptive.Widthff,219*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(404*ImageAdaptive.Widthff,341*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(150*ImageAdaptive.Widthff,270*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(223*ImageAdaptive.Widthff,113*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(470*ImageAdaptive.Widthff,56*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(393*ImageAdaptive.Widthff,201*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(338*ImageAdaptive.Widthff,98*ImageAdaptive.Heightff));
		HouseAnima_person_PointF.add(new PointF(495*ImageAdaptive.Widthff,260*ImageAdaptive.Heightff));
		
		HouseAnima_person_time_F.clear();
		// The first value steps by about 0.048 per entry (0.1538, 0.2019, 0.25 ...); the second
		// stays at 0.4423.
		HouseAnima_person_time_F.add(new PointF(0.1538f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.2019f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.25f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.298f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.34615f,0.4423f));
		HouseAnima_person_time_F.add(new PointF(0.39423f,0.4423f));
		
		HouseAnima_smog_PointF.clear();
		HouseAnima_smog_PointF.add(new PointF(525*ImageAdaptive.Widthff,196*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(341*ImageAdaptive.Widthff,308*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(84*ImageAdaptive.Widthff,238*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(145*ImageAdaptive.Widthff,77*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(393*ImageAdaptive.Widthff,18*ImageAdaptive.Heightff));
		HouseAnima_smog_PointF.add(new PointF(324*ImageAdaptive.Widthff,167*ImageAdaptive.Heightff));
		// The array length is fixed on the first call from the smog point count (6). Adding points
		// later would index past its end.
		if(mySprite_Anima_Test==null){
			mySprite_Anima_Test=new Sprite_Anima_Test[HouseAnima_smog_PointF.size()];
		}
		for(int i=0;i<HouseAnima_smog_PointF.size();i++){
			if(mySprite_Anima_Test[i]==null){
				mySprite_Anima_Test[i]=new Sprite_Anima_Test(myContext);
				// The 330x245 size is scaled by 0.6, the same factor as the class's matrix. With
				// Widthff = 2 the width is 330 * 2 * 0.6 = 396.
				mySprite_Anima_Test[i].setLayout(2, HouseAnima_smog_PointF.get(i).x, HouseAnima_smog_PointF.get(i).y,330*ImageAdaptive.Widthff*0.6f,245*ImageAdaptive.Heightff*0.6f);
				mySprite_Anima_Test[i].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
				mySprite_Anima_Test[i].setAlpha(0);
			}
			if(!getContains(mySprite_Anima_Test[i])){
				addView(mySprite_Anima_Test[i]);
			}
		}
		// A new array on every call, so the null checks below always pass and the three sprites
		// are rebuilt each time.
		HouseAnima_house_smog_contre=new Sprite[3];
		if(HouseAnima_house_smog_contre[0]==null){
			HouseAnima_house_smog_contre[0]=new Sprite(myContext);
			HouseAnima_house_smog_contre[0].setLayout(2, 381*ImageAdaptive.Widthff, 185*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[0].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		// Alpha is reset to 0 even for a reused sprite, so each run starts invisible.
		HouseAnima_house_smog_contre[0].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[0])){
			addView(HouseAnima_house_smog_contre[0]);
		}
		if(HouseAnima_house_smog_contre[1]==null){
			HouseAnima_house_smog_contre[1]=new Sprite(myContext);
			HouseAnima_house_smog_contre[1].setLayout(2, 66*ImageAdaptive.Widthff, 180*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[1].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_contre[1].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[1])){
			addView(HouseAnima_house_smog_contre[1]);
		}
		if(HouseAnima_house_smog_contre[2]==null){
			HouseAnima_house_smog_contre[2]=new Sprite(myContext);
			HouseAnima_house_smog_contre[2].setLayout(2, 242*ImageAdaptive.Widthff, 14*ImageAdaptive.Heightff,330*ImageAdaptive.Widthff,245*ImageAdaptive.Heightff);
			HouseAnima_house_smog_contre[2].setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_contre[2].setAlpha(0);
		if(!getContains(HouseAnima_house_smog_contre[2])){
			addView(HouseAnima_house_smog_contre[2]);
		}
		if(HouseAnima_house_smog_big==null){
			HouseAnima_house_smog_big=new Sprite(myContext);
			HouseAnima_house_smog_big.setLayout(2, 66*ImageAdaptive.Widthff, 5*ImageAdaptive.Heightff,616*ImageAdaptive.Widthff,439*ImageAdaptive.Heightff);
			HouseAnima_house_smog_big.setImageBitmap(HouseAnima_smog_aa_bmp[0]);
		}
		HouseAnima_house_smog_big.setAlpha(0);
		if(!getContains(HouseAnima_house_smog_big)){
			addView(HouseAnima_house_smog_big);
		}
		if(HouseAnima_person==null){
			HouseAnima_person=new Sprite(myContext);
			HouseAnima_person.setLayout(2, 0,0,69*ImageAdaptive.Widthff,83*ImageAdaptive.Heightff);
			HouseAnima_person.setImageBitmap(HouseAnima_person_bmp[0]);
		}
		HouseAnima_person.setAlpha(0);
		if(!getContains(HouseAnima_person)){
			addView(HouseAnima_person);
		}
		
		HouseAnima_star_PointF.clear();
		HouseAnima_star_PointF.add(new PointF(90*ImageAdaptive.Widthff,170*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(178*ImageAdaptive.Widthff,78*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(318*ImageAdaptive.Widthff,5*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(513*ImageAdaptive.Widthff,77*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(635*ImageAdaptive.Widthff,217*ImageAdaptive.Heightff));
		HouseAnima_star_PointF.add(new PointF(326*ImageAdaptive.Widthff,210*ImageAdaptive.Heightff));
		
		HouseAnima_star_Time.clear();
		// Pairs of stars share a value, 0.02 apart: 0.7, 0.72, 0.74.
		HouseAnima_star_Time.add(Float.valueOf(0.7f));
		HouseAnima_star_Time.add(Float.valueOf(0.7f));
		HouseAnima_star_Time.add(Float.valueOf(0.72f));
		HouseAnima_star_Time.add(Float.valueOf(0.72f));
		HouseAnima_star_Time.add(Float.valueOf(0.74f));
		HouseAnima_star_Time.add(Float.valueOf(0.74f));
		
		// Rebuilt on every call as well, one star per point (6).
		HouseAnima_star=new Sprite[HouseAnima_star_PointF.size()];
		for(int i=0;i<HouseAnima_star.length;i++){
			if(HouseAnima_star[i]==null){
				HouseAnima_star[i]=new Sprite(myContext);
				HouseAnima_star[i].setLayout(2, HouseAnima_star_PointF.get(i).x, HouseAnima_star_PointF.get(i).y,62*ImageAdaptive.Widthff,86*ImageAdaptive.Heightff);
				HouseAnima_star[i].setImageBitmap(HouseAnima_star_bmp[0]);
			}
			HouseAnima_star[i].setAlpha(0);
			if(!getContains(HouseAnima_star[i])){
				addView(HouseAnima_star[i]);
			}
		}
		
		// Started only after every sprite has been added and hidden.
		setHouseAnima();
	}
}
