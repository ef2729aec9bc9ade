/*
 * Shows a borderless pop-up date picker made of a year spinner limited to 1900–2100, a month combo
 * box, a CalendarPanel day grid and a today link below them. Spinner and combo changes, the today
 * link and the Enter key run jButton2_ActionPerformed1. That method builds the selection into a
 * yyyy-MM-dd calendarString, pulls an impossible day back to the month's last day, checks the date
 * against the optional min and max dates and records ID_OK or 8 as the result. doSubmit then
 * passes the dialog to the mouse-click listener with a flag saying whether to close it. Year and
 * month moves also go to the value-change listener as source types 0 and 1, and three boolean
 * flags mute parts of this chain while the code moves the widgets itself. Callers load a value
 * with setNewdate or setNewLiteraldate, read it back with getDate or getLiteralDate, and open the
 * dialog with showModal, which places it beside its parent and shows it modeless.
 */
package nc.ui.pub.beans.calendar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UISpinner;
import nc.ui.pub.style.Style;
import nc.vo.logging.Debug;
import nc.vo.ml.Language;
import nc.vo.pub.lang.Calendars;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFLiteralDate;
import nc.vo.pub.lang.UFTime;

/**
 * Serves as the ChangeListener of its own year spinner and the ItemListener of its own month
 * combo, so stateChanged and itemStateChanged below are the main entry points for user edits.
 */
