/*
 * Gives a container view a position and size inside either a FrameLayout parent or an
 * AbsoluteLayout parent, chosen by an integer Mark (1 or 2). setLayout must run first: it records
 * the Mark, keeps x, y, width and height as floats in the Self_ fields, and builds a fresh
 * LayoutParams of the matching type. The setXX, setYY, setXY, setWidtH and setHeigtH methods then
 * change one or two values in place. Each one casts the current LayoutParams to the type its Mark
 * names and reassigns them so the parent lays the view out again. Drawing and touch overrides
 * mostly delegate to the superclass, and the refresh helpers redraw the stored rectangle.
 */
package TorvaLix.frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

//================================================================
// TorvaLix ___ Main Frame (主要框架) ___ Layer(层)
//================================================================
public class Layer extends AbsoluteLayout {
//*************************************************************Mieber/成员

    //*******************************************************[未]Mark/标记;
    private int LayoutMark       = -1;

    //*******************************************************[未]Self[Layout数据属性];
    private float  Self_x      = 0;
    /**
     * Together with Self_x above, these keep the last values passed to the setters as floats
     * without truncation. The LayoutParams get the truncated int copies, so the two can differ by
     * up to one pixel.
     */
    private float  Self_y      = 0;
    private float  Self_width  = 0;
    private float  Self_height = 0;

//*************************************************************Construction/构造
    //*******************************************************构造函数;
    public Layer(Context context) {
        super(context);
        // Each of the three constructors ends with the same default setup, so a Layer built from
        // code or inflated from XML starts with the same state.
        setDefaultsetting();
    }
    public Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultsetting();
    }
    public Layer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDefaultsetting();
    }
    //*******************************************************构造函数默认设置;
    public void setDefaultsetting(){
        // Clears any background drawable, so only the children are drawn.
        this.setBackgroundDrawable(null);
    }

