package TorvaLix.aa_animation_gift;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.aa_animation_gift_class.GuZhangGiftAnima_self;
import TorvaLix.aa_animation_gift_class.PiJiuGiftAnima_pas;
import TorvaLix.aa_animation_gift_class.PiJiuGiftAnima_person;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_hand;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_self;
import TorvaLix.aa_animation_gift_class.ZuanShiGiftAnima_smog;
import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Layer;
import TorvaLix.frame.Sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.animation.Animation;
import com.prirazo.others.DataTobyte;

/*礼物动画*/

public class MLayer_gift_anima extends Layer{
	
	/**
	 * Shared by every instance because it is static. While a gift plays it holds that gift's code
	 * (9303, 9305 or 9307, the same code passed to toMessage), and it is reset to 0 when the gift
	 * ends or is cut short.
	 */
	static int Anima_Mark = 0;
	
	Context myContext;
	ImageAdaptive myImageAdaptive;
	
	/*鼓掌*/
	Sprite GuZhangAnima_self;
	
	Bitmap[] GuZhangAnima_self_bmp;
	
	/*啤酒*/
	Sprite PiJiuAnima_desk;//桌子
	Sprite PiJiuAnima_person;//人物
	Sprite PiJiuAnima_gas;//气体
	
	Bitmap PiJiuAnima_desk_bmp;
	Bitmap PiJiuAnima_gas_bmp;
	Bitmap[] PiJiuAnima_person_bmp;
	
	/*钻石*/
	Sprite ZuanShiAnima_leg;//腿
	Sprite ZuanShiAnima_neck;//颈子
	Sprite ZuanShiAnima_head;//脑袋
	M_Sprite ZuanShiAnima_hand;//手
	Sprite ZuanShiAnima_self;
	Sprite ZuanShiAnima_smog;
	
	Bitmap ZuanShiAnima_leg_bmp;
	Bitmap ZuanShiAnima_neck_bmp;
	Bitmap ZuanShiAnima_head_bmp;
	Bitmap[] ZuanShiAnima_hand_bmp;
	Bitmap ZuanShiAnima_self_bmp;
	Bitmap[] ZuanShiAnima_smog_bmp;
	
	/*手动绘制小对象*/
	public class M_Sprite extends Sprite{
		Bitmap myBitmap;
		public M_Sprite(Context context) {
			super(context);
			setImageBitmap(null);
		}
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			Test_Draw(canvas);
		}
		
