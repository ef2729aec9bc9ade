package nc.ui.pub.beans;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

import nc.uitheme.ui.ThemeResourceCenter;

public class ScaleSlider extends UIPanel implements ChangeListener, ActionListener {
	private static final long serialVersionUID = 583323728610646243L;

	protected EventListenerList listenerList = new EventListenerList();

	private UISlider slider;

	private UIPanel sliderPnl;

	private UILabel scaleLabel;

	private JButton increaseBtn;

	private JButton decreaseBtn;

	private String inBtnIconPath = "themeres/control/accessory/zoomin_normal.png";

	private String deBtnIconPath = "themeres/control/accessory/zoomout_normal.png";

	private String inBtnIconPath_rollOver = "themeres/control/accessory/zoomin_highlight.png";

	private String deBtnIconPath_rollOver = "themeres/control/accessory/zoomout_highlight.png";

	int minValue = 0;

	int maxValue = 300;

	int defaultValue = 100;

	int value = 100;

	int extent = 2;


	public ScaleSlider() {
		init();
	}

	public ScaleSlider(int orientation, int min, int max, int value) {
		minValue = min;
		maxValue = max;
		this.value = value;
		getSlider().setOrientation(orientation);
		init();
	}

	private void init() {
		this.setPreferredSize(new Dimension(220,30));
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 4, 5));
		this.setOpaque(false);
		this.add(getScaleLabel());
		this.add(getSliderPnl());
	}

	private UISlider getSlider() {
		if (slider == null) {
			slider = new UISlider(JSlider.HORIZONTAL, minValue, maxValue, value);
			slider.setPreferredSize(new Dimension(131,20));
			slider.addChangeListener(this);
			slider.setUI(new ScaleSliderUI(slider));
			slider.setOpaque(false);
		}
		return slider;
	}

	private UIPanel getSliderPnl() {
		if (sliderPnl == null) {
			sliderPnl = new UIPanel();
			sliderPnl.setPreferredSize(new Dimension(163,30));
			sliderPnl.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
			sliderPnl.setOpaque(false);
			sliderPnl.add(getDecreaseBtn());
			sliderPnl.add(getSlider());
			sliderPnl.add(getIncreaseBtn());
		}
		return sliderPnl;
	}

	private UILabel getScaleLabel() {
		if (scaleLabel == null) {
			scaleLabel = new UILabel();
			scaleLabel.setPreferredSize(new Dimension(40,20));
			scaleLabel.setText(getScaleText(value));
		}
		return scaleLabel;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		value = getSlider().getValue();
		getScaleLabel().setText(getScaleText(value));
		fireStateChanged(e);
	}

	private String getScaleText(int value) {
		return String.valueOf(value) + "%";
	}

	public void addChangeListener(ChangeListener changeLister) {
		listenerList.add(ChangeListener.class, changeLister);
	}

	public void removeChangeListener(ChangeListener l) {
		listenerList.remove(ChangeListener.class, l);
	}

	private void fireStateChanged(ChangeEvent e) {
		Object listeners[] = listenerList.getListenerList();
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ChangeListener.class) {
				((ChangeListener) listeners[i + 1]).stateChanged(e);
			}
		}
	}

	public int getValue() {
		return getSlider().getValue();
	}

	public void setValue(int ivalue) {
		getSlider().setValue(ivalue);
	}

	private JButton getIncreaseBtn() {
		if (increaseBtn == null) {
			increaseBtn = getAButton();
			ImageIcon icon = ThemeResourceCenter.getInstance().getImage(inBtnIconPath);
			ImageIcon icon_rollover = ThemeResourceCenter.getInstance().getImage(inBtnIconPath_rollOver);
			increaseBtn.setIcon(icon);
			increaseBtn.setRolloverIcon(icon_rollover);
		}
		return increaseBtn;
	}

	private JButton getDecreaseBtn() {
		if (decreaseBtn == null) {
			decreaseBtn = getAButton();
			ImageIcon icon = ThemeResourceCenter.getInstance().getImage(deBtnIconPath);
			ImageIcon icon_rollover = ThemeResourceCenter.getInstance().getImage(deBtnIconPath_rollOver);
			decreaseBtn.setIcon(icon);
			decreaseBtn.setRolloverIcon(icon_rollover);
		}
		return decreaseBtn;
	}

	private JButton getAButton() {
		JButton btn = new JButton();
		btn.setPreferredSize(new Dimension(16, 16));
		btn.setOpaque(false);
		btn.setBorder(null);
		btn.setContentAreaFilled(false);
		btn.addActionListener(this);
		btn.setFocusPainted(false);
		return btn;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getDecreaseBtn()) {
			int value = getSlider().getValue();
			if (value > minValue)
				getSlider().setValue(--value);
		} else {
			int value = getSlider().getValue();
			if (value < maxValue)
				getSlider().setValue(++value);
		}
	}

	public void reset() {
		getSlider().setValue(defaultValue);
	}
}
