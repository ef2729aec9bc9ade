/*
 * Draws one month as a 7x7 grid, with a weekday header row over six week rows, and turns single
 * mouse clicks into date picks. setDate must run first: it fixes the year, the 1-based month, the
 * selected day, the first weekday and the month length, and paint, paintCanlendarPnl and
 * mousePressed all read these. A click inside the month only moves the selected day. A click on a
 * grey cell from an adjacent month builds that date and hands it to the attached UICalendar, which
 * is also told about the raw day change. Painting stops after the row that holds the month's last
 * day.
 */
package nc.ui.pub.beans.calendar;

import java.awt.Color;

public class CalendarPanel extends javax.swing.JPanel {
	/**
	 * Seven header labels fetched from NCLangRes when the panel is constructed; label i is drawn
	 * centred over column i.
	 */
	private String[] heads = {
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000103"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000024"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000025"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000026"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000027"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000028"),
		nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000029")
	};
	/**
	 * The month is 1-based, because setDate adds one to its argument, and day is the selected day
	 * of that month; all three stay zero until setDate runs.
	 */
	private int year, month, day;
	private int firstDay, days; //每个月第一天为星期几和该月的天数
	protected boolean validDay = true; //选中一天以后，判断是否符合业务需求

	public boolean isValidDay() {
		return validDay;
	}

	public void setValidDay(boolean validDay) {
		this.validDay = validDay;
	}

	private static final Color colorWeekendDay = new Color(0x89ABBE);
	private static final Color colorLastMonthDay = new Color(0xC3C3C3);
	private static final Color colorCommonDay = Color.BLACK;
	private static final Color colorSelectedDayBorder = new Color(0xFF9955);

	/**
	 * Grey used for every cell that shows a day of the previous or next month.
	 */
	private static final Color colorLastNextMonthDay = new Color(0xC3C3C3);

	/**
	 * Optional owner, null when the no-argument constructor is used; then clicks only move the
	 * selection inside the month, and no event or date is pushed out.
	 */
	UICalendar uicalendar = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Only mouseClicked acts, and only when the source is this panel and getClickCount is below 2,
	 * so the second click of a double click is ignored.
	 */
	class IvjEventHandler implements java.awt.event.MouseListener {
		public void mouseClicked(java.awt.event.MouseEvent e) {
			if (e.getSource() == CalendarPanel.this && e.getClickCount() < 2)
				connEtoC1(e);

		};
		public void mouseEntered(java.awt.event.MouseEvent e) {}
		;
		public void mouseExited(java.awt.event.MouseEvent e) {}
		;
		public void mousePressed(java.awt.event.MouseEvent e) {}
		;
		public void mouseReleased(java.awt.event.MouseEvent e) {}
		;
	};

	public CalendarPanel() {
		super();
		initialize();
	}

	/**
	 * Like the no-argument constructor, but keeps the UICalendar that receives day-change events
	 * and new dates.
	 */
	public CalendarPanel(UICalendar uicalendar) {
		super();
		this.uicalendar = uicalendar;
		initialize();
	}

	/**
	 * @param layout java.awt.LayoutManager
	 */
	public CalendarPanel(java.awt.LayoutManager layout) {
		// This constructor and the next two skip initialize, so the panel gets no mouse listener,
		// keeps the given layout and has no preset size.
		super(layout);
	}

	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public CalendarPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered boolean
	 */
	public CalendarPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * CalendarPanel 鼠标事件处理
	 */
	private void mousePressed(java.awt.event.MouseEvent mouseEvent) {

		// The panel is a 7x7 grid whose row 0 is the header. Example at 231x150: cells are 33x21,
		// and a click at (100,50) gives column 3 and week row 1, so day = 3+7-firstDay+1, which is
		// 9 when firstDay is 2. Header clicks select nothing.
		if (mouseEvent.getY() < getHeight() / 7)
			return;
		int day = mouseEvent.getX() / (getWidth() / 7) + (mouseEvent.getY()
				/ (getHeight() / 7) - 1) * 7 - firstDay + 1;
		// The event carries the raw day even when it falls outside the month; without a
		// UICalendar there is nobody to tell.
		if (uicalendar != null && uicalendar.oldday != day)
			uicalendar.fireCalendarValueChangeEvent(
				2,
				String.valueOf(uicalendar.oldday),
				String.valueOf(day));

		// These start as the current date and are replaced only when the click lands on a cell of
		// an adjacent month.
		int newMonth = month;
		int newYear = year;
		int newDay = day;
		// An in-month click selects the day and repaints; no new date is pushed to uicalendar.
		if (day > 0 && day < days + 1) {
			this.day = day;
			repaint();
			return;
		} else if (day <= 0) {
			// A day of zero or below is a grey cell of the previous month. For example, with
			// firstDay 2 in March of a non-leap year, cell 0 gives day -1 and newDay 28 + (-1) =
			// 27. A month of 0 becomes December of the prior year.
			newMonth = getMonth(month - 1);
			newYear = getYearByMonth(month - 1);
			newDay = getMonthDays(newMonth) + day;
		} else {
			if (day < days + 1) {
				return;
			}
			// Past the month end, only cells in the row that holds the last day count, because no
			// later rows are painted. With 30 days and a last day on weekday 3, days 31 to 33 map
			// to 1 to 3 of the next month, and day 34 returns.
			int weekDay = getWeekDay(year, month, days);
			if (day - days > 6 - weekDay) {
				return;
			}
			// Month 13 wraps to January of the following year through getMonth and getYearByMonth.
			newMonth = getMonth(month + 1);
			newYear = getYearByMonth(month + 1);
			newDay = day - getMonthDays(month);
		}
		// GregorianCalendar takes a zero-based month, hence newMonth - 1.
		java.util.Date date =
			new java.util.GregorianCalendar(
				newYear,
				newMonth - 1,
				newDay).getTime();
		if (uicalendar != null)
			uicalendar.setNewdate(new nc.vo.pub.lang.UFDate(date));
	}

	/**
	 * 读取参数日的星期，星期日为0 星期六为6
	 */
	private int getWeekDay(int year, int month, int day) {
		java.util.Calendar tempCalendar =
			new java.util.GregorianCalendar(year, month - 1, day);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 to 6,
		// with Sunday in column 0.
		int weekDay = tempCalendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
		return weekDay;
	}

	/**
	 * Runs the click handling, then calls jButton2_ActionPerformed1 when a UICalendar is attached,
	 * even if the click hit the header or a cell that was ignored.
	 */
	private void connEtoC1(java.awt.event.MouseEvent arg1) {
		try {
			this.mousePressed(arg1);
			if (uicalendar != null)
				uicalendar.jButton2_ActionPerformed1();
		} catch (java.lang.Throwable ivjExc) {
			// Every Throwable is dropped silently.
			handleException(ivjExc);
		}
	}

	public int getDay() {
		return day;
	}

	private void handleException(Throwable exception) {
	}

	private void initConnections() throws Exception {
		this.addMouseListener(ivjEventHandler);
	}

	/**
	 * initialize
	 */
	private void initialize() {
		try {
			setName("CalendarPanel");
			// Null layout because the panel has no child components; everything is drawn in paint
			// from getWidth and getHeight, so the grid scales with the panel's size.
			setLayout(null);
			setSize(231, 150);
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * 用于单独测试标准UIPanel显示的套件程序
	 */
	public static void main(String args[]) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			CalendarPanel aCalendarPanel = new CalendarPanel();
			java.util.Calendar today = java.util.Calendar.getInstance();
			// Calendar.MONTH is zero-based, which matches setDate adding one.
			aCalendarPanel.setDate(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH),
					today.get(java.util.Calendar.DAY_OF_MONTH));
			frame.setContentPane(aCalendarPanel);
			frame.setSize(aCalendarPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
		}
	}

	/**
	 * @param g java.awt.Graphics
	 */
	public void paint(java.awt.Graphics g) {
		//画星期头部的背景		
		g.setColor(java.awt.Color.white);
		// The header band is one seventh of the height, and a grey line is drawn along its bottom
		// edge.
		g.fillRect(0, 0, getWidth(), getHeight() / 7);
		g.setColor(java.awt.Color.GRAY);
		g.drawLine(0, (getHeight() / 7) - 1, getWidth(),
			(getHeight() / 7) - 1);
		//画日历部分的背景		
		g.setColor(java.awt.Color.white);
		g.fillRect(
			0,
			(getHeight() / 7),
			getWidth(),
			(getHeight()) * 6 / 7 + 20);
		//画头部文字
		int headerYPonit =
			((getHeight() / 7) + getFontMetrics(getFont()).getHeight()) / 2 - 5;

		// getColor gives columns 0 and 6 the weekend colour, and the same rule colours in-month
		// days below.
		for (int i = 0; i < heads.length; i++) {
			g.setColor(getColor(i));
			g.drawString(heads[i], xPoint(i, g, heads[i]), headerYPonit);
		}

		//画日历部分
		paintCanlendarPnl(g);
	}

	/**
	 * @param g java.awt.Graphics
	 */
	private void paintCanlendarPnl(java.awt.Graphics g) {
		boolean isBreak = false;
		// The cell index tempInt = x + 7y counts from the top-left week cell, and the day number
		// is tempInt - firstDay + 1. For example, with firstDay 2 and a 30-day previous month,
		// cells 0 and 1 show 29 and 30, and cell 2 shows 1.
		for (int y = 0; y < 6 && !isBreak; y++) {
			for (int x = 0; x < 7; x++) {
				int tempInt = x + y * 7;
				g.setColor(colorLastNextMonthDay);
				String tempString;
				if (tempInt < firstDay) { //日期显示为上一个月的部分
					int days_lastMonth = getMonthDays(month - 1);
					tempString =
						String.valueOf(
							days_lastMonth + tempInt - firstDay + 1);
				} else if (tempInt > firstDay + days - 1) { //日期显示为下一个月的部分
					// A next-month cell in column 0 means the month ended in the row above, so
					// this row and all later ones are skipped; a next-month cell in column 6 lets
					// the row finish and then stops.
					int tempDay = tempInt - firstDay - days + 1;
					if (x == 0) {
						isBreak = true;
						break;
					}
					if (x == 6)
						isBreak = true;
					tempString = String.valueOf(tempDay);
				} else { //本月日期部分
					g.setColor(getColor(x));
					tempString = String.valueOf(tempInt - firstDay + 1);
				}
				// The square is centred on the cell: the column centre is width*(2x+1)/14, the row
				// centre is height*(2y+3)/14 (the +3 skips the header row), and the side is three
				// halves of the font height minus 11.
				if (tempInt - firstDay + 1 == day) { //选中日期绘制边框
					g.setColor(colorSelectedDayBorder);
					int px = getWidth() * (2 * x + 1) / 14
						- getFontHeight(g) * 3 / 4 + 5;
					int py = getHeight() * (2 * y + 3) / 14
						- getFontHeight(g) * 3 / 4 + 8;
					int width = getFontHeight(g) * 3 / 2 - 11;
					g.drawRect(px, py, width, width);
					g.setColor(colorCommonDay);
					g.drawString(
						tempString,
						xPoint(x, g, tempString),
						getHeight() * (2 * y + 3) / 14
							+ getFontHeight(g)
								/ 2
							- 1);

				} else {
					g.drawString(
						tempString,
						xPoint(x, g, tempString),
						getHeight() * (2 * y + 3) / 14
							+ getFontHeight(g)
								/ 2
							- 1);
				}
			}
		}
	}

	/**
	 * @return int
	 */
	private int xPoint(int x, java.awt.Graphics g, String str) {
		// Centres str in column x. For example, with width 231, column 3 has its centre at
		// 231*7/14 = 115, and the text starts half the string width to the left of that.
		return (getWidth() * (2 * x + 1) / 14 - getFontWidth(g, str) / 2);
	}

	/**
	 * @return int
	 */
	private int getFontWidth(java.awt.Graphics g, String str) {
		return getFontMetrics(g.getFont()).stringWidth(str);
	}

	/**
	 * @return int
	 */
	private int getFontHeight(java.awt.Graphics g) {
		return getFontMetrics(g.getFont()).getHeight();
	}

	/**
	 * @return int
	 */
	private java.awt.Color getColor(int position) {
		if (position == 0 || position == 6)
			return colorWeekendDay;
		else
			return colorCommonDay;
	}

	/**
	 * pMonth is zero-based like Calendar.MONTH and is stored 1-based. firstDay and days are
	 * recomputed, and a day past the month end is clamped; for example, day 31 in April becomes
	 * 30.
	 */
	public void setDate(int pYear, int pMonth, int pDay) {
	    year = pYear;
		month = pMonth + 1;
		day = pDay;
		
		firstDay = getWeekDay(year, month, 1);
		days = getMonthDays(month);
		if (day > days)
			day = days;
		 
		repaint();
	}

	/**
	 * 获得根据月份对应的年
	 */
	private int getYearByMonth(int month) {
		// Accepts months 0 to 13: 0 means December of the previous year, 13 means January of the
		// next, and any other month keeps the year.
		int tempYear = year;

		if (month == 0)
			tempYear = year - 1;
		else if (month == 13)
			tempYear = year + 1;
		return tempYear;
	}

	/**
	 * Wraps only 0 to 12 and 13 to 1; other values pass through unchanged.
	 */
	private int getMonth(int month) {
		int tempMonth = month;
		if (tempMonth == 0)
			tempMonth = 12;
		else if (tempMonth == 13)
			tempMonth = 1;
		return tempMonth;
	}

	/**
	 * Uses the panel's year, so February follows the year set by setDate; months 0 and 13 are
	 * wrapped first.
	 */
	public int getMonthDays(int month) {
		int days = 0;
		int m = getMonth(month);
		int y = getYearByMonth(month);
		switch (m) {
			case 1 :
			case 3 :
			case 5 :
			case 7 :
			case 8 :
			case 10 :
			case 12 :
				days = 31;
				break;
			case 4 :
			case 6 :
			case 9 :
			case 11 :
				days = 30;
				break;
			default :
				// Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
				// is a leap year, so 2000 gives 29 days and 1900 gives 28.
				if (y % 4 != 0) {
					days = 28;
				} else if (y % 100 != 0) {
					days = 29;
				} else if (y % 400 != 0) {
					days = 28;
				} else {
					days = 29;
				}
		}
		return days;
	}
}