		public void Test_Draw(Canvas canvas){
			// Nothing is drawn until myBitmap is set.
			if(myBitmap != null){
				canvas.drawBitmap(myBitmap, 0, 0, null);
			}
		}
	}
	
	/*鼓掌*/
	public void addGuZhangAnima(){
		// When this activity is not in front, nothing is loaded or shown. toMessage gets the gift
		// code plus the 2500 ms this animation would have run.
		if(!DataTobyte.isTopActivity(myContext)){
			toMessage(393939,9303,2500);
		}
		else{
		Anima_Mark = 9303;
		// Clearing must come before loading, or the recycle loop would free the bitmaps just
		// loaded. Since clearing nulls the sprite, a new sprite is always built below.
		clearGuZhangAnima();
		addGuZhangAnimaBitmap();
		if(GuZhangAnima_self == null){
			GuZhangAnima_self = new Sprite(myContext);
			// Sizes are design pixels scaled per axis. With Widthff at 1.5, the width of 259
			// becomes 388.5.
			GuZhangAnima_self.setLayout(GuZhangAnima_self, 2, 0,0,ImageAdaptive.Widthff*259,ImageAdaptive.Heightff*329);
			GuZhangAnima_self.setImageBitmap(GuZhangAnima_self_bmp[0]);
		}
		// The sprite is added fully transparent, so nothing shows before the animation first runs.
		GuZhangAnima_self.setAlpha(0);
		if(!getContains(GuZhangAnima_self)){
			addView(GuZhangAnima_self);
		}
		setGuZhangAnima();
		}
	}
	
	private void addGuZhangAnimaBitmap() {
		GuZhangAnima_self_bmp = new Bitmap[3];
		String str;
		// Asset files are numbered from 1 and slots from 0, so guzhang_1..3 fill indices 0..2. The
		// array length must match the number of files present.
		for(int i = 1 ; i <= GuZhangAnima_self_bmp.length ; i++){
			str = "guzhang/ddz_gift_guzhang_" + i + ".png";
			GuZhangAnima_self_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setGuZhangAnima(){
		final Animation myPuKeAnima_self = new GuZhangGiftAnima_self(GuZhangAnima_self, GuZhangAnima_self_bmp);
		// Fill-before applies the first frame before the start, and fill-after holds the last
		// frame until the sprite is cleared.
		myPuKeAnima_self.setFillEnabled(true);
		myPuKeAnima_self.setFillAfter(true);
		myPuKeAnima_self.setFillBefore(true);
		myPuKeAnima_self.setDuration(2500);// 持续时间
		myPuKeAnima_self.setInterpolator(new NoInterpolator());
		myPuKeAnima_self.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is dropped first, so nothing more from this animation reaches the
				// cleanup below.
				myPuKeAnima_self.setAnimationListener(null);
				clearGuZhangAnima();
				Anima_Mark = 0;
				toMessage(393939,9303);
			}
		
		});
		GuZhangAnima_self.startAnimation(myPuKeAnima_self);
	}
	
	/**
	 * Stops the gift early. It does the same cleanup, reset and message as a normal end.
	 */
	protected void clearGuZhangAnima_last(){
		clearGuZhangAnima();
		Anima_Mark = 0;
		toMessage(393939,9303);
	}

	private void clearGuZhangAnima(){
		if(GuZhangAnima_self != null){
			GuZhangAnima_self.clearAnimation();
			if(getContains(GuZhangAnima_self)){
				removeView(GuZhangAnima_self);
			}
			GuZhangAnima_self = null;
		}
		if(GuZhangAnima_self_bmp != null){
			for(int i = 0 ; i < GuZhangAnima_self_bmp.length ; i++){
				// Frames that are already recycled or null are skipped, so running this twice is
				// harmless. The array itself is kept with null slots.
				if(GuZhangAnima_self_bmp[i] != null && !GuZhangAnima_self_bmp[i].isRecycled()){
					GuZhangAnima_self_bmp[i].recycle();
					GuZhangAnima_self_bmp[i] = null;
				}
			}
		}
	}
	
	/*啤酒*/
	public void addPiJiuAnima(){
		if(!DataTobyte.isTopActivity(myContext)){
			// The 3500 passed here matches the duration of this gift's animations.
			toMessage(393939,9305,3500);
		}
		else{
		Anima_Mark = 9305;
		clearPiJiuAnima();
		addPiJiuAnimaBitmap();
		// The desk never gets an animation and stays at its set position for the whole gift.
		if(PiJiuAnima_desk == null){
			PiJiuAnima_desk = new Sprite(myContext);
			PiJiuAnima_desk.setLayout(PiJiuAnima_desk, 2, 425 * ImageAdaptive.Widthff, 212 * ImageAdaptive.Heightff
					, 202 * ImageAdaptive.Widthff, 169 * ImageAdaptive.Heightff);
			PiJiuAnima_desk.setImageBitmap(PiJiuAnima_desk_bmp);
		}
		if(!getContains(PiJiuAnima_desk)){
			addView(PiJiuAnima_desk);
		}
		if(PiJiuAnima_person == null){
			PiJiuAnima_person = new Sprite(myContext);
			PiJiuAnima_person.setLayout(PiJiuAnima_person, 2, 220 * ImageAdaptive.Widthff, 70 * ImageAdaptive.Heightff
					, 250 * ImageAdaptive.Widthff, 290 * ImageAdaptive.Heightff);
			PiJiuAnima_person.setImageBitmap(PiJiuAnima_person_bmp[0]);
		}
		if(!getContains(PiJiuAnima_person)){
			addView(PiJiuAnima_person);
		}
		if(PiJiuAnima_gas == null){
			PiJiuAnima_gas = new Sprite(myContext);
			PiJiuAnima_gas.setLayout(PiJiuAnima_gas, 2, 0, 0
					, 66 * ImageAdaptive.Widthff, 58 * ImageAdaptive.Heightff);
			PiJiuAnima_gas.setImageBitmap(PiJiuAnima_gas_bmp);
		}
		// The gas starts invisible, while the person is shown at once with frame 0.
		PiJiuAnima_gas.setAlpha(0);
		if(!getContains(PiJiuAnima_gas)){
			addView(PiJiuAnima_gas);
		}
		setPiJiuAnima();
		}
	}
	
	private void addPiJiuAnimaBitmap(){
		PiJiuAnima_desk_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("pijiu/ddz_gift_pijiu_desk.png"));
		PiJiuAnima_gas_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("pijiu/ddz_gift_pijiu_pas.png"));
		PiJiuAnima_person_bmp = new Bitmap[13];
		String str;
		// Person frames person_1..13 go into indices 0..12.
		for(int i = 1 ; i <= PiJiuAnima_person_bmp.length ; i++){
			str = "pijiu/ddz_gift_pijiu_person_" + i + ".png";
			PiJiuAnima_person_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setPiJiuAnima(){
		final Animation myPiJiuAnima_person = new PiJiuGiftAnima_person(PiJiuAnima_person, PiJiuAnima_person_bmp);
		myPiJiuAnima_person.setFillEnabled(true);
		myPiJiuAnima_person.setFillAfter(true);
		myPiJiuAnima_person.setFillBefore(true);
		myPiJiuAnima_person.setDuration(3500);
		myPiJiuAnima_person.setInterpolator(new NoInterpolator());
		
		// Only this animation carries the end listener. Both run 3500 ms, so its end closes the
		// whole gift. With a longer person duration, the person would be removed mid-play.
		final Animation myPiJiuAnima_pas = new PiJiuGiftAnima_pas(PiJiuAnima_gas);
		myPiJiuAnima_pas.setFillEnabled(true);
		myPiJiuAnima_pas.setFillAfter(true);
		myPiJiuAnima_pas.setFillBefore(true);
		myPiJiuAnima_pas.setDuration(3500);
		myPiJiuAnima_pas.setInterpolator(new NoInterpolator());
		myPiJiuAnima_pas.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myPiJiuAnima_pas.setAnimationListener(null);
				clearPiJiuAnima();
				Anima_Mark = 0;
				toMessage(393939,9305);
			}
		
		});
		PiJiuAnima_person.startAnimation(myPiJiuAnima_person);
		PiJiuAnima_gas.startAnimation(myPiJiuAnima_pas);
	}
	
	
	protected void clearPiJiuAnima_last(){
		clearPiJiuAnima();
		Anima_Mark = 0;
		toMessage(393939,9305);
	}
	
	/**
	 * Views are removed first, then bitmaps recycled, so no attached sprite is left drawing a
	 * freed bitmap.
	 */
	private void clearPiJiuAnima(){
		if(PiJiuAnima_desk != null){
			PiJiuAnima_desk.clearAnimation();
			if(getContains(PiJiuAnima_desk)){
				removeView(PiJiuAnima_desk);
			}
			PiJiuAnima_desk = null;
		}
		if(PiJiuAnima_person != null){
			PiJiuAnima_person.clearAnimation();
			if(getContains(PiJiuAnima_person)){
				removeView(PiJiuAnima_person);
			}
			PiJiuAnima_person = null;
		}
		if(PiJiuAnima_gas != null){
			PiJiuAnima_gas.clearAnimation();
			if(getContains(PiJiuAnima_gas)){
				removeView(PiJiuAnima_gas);
			}
			PiJiuAnima_gas = null;
		}
		if(PiJiuAnima_desk_bmp != null && !PiJiuAnima_desk_bmp.isRecycled()){
			PiJiuAnima_desk_bmp.recycle();
			PiJiuAnima_desk_bmp = null;
		}
		if(PiJiuAnima_gas_bmp != null && !PiJiuAnima_gas_bmp.isRecycled()){
			PiJiuAnima_gas_bmp.recycle();
			PiJiuAnima_gas_bmp = null;
		}
		if(PiJiuAnima_person_bmp != null){
			for(int i = 0 ; i < PiJiuAnima_person_bmp.length ; i++){
				if(PiJiuAnima_person_bmp[i] != null && !PiJiuAnima_person_bmp[i].isRecycled()){
					PiJiuAnima_person_bmp[i].recycle();
					PiJiuAnima_person_bmp[i] = null;
				}
			}
		}
	}
	
	/*钻石*/
	public void addZuanShiAnima(){
		if(!DataTobyte.isTopActivity(myContext)){
			// The 3416 passed here matches the duration of all three animations of this gift.
			toMessage(393939,9307,3416);
		}
		else{
		Anima_Mark = 9307;
		clearZuanShiAnima();
		addZuanShiAnimaBitmap();
		if(ZuanShiAnima_leg == null){
			ZuanShiAnima_leg = new Sprite(myContext);
			ZuanShiAnima_leg.setLayout(ZuanShiAnima_leg, 2, 362 * ImageAdaptive.Widthff, 318 * ImageAdaptive.Heightff
					, 76 * ImageAdaptive.Widthff, 65 * ImageAdaptive.Heightff);
			ZuanShiAnima_leg.setImageBitmap(ZuanShiAnima_leg_bmp);
		}
		// Alpha is reset to fully opaque each time these parts are shown. They are also handed to
		// the hand animation.
		ZuanShiAnima_leg.setAlpha(255);
		if(!getContains(ZuanShiAnima_leg)){
			addView(ZuanShiAnima_leg);
		}
		if(ZuanShiAnima_neck == null){
			ZuanShiAnima_neck = new Sprite(myContext);
			ZuanShiAnima_neck.setLayout(2, 380 * ImageAdaptive.Widthff, 246 * ImageAdaptive.Heightff
					, 39 * ImageAdaptive.Widthff, 18 * ImageAdaptive.Heightff);
			ZuanShiAnima_neck.setImageBitmap(ZuanShiAnima_neck_bmp);
		}
		ZuanShiAnima_neck.setAlpha(255);
		if(!getContains(ZuanShiAnima_neck)){
			addView(ZuanShiAnima_neck);
		}
		if(ZuanShiAnima_head == null){
			ZuanShiAnima_head = new Sprite(myContext);
			ZuanShiAnima_head.setLayout(2, 332 * ImageAdaptive.Widthff, 69 * ImageAdaptive.Heightff
					, 136 * ImageAdaptive.Widthff, 183 * ImageAdaptive.Heightff);
			ZuanShiAnima_head.setImageBitmap(ZuanShiAnima_head_bmp);
		}
		ZuanShiAnima_head.setAlpha(255);
		if(!getContains(ZuanShiAnima_head)){
			addView(ZuanShiAnima_head);
		}
		// The hand gets no image bitmap. It draws only through M_Sprite's myBitmap.
		if(ZuanShiAnima_hand == null){
			ZuanShiAnima_hand = new M_Sprite(myContext);
			ZuanShiAnima_hand.setLayout(2, 337 * ImageAdaptive.Widthff, 230 * ImageAdaptive.Heightff
					, 126 * ImageAdaptive.Widthff, 116 * ImageAdaptive.Heightff);
		}
		ZuanShiAnima_hand.setAlpha(255);
		if(!getContains(ZuanShiAnima_hand)){
			addView(ZuanShiAnima_hand);
		}
		if(ZuanShiAnima_self == null){
			ZuanShiAnima_self = new Sprite(myContext);
			// The top edge uses a fractional design value, 71.5.
			ZuanShiAnima_self.setLayout(2, 282 * ImageAdaptive.Widthff, 71.5f * ImageAdaptive.Heightff
					, 226 * ImageAdaptive.Widthff, 287 * ImageAdaptive.Heightff);
			ZuanShiAnima_self.setImageBitmap(ZuanShiAnima_self_bmp);
		}
		// Self and smog start fully transparent, while the body parts above start visible.
		ZuanShiAnima_self.setAlpha(0);
		if(!getContains(ZuanShiAnima_self)){
			addView(ZuanShiAnima_self);
		}
		if(ZuanShiAnima_smog == null){
			ZuanShiAnima_smog = new Sprite(myContext);
			ZuanShiAnima_smog.setLayout(2, 192 * ImageAdaptive.Widthff, 18 * ImageAdaptive.Heightff
					, 416 * ImageAdaptive.Widthff, 416 * ImageAdaptive.Heightff);
			ZuanShiAnima_smog.setImageBitmap(ZuanShiAnima_smog_bmp[0]);
		}
		ZuanShiAnima_smog.setAlpha(0);
		if(!getContains(ZuanShiAnima_smog)){
			addView(ZuanShiAnima_smog);
		}
		setZuanShiAnima();
		}
	}
	
	private void addZuanShiAnimaBitmap(){
		ZuanShiAnima_leg_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_leg.png"));
		ZuanShiAnima_neck_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_neck.png"));
		ZuanShiAnima_head_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_head.png"));
		ZuanShiAnima_hand_bmp = new Bitmap[14];
		String str;
		for(int i = 1 ; i <= ZuanShiAnima_hand_bmp.length ; i++){
			str = "zuanshi/ddz_gift_zuanshi_hand_" + i + ".png";
			ZuanShiAnima_hand_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
		ZuanShiAnima_self_bmp = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift("zuanshi/ddz_gift_zuanshi_self.png"));
		ZuanShiAnima_smog_bmp = new Bitmap[7];
		// Smog frames smog_1..7 go into indices 0..6. The str variable is reused from the hand
		// loop.
		for(int i = 1 ; i <= ZuanShiAnima_smog_bmp.length ; i++){
			str = "zuanshi/ddz_gift_zuanshi_smog_" + i + ".png";
			ZuanShiAnima_smog_bmp[i-1] = myImageAdaptive.adaptive_Matrix_prefer(myImageAdaptive.getBitmapFromAssetsFile_gift(str));
		}
	}
	
	private void setZuanShiAnima(){
		final Animation myZuanShiGiftAnima_hand = new ZuanShiGiftAnima_hand(ZuanShiAnima_hand, ZuanShiAnima_hand_bmp
				, ZuanShiAnima_head, ZuanShiAnima_neck, ZuanShiAnima_leg);
		myZuanShiGiftAnima_hand.setFillEnabled(true);
		myZuanShiGiftAnima_hand.setFillAfter(true);
		myZuanShiGiftAnima_hand.setFillBefore(true);
		myZuanShiGiftAnima_hand.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_hand.setDuration(3416);
		
		final Animation myZuanShiGiftAnima_smog = new ZuanShiGiftAnima_smog(ZuanShiAnima_smog, ZuanShiAnima_smog_bmp);
		myZuanShiGiftAnima_smog.setFillEnabled(true);
		myZuanShiGiftAnima_smog.setFillAfter(true);
		myZuanShiGiftAnima_smog.setFillBefore(true);
		myZuanShiGiftAnima_smog.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_smog.setDuration(3416);
		
		// Only this animation ends the gift, so the hand and smog animations must not outlast its
		// 3416 ms.
		final Animation myZuanShiGiftAnima_self = new ZuanShiGiftAnima_self(ZuanShiAnima_self);
		myZuanShiGiftAnima_self.setFillEnabled(true);
		myZuanShiGiftAnima_self.setFillAfter(true);
		myZuanShiGiftAnima_self.setFillBefore(true);
		myZuanShiGiftAnima_self.setInterpolator(new NoInterpolator());
		myZuanShiGiftAnima_self.setDuration(3416);
		myZuanShiGiftAnima_self.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				myZuanShiGiftAnima_self.setAnimationListener(null);
				clearZuanShiAnima();
				Anima_Mark = 0;
				toMessage(393939,9307);
			}
		
		});
		
		// All three animations start in the same pass, so they run in step over the same duration.
		ZuanShiAnima_hand.startAnimation(myZuanShiGiftAnima_hand);
		ZuanShiAnima_smog.startAnimation(myZuanShiGiftAnima_smog);
		ZuanShiAnima_self.startAnimation(myZuanShiGiftAnima_self);
		
	}
	
	protected void clearZuanShiAnima_last(){
		clearZuanShiAnima();
		Anima_Mark = 0;
		toMessage(393939,9307);
	}

}
