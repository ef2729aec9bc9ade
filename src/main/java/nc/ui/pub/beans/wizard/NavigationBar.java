/*
 * Paints the wizard's step strip and turns clicks on it into model navigation. It works on a
 * copied list of the visible steps, one node each; painting and clicking both lay the nodes out
 * afresh across the current width. A clicked node's visible index is mapped back to the model's
 * full step list before gotoStep is called.
 */
package nc.ui.pub.beans.wizard;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import nc.ui.pub.beans.UIPanel;

/**
 * 向导上方的导航条：每个可见步骤画成一个节点（Step），当前步骤聚焦，点击节点跳到该步骤。
 * 如需修改样式，继承本类并覆盖createStep，再在WizardContentPanel.createNavigationBar中返回。
 */
@SuppressWarnings("serial")
public class NavigationBar extends UIPanel implements IWizardStepChangedListener {
	private WizardModel model = null;
	private List<WizardStep> steps = new ArrayList<WizardStep>();
	private List<Step> nodes = new ArrayList<Step>();
	private int curStep = -1;
	private IWizardExceptionHandler exceptionHandler = null;

	public NavigationBar(WizardModel model) {
		this.model = model;
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				onClick(e.getPoint());
			}
		});
	}

	/** 当前步骤在可见步骤中的序号，-1表示没有 */
	public void setCurStep(int visibleIndex) {
		this.curStep = visibleIndex;
	}

	public void setSteps(List<WizardStep> visibleSteps) {
		// Copied so later changes to the caller's list cannot shift node indices; each node's
		// enabled flag is read only here.
		this.steps = new ArrayList<WizardStep>(visibleSteps);
		nodes.clear();
		for (WizardStep step : steps) {
			Step node = createStep(step);
			node.setEnable(step.isEnable());
			nodes.add(node);
		}
		repaint();
	}

	public void setExceptionHandler(IWizardExceptionHandler exceptionHandler) {
		this.exceptionHandler = exceptionHandler;
	}

	protected Step createStep(WizardStep step) {
		return new Step(step.getTitle(), "images/step_normal.png", "images/step_focus.png", "images/step_end.png", "images/step_focus_end.png");
	}

	/** 节点平分导航条的宽度 */
	private void layoutNodes() {
		// Example: width 310 with 3 nodes gives 100 pixels each at x 5, 105 and 205; Math.max
		// avoids dividing by zero when there are no nodes.
		int width = (getWidth() - 10) / Math.max(1, nodes.size());
		for (int i = 0; i < nodes.size(); i++) {
			Step node = nodes.get(i);
			node.setSize(new Dimension(width, getHeight() - 8));
			node.setPos(new Point(5 + i * width, 4));
			// Focus is OR-ed onto the end or normal shape of the current node.
			int state = i == nodes.size() - 1 ? Step.STATE_END : Step.STATE_NORMAL;
			node.setState(i == curStep ? state | Step.STATE_FOCUS : state);
		}
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		layoutNodes();
		for (Step node : nodes) {
			Graphics2D g2 = (Graphics2D) g.create();
			node.paint(g2);
			g2.dispose();
		}
	}

	private void onClick(Point p) {
		if (!isEnabled())
			return;
		// Lays out first so the hit test matches the current size even before any paint.
		layoutNodes();
		for (int i = 0; i < nodes.size(); i++) {
			if (i != curStep && nodes.get(i).isEnable() && nodes.get(i).isPointIn(p)) {
				try {
					// A rejected validation goes to the handler if one is set and is otherwise
					// dropped; either way only the first matching node is handled.
					model.gotoStep(model.getSteps().indexOf(steps.get(i)));
				} catch (WizardStepValidateException e) {
					if (exceptionHandler != null)
						exceptionHandler.handleException(e);
				}
				return;
			}
		}
	}

	/** 当前步骤的标题变化时刷新节点文字 */
	public void stepChanged(WizardStepEvent event) {
		setSteps(model.getVisibleSteps());
	}
}