//*************************************************************Method/方法

    //*******************************************************Mark;
    public int getLayoutMark(){
        // Stays -1 until a setLayout call succeeds, and afterwards is 1 or 2. The single-value
        // setters do not change it, so it reports the Mark given to the last setLayout call.
        return LayoutMark;
    }
    //*******************************************************Get[层数据Layout属性];
    public float getSelf_x(){
    // These getters return the stored Self_ values, not the measured size or position. They can
    // differ from getWidth() or getX() when the parent overrides the params or a layout pass is
    // still pending.
    return Self_x;
    }
    public float getSelf_y(){
        return Self_y;
    }public float getSelf_width(){
        return Self_width;
    }
    public float getSelf_height(){
        return Self_height;
    }
    //*******************************************************Set[层Layout];
    public Boolean setLayout(int Mark, float x, float y, float width, float height) {

        // Always replaces the LayoutParams rather than editing them, so it is the call that makes
        // the later in-place setters valid. It returns true whenever it returns at all, because
        // every other Mark throws.
        Boolean b=false;

        // ***所在容器为FrameLayout***
        if (1 == Mark) {
            this.LayoutMark = 1;
            this.Self_x=x;
            this.Self_y=y;
            this.Self_width=width;
            this.Self_height=height;
            // TOP|LEFT gravity makes the margins act as offsets from the parent's top-left corner.
            // For example, x=10.7, y=5.2, width=100.9 gives leftMargin 10, topMargin 5 and width
            // 100, because the (int) casts truncate toward zero.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)width, (int)height,  Gravity.TOP | Gravity.LEFT);
            params.leftMargin = (int)x;
            params.topMargin  = (int)y;
            this.setLayoutParams(params);
            b=true;
        }
        // ***所在容器为AbsoluteLayout***
        else if (2 == Mark) {
            this.LayoutMark = 2;
            this.Self_x=x;
            this.Self_y=y;
            this.Self_width=width;
            this.Self_height=height;
            // AbsoluteLayout.LayoutParams take the position directly as x and y, with no margins
            // or gravity. The same truncation applies to all four values.
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x,
(int)y);
            this.setLayoutParams(params);
            b=true;
        }else{
            // Any Mark other than 1 or 2 throws before anything is written, so LayoutMark, the
            // Self_ fields and the current LayoutParams keep their old values.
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
            this.Self_x=x;
            this.Self_y=y;
            this.Self_width=width;
            this.Self_height=height;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)width, (int)height,  Gravity.TOP | Gravity.LEFT);
            params.leftMargin =(int)x;
            params.topMargin  =(int)y;
            this.setLayoutParams(params);
            b=true;
        }
        // ***所在容器为AbsoluteLayout***
        else if (2 == Mark) {
            this.LayoutMark = 2;
            this.Self_x=x;
            this.Self_y=y;
            this.Self_width=width;
            this.Self_height=height;
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)width, (int)height, (int)x,
(int)y);
            this.setLayoutParams(params);
            b=true;
        }else{
            throw new NullPointerException("Mark == 1或Mark == 2");
        }
        return  b;
    }
    //*******************************************************Set[层X];
    public Boolean setXX(View mView, int Mark, float x) {
        // Precondition: the current LayoutParams must already be of the type that Mark names,
        // usually because setLayout ran with the same Mark. Otherwise the cast throws
        // ClassCastException, and if no params were ever set, params is null.
        Boolean b=false;
        if(1 == Mark){
            this.Self_x=x;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin =(int)x;
            // Passing the edited params back through setLayoutParams is what makes the view
            // request a new layout. Changing the field alone would not move the view.
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=x;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.x=(int)x;
            this.setLayoutParams(params);
            b=true;
        }
        // Unlike setLayout, an unknown Mark does not throw here: it returns false and leaves
        // everything unchanged.
        return  b;
    }
    public Boolean setXX(int Mark, float x) {
        // Same as the three-argument setXX: with Mark 1 it moves leftMargin, with Mark 2 it moves
        // params.x, and it needs the same matching LayoutParams.
        Boolean b=false;
        if(1 == Mark){
            this.Self_x=x;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin =(int)x;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=x;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.x=(int)x;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    //*******************************************************Set[层Y];
    public Boolean setYY(View mView, int Mark, float y) {
        // Vertical counterpart of setXX: with Mark 1 it writes topMargin, with Mark 2 it writes
        // params.y. It has the same cast precondition and the same false return for other Marks.
        Boolean b=false;
        if(1 == Mark){
            this.Self_y=y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.topMargin=(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_y=y;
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
            this.Self_y=y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.topMargin=(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_y=y;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.y=(int)y;
            this.setLayoutParams(params);
            b=true;
        }
        return  b;
    }
    //*******************************************************Set[层XY];
    public Boolean setXY(int Mark, float x, float y) {
        // Moves both axes with a single setLayoutParams call, so one layout pass covers the move,
        // not the two that separate setXX and setYY calls would cause.
        Boolean b=false;
        if(1 == Mark){
            // Like setXX and setYY, this stores the values as given, so after setXY(1, 10.7f,
            // 5.2f) getSelf_x() returns 10.7, not 10.0.
            this.Self_x=x;
            this.Self_y=y;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.leftMargin=(int)x;
            params.topMargin =(int)y;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_x=x;
            this.Self_y=y;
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
        // Changes only the width of the existing params and keeps the position. Under Mark 1, a
        // width of 200.9 becomes 200 pixels.
        Boolean b=false;
        if(1 == Mark){
            this.Self_width=mWidth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_width=mWidth;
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
            this.Self_width=mWidth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.width = (int) mWidth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_width=mWidth;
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
        // return for unknown Marks.
        Boolean b=false;
        if(1 == Mark){
            this.Self_height=mHeigth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_height=mHeigth;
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
            this.Self_height=mHeigth;
            FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }else if(2 == Mark){
            this.Self_height=mHeigth;
            AbsoluteLayout.LayoutParams params=(AbsoluteLayout.LayoutParams) this.getLayoutParams();
            params.height = (int) mHeigth;
            this.setLayoutParams(params);
            b=true;
        }
        return b;
    }

//****************************************Frame(框架)类***********************************************
    //*******************************************************Draw;
    @Override
    protected void onDraw(Canvas canvas){
        // An exception thrown while drawing is printed and swallowed, so the rest of the draw pass
        // carries on without this view's content.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas){
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Canvas canvas){
        try {
            super.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //*******************************************************Touch事件;
    public boolean onTouchEvent(MotionEvent event) {
        // Passes touch handling straight to the superclass and returns its answer unchanged.
        Boolean Mark=super.onTouchEvent(event);
        return Mark;
    }
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Boolean Mark=super.dispatchTouchEvent(ev);
        return Mark;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Starts as false, so if the superclass throws, the event is not intercepted and still
        // reaches the children.
        Boolean Mark=false;
        try {
            Mark=super.onInterceptTouchEvent(ev);
        }catch (Exception  e){
            e.printStackTrace();
        }
        return Mark;
    }

//***************************************Common(通用)类***********************************************
    //****************************************配件类
    public Boolean getContains(View mView){
        // indexOfChild gives -1 unless the view is a direct child, so a view nested deeper inside
        // a child reports false.
        if (indexOfChild(mView)==-1){
            return false;
        }else{
            return true;
        }
    }
    //****************************************刷新类
    public void RefreshSelf(){
        // Redraws the area from (0,0) to the stored size in this view's own coordinates. If
        // setLayout stored width 100.9 and height 50.4, the dirty rectangle is 0,0 to 100,50.
        invalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
    }
    public void postRefreshSelf(){
            // Same area as RefreshSelf, but it goes through postInvalidate, which can be called
            // from a thread other than the UI thread.
            postInvalidate(0,0,(int)getSelf_width(),(int)getSelf_height());
        }
    @Override
    public void invalidate(){
        // These invalidate and postInvalidate overrides only forward to the superclass and add no
        // behavior.
        super.invalidate();
    }
    @Override
    public void invalidate(int l, int t, int r, int b){
        super.invalidate(l,t,r,b);
    }
    @Override
    public void invalidate(Rect dirty){
        super.invalidate(dirty);
    }
    @Override
    public void postInvalidate(){
        super.postInvalidate();
    }
    @Override
    public void postInvalidate(int left, int top, int right, int bottom){
        super.postInvalidate(left, top, right, bottom);
    }
    @Override
    public void postInvalidateDelayed(long delayMilliseconds){
        super.postInvalidateDelayed(delayMilliseconds);
    }
    @Override
    public void postInvalidateDelayed(long delayMilliseconds, int left, int top, int right, int bottom){
        super.postInvalidateDelayed( delayMilliseconds, left, top, right, bottom);
    }
}
