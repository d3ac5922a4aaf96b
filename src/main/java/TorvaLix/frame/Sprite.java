/*
 * Shows an image scaled to fill exactly the rectangle set by the same Mark scheme as Layer (1 for
 * a FrameLayout parent, 2 for an AbsoluteLayout parent). It differs in keeping the geometry as
 * truncated ints. setLayout builds new LayoutParams, setLogicLayout records geometry without
 * touching them, and the single-value setters edit the existing params in place. Every setter
 * writes the Self_ fields before calling setLayoutParams. This matters because requestLayout is
 * overridden to pass through only when the Self_ values differ from the old_ snapshot taken at the
 * last accepted request. Drawing is wrapped to swallow exceptions, and the post-based refreshes
 * route through postInvalidateDelayed with zero delay.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

//================================================================
// TorvaLix ___ Main Frame (主要框架) ___ Sprite(精灵)
//================================================================
public class Sprite extends ImageView {

    //*************************************************************Mieber/成员

    //*******************************************************[未]Mark/标记;
    private int LayoutMark       = -1;

    //*******************************************************[未]Self[Layout数据属性];
    private int  Self_x      = 0;
    /**
     * Together with Self_x, these ints hold the geometry after (int) truncation. For example, 10.7
     * is stored as 10 and -3.7 as -3, so the getters always match the pixel values in the
     * LayoutParams.
     */
    private int  Self_y      = 0;
    private int  Self_width  = 0;
    private int  Self_height = 0;

    //*******************************************************上次布局时的数据;
    int old_x=0;
    /**
     * A snapshot of the Self_ values at the last requestLayout that reached the superclass.
     * requestLayout compares against it to decide whether to pass the request on. These fields
     * have package access, not private.
     */
    int old_y=0;
    int old_width=0;
    int old_height=0;

    //*************************************************************Construction/构造
    //*******************************************************构造函数;
    public  Sprite(Context context) {
        super(context);
        // Every constructor applies the same defaults after the superclass has finished its own
        // setup.
        setDefaultsetting();
    }
    public Sprite(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultsetting();
    }
    public Sprite(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultsetting();
    }
    //*******************************************************构造函数默认设置;
    public void setDefaultsetting(){
        this.setBackgroundDrawable(null);
        // FIT_XY stretches the image to the whole view on both axes and ignores the aspect ratio,
        // so the drawn size always equals the width and height given to setLayout.
        this.setScaleType(ImageView.ScaleType.FIT_XY);   //以全视图的方式，充满控件;
        this.setPadding(0, 0, 0, 0);                    //0内边距;
    }

