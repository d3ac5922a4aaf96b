package TorvaLix.frame;

/**
 * 常量引擎 存放框架常量参数的参模板
 */
public class ConstantEngine {

	/**
	 * FrameLayout and AbsoluteLayout match Mark 1 and 2; setLayout throws for 3.
	 */
	public static final int	FrameLayout					= 0x01;			// 视图版面1
	public static final int	AbsoluteLayout				= 0x02;			// 视图版面2
	public static final int	RelativeLayout				= 0x03;			// 视图版面3
	
}
