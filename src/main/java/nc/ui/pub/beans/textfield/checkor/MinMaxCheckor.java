/*
 * Checks that a value lies between an optional lower and upper bound, and reports a violation as a
 * ParseException whose message shows the range. isValid accepts null at once. Otherwise it hands
 * the value to isValidValue, which turns Integer and UFDouble input into Double and then compares
 * it with each bound that is set. The two flags decide whether a value equal to a bound passes,
 * and a null bound means no limit on that side.
 */
package nc.ui.pub.beans.textfield.checkor;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.textfield.formatter.ParseException;
import nc.vo.pub.lang.UFDouble;

/**
 * 最大值 最小值 校验器：
 * 在范围 [min,max] 内
 * 
 */
public class MinMaxCheckor implements ICheckor 
{
	
	/**校验的最大值*/
	private Comparable max;
	/**校验的最小值*/
	private Comparable min;
	/**校验的最小值是否包括在内*/
	private boolean isMinEqual = true;
	/**校验的最大值是否包括在内*/
	private boolean isMaxEqual = true;
	
	/**
	 * 构造方法
	 * @param min 最小值,实现Comparable接口的类
	 * @param max 最大值,实现Comparable接口的类
	 */
	public MinMaxCheckor(Comparable min, Comparable max)
	{
		this.max = max;
		this.min = min;
	}
	
	public boolean isValid(Object value) throws ParseException 
	{
		try 
		{
			if(value == null)
			{
				return true;
			}
			if(!isValidValue(value, true))
			{
				// The message is built only when the check fails: a missing bound prints as the
				// infinity sign, and Double bounds are reprinted through UFDouble with trailing
				// zeros trimmed.
				String maxStr = max == null ? "\u221E" : max.toString();
				String minStr = min == null ? "-\u221E" : min.toString();
				double maxValue = 0.0;
				double minValue = 0.0;
				if(max instanceof Integer)
				{
					maxValue = (double)((Integer)max).intValue();
				}
				else if(max instanceof Double)
				{
					maxValue = ((Double)max).doubleValue();
					UFDouble ufMaxValue = new UFDouble(Double.valueOf(maxValue));
					ufMaxValue.setTrimZero(true);
					maxStr = ufMaxValue.toString();
				}
					
				if(min instanceof Integer)
				{
					minValue = (double)((Integer)min).intValue();
				}
				else if(min instanceof Double)
				{
					minValue = ((Double)min).doubleValue();
					UFDouble ufMinValue = new UFDouble((Double)min);
					ufMinValue.setTrimZero(true);
					minStr = ufMinValue.toString();
				}
					
				// A bound at plus or minus Double.MAX_VALUE also prints as infinity; maxValue and
				// minValue stay 0.0 for bounds that are neither Integer nor Double, so this
				// replacement applies to those two types only.
				if(maxValue == Double.MAX_VALUE)
					maxStr = "\u221E";
				if(minValue == (0-Double.MAX_VALUE))
					minStr = "-\u221E";
				String text=NCLangRes.getInstance().getStrByID("_beans","UPP_Beans-000107");
				// The brackets are square whatever setMinEqual or setMaxEqual has set.
				throw new ParseException(text+"["+minStr+","+maxStr+"]");
				
			}
			return true;
			
		} 
		catch (ClassCastException cce) 
		{
			// isValidValue is called with wantsCCE true, so a bound whose compareTo cannot take
			// the Double-converted value ends up here.
			throw new ParseException("Class Type Error");
		}
	}
	
	public void setMaximum(Comparable max)
	{
		this.max = max;
	}
	
	public Comparable getMaximum() 
	{
		return max;
	}
	
	public void setMinimum(Comparable minimum) 
	{
		this.min = minimum;
	}
	
	public Comparable getMinimum() 
	{
		return min;
	}
	
	 /**
     * Returns true if value lies within <code>minimum</code> and
     * <code>maximum</code> (bounds included or not according to the
     * equal flags).  <code>wantsCCE</code> indicates
     * whether ClassCastExceptions should be thrown, or false is returned.
     */
    private boolean isValidValue(Object value, boolean wantsCCE) 
    {
    	
    	if(value != null)
    	{
	    	if(value instanceof Integer)
	    	{
	    		value = Double.valueOf(((Integer)value).doubleValue());
	    	}
	    	else if(value instanceof UFDouble)
	    	{
	    		value = Double.valueOf(((UFDouble)value).doubleValue());
	    	}
    	}
	
    	Comparable min = getMinimum();
    	try 
    	{
    		// isMinEqual returns true when the value falls below min; with the flag true a value
    		// equal to min passes, with it false it fails. Example: min 1.0 and value 1.0 passes
    		// when inclusive and fails when exclusive.
    		if (isMinEqual(min, value,this.isMinEqual)) 
    		{
    			return false;
    		}
    	}
    	catch (ClassCastException cce) 
    	{
    		if (wantsCCE) 
    		{
    			throw cce;
    		}
    		return false;
        }

    	Comparable max = getMaximum();
    	try 
    	{
    		// isMaxEqual mirrors this for the upper side: true when the value is above max, or
    		// equal to it when the bound is exclusive.
    		if (isMaxEqual(max,value,this.isMaxEqual)) 
    		{
    			return false;
    		}
    		return true;
    	}
    	catch (ClassCastException cce) 
    	{
    		if (wantsCCE) 
    		{
    			throw cce;
    		}
    		return false;
    	}
    }
	
    private boolean isMaxEqual(Comparable o1 ,Object o2,boolean isEqual)
    {
    	if(o1 != null)
    	{
    		if(isEqual)
    		{
    			return o1.compareTo(o2) < 0;
    		}
    		else
    		{
    			return o1.compareTo(o2) <= 0;
    		}
    	}
    	return false;
    }
    
    private boolean isMinEqual(Comparable o1 ,Object o2,boolean isEqual)
    {
    	if(o1 != null)
    	{
    		if(isEqual)
    		{
    			return o1.compareTo(o2) >  0;
    		}
    		else
    		{
    			return o1.compareTo(o2) >= 0;
    		}
    	}
    	return false;
    }

	public void setMinEqual(boolean isMinEqual) {
		this.isMinEqual = isMinEqual;
	}

	public void setMaxEqual(boolean isMaxEqual) {
		this.isMaxEqual = isMaxEqual;
	}
    
    
}
