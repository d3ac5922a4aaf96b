/*
 * Holds the settings for one heart animation as public mutable fields, which KissGiftAnima_heart
 * copies in its constructor.
 */
package TorvaLix.aa_animation_gift_class;

import TorvaLix.Image.ImageAdaptive;

public class KissGiftAnima_heart_Object {
	

    /**
     * AnimaTimePer_1 is when the heart starts moving, AnimaTimePer_2 is the divisor for elapsed
     * time, and AnimaTimePer_2_all is when KissGiftAnima_heart clears it.
     */
    public float AnimaTimePer_1=0.633f;
    public float AnimaTimePer_2=0.3777f;
    public float AnimaTimePer_2_all=1f;
		
		
		
		public  float mPoint_1_X=410*ImageAdaptive.Widthff;
		public float mPoint_1_Y=208*ImageAdaptive.Heightff;
	   
		public float mPoint_2_X=397*ImageAdaptive.Widthff;
		public float mPoint_2_Y=203*ImageAdaptive.Heightff;
		
		public float mFrom_scale=203*ImageAdaptive.Heightff;
		public float mTo_scale=203*ImageAdaptive.Heightff;
		
		public float mFrom_alpha=203*ImageAdaptive.Heightff;
		public float mTo_alpha=203*ImageAdaptive.Heightff;

		public float mFrom_degrees=203*ImageAdaptive.Heightff;
		public float mTo_degrees=203*ImageAdaptive.Heightff;

		/**
		 * Keeps every field at its declared default.
		 */
		public KissGiftAnima_heart_Object (){
			
		}
		
		
	/**
	 * Takes positions, scales, alphas, degrees and then timing, an order that differs from the
	 * field order above, and assigns each argument without checks.
	 */
	public KissGiftAnima_heart_Object (float mPoint_1_X_,float mPoint_1_Y_,
			float mPoint_2_X_,float mPoint_2_Y_,
			float mFrom_scale_,float mTo_scale_,
			float mFrom_alpha_,float mTo_alpha_,
			float mFrom_degrees_,float mTo_degrees_,
			float AnimaTimePer_1_,
			float AnimaTimePer_2_,
			float AnimaTimePer_2_all_
			){
		    
		    
		    mPoint_1_X=mPoint_1_X_;
		    mPoint_1_Y=mPoint_1_Y_;
		   
			mPoint_2_X=mPoint_2_X_;
			mPoint_2_Y=mPoint_2_Y_;
			
			mFrom_scale=mFrom_scale_;
			mTo_scale=mTo_scale_;
			
			mFrom_alpha=mFrom_alpha_;
			mTo_alpha=mTo_alpha_;

			mFrom_degrees=mFrom_degrees_;
			mTo_degrees=mTo_degrees_;
			
			 AnimaTimePer_1=AnimaTimePer_1_;
			    AnimaTimePer_2=AnimaTimePer_2_;
			    AnimaTimePer_2_all=AnimaTimePer_2_all_;
		    
	    }
}
