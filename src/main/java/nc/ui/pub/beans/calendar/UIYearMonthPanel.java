/*
 * Year-and-month picker made of a year spinner bounded 1900-2100, a combo box of twelve localized
 * month names, and previous and next buttons. The buttons move the combo index by one and carry
 * into the spinner at January and December. getText combines the spinner value with the combo
 * index plus one as yyyy-MM, and setText parses that form back into both controls. The year and
 * month of construction serve as the initial selection, and cYear is also the fallback for
 * unreadable typed years. setBounds and setPreferredSize fix the height at 20 and split the
 * remaining width between spinner and combo.
 */
package nc.ui.pub.beans.calendar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UISpinner;
import nc.ui.pub.style.Style;
import nc.vo.logging.Debug;
import nc.vo.ml.Language;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * <b>年月选择控件</b>
 */

public class UIYearMonthPanel extends UIPanel {

	private static final long serialVersionUID = 1L;

	private UISpinner spinBox = null;

	private UIComboBox comBoBox = null;
	
	private GregorianCalendar today = new GregorianCalendar();
	// 获得当前的年和月
	private int cYear = today.get (Calendar.YEAR);
	/**
	 * Calendar.MONTH is zero-based, so this value is used directly as the combo index.
	 */
	private int cMonth = today.get (Calendar.MONTH);
    
