/*
 * Progress panel with a message label above a progress bar, both created lazily by their getters
 * and placed in a GridBagLayout. Callers write the message and percent with setMessage and
 * setCurrPercent. startRunning starts a thread that copies both into the label and bar every 100
 * ms, until stopRunning sets the stop flag or the percent reaches the bar's maximum. m_run doubles
 * as the running marker: non-null while a poller has been started, cleared by stopRunning.
 */
package nc.ui.pub.beans;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;

/**
 * 显示进度条的面板
 * 
 */
public class UIThreadPanel extends UIPanel {
	private String m_strMessage = null;
	private int m_currPercent = 0;
	private boolean m_isStop = true;
	private java.lang.Runnable m_run = null;
	private UILabel m_lbMessage = null;
	private UIProgressBar m_pbMessage = null;

	public UIThreadPanel() {
		super();
		initialize();
	}

	/**
	 * Return the CurrPercent property value.
	 * 
	 * @return int
	 */
	public int getCurrPercent() {
		return m_currPercent;
	}

	/**
	 * Return the lbMessage property value.
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	public nc.ui.pub.beans.UILabel getLbMessage() {
		if (m_lbMessage == null) {
			m_lbMessage = new UILabel();
			m_lbMessage.setPreferredSize(new java.awt.Dimension(300, 25));
			m_lbMessage.setMinimumSize(new java.awt.Dimension(300, 25));
			m_lbMessage.setMaximumSize(new java.awt.Dimension(300, 25));
			// Default text from the language resource, shown until the poller copies the first
			// message in.
			m_lbMessage.setText(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000101"));
		}
		return m_lbMessage;
	}

	/**
	 * Return the Message property value.
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getMessage() {
		return m_strMessage;
	}

	/**
	 * Return the pbMessage property value.
	 * 
	 * @return nc.ui.pub.beans.UIProgressBar
	 */
	public nc.ui.pub.beans.UIProgressBar getPbMessage() {
		if (m_pbMessage == null) {
			m_pbMessage = new UIProgressBar();
			m_pbMessage.setPreferredSize(new java.awt.Dimension(300, 20));
			m_pbMessage.setMinimumSize(new java.awt.Dimension(300, 20));
		}
		return m_pbMessage;
	}

	/**
	 * initialize the class.
	 */
	private void initialize() {
		setName("UIThreadPanel");
		setSize(400, 100);

		this.setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints constraintsLbMessage = new java.awt.GridBagConstraints();
		constraintsLbMessage.gridx = 0;
		constraintsLbMessage.gridy = 0;

    	constraintsLbMessage.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsLbMessage.weightx = 1.0;
		// Negative internal padding trims 3 pixels from the label's height in the grid.
		constraintsLbMessage.ipady = -3;
		constraintsLbMessage.insets = new java.awt.Insets(20, 50, 5, 50);
		this.add(getLbMessage(), constraintsLbMessage);

        java.awt.GridBagConstraints constraintsPbMessage = new java.awt.GridBagConstraints();
		constraintsPbMessage.gridx = 0;
		constraintsPbMessage.gridy = 1;
		constraintsPbMessage.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsPbMessage.weightx = 1.0;
		constraintsPbMessage.insets = new java.awt.Insets(10, 50, 20, 50);
		this.add(getPbMessage(), constraintsPbMessage);
	}

	/**
	 * Set the CurrPercent property value.
	 * 
	 * @param newCurrPercent
	 *            int
	 */
	public void setCurrPercent(int newCurrPercent) {
		m_currPercent = newCurrPercent;
	}

	/**
	 * Set the Message property value.
	 * 
	 * @param newMessage
	 *            java.lang.String
	 */
	public void setMessage(java.lang.String newMessage) {
		m_strMessage = newMessage;
	}

	/**
	 * 启动线程监视
	 */
	public void startRunning() throws InterruptedException{
		// A second call while a poller is registered throws InterruptedException instead of
		// starting another thread.
		if (m_run == null) {
			m_isStop = false;
			m_run = new Runnable() {
				public void run() {
					try {
						for (int i = 0; !m_isStop; ++i) {
							getLbMessage().setText(getMessage());
							getPbMessage().setValue(getCurrPercent());
							// A percent at or over the maximum pins the bar to the maximum and
							// ends the loop, e.g. with maximum 100 a percent of 120 shows 100.
							if (getCurrPercent() >= getPbMessage()
									.getMaximum()) {
								getPbMessage().setValue(
										getPbMessage().getMaximum());
								break;
							}
							Thread.sleep(100);
						}
						// Clears m_run after a normal end so startRunning can be called again.
						stopRunning();
					} catch (InterruptedException e) {
						Logger.debug(e);
					}
				}
			};
			new Thread(m_run).start();
		}else{
			Logger.debug("当前已有进度条线程正在运行");
			throw new InterruptedException(
					NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000102"));
		}
	}

	/**
	 * 结束线程监视
	 */
	public void stopRunning() {
		// The loop checks this flag before each update, so the thread ends on its next pass after
		// the current 100 ms sleep.
		m_isStop = true;
		m_run = null;
	}
}