public class UICalendar extends UIDialog implements ChangeListener,
        ICalendar,
        ItemListener {
	private UIButton ivjUIButton1 = null;

	private UIButton ivjUIButton2 = null;

	private UIButton ivjUIButton3 = null;

	private UIComboBox ivjUIComboBox1 = null;

	private JPanel ivjJDialogContentPane = null;

	private UIPanel ivjUIPanel1 = null;

	private UIPanel ivjUIPanel2 = null;

	private UIPanel ivjUIPanel3 = null;

	private CalendarPanel ivjCalendarPanel1 = null;

	private UISpinner ivjSpinBox1 = null;

	/**
	 * Taken once, when the instance is created; setToday and the spinner's fallback year use these
	 * values however long the dialog stays open.
	 */
	private GregorianCalendar today = new GregorianCalendar();

	private int cYear = today.get(Calendar.YEAR);

	private int cMonth = today.get(Calendar.MONTH);

	private int cDay = today.get(Calendar.DAY_OF_MONTH);

	/**
	 * oldYear and oldMonth hold the last year and month reported to the value-change listener, so
	 * a change is only reported when the shown value differs from them.
	 */
	private int oldYear = today.get(Calendar.YEAR);

	private int oldMonth = today.get(Calendar.MONTH);

	/**
	 * Set by setNewdate to the loaded day.
	 */
	protected int oldday = today.get(Calendar.DAY_OF_MONTH);

	Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();

	/**
	 * Twelve localized month names in calendar order, so a combo index from 0 to 11 matches
	 * Calendar.MONTH and adding 1 gives the month number used in date strings.
	 */
	private String monthNames[] = {
			nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000005"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000006"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000007"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000008"),
			nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000009"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000010"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000011"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000012"),
			nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000013"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000014"), nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000015"),
			nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000016")};

	/**
	 * A null bound means no limit on that side; both bounds are inclusive, because the checks use
	 * strict after and before.
	 */
	private UFDate m_MaxDate = null;

	private UFDate m_MinDate = null;

	/**
	 * The last assembled or loaded date as text; getLiteralDate parses it and isNewDateSelected
	 * compares against it.
	 */
	private String calendarString;

	/**
	 * Kept so that getDate can return this same object when the user has not moved away from it.
	 */
	private UFDate initialDate = null;

	private UFLiteralDate initialLiteralDate = null;

	private Container parent = null;

	protected ICalendarValueChangeListener calendarValueChangeListener = null;

	private ICalendarMouseClickListener calendarMouseClickListener = null;

	/**
	 * When false, fireCalendarValueChangeEvent sends nothing; the month buttons clear it around a
	 * year wrap.
	 */
	private boolean isCanFireEvent = true;

	public UFLiteralDate getInitialLiteralDate() {
		return initialLiteralDate;
	}

	public void setInitialLiteralDate(UFLiteralDate initialLiteralDate) {
		this.initialLiteralDate = initialLiteralDate;
	}

	public UFDate getInitialDate() {
		return initialDate;
	}

	public void setInitialDate(UFDate initialDate) {
		this.initialDate = initialDate;
	}

	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	class IvjEventHandler implements java.awt.event.ActionListener,
			ItemListener, MouseListener {
		/**
		 * UIButton1 first jumps to today, then validates and submits with closing; UIButton2 only
		 * validates; UIButton3 cancels; a combo action redraws the grid and submits without
		 * closing.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == UICalendar.this.getUIButton1())
				connEtoC3(e);

			if (e.getSource() == UICalendar.this.getUIButton1()) {
				UICalendar.this.jButton2_ActionPerformed1();
				UICalendar.this.doSubmit(true);
			}

			if (e.getSource() == UICalendar.this.getUIButton2())
				connEtoC4(e);

			if (e.getSource() == UICalendar.this.getUIButton3())
				connEtoC6();

			if (e.getSource() == UICalendar.this.getUIComboBox1())
				UICalendar.this.jComboBox1_ItemStateChanged();
		}

		public void itemStateChanged(java.awt.event.ItemEvent e) {
			if (e.getSource() == UICalendar.this.getUIComboBox1())
				connEtoC2(e);

		}

		public void mouseClicked(java.awt.event.MouseEvent e) {
		}

		public void mouseEntered(java.awt.event.MouseEvent e) {
		}

		public void mouseExited(java.awt.event.MouseEvent e) {
		}

		public void mousePressed(java.awt.event.MouseEvent e) {
		}

		public void mouseReleased(java.awt.event.MouseEvent e) {
		}
	}

	/**
	 * Every constructor sets the bounds and parent before initialize, because initialize reads the
	 * bounds for the tooltip.
	 */
	public UICalendar(Container parent) {
		super(parent);
		this.parent = parent;
		initialize();
	}

	/**
	 * An empty or unparseable bound string becomes null, meaning no limit, instead of an error.
	 */
	public UICalendar(Container parent, String minDateStr, String maxDateStr) {
		super(parent);
		if (minDateStr == null || minDateStr.length() == 0)
			m_MinDate = null;
		else {
			try {
				m_MinDate = new UFDate(minDateStr);
			} catch (Exception e) {
				m_MinDate = null;
			}
		}

		if (maxDateStr == null || maxDateStr.length() == 0)
			m_MaxDate = null;
		else {
			try {
				m_MaxDate = new UFDate(maxDateStr);
			} catch (Exception e) {
				m_MaxDate = null;
			}
		}
		this.parent = parent;
		initialize();
	}

	public UICalendar(Container parent, UFDate minDate, UFDate maxDate) {
		super(parent);
		m_MinDate = minDate;
		m_MaxDate = maxDate;
		this.parent = parent;
		initialize();
	}

	public UICalendar(JComponent parent) {
		super(parent);
		this.parent = parent;
		initialize();
	}

	public UICalendar(JComponent parent, String minDateStr, String maxDateStr) {
		super(parent);
		if (minDateStr == null || minDateStr.length() == 0)
			m_MinDate = null;
		else {
			try {
				m_MinDate = new UFDate(minDateStr);
			} catch (Exception e) {
				m_MinDate = null;
			}
		}

		if (maxDateStr == null || maxDateStr.length() == 0)
			m_MaxDate = null;
		else {
			try {
				m_MaxDate = new UFDate(maxDateStr);
			} catch (Exception e) {
				m_MaxDate = null;
			}
		}
		this.parent = parent;
		initialize();
	}

	public UICalendar(JComponent parent, UFDate minDate, UFDate maxDate) {
		super(parent);
		m_MinDate = minDate;
		m_MaxDate = maxDate;
		this.parent = parent;
		initialize();
	}

	/**
	 * A double click validates the selection without submitting it.
	 */
	public void CalendarPanel1_MousePressed(java.awt.event.MouseEvent mouseEvent) {
		if (mouseEvent.getClickCount() > 1)
			jButton2_ActionPerformed1();
	}

	/**
	 * The connEtoC wrappers send any Throwable to handleException, whose body is empty, so such
	 * failures stop the action without any visible effect.
	 */
	private void connEtoC2(java.awt.event.ItemEvent arg1) {
		try {
			this.jComboBox1_ItemStateChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.setToday();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.jButton2_ActionPerformed1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6() {
		try {
			this.jButton3_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The tooltip on UIButton2 describes whichever bounds are set: both, only the minimum, only
	 * the maximum, or none, which clears it.
	 */
	private void displayToolTipText() {
		if (m_MinDate != null && m_MaxDate != null)
			getUIButton2().setToolTipText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000017") + ": " + m_MinDate.toString() + " " + nc.ui.ml.NCLangRes.getInstance().getStrByID("common", "null") + " " + m_MaxDate.toString());
		else if (m_MinDate != null)
			getUIButton2().setToolTipText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000018") + ": " + m_MinDate.toString());
		else if (m_MaxDate != null)
			getUIButton2().setToolTipText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000019") + ": " + m_MaxDate.toString());
		else
			getUIButton2().setToolTipText(null);
	}

	/**
	 * Created lazily with this dialog as its owner; a single click on the grid submits without
	 * closing, and a double click submits with closing.
	 */
	protected CalendarPanel getCalendarPanel1() {
		if (ivjCalendarPanel1 == null) {
			try {
				ivjCalendarPanel1 = new CalendarPanel(this);
				ivjCalendarPanel1.setName("CalendarPanel1");
				ivjCalendarPanel1.addMouseListener(new MouseAdapter(){
					public void mouseClicked(MouseEvent e) {
						if (e.getClickCount() > 1) {
							doSubmit(true);
						}else{
							doSubmit(false);
						}
							
					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCalendarPanel1;
	}

	public String getCalendarString() {
		return calendarString;
	}

	/**
	 * With no initial date every selection counts as new. Otherwise the initial date is formatted
	 * the same way as calendarString, so an initial date of 5 March 2024 gives 2024-03-05, and an
	 * equal string means nothing changed.
	 */
	private boolean isNewDateSelected() {
		if (getInitialDate() != null) {
			String initialDateStr = this.getFormatCalendarString(String.valueOf(getInitialDate().getLocalYear()),
					String.valueOf(getInitialDate().getLocalMonth()), String.valueOf(getInitialDate().getLocalDay()));
			if (initialDateStr.equals(getCalendarString()))
				return false;
		}
		return true;
	}

	/**
	 * For a new selection the date comes from the widgets, not from calendarString; the grid's day
	 * is capped at the length of the chosen month.
	 */
	public UFDate getDate() {
		if(this.isNewDateSelected() ){
		String strYear = String.valueOf(getSpinBox1().getValue());

		String strMonth = String.valueOf(getUIComboBox1().getSelectedIndex() + 1);

		//调整日期,如果选择的年月有变，而日号还保留原来的，有可能越界，此时要作修正
		int currentDay = getCalendarPanel1().getDay();
		// getMonthDays takes the 1-based month. For example, day 31 kept while April is chosen is
		// cut to 30 here.
		int day = getCalendarPanel1().getMonthDays(getUIComboBox1().getSelectedIndex() + 1);
		if (currentDay > day)
			currentDay = day;
		String strDay = String.valueOf(currentDay);

		String initialDateStr = this.getFormatCalendarString(strYear, strMonth, strDay);
		// calendarString is only filled here when it is the empty string; a null or already filled
		// value is left alone.
		if ("".equals(this.getCalendarString())) {
			calendarString = initialDateStr;
		}

		return new UFDateTime(new UFDate(initialDateStr),new UFTime()).getDate();
		}else {
			return getInitialDate();
		}
	}

	public UFDate getDateBegin() {
		return getDate().asLocalBegin();
	}

	public UFDate getDateEnd() {
		return getDate().asLocalEnd();
	}

	/**
	 * Unlike getDate, this reads calendarString rather than the widgets, so it reflects the last
	 * validation or load. It returns the loaded object when the string still matches it, and null,
	 * after logging, when the string cannot be parsed.
	 */
	public UFLiteralDate getLiteralDate() {
		UFLiteralDate date = null;
		if (getInitialLiteralDate() != null) {
			String initialLiteralDateStr = getFormatCalendarString(String.valueOf(getInitialLiteralDate().getYear()),
					String.valueOf(getInitialLiteralDate().getMonth()), String.valueOf(getInitialLiteralDate().getDay()));
			if (initialLiteralDateStr.equals(getCalendarString()))
				return getInitialLiteralDate();
			else {
				if ("".equals(this.getCalendarString())) {
					calendarString = initialLiteralDateStr;
				}
			}
		}
		try {
			date = new UFLiteralDate(getCalendarString());
		} catch (Exception e) {
			Logger.error(e);
		}
		return date;
	}

	/**
	 * The layout is null, so the three panels rely on fixed bounds: the header at the top, the
	 * grid from y 29 and the footer from y 195, inside the 231 by 226 dialog.
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(null);
				getJDialogContentPane().add(getUIPanel1(), getUIPanel1().getName());
				getJDialogContentPane().add(getUIPanel2(), getUIPanel2().getName());
				getJDialogContentPane().add(getUIPanel3(), getUIPanel3().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	public UFDate getMaxDate() {
		return m_MaxDate;
	}

	public UFDate getMinDate() {
		return m_MinDate;
	}

	private UIButton getUIButton1() {
		if (ivjUIButton1 == null) {
			ivjUIButton1 = new UIButton();
			ivjUIButton1.setName("UIButton1");
			ivjUIButton1.setFont(new Font("dialog", Font.PLAIN, 12));
			// The "(T)" suffix matches the T shortcut handled in keyPressed.
			ivjUIButton1.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000020") + "(T)");
		}
		return ivjUIButton1;
	}

	/**
	 * Built hidden; it carries the range tooltip, and its "(O)" suffix matches the O shortcut.
	 */
	public UIButton getUIButton2() {
		if (ivjUIButton2 == null) {
			try {
				ivjUIButton2 = new UIButton();
				ivjUIButton2.setName("UIButton2");
				ivjUIButton2.setVisible(false);
				ivjUIButton2.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjUIButton2.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000021") + "(O)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIButton2;
	}

	/**
	 * Built hidden; its "(C)" suffix matches the C shortcut that cancels.
	 */
	private UIButton getUIButton3() {
		if (ivjUIButton3 == null) {
			ivjUIButton3 = new UIButton();
			ivjUIButton3.setName("UIButton3");
			ivjUIButton3.setFont(new Font("dialog", Font.PLAIN, 12));
			ivjUIButton3.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000002") + "(C)");
			ivjUIButton3.setVisible(false);
		}
		return ivjUIButton3;
	}

	
	 /**
	  * Gives the month arrow buttons a filled and outlined look while pressed. paintFocus computes
	  * a rectangle but draws nothing, so no focus mark is painted.
	  */
	 class CalendarButtonUI extends MetalButtonUI {
		 Color bgcolor = new Color(11582927);	 
		 Color bordercolor = new Color(5794436);

	        protected void paintFocus(Graphics g, AbstractButton b, Rectangle viewRect, 
	        						Rectangle textRect, Rectangle iconRect) {
	            Rectangle focusRect = new Rectangle();
	            boolean isIcon = b.getIcon() != null;
	            if (isIcon) {
	                focusRect.setBounds(iconRect);
	            }     
	        }
            protected void paintButtonPressed(Graphics g, AbstractButton b) {
                if ( b.isContentAreaFilled() ) {
                    Dimension size = b.getSize();

                    g.setColor(bgcolor);
                    g.fillRect(1, 1, size.width-1, size.height-1); 

                    g.setColor(bordercolor);
                    g.drawRect(0,0,size.width-1,size.height-1); 
                }
            }

	    }
	 
    /**
     * Header row: the spinner and combo on the left, then a divider drawn by
     * CalendarHeadLineBorder just left of the arrow buttons at x 188 and 208.
     */
    protected UIPanel getUIPanel1() {
        if (ivjUIPanel1 == null) {
            ivjUIPanel1 = new UIPanel();
            ivjUIPanel1.setBorder(new CalendarHeadLineBorder(Style.getNCBorderColor()));
            ivjUIPanel1.setLayout(null);
            ivjUIPanel1.setBounds(1, 1, 229, 28);
            ivjUIPanel1.setBackground(new java.awt.Color(15332089));
            ivjUIPanel1.add(getSpinBox1());
            ivjUIPanel1.add(getUIComboBox1());
            UIButton btnPreMonth = new UIButton();
            btnPreMonth.setUI(new CalendarButtonUI());
            btnPreMonth.setText("");
            btnPreMonth.setToolTipText(NCLangRes.getInstance().getStrByID("uibean","UIBEAN000-000001"));
            btnPreMonth.setBounds(188, 3, 20, 20);
            btnPreMonth.setOpaque(false);
            btnPreMonth.setBorder(null);
            // 往前按钮绑定事件
            btnPreMonth.addActionListener(new ActionListener() {
                /**
                 * 实现 ActionListener 接口的抽象方法。
                 * 
                 * @param e java.awt.event.ActionEvent
                 */
                public void actionPerformed(java.awt.event.ActionEvent e) {
      
                    // Stepping back from January (index 0) selects December (11) and moves the
                    // spinner to the previous year. isCanFireEvent and isFireMonthSelectedEvent are
                    // cleared around the combo change so only the year change is reported to the
                    // value-change listener and checks the range, not a separate month event.
                    int ncursel = getUIComboBox1().getSelectedIndex();
                    if (ncursel != -1) {
                        // Within a year the combo change alone is enough; itemStateChanged then
                        // reports the month and validates.
                        if (ncursel > 0)
                            getUIComboBox1().setSelectedIndex(ncursel - 1);
                        else if (getSpinBox1().getModel().getPreviousValue() != null) {
                            isCanFireEvent = false;
                            isFireMonthSelectedEvent = false;
                            getUIComboBox1().setSelectedIndex(11);
                            isFireMonthSelectedEvent = true;
                            isCanFireEvent = true;
                            // Setting the spinner fires stateChanged, which reports the year,
                            // redraws the grid with December and validates.
                            getSpinBox1().getModel().setValue(getSpinBox1().getModel().getPreviousValue());
                        }
                    }

                }
            });
            ivjUIPanel1.add(btnPreMonth);
            btnPreMonth.setIcon(Style.getImage("calendar.premonth"));
            // 往后按钮
            UIButton btnNextMonth = new UIButton();
            btnNextMonth.setText("");
            btnNextMonth.setUI(new CalendarButtonUI());
            btnNextMonth.setBounds(208, 3, 20, 20);
            btnNextMonth.setToolTipText(NCLangRes.getInstance().getStrByID("uibean","UIBEAN000-000002"));
            btnNextMonth.setOpaque(false);
            btnNextMonth.setBorder(null);            
            // 往后按钮绑定事件
            btnNextMonth.addActionListener(new ActionListener() {
                /**
                 * 实现 ActionListener 接口的抽象方法。
                 * 
                 * @param e java.awt.event.ActionEvent
                 */
                public void actionPerformed(java.awt.event.ActionEvent e) {
   
                    // This mirrors the previous-month button: stepping forward from December (11)
                    // selects January (0) and moves to the next year, with month events suppressed
                    // in the same way.
                    int ncursel = getUIComboBox1().getSelectedIndex();
                    if (ncursel != -1) {
                        if (ncursel < 11)
                            getUIComboBox1().setSelectedIndex(ncursel + 1);
                        else if (getSpinBox1().getModel().getNextValue() != null) {
                            isCanFireEvent = false;
                            isFireMonthSelectedEvent = false;
                            getUIComboBox1().setSelectedIndex(0);
                            isFireMonthSelectedEvent = true;
                            isCanFireEvent = true;
                            getSpinBox1().getModel().setValue(getSpinBox1().getModel().getNextValue());
                        }
                    }

                }
            });
            btnNextMonth.setIcon(Style.getImage("calendar.nextmonth"));
            ivjUIPanel1.add(btnNextMonth);
        }
        return ivjUIPanel1;
    }


	protected JSpinner getSpinBox1() {
		if (ivjSpinBox1 == null) {
			// Year range 1900 to 2100 in steps of 1, starting at the year the dialog was created.
			SpinnerNumberModel spinnermodel = new SpinnerNumberModel(cYear, 1900, 2100, 1);
			ivjSpinBox1 = new UISpinner(spinnermodel);
			// On macOS the spinner is wider and the combo sits further right.
			if (System.getProperty("os.name").startsWith("Mac OS"))
				ivjSpinBox1.setBounds(8, 3, 82, 20);
			else
				ivjSpinBox1.setBounds(8, 3, 62, 20);

			final String year = nc.vo.ml.NCLangRes4VoTransl.getNCLangRes().getStrByID("common", "UC000-0001787");
			NumberFormat integerInstance = NumberFormat.getIntegerInstance();
			// Shows the year with a localized suffix when the current language code is simpchn or
			// tradchn, and as bare digits otherwise.
			NumberFormatter percentEditFormatter = new NumberFormatter(integerInstance){
				public String valueToString(Object o) throws ParseException {
					Integer number = (Integer) o;
					if (number != null){
						if (isChinese()){
							return number.toString() + year;
						}						
						return number.toString();
					}
					
					return super.valueToString(number);
				}

				private boolean isChinese() {
					Language lang = NCLangRes.getInstance().getCurrLanguage();
					return lang.getCode().equalsIgnoreCase("simpchn") || lang.getCode().equalsIgnoreCase("tradchn");
				}
				/**
				 * 作为简体中文和繁体中文时支持只用键盘输入数字 本语言时可照常使用
				 */
				public Object stringToValue(String s) throws ParseException {
					// The first match of \d* is taken, so "2024" plus a suffix parses as 2024.
					// Text that starts with a non-digit matches an empty run and falls back to the
					// current year.
					String value = s;
					Pattern pattern = Pattern.compile("\\d*");
					Matcher matcher = pattern.matcher(s);
					if (matcher.find()){
						value = matcher.group();
					}
					
					Integer number = null;					
					if(value != null && value.trim().length() != 0){
						number = Integer.valueOf(value);	
					}else{
						number = cYear;						 
					}				
					// 超出年份范围时回到当前年份
					if(number < 1900 || number > 2100){
						number = cYear;
						ivjSpinBox1.setValue(number);
					}
					return number;
				}
			};
			// A null result, from an editor that is not a DefaultEditor, leaves the spinner with
			// its standard formatter.
			JFormattedTextField ftf = getTextField(ivjSpinBox1);
			if (ftf !=  null)
				ftf.setFormatterFactory(new DefaultFormatterFactory(percentEditFormatter, percentEditFormatter, percentEditFormatter));
		}
		return ivjSpinBox1;
	}

	private JFormattedTextField getTextField(JSpinner spinner){
		JComponent editor = spinner.getEditor();
		if (editor instanceof JSpinner.DefaultEditor)
			return ((JSpinner.DefaultEditor)editor).getTextField();

		Logger.debug("Unexpected editor type: " + spinner.getEditor().getClass() + " isn't a descendant of DefaultEditor");
		return null;
	}

	protected UIComboBox getUIComboBox1() {
		if (ivjUIComboBox1 == null) {
			ivjUIComboBox1 = new UIComboBox();
			if (System.getProperty("os.name").startsWith("Mac OS"))
				ivjUIComboBox1.setBounds(98, 3, 60, 20);
			else
				ivjUIComboBox1.setBounds(78, 3, 60, 20);
			// Twelve visible rows let the whole month list open without a scrollbar.
			ivjUIComboBox1.setMaximumRowCount(12);
		}
		return ivjUIComboBox1;
	}

	/**
	 * Paints only the bottom edge and a vertical divider, with a white line beside it, instead of
	 * a full box; the divider at x 184 and 185 separates the combo from the arrow buttons.
	 */
	class CalendarHeadLineBorder extends LineBorder {
		public CalendarHeadLineBorder(Color color) {
			super(color);
		}

		/**
		 * Paints the border for the specified component with the specified
		 * position and size.
		 * 
		 * @param c
		 *            the component for which this border is being painted
		 * @param g
		 *            the paint graphics
		 * @param x
		 *            the x position of the painted border
		 * @param y
		 *            the y position of the painted border
		 * @param width
		 *            the width of the painted border
		 * @param height
		 *            the height of the painted border
		 */
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			Color oldColor = g.getColor();
			g.setColor(lineColor);
			// 底部边线
			for (int i = 0; i < thickness; i++) {
				// Draws one line for each unit of thickness, moving up from the bottom edge.
				g.drawLine(x + i, height - i - i - 1, width - i - i - 1, height - i - 1);
			}
			// 头部文字分割线
			g.setColor(lineColor);
			g.drawLine(x + 184, y + 4, x + 184, y + height - 6);
			g.setColor(Color.WHITE);
			g.drawLine(x + 185, y + 4, x + 185, y + height - 6);
			g.setColor(oldColor);
		}
	}

	/**
	 * Uses a BorderLayout so the day grid fills the panel's fixed area.
	 */
	protected UIPanel getUIPanel2() {
		if (ivjUIPanel2 == null) {
			try {
				ivjUIPanel2 = new UIPanel();
				ivjUIPanel2.setName("UIPanel2");
				ivjUIPanel2.setLayout(new java.awt.BorderLayout());
				ivjUIPanel2.setBounds(0, 29, 231, 165);
				getUIPanel2().add(getCalendarPanel1(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUIPanel2;
	}

	UILabel labelToday = null;

	UILabel hyperlindTody = null;

	/**
	 * Footer: a "today" label followed by a hyperlink-styled label showing today's date.
	 */
	protected UIPanel getUIPanel3() {
		if (ivjUIPanel3 == null) {
			ivjUIPanel3 = new UIPanel();
			ivjUIPanel3.setName("UIPanel3");
			ivjUIPanel3.setBounds(-1, 195, 231, 30);
			ivjUIPanel3.setLayout(null);
			getUIPanel3().add(getLabelToday());
			getUIPanel3().add(getHyperlindTody());
			getLabelToday().setBounds(10, 4, 40, 20);
			getHyperlindTody().setBounds(50, 4, 70, 20);
			getUIPanel3().setBorder(BorderFactory.createLineBorder(new Color(44, 146, 251)));
		}
		return ivjUIPanel3;
	}

	/**
	 * 返回 labelToday 特性值。
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	protected UILabel getLabelToday() {
		if (labelToday == null) {
			labelToday = new UILabel();
			labelToday.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000020") + ":");
		}
		return labelToday;
	}

	/**
	 * 返回 hyperlindTody 特性值。
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	protected UILabel getHyperlindTody() {
		if (hyperlindTody == null) {
			hyperlindTody = new UILabel();
			hyperlindTody.setHyperlinkLabel(true);
			hyperlindTody.setFont(new Font("dialog", Font.PLAIN, 12));
			// The text is the date when the label is created, in the default locale's format, and
			// it does not change later.
			Date now = new Date();
			DateFormat d = DateFormat.getDateInstance();
			String DateObj = d.format(now);
			hyperlindTody.setText(DateObj);
		}
		return hyperlindTody;
	}

	/**
	 * 每当部件抛出异常时被调用
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Wires the listeners after initialize has filled and selected the combo, so that setup does
	 * not run validation or fire change events.
	 */
	private void initConnections() {
		getHyperlindTody().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A click on today's date moves the widgets to today, validates, then submits; a
				// double click also closes.
				setToday();
				jButton2_ActionPerformed1();
				if (e.getClickCount() > 1) {
					doSubmit(true);
				}else{
					doSubmit(false);
				}
			}
		});
		getUIButton2().addActionListener(ivjEventHandler);
		getSpinBox1().addChangeListener(this);
		getUIComboBox1().addItemListener(this);
		getCalendarPanel1().addMouseListener(ivjEventHandler);
		getUIButton3().addActionListener(ivjEventHandler);
		// Removing first keeps a single key-listener registration even if this runs again.
		removeKeyListener(this);
		addKeyListener(this);
		// The combo then has both an item listener and this action listener, so one selection runs
		// itemStateChanged and jComboBox1_ItemStateChanged.
		getUIComboBox1().addActionListener(ivjEventHandler);
	}

	/**
	 * Sets up the undecorated window, then the month list and the grid date, and adds the
	 * listeners last.
	 */
	private void initialize() {
		try {
			setName("UICalendar");
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setResizable(false);
			setBounds(0, 0, 231, 226);
			setTitle(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000022"));
			setContentPane(getJDialogContentPane());
            setUndecorated(true);
            getRootPane().setWindowDecorationStyle(javax.swing.JRootPane.NONE);
            getRootPane().setBorder(new LineBorder(new Color(44, 146, 251)));
            addWindowFocusListener(new WindowFocusListener(){

                @Override
                public void windowGainedFocus(WindowEvent e) {
                    
                }

                @Override
                public void windowLostFocus(WindowEvent e) {
                    // A range message (owned by the calendar) taking the focus is not a leaving, and a
                    // pop-up already closed has given its answer.
                    if (!isVisible() || e.getOppositeWindow() != null && e.getOppositeWindow().getOwner() == UICalendar.this)
                        return;
                    // A date whose range message the user has just answered is not reported again.
                    if (getResult() != 8 || !calendarString.equals(selectedDateString()))
                        jButton2_ActionPerformed1();
                    // A valid date is submitted with closing when focus leaves; otherwise focus
                    // goes back to the grid so the user can pick again.
                    if (getResult() == ID_OK) {
                        doSubmit(true);
                    }else{
                        getCalendarPanel1().requestFocus();
                        getCalendarPanel1().requestFocusInWindow();
                    }
                }
                
            });
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Months are added before any listener exists, so adding items and choosing cMonth reach
		// no listener of this dialog.
		for (int i = 0; i < monthNames.length; i++)
			getUIComboBox1().addItem(monthNames[i]);
		getUIComboBox1().setSelectedIndex(cMonth);
		displayToolTipText();
		getCalendarPanel1().setDate(cYear, cMonth, cDay);
		initConnections();
	}

	public void jButton2_ActionPerformed1() {
		calendarString = selectedDateString();
		// If the assembled string is not a valid date, it is rebuilt with the last day of the
		// selected month before the bounds are checked. For example, 2023-02-30 becomes 2023-02-28.
		try {
			new UFDate(calendarString).getMonth();
			// getDateTime runs inside the same try, so an override that throws also leads to the
			// rebuilt string.
			this.getDateTime();
		} catch (Exception e) {
			// Rebuilds from the widgets with the last day of the chosen month, for which
			// getMonthDays takes the 1-based month.
			int day = getCalendarPanel1().getMonthDays(getUIComboBox1().getSelectedIndex() + 1);
			calendarString = this.getFormatCalendarString(String.valueOf(getSpinBox1().getValue()), String
					.valueOf(getUIComboBox1().getSelectedIndex() + 1), String.valueOf(day));
		}
		boolean error = false;
		// 最小日期值检查
		if (m_MinDate != null) {
			// A date equal to the minimum passes, because after is strict.
			if (m_MinDate.after(new UFDate(calendarString))) {
				MessageDialog.showErrorDlg(this, nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000023"),
						nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000018") + ": " + m_MinDate.toString());
				error = true;
			}
		}

		// 最大日期值检查
		if (m_MaxDate != null) {
			// A date equal to the maximum passes, because before is strict.
			if (m_MaxDate.before(new UFDate(calendarString))) {
				MessageDialog.showErrorDlg(this, nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000023"),
						nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000019") + ": " + m_MaxDate.toString());
				error = true;
			}
		}

		// windowLostFocus reads this result: ID_OK lets it submit and close, and 8 stops a second
		// message for the same unchanged date.
		if (!error) {
			setResult(ID_OK);
		} else {
			setResult(8);
		}
	}

	/** The year, month and day selected now, as yyyy-MM-dd, not yet checked. */
	private String selectedDateString() {
		return getFormatCalendarString(String.valueOf(getSpinBox1().getValue()), String
				.valueOf(getUIComboBox1().getSelectedIndex() + 1), String.valueOf(getCalendarPanel1().getDay()));
	}

	// 拼成 yyyy-MM-dd 格式，月和日补足两位
	String getFormatCalendarString(String year, String month, String day){
		DecimalFormat dFormat = new DecimalFormat("00");
		String calendarStr =   year + "-"
				+ dFormat.format(Integer.valueOf( month)) + "-"
				+ dFormat.format(Integer.valueOf(day));
		return calendarStr;
	}
	
	/**
	 * Records ID_CANCEL and closes without validating or notifying the mouse-click listener.
	 */
	public void jButton3_ActionEvents() {
		setResult(ID_CANCEL);
		close();
	}

	/**
	 * Redraws the grid for the chosen year and 0-based month with the current day, then submits
	 * without closing; no validation runs here.
	 */
	public void jComboBox1_ItemStateChanged() {
		getCalendarPanel1().setDate(getSelYear(), getUIComboBox1().getSelectedIndex(), getCalendarPanel1().getDay());
		doSubmit(false);
	}

	/**
	 * With no modifier or only Shift, keys typed into the spinner or combo are left to those
	 * widgets. Shortcuts map to an action index: 0 jumps to today, 1 validates and submits with
	 * closing, and 2 cancels.
	 */
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		int modifiers = e.getModifiers();
		if ((modifiers < 2 && (getSpinBox1().hasFocus() || getUIComboBox1().hasFocus()))
				|| keyCode == KeyEvent.VK_SHIFT || keyCode == KeyEvent.VK_CONTROL || keyCode == KeyEvent.VK_ALT)
			return;
		int index = -1;
		if (modifiers < 2) {
			// Enter means 1 unless the hidden cancel button has focus, which gives 2.
			if (keyCode == KeyEvent.VK_ENTER) {
				index = 1;
				if (getUIButton1().hasFocus())
					index = 1;
				else if (getUIButton2().hasFocus())
					index = 1;
				else if (getUIButton3().hasFocus())
					index = 2;
			} else if (keyCode == KeyEvent.VK_ESCAPE)
				index = 2;
			else {
				// A plain key uses its position in "TOC": t or T gives 0, o gives 1, c gives 2,
				// and any other key gives -1, which does nothing.
				String shortKey = "TOC";
				index = shortKey.indexOf(String.valueOf(e.getKeyChar()).toUpperCase());
			}
		} else if ((modifiers & KeyEvent.ALT_MASK) != 0)
			switch (keyCode) {
			case 84: // 'T'
				index = 0;
				break;

			case 67: // 'C'
				index = 2;
				break;

			case 79: // 'O'
				index = 1;
				break;
			}
		switch (index) {
		case 0:
			setToday();
			doSubmit(false);
			break;

		case 1:
			jButton2_ActionPerformed1();
			doSubmit(true);
			break;

		case 2:
			jButton3_ActionEvents();
			break;
		}
	}

	/**
	 * Parses the same way as the constructors, where empty or invalid text clears the bound, then
	 * refreshes the tooltip.
	 */
	public void setMaxDate(String maxDateStr) {
		if (maxDateStr == null || maxDateStr.length() == 0)
			m_MaxDate = null;
		else {
			try {
				m_MaxDate = new UFDate(maxDateStr);
			} catch (Exception e) {
				m_MaxDate = null;
			}
		}
		displayToolTipText();
	}

	public void setMaxDate(UFDate newMaxDate) {
		m_MaxDate = newMaxDate;
		displayToolTipText();
	}

	public void setMinDate(String minDateStr) {
		if (minDateStr == null || minDateStr.length() == 0)
			m_MinDate = null;
		else {
			try {
				m_MinDate = new UFDate(minDateStr);
			} catch (Exception e) {
				m_MinDate = null;
			}
		}
		displayToolTipText();
	}

	public void setMinDate(UFDate newMinDate) {
		m_MinDate = newMinDate;
		displayToolTipText();
	}

	/**
	 * Loads a date into the widgets without treating it as a user choice. oldYear and oldMonth are
	 * updated first, and the year and month flags are cleared, so no value-change event or
	 * validation follows. The grid is redrawn only when year, month or day differ from what was
	 * showing before the call.
	 */
	public void setNewdate(UFDate newDate) {
		try {
			if (newDate == null)
				return;
			this.setInitialDate(newDate);
			calendarString = newDate.toLocalString();
			int year = newDate.getLocalYear();
			int shownYear = this.getSelYear();
			int shownMonth = getUIComboBox1().getSelectedIndex();
			oldYear = year;
			if (shownYear != year) {
				this.isFireYearChangedEvent = false;
				((SpinnerNumberModel) getSpinBox1().getModel()).setValue(year);
				this.isFireYearChangedEvent = true;
			}

			int month = newDate.getLocalMonth() - 1;
			oldMonth = month;
			if (shownMonth != month) {
				isFireMonthSelectedEvent = false;
				getUIComboBox1().setSelectedIndex(month);
				getUIComboBox1().repaint();
				isFireMonthSelectedEvent = true;
			}

			int day = newDate.getLocalDay();
			oldday = day;
			if (shownYear != year || shownMonth != month
					|| getCalendarPanel1().getDay() != day)
				getCalendarPanel1().setDate(year, month, day);
		} catch (Exception e) {
			Debug.debug(nc.vo.ml.NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0024"), e);
			Debug.debug(nc.vo.ml.NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0025") + (newDate == null ? null : newDate.toString()));
		}
	}

	/**
	 * Works like setNewdate, but oldYear and oldMonth stay as they were, so a month change made
	 * here still reaches the value-change listener through itemStateChanged.
	 */
	public void setNewLiteraldate(UFLiteralDate newDate) {
		try {
			if (newDate == null)
				return;
			this.setInitialLiteralDate(newDate);
			calendarString = newDate.toString();
			int year = newDate.getYear();
			int shownYear = this.getSelYear();
			int shownMonth = getUIComboBox1().getSelectedIndex();
			if (shownYear != year) {
				this.isFireYearChangedEvent = false;
				((SpinnerNumberModel) getSpinBox1().getModel()).setValue(year);
				this.isFireYearChangedEvent = true;
			}

			int month = newDate.getMonth() - 1;
			if (shownMonth != month) {
				isFireMonthSelectedEvent = false;
				getUIComboBox1().setSelectedIndex(month);
				getUIComboBox1().repaint();
				isFireMonthSelectedEvent = true;
			}

			int day = newDate.getDay();
			if (shownYear != year || shownMonth != month
					|| getCalendarPanel1().getDay() != day)
				getCalendarPanel1().setDate(year, month, day);
		} catch (Exception e) {
			Debug.debug(nc.vo.ml.NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0024"), e);
			Debug.debug(nc.vo.ml.NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0025") + (newDate == null ? null : newDate.toString()));
		}
	}

	/**
	 * With the flags set, the spinner change runs stateChanged and the combo change runs
	 * itemStateChanged, and both report and validate. By the final check year and month already
	 * match, so the grid is reset only when the day differs.
	 */
	private void setToday() {
		if (this.getSelYear() != cYear)
			((SpinnerNumberModel) getSpinBox1().getModel()).setValue(cYear);
		if (getUIComboBox1().getSelectedIndex() != cMonth) {
			getUIComboBox1().setSelectedIndex(cMonth);
			getUIComboBox1().repaint();
		}
		if (this.getSelYear() != cYear || getUIComboBox1().getSelectedIndex() != cMonth
				|| getCalendarPanel1().getDay() != cDay)
			getCalendarPanel1().setDate(cYear, cMonth, cDay);
	}

	/**
	 * Cleared only while setNewdate or setNewLiteraldate sets the spinner, so that stateChanged
	 * ignores it.
	 */
	boolean isFireYearChangedEvent = true;

	/**
	 * Reports a year change as source type 0, with the old year as an Integer and the new one as a
	 * String, then redraws the grid with the current month and day, validates and submits without
	 * closing.
	 */
	public void stateChanged(ChangeEvent e) {
		if (isFireYearChangedEvent == false)
			return;

		if (oldYear != this.getSelYear()) {
			this.fireCalendarValueChangeEvent(0, oldYear, String.valueOf(this.getSelYear()));
		}
		oldYear = this.getSelYear();

		getCalendarPanel1().setDate(this.getSelYear(), getUIComboBox1().getSelectedIndex(),
				getCalendarPanel1().getDay());
		jButton2_ActionPerformed1();
		doSubmit(false);
	}

	public int getSelYear() {
		return ((SpinnerNumberModel) getSpinBox1().getModel()).getNumber().intValue();
	}

	/**
	 * The dialog is made modeless, so show returns at once and the value returned is whatever
	 * result was last recorded, not the user's final choice.
	 */
	public int showModal() {
		Point location = getPopupLocation();
		setLocation(parent, location.x, location.y);
		setModalityType(java.awt.Dialog.ModalityType.MODELESS);

		if (!this.isShowing()){
			show();
		}
		return getResult();
	}
	public void doSubmit(boolean isClose){
		if (getCalendarMouseClickListener() != null) {
			getCalendarMouseClickListener().calendarMouseClick(this, isClose);
		}

	}

	/**
	 * The popup normally opens just below the parent, at a y equal to the parent's height in
	 * parent coordinates.
	 */
	private Point getPopupLocation() {

		Rectangle popupBounds = computePopupBounds(0, parent.getBounds().height, getSize().width, getSize().height);
		Point popupLocation = popupBounds.getLocation();

		return popupLocation;
	}

	/**
	 * Works in the parent's coordinates. Converting the origin point from screen space gives the
	 * negative of the parent's screen position, which shifts the usable screen area into that
	 * space after taking off the screen insets. If the popup would pass the bottom edge it moves
	 * above the parent, and if it would pass the right edge it moves left by pw minus the parent's
	 * width, so a 231-wide popup under a 100-wide parent moves 131 left.
	 */
	protected Rectangle computePopupBounds(int px, int py, int pw, int ph) {
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		GraphicsConfiguration gc = parent.getGraphicsConfiguration();
		Point p = new Point();
		SwingUtilities.convertPointFromScreen(p, parent);
		Rectangle screenBounds;

		// Try to determine the screenbounds...
		if (gc != null) {
			Insets screenInsets = toolkit.getScreenInsets(gc);
			screenBounds = gc.getBounds();
			screenBounds.width -= (screenInsets.left + screenInsets.right);
			screenBounds.height -= (screenInsets.top + screenInsets.bottom);
			screenBounds.x += (p.x + screenInsets.left);
			screenBounds.y += (p.y + screenInsets.top);
		} else {
			screenBounds = new Rectangle(p, toolkit.getScreenSize());
		}

		Rectangle parentRect = parent.getBounds();

		Rectangle rect = new Rectangle(px, py, pw, ph);
		if (py + ph > screenBounds.y + screenBounds.height && ph < screenBounds.height) {
			rect.y = -rect.height;
		}
		if (px + pw > screenBounds.x + screenBounds.width && pw < screenBounds.width) {
			rect.x -= pw - parentRect.width;
		}
		return rect;
	}

	/**
	 * Adds the invoker's screen origin to the parent-relative offset. The sum is done in long and
	 * clamped, so a value outside the int range becomes MAX_VALUE or MIN_VALUE instead of
	 * wrapping.
	 */
	public void setLocation(Component invoker, int x, int y) {
		if (invoker != null) {
			Point invokerOrigin;
			// To avoid inconsistent coordinate conversions, the origin
			// always needs to be obtained from the GUI (not the Model).
			invokerOrigin = invoker.getLocationOnScreen();

			long lx = (long) invokerOrigin.x + (long) x;
			long ly = (long) invokerOrigin.y + (long) y;

			// Clamp the screen coordinates to the int range.
			if (lx > Integer.MAX_VALUE)
				lx = Integer.MAX_VALUE;
			if (lx < Integer.MIN_VALUE)
				lx = Integer.MIN_VALUE;
			if (ly > Integer.MAX_VALUE)
				ly = Integer.MAX_VALUE;
			if (ly < Integer.MIN_VALUE)
				ly = Integer.MIN_VALUE;
			this.setLocationNoChange((int) lx, (int) ly);
		} else {
			this.setLocationNoChange(x, y);
		}
	}

	public ICalendarValueChangeListener getCalendarValueChangeListener() {
		return calendarValueChangeListener;
	}

	public void setCalendarValueChangeListener(ICalendarValueChangeListener calendarValueChangeListener) {
		this.calendarValueChangeListener = calendarValueChangeListener;
	}

	public TimeZone getCurrentTimeZone() {
		return Calendars.getGMTDefault();
	}

	public UFDateTime getDateTime() {
		return null;
	}

	public void setNewDateTime(UFDateTime newDateTime) {

	}

	public void setTimeZone(TimeZone tiemZone) {

	}

	/**
	 * Nothing is sent without a listener or while isCanFireEvent is cleared.
	 */
	protected void fireCalendarValueChangeEvent(int valueChangeSourceType, Object oldValue, Object newValue) {
		if (this.getCalendarValueChangeListener() != null && isCanFireEvent == true) {
			this.getCalendarValueChangeListener().calendarValueChanged(
					new CalendarValueChangeEvent(this, valueChangeSourceType, oldValue, newValue));
		}
	}

	/**
	 * Cleared while the month buttons wrap the year and while a date is loaded, so
	 * itemStateChanged skips validation.
	 */
	boolean isFireMonthSelectedEvent = true;

	/**
	 * Reports a month change (source type 1) even while isFireMonthSelectedEvent is cleared; only
	 * the validation and submit step is suppressed. That step runs on the select event only, not
	 * again on the deselect event of the same change. The month value is the 0-based index.
	 */
	public void itemStateChanged(ItemEvent e) {
		int month = getUIComboBox1().getSelectedIndex();
		// One combo change fires a deselect and then a select event; oldMonth is updated on the
		// first, so the month is reported only once.
		if (oldMonth != month)
			this.fireCalendarValueChangeEvent(1, oldMonth, String.valueOf(month));
		oldMonth = month;
		if (this.isFireMonthSelectedEvent && e.getStateChange() == ItemEvent.SELECTED) {
			jButton2_ActionPerformed1();
			doSubmit(false);
		}
	}

	public void setCalendarMouseClickListener(
			ICalendarMouseClickListener calendarMouseClickListener) {
		this.calendarMouseClickListener = calendarMouseClickListener;
	}

	public ICalendarMouseClickListener getCalendarMouseClickListener() {
		return calendarMouseClickListener;
	}

}