	/**
	 * Order matters: combo index i is month i+1, which getText and setNewYM both depend on.
	 */
	private String monthNames[] = {NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000005"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000006"), 
			NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000007"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000008"), 
			NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000009"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000010"), 
	        NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000011"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000012"), 
	        NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000013"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000014"), 
	        NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000015"), NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000016") };
	/**
	 * This is the default constructor
	 */
	public UIYearMonthPanel() {
		super();
		initialize();
	}

	private void initialize(){
		this.setLayout(new FlowLayout(FlowLayout.CENTER,2,0));
		// The overridden setPreferredSize creates the spinner and combo here on first use. It then
		// resizes them to (160-40)*62/122 = 60 and (160-40)*58/122 = 57 pixels, replacing the 62
		// and 58 set in their getters.
		this.setPreferredSize(new Dimension(160,20));
		this.setBackground(new Color(15332089));
		this.add(getSpinBox(),null);
		this.add(getComboBox(),null);
		UIButton btnPreMonth = new UIButton();
		btnPreMonth.setUI(new CalendarButtonUI());
		btnPreMonth.setText("");
		btnPreMonth.setToolTipText(NCLangRes.getInstance().getStrByID("uibean", "UIBEAN000-000001"));
		btnPreMonth.setPreferredSize(new Dimension(15,20));
		btnPreMonth.setOpaque(false);
		btnPreMonth.setBorder(null);
		btnPreMonth.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				// -1 means the combo has no selection, and then the button does nothing.
				int ncursel = getComboBox().getSelectedIndex ();
	            if (ncursel != -1)
	            {
	                if(ncursel > 0)
	                {
	                	getComboBox().setSelectedIndex(ncursel-1);
	                }else if (getSpinBox().getModel().getPreviousValue() != null){
	                	// Going back from the first month steps the year down first, then selects
	                	// month index 11; at the 1900 lower bound nothing happens.
	                	getSpinBox().getModel().setValue(getSpinBox().getModel().getPreviousValue());
	                	getComboBox().setSelectedIndex(11);
	                }
	            }
			}
		});
		this.add(btnPreMonth);
		btnPreMonth.setIcon(Style.getImage("calendar.premonth"));
		UIButton btnNextMonth = new UIButton();
		btnNextMonth.setText("");
		btnNextMonth.setUI(new CalendarButtonUI());
		btnNextMonth.setPreferredSize(new Dimension(15,20));
		btnNextMonth.setToolTipText(NCLangRes.getInstance().getStrByID("uibean", "UIBEAN000-000002"));
		btnNextMonth.setOpaque(false);
		btnNextMonth.setBorder(null);
		btnNextMonth.addActionListener(new java.awt.event.ActionListener(){
			public void actionPerformed(ActionEvent e){
				int ncursel = getComboBox().getSelectedIndex ();
	            if (ncursel != -1)
	            {
	                if(ncursel < 11)
	                {
	                	getComboBox().setSelectedIndex(ncursel+1);
	                }else if (getSpinBox().getModel().getNextValue() != null){
	                	// Going forward from the last month steps the year up, then selects month
	                	// index 0; at the 2100 upper bound nothing happens.
	                	getSpinBox().getModel().setValue(getSpinBox().getModel().getNextValue());
	                	getComboBox().setSelectedIndex(0);
	                }
	            }
			}
		});
		btnNextMonth.setIcon(Style.getImage("calendar.nextmonth"));
		this.add(btnNextMonth);
		// The items must be added before setSelectedIndex(cMonth), because JComboBox rejects an
		// index beyond its item count.
		for (int i = 0; i < monthNames.length; i++){	
			getComboBox().addItem(monthNames[i]);
		}
		getComboBox().setSelectedIndex (cMonth);
	}
	
	/**
	 * 年的选择框
	 */
	private JSpinner getSpinBox(){
		if(spinBox==null){
			// The SpinnerNumberModel constructor rejects an initial value outside 1900-2100, so
			// construction needs the current year to lie in that range.
			SpinnerNumberModel spinnermodel = new SpinnerNumberModel(cYear,1900,2100,1);
			spinBox = new UISpinner(spinnermodel);
			spinBox.setPreferredSize(new Dimension(62,20));
			// Localized suffix appended to the displayed year when the UI language is Chinese.
			final String year = NCLangRes4VoTransl.getNCLangRes().getStrByID("common", "UC000-0001787");
            NumberFormat integerInstance = NumberFormat.getIntegerInstance();
            // One formatter serves as the default, display and edit formatter, so the year is
            // shown and parsed the same way whether or not the field has focus.
            NumberFormatter percentEditFormatter = new NumberFormatter(integerInstance) {
                @Override
				public String valueToString(Object o) throws ParseException {
                    Integer number = (Integer) o;
                    if (number != null){
                    	// Only the codes simpchn and tradchn, compared ignoring case, get the
                    	// suffix; all other languages show digits only.
                    	if(isChinese()){
                    		 return number.toString() + year;
                    	}else{
                    		return number.toString();
                    	}
                    }
                    return super.valueToString(number);
                }
                private boolean isChinese(){
                	Language lang = NCLangRes.getInstance().getCurrLanguage();
                	return  lang.getCode().equalsIgnoreCase("simpchn") ||
                		lang.getCode().equalsIgnoreCase("tradchn");
                }
                @Override
				public Object stringToValue(String s) throws ParseException {
                	String value = s;
                	// find() returns the first match of \d*. For "2024" followed by the suffix,
                	// that is "2024". For text that starts with a non-digit, it matches the empty
                	// string at position 0, and the year falls back to cYear.
                	Pattern pattern = Pattern.compile("\\d*");
                	Matcher matcher = pattern.matcher(s);
	         	   if(matcher.find()){
	         		   value = matcher.group();
	         	   }
                    Integer number = null;
                    if(value == null || value.trim().length() == 0){
                    	number = cYear;
                    }else{	
                    	// A digit string too large for an int makes Integer.valueOf throw
                    	// NumberFormatException rather than ParseException.
                    	number = Integer.valueOf(value);
                    }
                    // A typed year outside 1900-2100 is replaced by the construction year and
                    // pushed into the spinner. For example, 1850 becomes the current year.
                    if(number < 1900 || number > 2100){
                    	number = cYear;
                    	spinBox.setValue(number);
                    }
					return number;
                }
            };
            // With a non-default editor, this is null and the custom formatter is not installed,
            // so the year shows without the suffix.
            JFormattedTextField ftf = getTextField(spinBox);
            if (ftf != null) {
                ftf.setFormatterFactory(new DefaultFormatterFactory(percentEditFormatter, percentEditFormatter,
                        percentEditFormatter));
            }	
		}
		return spinBox;
	}
	
	private JFormattedTextField getTextField(JSpinner spinner) {
		JComponent editor = spinner.getEditor();
		if (editor instanceof JSpinner.DefaultEditor) {
			return ((JSpinner.DefaultEditor) editor).getTextField();
		} else {
			Logger.error(
					"Unexpected editor type: "
							+ spinner.getEditor().getClass()
							+ " isn't a descendant of DefaultEditor");
			return null;
		}
	}
	
	//月份的选择框
	private UIComboBox getComboBox(){
		if(comBoBox==null){
			comBoBox = new UIComboBox();
			comBoBox.setPreferredSize(new Dimension(58,20));
			// Twelve visible rows show every month without scrolling.
			comBoBox.setMaximumRowCount(12);
		}
		return comBoBox;
	}

	/**
	 * Button painting for the month buttons: a pressed button is filled with bgcolor and outlined
	 * with bordercolor, and no focus ring is drawn.
	 */
	class CalendarButtonUI extends MetalButtonUI{
	    Color bgcolor  = new Color(11582927);
		 Color bordercolor = new Color(5794436);

		 protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, Rectangle textRect, Rectangle iconRect){
		     // The rectangle is only sized and never drawn, and super.paintFocus is not called, so
		     // focus leaves no mark.
		     Rectangle focusRect = new Rectangle();
		     boolean isIcon = b.getIcon() != null;
		     if(isIcon)
		        focusRect.setBounds(iconRect);
		 }
		
		 protected void paintButtonPressed(Graphics g, AbstractButton b){
		     // Painting happens only when the content area is filled; otherwise a pressed button
		     // looks like an unpressed one.
		     if(b.isContentAreaFilled())
		     {
		         Dimension size = b.getSize();
		         Color brighter = bgcolor;
		         g.setColor(brighter);
		         g.fillRect(1, 1, size.width - 1, size.height - 1);
		         g.setColor(bordercolor);
		         g.drawRect(0, 0, size.width - 1, size.height - 1);
		     }
		 }
	}
	
	/**
	 * return 月历控件选择的年月，格式为 (yyyy-MM)
	 * @return
	 */
	public String getText(){
		// DecimalFormat("00") pads the month, so year 2024 with combo index 8 gives "2024-09". The
		// spinner value goes through String.valueOf, so the year has no suffix.
		DecimalFormat dFormat = new DecimalFormat("00");  
		String calendarString = String.valueOf(getSpinBox().getValue()) + "-" + dFormat.format(getComboBox().getSelectedIndex() + 1);
		return calendarString;
	}
	
	/**
	 * 设置年月选择框的年月
	 * @param yearMonth
	 */
	public void setText(String yearMonth){
		setNewYM(yearMonth);
	}
	
	private void setNewYM(String yearMonth){
		try{
			if(yearMonth==null)
				return;
			// "2024-9" splits into year 2024 and combo index 8. A string without "-" fails on
			// ym[1], and a non-numeric part fails in Integer.valueOf; both are caught below.
			String[] ym = yearMonth.split("-");
			String year = ym[0];
			// The spinner is written only when the year differs from the current one.
			if(getSelYear() != Integer.valueOf(year).intValue()){
				
				((SpinnerNumberModel)getSpinBox().getModel()).setValue(Integer.valueOf(year));
			}
			String month = ym[1];
			// The year is applied before the month is parsed, so a bad month such as 13 (index 12,
			// rejected by the combo) leaves the new year in place.
			int iMonth = Integer.valueOf(month).intValue() - 1;
			if(getComboBox().getSelectedIndex() != iMonth){
				getComboBox().setSelectedIndex(iMonth);
				getComboBox().repaint();
			}
		}catch(Exception e){
			// Every failure is caught here and sent to debug output, so setText never throws and
			// leaves the controls as far as they got.
			Debug.debug(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0024"),e);
			Debug.debug(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0025") + yearMonth);
		}
	}
	
	//得到当前年份
	private int getSelYear(){
		return ((SpinnerNumberModel)getSpinBox().getModel()).getNumber().intValue();
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setBounds(int, int, int, int)
	 */
	public void setBounds(int x, int y, int width, int height) {
		// Height is always forced to 20. The width, minus 40 pixels held back, is split 62:58, the
		// ratio of the default spinner and combo widths; integer division truncates, so width 160
		// gives 60 and 57.
		super.setBounds(x, y, width, 20);
		int spinWidth = (width-40)*62/122;
		int comWidth = (width-40)*58/122;
		getSpinBox().setPreferredSize(new Dimension(spinWidth,20));
		getComboBox().setPreferredSize(new Dimension(comWidth,20));
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setPreferredSize(java.awt.Dimension)
	 */
	public void setPreferredSize(Dimension preferredSize) {
		// Width is kept, height is forced to 20, and the child widths are recomputed with the same
		// 62:58 split as setBounds.
		super.setPreferredSize(new Dimension(preferredSize.width,20));
		int spinWidth = (preferredSize.width-40)*62/122;
		int comWidth = (preferredSize.width-40)*58/122;
		getSpinBox().setPreferredSize(new Dimension(spinWidth,20));
		getComboBox().setPreferredSize(new Dimension(comWidth,20));
	}
}
