/*
 * Spinner model for one time field that reads its current value from a bound text field and wraps
 * around at the bounds instead of stopping. Setting a value writes it back to that field and
 * focuses it.
 */
package nc.ui.pub.beans.calendar;

import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * <b> 日历控件 </b>
 * <p>
 *     时间输入控件的Model
 * </p>
 */
public class TimeSpinnerNumberModel extends SpinnerNumberModel {

	private JTextField textField = null;
	
	public TimeSpinnerNumberModel(int value,int min,int max,int stepsize,JTextField field) {
		super(value, min, max, stepsize);
		textField = field;
	}
	
	@Override
	public Object getNextValue(){
		return incrValue(1);
	}
	
	@Override
	public Object getPreviousValue(){
		return incrValue(-1);
	}
	
	// 到达边界时循环到另一端
	private Number incrValue(int n){
		// The value is read from the field's text, not from the model, so typed edits are counted.
		// Empty or non-numeric text makes Integer.valueOf throw NumberFormatException.
		Integer value = Integer.valueOf(textField.getText()); 
		// With bounds 0-23, stepping up from 23 gives 0 and stepping down from 0 gives 23.
		if (n == -1 && value.intValue() == ((Integer)getMinimum()).intValue())
			value = (Integer)getMaximum();
		else if (n == 1 && value.intValue() == ((Integer)getMaximum()).intValue())
			value = (Integer)getMinimum();
		else{
			// Other values move by the step size times the direction, for example 5 with step 1
			// and n = -1 gives 4.
			long v = value.longValue() + (getStepSize().longValue() * n);
			value = Integer.valueOf((int)v);
		}
		return value;
	}
	
	@Override
	public void setValue(Object value){
		super.setValue(value);
		textField.setText(value.toString());
		textField.requestFocus();
	}
}
