/*
 * Fullscreen, keep-awake activity whose content view is a Test_Inner_3 built with an ImageAdaptive
 * created in onCreate. It also holds an inner MView that paints a horizontally mirrored nine-patch
 * background, and a saveFile helper that writes a bitmap as a JPEG into a fixed folder on external
 * storage. saveFile and getSDPath use the string "false" in place of a path to signal failure, so
 * callers must compare against that string.
 */
package android.test;

import TorvaLix.Image.ImageAdaptive;
import TorvaLix.Image.MToast;
import TorvaLix.Image.myLog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Test_aa extends Activity {
    /**
     * Background that MView draws mirrored.
     */
    NinePatchDrawable UserSheet_bg_dr;
	NinePatch Nick_content_NinePatch;
	Bitmap Nick_content_bmp;
	Bitmap UserSheet_content_bmp;
	TextView mCYTextView;
	Bitmap xxxxx;
	ImageAdaptive  myImageAdaptive;
    NinePatchDrawable Nick_content_bg_dr;

	
	
   String text ="Android提供了精巧和有力的组件化模型构建用户的UI部分。主要是基于布局类：View和        ViewGroup。在此基础上，android平台提供了大量的预制的View和xxxViewGroup子类，即布局（layout）和窗口小部件（widget）。可以用它们构建自己的UI。";
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the same value as flag and mask sets fullscreen and leaves other window flags
        // untouched.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN ); 
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The adapter is built before the view, which receives it in its constructor.
        myImageAdaptive =new ImageAdaptive(this) ;
        
        Test_Inner_3 myTest_Inner =new Test_Inner_3(this,myImageAdaptive);
        setContentView(myTest_Inner);
    }
 
 
    
    public class MView extends View{
    	Rect myRect_aa=new Rect();
    	public MView(Context context) {
			super(context);
		}
    	
    	@Override
		protected void onDraw(Canvas canvas) {
    		deal_onDraw(canvas);
    		
    		super.onDraw(canvas);
		}
    	 protected void deal_onDraw(Canvas canvas) { 
    		 
    		 MToast.makeText(Test_aa.this,"\u4e66\u4e0a\u8bf4\u6709\u60c5\u4eba\u5343\u91cc\u80fd\u591f\u5a75\u5a1f\uff0c\u53ef\u662f\u6211\uff0c\u73b0\u5728\u53ea\u60f3\u628a\u4f60\u624b\u513f\u7275..." ,22222,2).show();
    		  canvas.drawColor(0xffffffff);
    	      
        	      // 水平镜像绘制背景
        	      Matrix matrix=new Matrix();
        	          // Scaling x by -1 maps x to -x, so bounds from -width to 0 land on screen at
        	          // 0..width; with width 480, left edge -480 draws at 480, giving a left-right
        	          // flip.
        	          matrix.setScale(-1, 1);
        	      // Save and restore keep the flip from affecting anything drawn after this
        	      // method.
        	      canvas.save();
        	      canvas.concat(matrix);
        	      UserSheet_bg_dr.setBounds(-this.getWidth(), 0, 0, this.getHeight());
        	      UserSheet_bg_dr.draw(canvas);
        	      canvas.restore();
      }
	}
    public String saveFile(Bitmap bm, String fileName) throws IOException {
  		String    Path_1= getSDPath();
  		String tmpFileString;
  		// Propagates the "false" sentinel when storage is not mounted.
  		if(Path_1.equals("false")){
  			tmpFileString="false";
  		}
  		else{
  			tmpFileString=Path_1+"/"+"11_Eku8_ddz_data"+"/";
  			File dirFile = new File(tmpFileString);  
  			// mkdir creates only the last folder level; failure here also returns "false".
  			if(!dirFile.exists() && !dirFile.mkdir()){//文件夹不存在且创建失败
  				tmpFileString="false";
  			}
  			else{
  				// For example "a" becomes "a.JPG"; an existing file of that name is overwritten.
  				fileName=fileName+".JPG";
  				File saveFile = new File(tmpFileString, fileName);
  				if (!saveFile.exists()){
  					myLog.i("zz","--JiangZhuangLayer--saveFile--!saveFile.exists()-->>");
  				}
  		   	    FileOutputStream myFileOutputStream = new FileOutputStream(saveFile);
  		   	     
  		   	    BufferedOutputStream bos = new BufferedOutputStream(myFileOutputStream);
  		   	    try {
  		   	        // Quality 40 on the 0..100 JPEG scale.
  		   	        bm.compress(Bitmap.CompressFormat.JPEG, 40, bos);
  		   	        bos.flush();
  		   	        bos.close();
  		   	    } finally {
  		   	        // Runs even if compress throws, so the file handle is not left open.
  		   	        myFileOutputStream.close();
  		   	    }
  			}
  		}
  		 
  		 
  		// Returns the folder path with its trailing slash, not the file path.
  		return tmpFileString;
  	}
       public String getSDPath(){ 
    	   // Only MEDIA_MOUNTED counts; a read-only mount yields "false".
    	   boolean   sdCardExist   =   Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
    	   if   (sdCardExist)   
    	   {                                 
    		   return Environment.getExternalStorageDirectory().getPath();     
    	   }   
    	  return "false";
    	}
}
