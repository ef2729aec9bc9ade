package nc.ui.pub.barcode;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import nc.ui.pub.beans.UILabel;

/**
 * 条码标签。
 * <p>
 * 按指定条码类型，将标签文本绘制为条形码
 * <p>
 * @see     nc.ui.pub.barcode.BarCoder#getBarCode
 */
public class UIBarCodeLabel extends UILabel{
	//条码类型
	private String bcType = "code128";

	//是否显示条码文字信息，默认为不显示
	private boolean isShowMsg = false;

	//是否将条码文字信息定位在底部，默认为底部
	private boolean isBottomPos = true;

	//是否显示两边的空间（条码的前后空格），默认为不显示
	private boolean isShowQuietZone = false;
/**
 * UIBarCodeLabel 构造子注解。
 */
public UIBarCodeLabel() {

	super();
}
/**
 * UIBarCodeLabel 构造子注解。
 */
public UIBarCodeLabel(String msg) {

	super(msg);
}

/**
 * UIBarCodeLabel 构造子注解。
 * @param barCodeType java.lang.String
 * @param msg java.lang.String
 */
public UIBarCodeLabel(String barCodeType, String msg) {

	super(msg);
	bcType = barCodeType;
}
/**
 * 设置当前条码类型
 */
public void setBarCodeType( String barCodeType ) {

	bcType = barCodeType;
}
/**
 * 设置是否显示条码文字信息
 */
public void setShowBarCodeMsg( boolean showMsg ) {

	isShowMsg = showMsg;
}

	/**
	 * 设置条码文字信息定位在顶部
	 */
	public void setBarCodeMsgTop() {

		isBottomPos = false;
	}
	/**
	 * 设置条码文字信息定位在底部
	 */
	public void setBarCodeMsgBottom() {

		isBottomPos = true;
	}
	
	/** 
	 *设置是否显示QUIET ZONE
	 */
	public void setShowQuietZone(boolean isShow)
	{
		isShowQuietZone=isShow;
	}
/**
 * 获取Label的最佳尺寸。
 * 最佳尺寸，不一定是真实尺寸，而是绘制时的正确尺寸。
 */
public Dimension getPreferredSize() {

	Dimension dimension = null;

	// 条码文字不能为空
	if ( getText() == null ) {
		return super.getPreferredSize();
	}
	
	// 2: 文字在底部, 1: 文字在顶部
	int pos=(isBottomPos?2:1);
	// The bar code is rebuilt on every call from the current type and flags, so a setter takes
	// effect the next time this runs. Here 72 is passed as-is to BarCoder.
	BarCoder bc = BarCoder.createBarCode(bcType, 72, isShowMsg, pos, isShowQuietZone);
	
	// The size comes from the current text. After a text change, the preferred size follows only
	// when layout asks for it again.
	dimension = bc.getPreferredSize( getText() );

	// 条码的最佳尺寸
	return dimension;
}
/**
 * paintComponent 方法注解。
 * @param g java.awt.Graphics
 */
protected void paintComponent(Graphics g) {

	// 绘制背景和边框
	super.paintComponent(g);
	// The text position code is 2 for bottom and 1 for top, the same mapping getPreferredSize
	// uses.
	int pos=(isBottomPos?2:1);
	// 绘制条码
	if ( bcType == null || getText() == null )
		return;

    // create barcode image
    BarCoder bc = BarCoder.createBarCode(bcType, 72, isShowMsg, pos, isShowQuietZone);
	int labelWidth = getWidth();
	int labelHeight = getHeight();
	// The image is generated at the label's current size, so it is regenerated on every paint.
	Image image = bc.getBarCode(labelWidth, labelHeight, getText());

	Graphics2D g2 = (Graphics2D)g;
	// Drawing starts at the top-left with no image observer, so the image has to be complete when
	// it is returned.
	g2.drawImage(image,0,0,null);
}
}
