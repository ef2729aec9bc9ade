/*
 * Time entry panel built from three integer text fields for hour, minute and second, separated by
 * colon labels, plus one spinner that all three share. setTime fills the fields and creates a
 * wrapping TimeSpinnerNumberModel for each one, bound to its field. focusGained then swaps the
 * matching model into the spinner, so the arrows act on the field that last gained focus. getText
 * and getTime read the fields back, zero-padded, as hh:mm:ss.
 */
package nc.ui.pub.beans.calendar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;

import nc.ui.plaf.basic.ThreeColorBorder;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UISpinner;
import nc.ui.pub.beans.UITextField;
import nc.ui.pub.style.Style;
import nc.vo.pub.lang.UFTime;

/**
 * <b> 日历控件 </b>
 * <p>
 *     用来输入时间，格式是：hh:mm:ss
 * </p>
 */
public class UITimeTextField extends UIPanel implements FocusListener{

	private static final long serialVersionUID = 1L;

	private UITextField hour = null;
	private UITextField minute = null;
	private UITextField second = null;
	
	private UISpinner spinner = null;
	
	/**
	 * Rebuilt on every setTime call, which the constructor makes once, so focusGained finds them
	 * set.
	 */
	private TimeSpinnerNumberModel hourModel = null;
	private TimeSpinnerNumberModel minuteModel = null;
	private TimeSpinnerNumberModel secondModel = null;
	
	public UITimeTextField(){
		init();
		// Starts the panel at the time a new UFTime holds, with the hour model installed in the
		// spinner.
		setTime(new UFTime());
	}
	
	private void init(){
		setBackground(Color.WHITE);
		// A zero horizontal gap keeps the fields, colons and spinner packed inside the 83-pixel
		// width.
		setLayout(new FlowLayout(FlowLayout.LEFT,0,1));
		setPreferredSize(new Dimension(83,20));
		add(getHour());
		// getAColon builds a new label on each call, so the two separators are separate
		// components.
		add(getAColon());
		add(getMinute());
		add(getAColon());
		add(getSecond());
		add(getSpinner());
		getHour().requestFocus();
		//UITimeTextField的边框
		setBorder(new ThreeColorBorder(Style.getNCBorderColor(),Style.getNCBorderFocusColor(),Style.getNCBorderDisableColor()));
	}
	
	/**
	 * 时间之间的冒号，不可编辑
	 */
	private UILabel getAColon(){
		UILabel lb = new UILabel(":");
		lb.setPreferredSize(new Dimension(6,18));
		lb.setBackground(Color.WHITE);
		return lb;
	}
	
	/**
	 * 小时栏
	 */
	private UITextField getHour(){
		// Created once and reused, so init, setTime and focusGained all refer to the same field
		// instance.
		if (hour == null){
			hour = getATextField();
			hour.setMinValue(0);
			hour.setMaxValue(23);
		}
		return hour;
	}
	
	/**
	 * 分钟栏
	 */
	private UITextField getMinute(){
		if (minute == null){
			minute = getATextField();
			minute.setMinValue(0);
			minute.setMaxValue(59);
		}
		return minute;
	}
	
	/**
	 * 秒栏
	 */
	private UITextField getSecond(){
		if (second == null){
			second = getATextField();
			second.setMinValue(0);
			second.setMaxValue(59);
		}
		return second;
	}
	
	private UITextField getATextField(){
		//隐藏UITextField的边框
		UITextField tf = new UITextField(){
			@Override
			protected void paintBorder(Graphics g){}
		};
		// Text type "TextInt" limits each column to integers; the min/max values set by the
		// callers bound it to 0-23 or 0-59.
		// No border insets: two digits and the caret fill the 17-pixel column.
		tf.setPreferredSize(new Dimension(17,17));
		tf.setBorder(BorderFactory.createEmptyBorder());
		tf.setTextType("TextInt");
		// The panel listens to each field's focus, so focusGained can switch the spinner to that
		// field's model.
		tf.addFocusListener(this);
		return tf;
	}
	
	/**
	 * 微调控件
	 */
	private UISpinner getSpinner(){
		if (spinner == null){
			spinner = new UISpinner(); 
			spinner.setPreferredSize(new Dimension(18,17));
			spinner.setBorder(null);
		}
		return spinner;
	}
	
	/**
	 * <p>
	 *     设置时间值
	 * </p>
	 * @param time
	 */
	public void setTime(UFTime time){
		// Values go through String.valueOf without padding, so 9 becomes "9"; getTimeStr adds the
		// leading zero when the time is read back.
		setTime(String.valueOf(time.getHour()),String.valueOf(time.getMinute()),String.valueOf(time.getSecond()));
	}
	
	/**
	 * <p>
	 *     设置时间值
	 * </p>
	 * @param hour
	 * @param minute
	 * @param second
	 */
	public void setTime(String hour,String minute,String second){
		getHour().setText(hour);
		getMinute().setText(minute);
		getSecond().setText(second);
		// The text is set before the models are built. If a string is not a number,
		// Integer.valueOf throws here, and the fields keep the new text while the old models stay
		// in place.
		hourModel = new TimeSpinnerNumberModel(Integer.valueOf(hour),0,23,1,getHour());
		minuteModel = new TimeSpinnerNumberModel(Integer.valueOf(minute),0,59,1,getMinute());
		secondModel = new TimeSpinnerNumberModel(Integer.valueOf(second),0,59,1,getSecond());
		// The spinner acts on the hour field until another field gains focus.
		getSpinner().setModel(hourModel);
	}
	
	/**
	 * <p>
	 *     将微调控件放在不同的栏目上
	 * </p>
	 * @param e
	 */
	public void focusGained(FocusEvent e){
		// Compared by identity against the three fields; focus events from any other source leave
		// the spinner unchanged.
		if (e.getSource() == getHour()){
			getSpinner().setModel(hourModel);
		}else if (e.getSource() == getMinute()){
			getSpinner().setModel(minuteModel);
		}else if (e.getSource() == getSecond()){
			getSpinner().setModel(secondModel);
		}
	}

	public void focusLost(FocusEvent e){}
	
	/**
	 * <p>
	 *     将时间以字符串的形式输出
	 * </p>
	 */
	public String getText(){
		return getTimeStr();
	}
	
	/**
	 * <p>
	 *     将时间以时间类型的形式输出
	 * </p>
	 */
	public UFTime getTime(){
		// The UFTime is built from the padded hh:mm:ss string.
		return new UFTime(getTimeStr());
	}
	
	private String getTimeStr(){
		StringBuffer sb = new StringBuffer();
		// A one-digit field gets a leading zero: hour 9, minute 5 and second 30 read back as
		// "09:05:30".
		String hour = getHour().getText().length() == 2?
						getHour().getText():"0" + getHour().getText();
		String munite = getMinute().getText().length() == 2?
						getMinute().getText():"0" + getMinute().getText();
		String second = getSecond().getText().length() == 2?
						getSecond().getText():"0" + getSecond().getText();
		sb.append(hour).append(":").append(munite).append(":")
		.append(second);
		return sb.toString();
	}
}