//*************************************************************Method/方法

    //****************************************Mark;
    public int getLayoutMark(){
        // Stays -1 until setLayout or setLogicLayout sets it. setLogicLayout stores any int as
        // given, so values other than 1 or 2 can appear here.
        return LayoutMark;
    }
    //*******************************************************Get[层数据Layout属性];
    public int getSelf_x(){
        return Self_x;
    }
    public int getSelf_y(){
        return Self_y;
    }public int getSelf_width(){
        return Self_width;
    }
    public int getSelf_height(){
        return Self_height;
    }
    //*******************************************************Set[层Layout];
    public Boolean setLayout(int Mark, float x, float y, float width, float height) {

        // Truncates all four values once, so the stored fields and the new params always agree.
        // For example, setLayout(2, 3.9f, 4.1f, 64.5f, 32.9f) stores x=3, y=4, width=64,
        // height=32. Self_ is set before setLayoutParams, so the requestLayout filter sees the
        // change.
        Boolean b=false;

        // ***所在容器为FrameLayout***
        if (1 == Mark) {
            this.LayoutMark = 1;
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            this.Self_width=(int)width;
            this.Self_height=(int)height;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)width, (int)height,  Gravity.TOP | Gravity.LEFT);
            params.leftMargin = (int)x;
            params.topMargin  = (int)y;
            this.setLayoutParams(params);
            b=true;
        }
        // ***所在容器为AbsoluteLayout***
        else if (2 == Mark) {
            this.LayoutMark = 2;
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            this.Self_width=(int)width;
            this.Self_height=(int)height;
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x,
                    (int)y);
            this.setLayoutParams(params);
            b=true;
        }else{
            // Throws before any field is written for any Mark other than 1 or 2, leaving the
            // previous geometry in place.
            throw new NullPointerException("Mark == 1或Mark == 2");
        }
        return  b;
    }
    //*******************************************************Set[层Layout];
    public Boolean setLayout(View mView, int Mark, float x, float y, float width, float height) {
        // Gives the same result as the five-argument setLayout for the same Mark and values.
        Boolean b=false;

        // ***所在容器为FrameLayout***
        if (1 == Mark) {
            this.LayoutMark = 1;
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            this.Self_width=(int)width;
            this.Self_height=(int)height;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)width, (int)height,  Gravity.TOP | Gravity.LEFT);
            params.leftMargin = (int)x;
            params.topMargin  = (int)y;
            this.setLayoutParams(params);
            b=true;
        }
        // ***所在容器为AbsoluteLayout***
        else if (2 == Mark) {
            this.LayoutMark = 2;
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            this.Self_width=(int)width;
            this.Self_height=(int)height;
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x,
                    (int)y);
            this.setLayoutParams(params);
            b=true;
        }else{
            throw new NullPointerException("Mark == 1或Mark == 2");
        }
        return  b;
    }
    //*******************************************************逻辑设置Layout;
    public void setLogicLayout(int Mark, float x, float y, float width, float height) {
        // Only records the geometry: the LayoutParams are not changed, so the view does not move.
        // Because Self_ now differs from old_, the next requestLayout from any source gets through
        // to the superclass. getSelf_* and RefreshSelf report these values even though the
        // on-screen layout has not changed.
        this.LayoutMark = Mark;
        this.Self_x=(int)x;
        this.Self_y=(int)y;
        this.Self_width=(int)width;
        this.Self_height=(int)height;
    }
    //*******************************************************Set[层X];
    public Boolean setXX(View mView, int Mark, float x) {
        // Needs current params of the type that Mark names, usually from setLayout with the same
        // Mark. Otherwise the cast throws. Any other Mark returns false and changes nothing.
        Boolean b=false;
        if(1 == Mark){
            // Self_x must change before setLayoutParams. setLayoutParams triggers requestLayout,
            // and the override drops the request when the Self_ fields equal the old_ snapshot.
            this.Self_x=(int)x;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin =(int)x;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=(int)x;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.x=(int)x;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    public Boolean setXX(int Mark, float x) {
        // Same as the three-argument setXX: Mark 1 writes leftMargin, Mark 2 writes params.x, and
        // the stored value is the truncated x.
        Boolean b=false;
        if(1 == Mark){
            this.Self_x=(int)x;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin =(int)x;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=(int)x;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.x=(int)x;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    //*******************************************************Set[层Y];
    public Boolean setYY(View mView, int Mark, float y) {
        // Vertical counterpart of setXX, writing topMargin for Mark 1 or params.y for Mark 2 after
        // updating Self_y.
        Boolean b=false;
        if(1 == Mark){
            this.Self_y=(int)y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.topMargin=(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_y=(int)y;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.y=(int)y;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    public Boolean setYY(int Mark, float y) {
        Boolean b=false;
        if(1 == Mark){
            this.Self_y=(int)y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.topMargin=(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_y=(int)y;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.y=(int)y;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    //*******************************************************Set[层XY];
    public Boolean setXY(int Mark, float x, float y) {
        // Updates both stored coordinates before one setLayoutParams call, so a single layout
        // request passes the filter for the diagonal move.
        Boolean b=false;
        if(1 == Mark){
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin=(int)x;
            params.topMargin =(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=(int)x;
            this.Self_y=(int)y;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.x=(int)x;
            params.y=(int)y;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    //*******************************************************Set[层Width];
    public Boolean setWidtH(View mView, int Mark, float mWidth) {
        // Changes only the width. Under Mark 2, a width of 48.8 becomes 48 in both Self_width and
        // params.width.
        Boolean b=false;
        if(1 == Mark){
            this.Self_width=(int)mWidth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_width=(int)mWidth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }
    public Boolean setWidtH(int Mark, float mWidth) {
        Boolean b=false;
        if(1 == Mark){
            this.Self_width=(int)mWidth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_width=(int)mWidth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }
    //*******************************************************Set[层Heigth];
    public Boolean setHeigtH(View mView, int Mark, float mHeigth) {
        // Height counterpart of setWidtH, with the same cast precondition and the same false
        // return for an unknown Mark.
        Boolean b=false;
        if(1 == Mark){
            this.Self_height=(int)mHeigth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_height=(int)mHeigth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }
    public Boolean setHeigtH(int Mark, float mHeigth) {
        Boolean b=false;
        if(1 == Mark){
            this.Self_height=(int)mHeigth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_height=(int)mHeigth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }
    //*******************************************************Set[层宽高];
    public Boolean setSize(int Mark, float mWidth, float mHeigth) {
        // Resizes on both axes with one setLayoutParams call and leaves the position as it is.
        Boolean b=false;
        if(1 == Mark){
            this.Self_width=(int)mWidth;
            this.Self_height=(int)mHeigth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            params.height= (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_width=(int)mWidth;
            this.Self_height=(int)mHeigth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            params.height= (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }

    //****************************************Frame(框架)类
    protected  void onDraw(Canvas canvas) {
        // Errors while drawing are printed and swallowed, so a failure while drawing the image
        // does not stop the rest of the draw pass.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void draw(Canvas canvas) {
        try {
            super.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch methods only pass events to the superclass and return its result unchanged.
        Boolean Mark=super.onTouchEvent(event);
        return Mark;
    }
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Boolean Mark=super.dispatchTouchEvent(ev);
        return Mark;
    }

    //****************************************配件类
    @Override
    public void setImageBitmap(Bitmap bm) {
        // Any layout request the superclass makes while changing the image still goes through the
        // requestLayout filter below. It is dropped unless the stored geometry changed since the
        // last accepted request.
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }
    //****************************************Common(通用)类
    // 仅当Layout数据变化时才重新布局;
    @Override
    public void requestLayout() {
        // The request passes only when at least one stored value differs from the snapshot. For
        // example, after setXX(1, 20) with old_x 10, the first request passes and sets old_x to
        // 20, and a repeat request with the same values is dropped. Changes made outside the Self_
        // fields, such as padding or params edited directly, do not count.
        if(old_x!=Self_x || old_y!=Self_y || old_width!=Self_width || old_height!=Self_height){
            old_x=Self_x;
            old_y=Self_y;
            old_width=Self_width;
            old_height=Self_height;
            super.requestLayout();
        }
    }
    //*******************************************************Get;
    public Boolean getInner(float Self_x,float Self_y){
        // The parameters hide the fields of the same name and are read as local coordinates. The
        // test is inclusive and uses the measured size: with getWidth() 100, x=100 gives true and
        // x=100.5 gives false.
        if(Self_x>=0 && Self_x<=this.getWidth() && Self_y>=0 && Self_y<=this.getHeight()){
            return true;
        }else{
            return false;
        }
    }
    //****************************************刷新类
    public void RefreshSelf(){
        // Invalidates the stored rectangle in local coordinates, so after setLogicLayout it covers
        // the logical size rather than the laid-out one.
        this.invalidate(0,0,getSelf_width(),getSelf_height());
    }
    @Override
    public void invalidate(){
        super.invalidate();
    }
    @Override
    public void invalidate(int l, int t, int r, int b){
        super.invalidate(l,t,r,b);
    }
    //****************************************刷新类
    public void postRefreshSelf(){
        // Same area as RefreshSelf, but it takes the post path below, so it can be called from any
        // thread.
        this.postInvalidate(0,0,getSelf_width(),getSelf_height());
    }
    @Override
    public void postInvalidate(){
        // Both postInvalidate overrides go through postInvalidateDelayed with zero delay, so the
        // redraw always runs on a later UI-thread pass, never within the current call.
        postInvalidateDelayed(0);
    }
    @Override
    public void postInvalidate(int left, int top, int right, int bottom){
        postInvalidateDelayed(0,left,top, right, bottom);
    }
}
