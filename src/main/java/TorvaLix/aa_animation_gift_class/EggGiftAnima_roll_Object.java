/*
 * Holds the settings for one straight-line fade: start and end points, start and end alpha, and
 * the three time values. EggGiftAnima_roll copies them all in its constructor. AnimaTimePer_2_all
 * defaults to 1 and every other field to 0.
 */
package TorvaLix.aa_animation_gift_class;

public class EggGiftAnima_roll_Object {

	public float mPoint_1_X=0f;
	public float mPoint_1_Y=0f;
	
	public float mPoint_2_X=0f;
	public float mPoint_2_Y=0f;
	
	public float mFrom_alpha=0f;
	public float mTo_alpha=0f;

	public float AnimaTimePer_1 =0f;
	public float AnimaTimePer_2=0f;
	public float AnimaTimePer_2_all=1f;
	
	public EggGiftAnima_roll_Object (float mPoint_1_X_,float mPoint_1_Y_,float mPoint_2_X_,float mPoint_2_Y_,float mFrom_alpha_,float mTo_alpha_,float AnimaTimePer_1_,float AnimaTimePer_2_,float AnimaTimePer_2_all_){
		mPoint_1_X=mPoint_1_X_;
		mPoint_1_Y=mPoint_1_Y_;
		mPoint_2_X=mPoint_2_X_;
		mPoint_2_Y=mPoint_2_Y_;
		mFrom_alpha=mFrom_alpha_;
		mTo_alpha=mTo_alpha_;
		AnimaTimePer_1=AnimaTimePer_1_;
		AnimaTimePer_2=AnimaTimePer_2_;
		AnimaTimePer_2_all=AnimaTimePer_2_all_;  
	   }
}
